/*
 * Shows the feedback screen with a titled top bar whose back button finishes the activity. Tapping
 * submit shows a short thank-you toast and then closes the screen.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 反馈问题
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn).setOnClickListener(view -> onBackClicked(view));
    }

    @OnClick({R.id.submit})
    public void onClick(View view) {
        // No input is read or sent here; the toast is shown before finish and, being a toast,
        // stays visible after the screen closes.
        Toast.makeText(this, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feedback;
    }

}
