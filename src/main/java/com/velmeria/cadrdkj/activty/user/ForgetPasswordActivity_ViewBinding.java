package com.velmeria.cadrdkj.activty.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the top bar and both password fields, and routes clicks on the edit view to editAction.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.password = c.c(source, R.id.et_pass, "field 'password'", EditText.class);
        target.password1 = c.c(source, R.id.et_pass1, "field 'password1'", EditText.class);
        // The edit view has no field in the activity, only this click handler.
        View viewb = c.b(source, R.id.edit, "method 'editAction'");
        viewb.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.editAction(view);
            }
        });
    }
}
