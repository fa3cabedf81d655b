/*
 * Keeps one shared banner slot. load asks the SDK for a banner through the attached activity and
 * stores the first result; when a container was given, it places the banner there on arrival. A
 * preload passes no container, so it only stores the banner and the next showBanner places it at
 * once. show empties the slot, so each loaded banner goes into one container only.
 */
package com.velmeria.cadrdkj.ad;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads banners for getBannerCodeId() for the attached page; a preloaded banner is shown by the
 * next showBanner, otherwise showBanner loads one into its container.
 */
public class BannerAdManager {
    private static final BannerAdManager instance = new BannerAdManager();
    /**
     * Set by attach and read by load, so attach must come before preload or showBanner.
     */
    private Activity activity;
    private TTNativeExpressAd banner;

    public static BannerAdManager getInstance() {
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void preload() {
        load(null);
    }

    public void showBanner(FrameLayout container) {
        if (banner != null) {
            show(container);
        } else {
            load(container);
        }
    }

    private void show(FrameLayout container) {
        container.removeAllViews();
        container.addView(banner.getExpressAdView());
        // After this the next showBanner starts a fresh load instead of reusing the placed view.
        banner = null;
    }

    private void load(FrameLayout container) {
        if (!AdManager.isAdOn()) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getBannerCodeId()).build();
        AdManager.get().createAdNative(activity).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(AdConfig.AD_LOG_TAG, code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                banner = ads.get(0);
                if (container != null) {
                    show(container);
                }
            }
        });
    }
}
