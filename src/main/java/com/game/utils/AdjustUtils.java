/*
 * Bridges game script calls to the Adjust attribution SDK through a shared static context. init
 * must run first to store that context; initAttribution and getDeviceID read it, and
 * initAttribution only logs a failure while it is null. The two event methods copy each key of a
 * JSON object string into callback parameters before sending. getAdid and getDeviceID give no
 * return value and instead dispatch the identifier back to script as a named event.
 */
package com.game.utils;

import android.content.Context;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnAdidReadListener;
import com.adjust.sdk.OnGoogleAdIdReadListener;
import com.cocos.lib.JsbBridgeWrapper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class AdjustUtils {
    protected static String TAG = "AdjustUtils";
    protected static Context context;

    public static void initAttribution(String token, String environment) {

        // Without a prior init call the SDK is never started, and the failure is only logged.
        if (context != null) {
            AdjustConfig config = new AdjustConfig(context, token, environment);
            List<String> dataUrlScheme = Arrays.asList("adjust.net.in", "adjust.com");

            // domains, use subdomains, data residency
            config.setUrlStrategy(dataUrlScheme, true, false);
            Adjust.initSdk(config);
            Log.i(TAG, "initAttribution=" + token+"+"+environment);
        }else {
            Log.i(TAG, "initAttribution= faild" + token+"+"+environment);
        }
    }

    public static void init(Context appContext) {
        Log.i(TAG, "initAdjust");
        context = appContext;
    }

    public static void trackEvent(String eventToken, String eventString) {
        AdjustEvent event = new AdjustEvent(eventToken);
        try {
            JSONObject jobj = new JSONObject(eventString);
            Iterator<String> keys = jobj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value is sent as its string form, so the number 3 becomes "3" and a nested
                // object becomes its JSON text.
                event.addCallbackParameter(key, jobj.get(key).toString());
            }
        } catch (Exception e) {
            // A malformed eventString is caught here, so the event is still tracked with whatever
            // parameters were added before the failure.
            Log.i(TAG, "trackEvent error:");
        }

        Adjust.trackEvent(event);
        Log.i(TAG, "trackEvent:" + eventToken + ":" + eventString);
    }

    public static void trackRevenueEvent(String eventToken, String currency, float amount, String eventString) {
        AdjustEvent event = new AdjustEvent(eventToken);

        // Revenue is set before parsing, so it is sent even when the JSON string fails to parse.
        event.setRevenue(amount, currency);
        try {
            JSONObject jobj = new JSONObject(eventString);
            Iterator<String> keys = jobj.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                event.addCallbackParameter(key, jobj.get(key).toString());
            }
        } catch (Exception e) {
            Log.i(TAG, "trackRevenueEvent error:");
        }

        Adjust.trackEvent(event);
        Log.i(TAG, "trackRevenueEvent:" + eventToken + ":" + amount + ":" + currency + ":" + eventString);
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void getAdid() {
        // The ID arrives later through this listener, so script must listen for the
        // "getAdjustAdID" event.
        Adjust.getAdid(new OnAdidReadListener() {
            @Override
            public void onAdidRead(String adid) {
                Log.i(TAG, "getAdid=" + adid);
                JsbBridgeWrapper.getInstance().dispatchEventToScript("getAdjustAdID", adid);
            }
        });
    }

    public static void getDeviceID() {
        Log.i(TAG, "getDeviceID");
        // Reads the context stored by init.
        Adjust.getGoogleAdId(context, new OnGoogleAdIdReadListener() {
            @Override
            public void onGoogleAdIdRead(String gaid) {
                Log.i(TAG, "getDeviceID=" + gaid);
                JsbBridgeWrapper.getInstance().dispatchEventToScript("getAdjustDeviceID", gaid);
            }
        });
    }

}
