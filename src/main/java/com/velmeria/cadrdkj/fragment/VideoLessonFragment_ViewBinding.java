package com.velmeria.cadrdkj.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.c;

import com.velmeria.cadrdkj.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class VideoLessonFragment_ViewBinding implements Unbinder {
    /**
     * Assigns topBar, viewPager and tabSegment from the inflated layout by id. Each field name and
     * type here must match its declaration in VideoLessonFragment.
     */
    public VideoLessonFragment_ViewBinding(VideoLessonFragment fragment, View source) {
        fragment.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        fragment.viewPager = c.c(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        fragment.tabSegment = c.c(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    }
}
