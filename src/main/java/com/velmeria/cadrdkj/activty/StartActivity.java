/*
 * Entry screen that either shows the start dialog and waits for the user's answer, or goes
 * straight to LauncherActivity when showIfNeeded reports that no dialog was shown. Every path
 * finishes this activity, and cancel finishes it without launching anything.
 */
package com.velmeria.cadrdkj.activty;

import android.content.Intent;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.velmeria.cadrdkj.view.StartDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        boolean startShow = StartDialog.showIfNeeded(this, new StartDialog.Callback() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });

        if (!startShow) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
