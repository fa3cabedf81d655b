/*
 * Wraps the ad SDK in one shared instance. init starts the SDK with the configured app id. Each
 * loader builds an AdSlot from a configured code id and asks a fresh ad native made for the
 * calling activity. isAdOn gates every load, here and in BannerAdManager. A reward-video request
 * always ends by running the caller's action: from the ad's interaction callback, from a load
 * error, or at once when ads are off. A dialog ad is simply skipped when ads are off or the load
 * fails.
 */
package com.velmeria.cadrdkj.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

/**
 * Starts the ad SDK and loads the reward video and dialog ads. While ads are off nothing is
 * loaded and a reward video's action runs at once.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager get() {
        return instance;
    }

    public static void init(Context context) {
        TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder().appId(AdConfig.getAdAppId()).build());
    }

    static boolean isAdOn() {
        // Both flags are read on every call, so changing either takes effect on the next load;
        // package-private so BannerAdManager uses the same gate.
        return AdConfig.isShowAd && !AdConfig.adDisable;
    }

    public void requestPermissionIfNecessary(Activity activity) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
    }

    public TTAdNative createAdNative(Activity activity) {
        return TTAdSdk.getAdManager().createAdNative(activity);
    }

    /**
     * Shows a reward video; onDone runs when it closes or fails to load.
     */
    public void loadRewardVideo(Activity activity, Runnable onDone) {
        // With ads off the action runs synchronously, before this method returns, on the caller's
        // thread.
        if (!isAdOn()) {
            onDone.run();
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getVideoCodeId()).build();
        createAdNative(activity).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(AdConfig.AD_LOG_TAG, code + " " + message);
                onDone.run();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // onDone is run from the ad's interaction listener rather than here, so the action
                // waits for that callback instead of starting while the video is on screen.
                ad.setRewardAdInteractionListener(() -> onDone.run());
                ad.showRewardVideoAd(activity);
            }
        });
    }

    public void showDialogAd(Activity activity) {
        if (!isAdOn()) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getDialogCodeId()).build();
        createAdNative(activity).loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(AdConfig.AD_LOG_TAG, code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                ads.get(0).showInteractionExpressAd(activity);
            }
        });
    }
}
