/*
 * Checks, under Robolectric, that AdjustUtils sends sessions, events and revenue to the local
 * AdjustServer and hands ids back to script. Each test first runs Example.host, then waits through
 * got for a matching server request or JsbBridgeWrapper log line.
 */
package com.game.utils;

import static com.game.utils.Example.got;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdjustUtilsTest {

    @Before
    public void setUp() throws Exception {
        Example.host();
    }

    @Test
    public void initAttributionStartsASession() throws Exception {
        // got gives null when nothing matches within its wait, so a missing session fails here
        // with a NullPointerException rather than an assertion.
        String session = got("/session?");
        assertTrue(session.contains("app_token=2fm9gkqubvpc") && session.contains("environment=sandbox"));
    }

    @Test
    public void eventsCarryTheirJsonAndRevenue() throws Exception {
        AdjustUtils.trackEvent("ev0001", "{\"level\":3,\"bag\":{\"gem\":1}}");
        AdjustUtils.trackEvent("ev0002", "not json");
        AdjustUtils.trackRevenueEvent("ev0003", "EUR", 1.5f, "{}");
        String event = got("event_token=ev0001");
        // Each top-level JSON value is expected as a string: 3 becomes "3" and the nested bag
        // object becomes its escaped JSON text.
        assertTrue(event.contains("\"level\":\"3\"") && event.contains("\"bag\":\"{\\\"gem\\\":1}\""));
        // Text that is not JSON still sends the event, only without callback parameters.
        assertTrue(!got("event_token=ev0002").contains("callback_params"));
        String revenue = got("event_token=ev0003");
        // The float 1.5f is expected in the request with five decimals, as 1.50000.
        assertTrue(revenue.contains("revenue=1.50000") && revenue.contains("currency=EUR"));
    }

    @Test
    public void getAdidGivesScriptTheServersAdid() throws Exception {
        AdjustUtils.getAdid();
        // substring(14) drops the 14 characters of "getAdjustAdID=", and the stub server answers
        // with the android_uuid as adid, so the two must match.
        assertTrue(got("/session?").contains("android_uuid=" + got("getAdjustAdID=").substring(14)));
    }

    @Test
    public void getDeviceIDGivesScriptTheAdvertisingId() throws Exception {
        AdjustUtils.getDeviceID();
        // substring(18) drops "getAdjustDeviceID=", leaving the id that script got, which must
        // equal the gps_adid the session sent.
        assertTrue(got("/session?").contains("gps_adid=" + got("getAdjustDeviceID=").substring(18)));
    }
}
