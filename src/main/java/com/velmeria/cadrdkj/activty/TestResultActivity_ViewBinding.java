/*
 * Fills the five view fields TestResultActivity reads, each found by id and checked for type.
 * Clicks on both retryBtn and continueBtn go to the single btnClick method, which tells them apart
 * by view id. Every lookup runs in the constructor, so a missing view fails at bind time. A click
 * arriving while another is pending is dropped, and unbind leaves fields and listeners in place.
 */
package com.velmeria.cadrdkj.activty;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.view.CircleProgress;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TestResultActivity_ViewBinding implements Unbinder {
    public TestResultActivity_ViewBinding(final TestResultActivity target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        target.circleprogress = Utils.findRequiredViewAsType(view, R.id.circleprogress, "field 'circleprogress'", CircleProgress.class);
        target.rightCount = Utils.findRequiredViewAsType(view, R.id.rightCount, "field 'rightCount'", TextView.class);
        target.totalCount = Utils.findRequiredViewAsType(view, R.id.totalCount, "field 'totalCount'", TextView.class);
        // Both buttons share btnClick and pass the clicked view on.
        Utils.findRequiredView(view, R.id.retryBtn, "method 'btnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        Utils.findRequiredView(view, R.id.continueBtn, "method 'btnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
