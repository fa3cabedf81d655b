/*
 * Binds the top bar and the two password fields of ForgetPasswordActivity by id and routes clicks
 * on the edit button to editAction. Lookups throw if a required view is missing from the layout.
 */
package com.velmeria.cadrdkj.activty.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.oldPassword = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'oldPassword'", EditText.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'newPassword'", EditText.class);
        // The edit button is looked up only to attach the handler; no field keeps it.
        View viewb = Utils.findRequiredView(source, R.id.edit, "method 'editAction'");
        // Debouncing means a quick double tap sends one password-change request, not two.
        viewb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.editAction(view);
            }
        });
    }
    @Override
    public void unbind() {
    }
}
