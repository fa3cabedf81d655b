package com.velmeria.cadrdkj.activty.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the login fields and sends clicks on forget, register and login to loginAction, which
 * tells them apart by view id.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.account = c.c(source, R.id.et_account, "field 'account'", EditText.class);
        target.password = c.c(source, R.id.et_pass, "field 'password'", EditText.class);
        // forget and register are bound as fields and given the click handler, while login only
        // gets the handler.
        View viewb = c.b(source, R.id.forget, "field 'forget' and method 'loginAction'");
        target.forget = c.a(viewb, R.id.forget, "field 'forget'", TextView.class);
        viewb.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.loginAction(view);
            }
        });
        // viewb is reused for each view, and its listener is attached before the variable moves
        // on.
        viewb = c.b(source, R.id.register, "field 'register' and method 'loginAction'");
        target.register = c.a(viewb, R.id.register, "field 'register'", TextView.class);
        viewb.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.loginAction(view);
            }
        });
        viewb = c.b(source, R.id.login, "method 'loginAction'");
        viewb.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.loginAction(view);
            }
        });
    }
}
