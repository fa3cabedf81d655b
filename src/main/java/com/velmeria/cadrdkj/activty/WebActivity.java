/*
 * Shows a web page in ProgressWebView under a top bar, with the URL and title taken from Intent
 * extras that start puts in. setupContent checks the URL first and closes the screen if it has
 * none.
 */
package com.velmeria.cadrdkj.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.velmeria.cadrdkj.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WebActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context, String title, String url) {
        Intent it = new Intent(context, WebActivity.class);
        it.putExtra("url", url);
        it.putExtra("title", title);
        context.startActivity(it);
    }

    @Override
    protected void setupContent() {
        String url = getIntent().getStringExtra("url");
        // A null or empty URL closes the screen. The return stops the rest of setup from running,
        // so loadUrl is never called without a URL.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to the fixed default text.
        if (title == null || title.isEmpty()) {
            title = "详情";
        }
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn).setOnClickListener(this::onBackClick);
        webView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

}
