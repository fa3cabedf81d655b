/*
 * Changes the password of the user who is signed in with Bmob. The user gives the old password and
 * a new one, both checked locally before the server call. editAction runs on the edit button; the
 * server result comes back in the UpdateListener, which clears the loading state and shows a tip.
 */
package com.velmeria.cadrdkj.activty.user;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * Holds the current password that the server checks before it accepts the change.
     */
    @BindView(R.id.et_pass)
    EditText oldPassword;
    @BindView(R.id.et_pass1)
    EditText newPassword;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void setupContent() {
        topBar.setTitle("忘记密码");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn).setOnClickListener(this::onBackClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpass_ui;
    }

    @OnClick({R.id.edit})
    public void editAction(View view) {
        // Both fields are read once at click time, so edits made while the request is pending do
        // not affect it.
        String oldPass = oldPassword.getText().toString();
        String newPass = newPassword.getText().toString();

        // The checks run in order and stop at the first failure. For example, old "abc123" with
        // new "12345" passes the first two checks and fails the length check at 5 characters.
        if (oldPass.isEmpty()) {
            showInfoTip(view, "请输入旧密码");
            return;
        }
        if (newPass.isEmpty()) {
            showInfoTip(view, "请输入新密码");
            return;
        }
        if (newPass.length() < 6) {
            showInfoTip(view, "新密码的长度不能少于6个字符");
            return;
        }

        showLoading("请稍后...");
        BmobUser.updateCurrentUserPassword(oldPass, newPass, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                // Loading is hidden before the outcome is examined, so the spinner closes on
                // success and on failure alike.
                hideLoading();
                if (e == null) {
                    showSuccessTip(view, "密码修改成功");
                } else {
                    // A server error with an empty message shows the fixed failure text; otherwise
                    // the server's own message is shown.
                    if (e.getMessage().isEmpty()) {
                        showFailTip(view, "密码修改失败");
                    } else {
                        showFailTip(view, e.getMessage());
                    }
                }
            }
        });

    }

}
