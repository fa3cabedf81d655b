/*
 * Settings screen in which five menu rows go through one click handler that opens another screen
 * based on the view id. init does nothing, so the layout alone supplies the content.
 */
package com.velmeria.cadrdkj.activty;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    @OnClick({R.id.menu1, R.id.menu4, R.id.menu5, R.id.menu6, R.id.menu7})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.menu1:
                startActivity(new Intent(this, VideoCollectActivity.class));
                break;
            case R.id.menu4:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.menu5:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.menu6:
                // PrivacyActivity treats type 1 as the user agreement and type 0 as the privacy
                // policy, so menu6 and menu7 open those two pages.
                PrivacyActivity.launch(this, 1);
                break;
            case R.id.menu7:
                PrivacyActivity.launch(this, 0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {

    }
}
