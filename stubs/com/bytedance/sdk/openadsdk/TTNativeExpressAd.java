// Stand-in for the ad SDK's TTNativeExpressAd (com.bytedance.sdk.openadsdk, not served): a loaded banner or dialog ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void showInteractionExpressAd(Activity activity);
}
