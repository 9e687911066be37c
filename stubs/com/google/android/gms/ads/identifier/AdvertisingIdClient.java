// Stand-in for Google Play services' client: one random advertising ID, tracking not limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final String id = UUID.randomUUID().toString();

    /**
     * Returns at once on any thread, unlike Play services, which throws when called on the main
     * thread.
     */
    public static AdvertisingIdClient getAdvertisingIdInfo(Context context) {
        return new AdvertisingIdClient();
    }

    public String getId() {
        return id;
    }

    public boolean isLimitAdTrackingEnabled() {
        return false;
    }
}
