/*
 * Signs a user in with account and password through Bmob, and opens the forgot-password and
 * register screens. One click handler, loginAction, serves all three buttons and branches on the
 * clicked view's id. A successful login closes this screen; a failure stays on it and shows the
 * server message or a fixed fallback.
 */
package com.velmeria.cadrdkj.activty.user;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pass)
    EditText password;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.register)
    TextView register;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void setupContent() {
        topBar.setTitle("登录");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_left_btn).setOnClickListener(this::onBackClick);
        // Underlines the forget and register labels; setFlags replaces the paint's flags with this
        // single value.
        forget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_ui;
    }


    @OnClick({R.id.forget, R.id.login, R.id.register})
    public void loginAction(View view) {
        // The ids handled here match the three ids the binding class attaches this handler to.
        switch (view.getId()) {
            case R.id.login:
                String account1 = account.getText().toString();
                String pass1 = password.getText().toString();
                // Both fields must be non-empty; unlike registration, no minimum length is checked
                // here.
                if (account1.isEmpty()) {
                    showInfoTip(view, "请输入账号");
                    return;
                }
                if (pass1.isEmpty()) {
                    showInfoTip(view, "请输入密码");
                    return;
                }
                showLoading("正在登录...");
                BmobUser.loginByAccount(account1, pass1, new LogInListener<BmobUser>() {

                    @Override
                    public void done(BmobUser user, BmobException e) {
                        // Runs when the server answers; loading is cleared first so it never stays
                        // on screen after either outcome.
                        hideLoading();
                        if (e == null) {
                            showSuccessTip(view, "登录成功");
                            // The outer activity is named explicitly because this code runs inside
                            // the anonymous listener.
                            LoginActivity.this.finish();
                        } else {
                            // An empty error message falls back to the fixed failure text.
                            if (e.getMessage().isEmpty()) {
                                showFailTip(view, "登录失败");
                            } else {
                                showFailTip(view, e.getMessage());
                            }
                        }

                    }
                });
                break;
            case R.id.forget:
                // Only opens the screen; this one stays on the back stack below it.
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

}
