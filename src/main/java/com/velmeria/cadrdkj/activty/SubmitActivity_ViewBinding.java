/*
 * Fills SubmitActivity's topBar and list fields by view id and sends clicks on the submit view to
 * viewClick. All lookups run in the constructor, so a missing view fails at bind time.
 * DebouncingOnClickListener drops a click that arrives while an earlier one is still pending, and
 * unbind clears nothing.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SubmitActivity_ViewBinding implements Unbinder {
    public SubmitActivity_ViewBinding(final SubmitActivity target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        Utils.findRequiredView(view, R.id.submit, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
