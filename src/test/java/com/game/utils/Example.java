/*
 * Shared harness for the Robolectric tests. host starts the local HTTPS server, builds an activity
 * with internet permission and initialises AdjustUtils and attribution. got polls the server's
 * requests and the bridge's log messages for a result. run is a smoke test that prints everything
 * instead of asserting.
 */
package com.game.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adjust.sdk.SystemLifecycleContentProvider;
import com.adjust.server.AdjustServer;

import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Example {

    public static void host() throws Exception {
        // start returns at once after the first call, and requests is never cleared, so got can
        // match a request sent by an earlier test in the same JVM.
        AdjustServer.start();
        Robolectric.setupContentProvider(SystemLifecycleContentProvider.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.INTERNET");
        AdjustUtils.init(activity);
        AdjustUtils.initAttribution("2fm9gkqubvpc", "sandbox");
    }

    // Idles the main looper until the server or script got text, ten seconds at most.
    public static String got(String text) throws Exception {
        // 100 tries with a 100 ms sleep give the ten-second limit, and each try idles the main
        // looper so that posted callbacks get to run.
        for (int i = 0; i < 100; i++) {
            // Server requests are searched before the JsbBridgeWrapper log messages, and the first
            // string that contains text is returned.
            String found = Stream.concat(AdjustServer.requests.stream(),
                    ShadowLog.getLogsForTag("JsbBridgeWrapper").stream().map(log -> log.msg))
                    .filter(s -> s.contains(text)).findFirst().orElse(null);
            if (found != null) return found;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        // Sends Robolectric's log to stdout, so script events print next to the server's
        // "AdjustServer got" lines.
        ShadowLog.stream = System.out;
        host();
        AdjustUtils.trackEvent("abc123", "{\"level\":3,\"reward\":{\"coins\":100}}");
        AdjustUtils.trackRevenueEvent("def456", "USD", 0.99f, "{}");
        AdjustUtils.getAdid();
        AdjustUtils.getDeviceID();
        // The results are ignored here; these calls only wait so that the revenue request and the
        // adid reach the output before the test ends.
        got("event_token=def456");
        got("getAdjustAdID=");
    }
}
