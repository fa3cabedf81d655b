package com.velmeria.cadrdkj.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.velmeria.cadrdkj.MainActivity;
import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.ad.AdConfig;
import com.velmeria.cadrdkj.ad.AdManager;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import e.c.c.l;
import e.c.c.o;

import i.f.i.q;

import java.util.Iterator;

public class LauncherActivity extends BaseActivity {
  @BindView
  FrameLayout mSplashContainer;

  /**
   * Starts at 1. With the check in onConfigError this allows the first request plus three retries
   * before giving up and jumping to the main screen.
   */
  private int retryCount = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_launcher;
  }

  private void startMainActivity() {
    startActivity(new Intent(mContext, MainActivity.class));
    finish();
  }

  private void requestConfig() {
    ((f_2) q.i("https://config-bucket.example/adConfig.json?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=36001611404859&Signature=YOUR_SIGNATURE")
            .b(String.class)
            .i(h_2.c(this)))
            .a(
                    (f.a.q.e.c<String>) json -> parseConfig(json),
                    (f.a.q.e.c<Throwable>) error -> onConfigError(error));
  }

  /**
   * Applies the first "data" entry that has a "key" field, a field named by the channel string,
   * and a key equal to this app's config key (case ignored). The finally block schedules the jump
   * on every path, including parse failures and the early returns.
   */
  private void parseConfig(String json) throws Throwable {
    try {
      e.c.c.f_2 parser = new e.c.c.f_2();
      o root = parser.k(json, o.class);
      Iterator<l> iterator = root.p("data").iterator();
      while (iterator.hasNext()) {
        o item = iterator.next().e();
        if (!item.q("key")) {
          continue;
        }
        if (!item.q(getString(R.string.channel))) {
          continue;
        }
        if (!AdConfig.getConfigKey(mContext).equalsIgnoreCase(item.o("key").h())) {
          continue;
        }
        // A channel value of exactly "1.0" forces fixed counts of 5 and 10 and ignores the entry's
        // own counts.
        AdConfig.useDefaultCounts = "1.0".equals(item.o(getString(R.string.channel)).h());
        if (AdConfig.useDefaultCounts) {
          AdConfig.videoCount = 5;
          AdConfig.dialogCount = 10;
          return;
        }
        // Count fields missing from the entry leave the current AdConfig values unchanged.
        if (item.q("videoCount")) {
          AdConfig.videoCount = item.o("videoCount").c();
        }
        if (item.q("dialogCount")) {
          AdConfig.dialogCount = item.o("dialogCount").c();
        }
        return;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      scheduleJump();
    }
  }

  /**
   * Retries fire immediately, with no delay between attempts.
   */
  private void onConfigError(Throwable error) throws Throwable {
    if (retryCount > 3) {
      scheduleJump();
    } else {
      requestConfig();
    }
    retryCount++;
  }

  private void jumpToMain() {
    startMainActivity();
  }

  private void scheduleJump() {
    // Waits 1000 ms before opening the main screen and finishing this one.
    new Handler().postDelayed(() -> jumpToMain(), 1000);
  }

  @Override
  protected void init() {
    AdManager.init(this);

    // When the launcher is only brought back to the front of an existing task, it closes without
    // requesting config again.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }
    requestConfig();
  }

  @Override
  public void finish() {
    super.finish();
    // Disables the exit animation for every finish, including the early one in init.
    overridePendingTransition(0, 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The title and fullscreen flags are applied before super.onCreate, so they are in place
    // before any content view is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    if (mSplashContainer != null) {
      mSplashContainer.removeAllViews();
    }
    super.onDestroy();
  }
}
