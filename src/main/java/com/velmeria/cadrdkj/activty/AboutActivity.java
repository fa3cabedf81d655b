/*
 * Shows the about screen: a titled top bar whose back button finishes the activity, and a text
 * view set to a fixed version label.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn).setOnClickListener(view -> onBackClicked(view));

        // Set once here; nothing else in this class changes it.
        version.setText("V1.0");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

}
