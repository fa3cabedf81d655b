/*
 * RxHttp gets an OkHttpClient with default settings, then the OssManager singleton is initialized
 * with the app.
 */
package com.velmeria.cadrdkj.util;

import com.velmeria.cadrdkj.App;
import com.velmeria.cadrdkj.util.oss.OssManager;

import okhttp3.OkHttpClient;
import rxhttp.RxHttp;

/**
 * Start-up set-up: the HTTP client RxHttp uses, and the OSS file storage.
 */
public class AppInitializer {
    public static void init(App app) {
        RxHttp.init(new OkHttpClient.Builder().build());
        OssManager.getInstance().init(app);
    }
}
