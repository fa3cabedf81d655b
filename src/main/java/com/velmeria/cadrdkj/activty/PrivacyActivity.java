/*
 * Shows a bundled HTML page in a WebView. launch stores an int "type" extra, and init loads the
 * privacy policy for 0, which is also the default when the extra is absent, or the user agreement
 * for any other value, with a matching top-bar title. After each page finishes loading, two
 * JavaScript functions receive the company name and the app name from string resources.
 */
package com.velmeria.cadrdkj.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PrivacyActivity extends BaseActivity {
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.webView)
  WebView webView;

  @Override
  protected int getLayoutId() {
    return R.layout.privacy_ui;
  }

  private void onBackClick(View view) {
    finish();
  }

  public static void launch(Context context, int type) {
    Intent intent = new Intent(context, PrivacyActivity.class);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  @Override
  protected void init() {
    // JavaScript must be enabled for the evaluateJavascript calls made in onPageFinished.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Each resource string is placed inside single quotes as the function argument. The value
        // returned to onReceiveValue is ignored in both calls.
        PrivacyActivity.this.webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
          @Override
          public void onReceiveValue(String s) {

          }
        });
        PrivacyActivity.this.webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
          @Override
          public void onReceiveValue(String s) {

          }
        });
      }
    });
    if (getIntent().getIntExtra("type", 0) == 0) {
      topBar.setTitle("隐私政策");
      webView.loadUrl("file:///android_asset/privacy_policy.html");
    } else {
      topBar.setTitle("用户协议");
      webView.loadUrl("file:///android_asset/user_agreement.html");
    }
    topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn)
            .setOnClickListener(view -> onBackClick(view));
  }
}
