/*
 * Hosts two tabs over a ViewPager: one page shows Lesson1Fragment and the other shows
 * Lesson2Fragment. initView styles a single tab builder and builds both tabs from it, then adds
 * them to the tab segment. It then sets a pager adapter over the two fragments and links the
 * segment to the pager, so tab order matches page order.
 */
package com.velmeria.cadrdkj.fragment;

import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velmeria.cadrdkj.R;
import com.velmeria.cadrdkj.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoLessonFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_videolesson_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("课程");
        // Settings made on the builder carry over to every tab built afterwards; between the two
        // tabs only the text changes.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        // 13sp is converted to pixels for both the normal and the selected state.
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(getActivity(), 13), QMUIDisplayHelper.sp2px(getActivity(), 13));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setText("课程精选");
        // Normal and selected text colours, as ARGB values.
        tabBuilder.setColor(0xFF333333, 0xFF24FFD4);
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);

        // build uses the settings in place at this call, so the text is changed for the second tab
        // only after it.
        QMUITab tab1 = tabBuilder.build(getActivity());
        tabBuilder.setText("好课推荐");
        tabBuilder.setColor(0xFF333333, 0xFF24FFD4);
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(getActivity());

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.notifyDataChanged();

        // Position 0 is Lesson1Fragment and position 1 is Lesson2Fragment, matching tab1 and tab2.
        List<BaseFragment> fragments = new ArrayList<>();
        Lesson1Fragment lesson1Fragment = new Lesson1Fragment();
        fragments.add(lesson1Fragment);
        Lesson2Fragment lesson2Fragment = new Lesson2Fragment();
        fragments.add(lesson2Fragment);
        // The child fragment manager is used because the pages live inside this fragment.
        viewPager.setAdapter(new VideoPagerAdapter(getChildFragmentManager(),
                fragments));
        // With false, the segment keeps the tabs added above instead of taking titles from the
        // adapter, which defines none.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Serves pages from a fixed list: getCount is the list size and getItem returns the instance
     * stored at that position.
     */
    private class VideoPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public VideoPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
