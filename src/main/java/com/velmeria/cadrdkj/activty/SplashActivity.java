/*
 * Shows a splash ad on launch and then hands off to MainActivity. onCreate gets a TTAdNative from
 * AdManager and starts loadSplashAd, and the SDK answers through SplashAdListener. A load error, a
 * load timeout, an unusable splash view, a skip and the end of the ad's countdown each end in
 * jumpToMain. The stopped flag is set in onStop and read in onResume, so coming back to this
 * screen after it has been left goes straight to the main screen instead of back to the ad.
 */
package com.velmeria.cadrdkj.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.velmeria.cadrdkj.MainActivity;
import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.ad.AdConfig;
import com.velmeria.cadrdkj.ad.AdManager;

public class SplashActivity extends Activity {

    /**
     * Holds the ad's splash view; emptied when the app moves on to the main screen.
     */
    private FrameLayout splashContainer;
    /**
     * Created once in onCreate and used only by loadSplashAd.
     */
    private TTAdNative adNative;
    //用于app跳转，是否停留
    private boolean stopped;

    /**
     * Starts MainActivity, removes the ad view from the container and finishes, so going back from
     * the main screen does not return to the splash.
     */
    private void jumpToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        splashContainer.removeAllViews();
        finish();
    }

    /**
     * Requests one splash ad for the code id from AdConfig with a preferred image size of 1080 by
     * 1920 pixels; the 3000 passed after the listener is the load timeout in milliseconds, after
     * which onTimeout fires.
     */
    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setImageAcceptedSize(1080, 1920)
                .build();

        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // String.valueOf turns a null message into the text "null", so Log.d always gets a
                // string.
                Log.d("SplashActivity", String.valueOf(message));
                jumpToMain();
            }

            @Override
            public void onTimeout() {
                jumpToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("SplashActivity", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }

                //获取SplashView
                View view = ad.getSplashView();
                // The view is attached only while the container exists and the activity is not
                // finishing; otherwise the app moves on at once, though the interaction listener
                // below is still set on the ad.
                if (view != null && splashContainer != null && !SplashActivity.this.isFinishing()) {
                    splashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    splashContainer.addView(view);
                } else {
                    jumpToMain();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("SplashActivity", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("SplashActivity", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("SplashActivity", "onAdSkip");
                        // Skipping ends the splash right away instead of waiting for the
                        // countdown.
                        jumpToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("SplashActivity", "onAdTimeOver");
                        jumpToMain();
                    }
                });

                // 4: download interaction type
                if (ad.getInteractionType() == 4) {
                    // Download-type ads get a download listener; its callbacks do not navigate, so
                    // a download never changes when the splash ends.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, 3000);
        //设置超时时间
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or splash_container would not be found.
        setContentView(R.layout.activity_splash);
        splashContainer = findViewById(R.id.splash_container);

        adNative = AdManager.get().createAdNative(this);
        // adNative must already be assigned here because loadSplashAd uses it.
        loadSplashAd();
    }

    @Override
    protected void onResume() {
        //判断当前activity是否是从后台唤起，如果是，直接跳过广告页面
        if (stopped) {
            // stopped becomes true only after onStop, so the first resume shows the ad and any
            // later resume goes straight to the main screen.
            jumpToMain();
        }

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Never reset to false, so every resume after the first stop skips the ad.
        stopped = true;
    }
}
