/*
 * Sets the content view from getLayoutId, binds it with ButterKnife, then calls a fixed chain of
 * empty hooks that subclasses override as they need. Gated actions pass through
 * runWithRewardVideo, and refreshPage counts page views for the dialog ad. Both counters are
 * static fields of AdConfig, so the counts are shared by every page, not kept per page. The page
 * holds at most one loading dialog; tips dismiss themselves.
 */
package com.velmeria.cadrdkj.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velmeria.cadrdkj.ad.AdConfig;
import com.velmeria.cadrdkj.ad.AdManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the page's layout, binds its views and runs its set-up hooks, whichever name the page
 * uses; holds the loading dialog, the tips and the ad gates.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Three names for the same object, this page.
     */
    protected Activity activity = this;
    protected Context context = this;
    protected Context mContext = this;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding, because ButterKnife looks the views up in the content
        // view.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Hook order: init, initViews, initView, setupContent, initData, with all views already
        // bound.
        init();
        initViews();
        initView();
        setupContent();
        initData();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    protected void init() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void setupContent() {
    }

    protected void initData() {
    }

    // SimplePlayer calls it after starting its player; no page adds anything to it.
    protected void initExtras() {
    }

    /** Runs after a list page switches to the picked item (VideoPlayerActivity); nothing more is implied. */
    protected void afterItemSelected() {
    }

    /**
     * Every rewardAmount-th gated request first shows a reward video; the action runs when it
     * ends or fails.
     */
    void runWithRewardVideo(Runnable action) {
        // Example with rewardAmount 3: the first two calls run the action at once; the third
        // resets the count to 0 and hands the action to the reward video. The count goes up before
        // the test, so a rewardAmount of 1 or less gates every call.
        if (++AdConfig.showVideoCount >= AdConfig.rewardAmount) {
            AdConfig.showVideoCount = 0;
            AdManager.get().loadRewardVideo(this, action);
        } else {
            action.run();
        }
    }

    protected void requestData() {
        // initData runs again as the gated action, so a reload goes through the same set-up hook.
        runWithRewardVideo(this::initData);
    }

    protected void requestSubmit() {
        runWithRewardVideo(this::onSubmit);
    }

    protected void onSubmit() {
    }

    protected void saveOrShare() {
        runWithRewardVideo(this::requestStoragePermission);
    }

    protected void requestStoragePermission() {
    }

    /**
     * Counts a page view; every dialogAdAmount-th one shows the dialog ad.
     */
    protected void refreshPage() {
        // Counted like runWithRewardVideo, but nothing waits on it. With ads off the count still
        // resets, and showDialogAd just returns.
        if (++AdConfig.showDialogAdCount >= AdConfig.dialogAdAmount) {
            AdConfig.showDialogAdCount = 0;
            AdManager.get().showDialogAd(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through handleBack, then handleBackPressed, so overriding either one replaces
        // the default finish().
        handleBack();
    }

    protected void handleBack() {
        handleBackPressed();
    }

    protected void handleBackPressed() {
        finish();
    }

    protected void showLoading(String text) {
        // Any dialog already showing is dismissed first, so only one loading dialog is held at a
        // time.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text).create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void dismissLoading() {
        hideLoading();
    }

    private void showTip(View view, int iconType, String text) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(text).create();
        tip.show();
        // Closed 1500 ms later by a runnable posted to view, so callers never hide a tip
        // themselves.
        view.postDelayed(tip::dismiss, 1500);
    }

    protected void showInfoTip(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, text);
    }

    protected void showSuccessTip(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, text);
    }

    protected void showFailTip(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    protected void showErrorTip(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    protected void showSuccessToast(View view, String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void showErrorToast(View view, String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
