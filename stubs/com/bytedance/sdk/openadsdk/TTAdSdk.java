// Stand-in for the ad SDK's entry point TTAdSdk (com.bytedance.sdk.openadsdk, not served).
// Starting it keeps the settings; the stand-in reaches no ad service.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
