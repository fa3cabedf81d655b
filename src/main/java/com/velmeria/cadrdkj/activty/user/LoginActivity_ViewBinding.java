/*
 * Binds LoginActivity's top bar, input fields and link labels by id and sends clicks on forget,
 * register and login to loginAction. The one local viewb is reused for the three clickable views.
 */
package com.velmeria.cadrdkj.activty.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'password'", EditText.class);
        // forget is needed both as a field and as a click source, so one lookup feeds both.
        View viewb = Utils.findRequiredView(source, R.id.forget, "field 'forget' and method 'loginAction'");
        target.forget = Utils.castView(viewb, R.id.forget, "field 'forget'", TextView.class);
        viewb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.loginAction(view);
            }
        });
        // viewb is reassigned here; the earlier listener already holds its own target, so reuse
        // does not affect it.
        viewb = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'loginAction'");
        target.register = Utils.castView(viewb, R.id.register, "field 'register'", TextView.class);
        viewb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.loginAction(view);
            }
        });
        // The login button has no field, so it is looked up only for its click handler.
        viewb = Utils.findRequiredView(source, R.id.login, "method 'loginAction'");
        viewb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.loginAction(view);
            }
        });
    }
    @Override
    public void unbind() {
    }
}
