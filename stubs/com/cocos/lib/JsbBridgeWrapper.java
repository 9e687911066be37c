// Stand-in for the Cocos engine's bridge: logs each event that script would get.
package com.cocos.lib;

import android.util.Log;

public class JsbBridgeWrapper {
    /**
     * Gives a new object on every call, unlike Cocos, whose getInstance keeps one shared instance.
     */
    public static JsbBridgeWrapper getInstance() {
        return new JsbBridgeWrapper();
    }

    public void dispatchEventToScript(String name, String value) {
        Log.i("JsbBridgeWrapper", name + "=" + value);
    }
}
