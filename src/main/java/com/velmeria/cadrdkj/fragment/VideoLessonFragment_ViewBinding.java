/*
 * Assigns VideoLessonFragment's top bar, pager and tab segment fields from the root view by id,
 * checking each view's type. All three are required, so a layout missing any of them, or holding
 * one of the wrong type, throws during binding.
 */
package com.velmeria.cadrdkj.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class VideoLessonFragment_ViewBinding implements Unbinder {
    public VideoLessonFragment_ViewBinding(VideoLessonFragment fragment, View source) {
        fragment.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        fragment.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    }
    /**
     * Nothing is cleared here, so the three fields keep their references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
