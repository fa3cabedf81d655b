/*
 * Splash screen that loads a remote JSON config, copies this app's ad counts into AdConfig's
 * static fields, then opens MainActivity. A successful response goes to parseConfig and a failed
 * one to onConfigError, which retries. The parse path and the retry limit both end in
 * scheduleJump, which starts MainActivity after one second and finishes this screen.
 */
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
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;

import rxhttp.RxHttp;

import java.util.Iterator;

public class LauncherActivity extends BaseActivity {
  @BindView(R.id.splash_container)
  FrameLayout mSplashContainer;

  /**
   * Read before it is incremented, so at each check in onConfigError it equals the number of
   * failures so far, including the current one.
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
    RxHttp.get(getString(R.string.config_url))
            .asClass(String.class)
            .to(RxLife.as(this))
            .subscribe(
                    json -> parseConfig(json),
                    error -> onConfigError(error));
  }

  /**
   * Uses the first data[] entry that has a "key" field and a field named by R.string.channel, and
   * whose key matches AdConfig.getConfigKey ignoring case. The finally block schedules the jump on
   * every exit: a match, no match, or an exception such as a missing data array.
   */
  private void parseConfig(String json) throws Throwable {
    try {
      Gson parser = new Gson();
      JsonObject root = parser.fromJson(json, JsonObject.class);
      Iterator<JsonElement> iterator = root.getAsJsonArray("data").iterator();
      while (iterator.hasNext()) {
        JsonObject item = iterator.next().getAsJsonObject();
        if (!item.has("key")) {
          continue;
        }
        if (!item.has(getString(R.string.channel))) {
          continue;
        }
        if (!AdConfig.getConfigKey(mContext).equalsIgnoreCase(item.get("key").getAsString())) {
          continue;
        }
        // A channel value of exactly "1.0" fixes the counts at 5 and 10. Any other value reads
        // videoCount and dialogCount instead, and each count keeps its current AdConfig value when
        // its field is absent.
        AdConfig.useDefaultCounts = "1.0".equals(item.get(getString(R.string.channel)).getAsString());
        if (AdConfig.useDefaultCounts) {
          AdConfig.rewardAmount = 5;
          AdConfig.dialogAdAmount = 10;
          return;
        }
        if (item.has("videoCount")) {
          AdConfig.rewardAmount = item.get("videoCount").getAsInt();
        }
        if (item.has("dialogCount")) {
          AdConfig.dialogAdAmount = item.get("dialogCount").getAsInt();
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
   * Failures 1 to 3 retry and the fourth schedules the jump, so at most four requests are made.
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
    new Handler().postDelayed(() -> jumpToMain(), 1000);
  }

  @Override
  protected void init() {
    AdManager.init(this);

    // A launch that only brings an existing task forward finishes at once, without fetching the
    // config again.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }
    requestConfig();
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // requestWindowFeature must be called before any content is set, so both window calls come
    // ahead of super.onCreate.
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
