/*
 * Sets up process-wide state when the app starts. As the base context attaches it installs
 * multidex support. onCreate then stores a static application context and initializes crash
 * reporting, Bmob, QMUI swipe-back, AppInitializer, the LitePal database and analytics, in that
 * order.
 */
package com.velmeria.cadrdkj;

import android.app.Application;
import android.content.Context;

import cn.bmob.v3.Bmob;

import com.velmeria.cadrdkj.util.AppInitializer;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import androidx.multidex.MultiDex;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Null until onCreate runs; after that it holds the Application itself, which lives as long as
     * the process.
     */
    private static Context appContext;
    public static Context getAppContext() {
        return appContext;
    }

    private void initUmeng() {
        // 友盟SDK
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super.attachBaseContext and before onCreate, so classes in secondary
        // dex files can load during the library setup in onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this); // 获取CrashReport.UserStrategy对象
        // Uses the same channel string resource that initUmeng passes to analytics.
        strategy.setAppChannel(getString(R.string.channel)); // 设置渠道
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        Bmob.initialize(this, "YOUR_BMOB_APP_ID");
        QMUISwipeBackActivityManager.init(this);
        AppInitializer.init(this);
        LitePal.initialize(this);
        initUmeng();
    }
}
