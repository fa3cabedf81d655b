/*
 * Binds the top bar and the three input fields of RegisterActivity by id and sends register-button
 * clicks to registerAction. Each lookup throws if its view is missing.
 */
package com.velmeria.cadrdkj.activty.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'password'", EditText.class);
        target.password1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'password1'", EditText.class);
        // The register button gets no field; the lookup exists only to attach the click handler.
        View viewb = Utils.findRequiredView(source, R.id.register, "method 'registerAction'");
        // Debouncing stops a quick double tap from sending two sign-up requests.
        viewb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.registerAction(view);
            }
        });
    }
    @Override
    public void unbind() {
    }
}
