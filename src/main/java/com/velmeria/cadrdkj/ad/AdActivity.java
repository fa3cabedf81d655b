/*
 * Subclass pages fill a banner container through the shared BannerAdManager and set up the status
 * bar through ViewHelper.
 */
package com.velmeria.cadrdkj.ad;

import android.widget.FrameLayout;

import com.velmeria.cadrdkj.base.BaseActivity;
import com.velmeria.cadrdkj.view.ViewHelper;

/**
 * A page with a banner ad.
 */
public abstract class AdActivity extends BaseActivity {
    protected void loadBanner(FrameLayout container) {
        BannerAdManager bannerManager = BannerAdManager.getInstance();
        // The page is attached first, because a banner load builds its ad native from the attached
        // activity.
        bannerManager.attach(this);
        bannerManager.showBanner(container);
    }

    protected void initStatusBar() {
        ViewHelper.setup(this);
    }
}
