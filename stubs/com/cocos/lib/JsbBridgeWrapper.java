// Stand-in for the Cocos engine's bridge to script: it logs each event that script would get.
package com.cocos.lib;

import android.util.Log;

public class JsbBridgeWrapper {
    private static final JsbBridgeWrapper instance = new JsbBridgeWrapper();

    public static JsbBridgeWrapper getInstance() {
        return instance;
    }

    public void dispatchEventToScript(String eventName, String arg) {
        Log.i("JsbBridgeWrapper", eventName + "=" + arg);
    }
}
