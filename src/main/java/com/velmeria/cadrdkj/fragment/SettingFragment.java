/*
 * A settings page whose menu rows open VideoCollectActivity, FeedBackActivity or AboutActivity,
 * and two rows open PrivacyActivity with 1 or 0. Clicks reach ViewClick through the generated
 * binding, which attaches listeners to exactly the five ids listed in @OnClick.
 */
package com.velmeria.cadrdkj.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.activty.AboutActivity;
import com.velmeria.cadrdkj.activty.FeedBackActivity;
import com.velmeria.cadrdkj.activty.PrivacyActivity;
import com.velmeria.cadrdkj.activty.VideoCollectActivity;
import com.velmeria.cadrdkj.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {

    }

    /**
     * Only these five ids get listeners, so a case added to the switch without its id here is
     * never reached.
     */
    @OnClick({
            R.id.menu1,
            R.id.menu4,
            R.id.menu5,
            R.id.menu6,
            R.id.menu7,
    })
    public void ViewClick(View view) {
        // The action is chosen by the id of the view that was clicked.
        switch (view.getId()) {
            case R.id.menu1:
                //我的收藏
                startActivity(new Intent(getActivity(), VideoCollectActivity.class));
                break;
            case R.id.menu4:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.menu5:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.menu6:
                // menu6 and menu7 open the same activity and differ only in the int they pass.
                PrivacyActivity.launch(getActivity(), 1);
                break;
            case R.id.menu7:
                PrivacyActivity.launch(getActivity(), 0);
                break;
            default:
                break;
        }
    }
}
