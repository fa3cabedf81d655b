/*
 * Creates a Bmob account from a username and a password typed twice. registerAction checks the
 * fields locally, then calls signUp. On success the new session is logged out and the screen
 * closes; on failure a tip explains the error.
 */
package com.velmeria.cadrdkj.activty.user;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pass)
    EditText password;
    /**
     * Holds the repeated password, which must equal password exactly.
     */
    @BindView(R.id.et_pass1)
    EditText password1;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void setupContent() {
        topBar.setTitle("注册");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn).setOnClickListener(this::onBackClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_ui;
    }

    @OnClick({R.id.register})
    public void registerAction(View view) {
        String account1 = account.getText().toString();
        String pass1 = password.getText().toString();
        String pass2 = password1.getText().toString();

        // Checks stop at the first failure in this order: account empty, account under 6
        // characters, password empty, password under 6, passwords differ. For example, account
        // "abc" stops at the second check with length 3.
        if (account1.isEmpty()) {
            showInfoTip(view, "请输入账号");
            return;
        }
        if (account1.length() < 6) {
            showInfoTip(view, "账号的长度不能少于6个字符");
            return;
        }
        if (pass1.isEmpty()) {
            showInfoTip(view, "请输入密码");
            return;
        }
        if (pass1.length() < 6) {
            showInfoTip(view, "密码的长度不能少于6个字符");
            return;
        }
        // The comparison is exact and case-sensitive; "Secret1" and "secret1" count as different.
        if (!pass1.equals(pass2)) {
            showInfoTip(view, "密码不一致");
            return;
        }

        showLoading("请稍后...");
        // The listener reaches the outer RegisterActivity only through RegisterActivity.this when
        // it closes the screen.
        BmobUser bu = new BmobUser();
        bu.setUsername(account1);
        bu.setPassword(pass1);
        bu.signUp(new SaveListener<BmobUser>() {

            @Override
            public void done(BmobUser s, BmobException e) {
                hideLoading();
                if (e == null) {
                    showSuccessTip(view, "注册成功");
                    //注册成功之后要退出登陆，要手动登陆一次
                    BmobUser.logOut();
                    RegisterActivity.this.finish();
                } else {
                    // Error code 202 gets its own message; any other error falls back to the
                    // server message, or to fixed text when that message is empty.
                    if (e.getErrorCode() == 202) {
                        showFailTip(view, "账号已存在");
                    } else if (e.getMessage().isEmpty()) {
                        showFailTip(view, "注册失败");
                    } else {
                        showFailTip(view, e.getMessage());
                    }
                }
            }
        });

    }


}
