/*
 * Holds app-wide ad settings as mutable static fields, plus getters that return constant ids for
 * the ad app and for each ad format.
 */
package com.velmeria.cadrdkj.ad;

import android.content.Context;

import com.velmeria.cadrdkj.R;

public class AdConfig {

    /**
     * Public and non-final, so any code can change it at run time, and every reader sees the new
     * value.
     */
    public static boolean isShowAd = true;

    // 激励视频展示次数
    public static int showVideoCount;
    /**
     * The counters have no initialiser and start at 0, while the two amounts start at 10 and 8.
     */
    public static int rewardAmount = 10;

    public static int dialogAdAmount = 8;
    // 弹窗广告展示次数
    public static int showDialogAdCount;

    public static boolean adDisable;

    // set from the remote config: its channel value "1.0" forces the fixed counts
    public static boolean useDefaultCounts;

    public static final String AD_LOG_TAG = "广告TAG";

    /**
     * This app's key in the remote ad config.
     */
    public static String getConfigKey(Context context) {
        return context.getString(R.string.ad_config_key);
    }

    /**
     * The getters read private constants declared further down; static final constants are
     * initialised before any call, so their order in the file does not matter.
     */
    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getSplashCodeId() {
        return SplashCodeId;
    }

    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }


    private static final String AD_APP_ID = "YOUR_AD_APP_ID";
    private static final String SplashCodeId = "YOUR_SPLASH_CODE_ID";
    private static final String VideoCodeId = "YOUR_VIDEO_CODE_ID";
    private static final String BannerCodeId = "YOUR_BANNER_CODE_ID";
    private static final String DialogCodeId = "YOUR_DIALOG_CODE_ID";
}
