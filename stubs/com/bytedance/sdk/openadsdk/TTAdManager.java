// Stand-in for the ad SDK's TTAdManager (com.bytedance.sdk.openadsdk, not served): makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    // The real SDK asks here for the phone-state and location permissions it uses; the stand-in uses none.
    public void requestPermissionIfNecessary(Context context) {
    }
}
