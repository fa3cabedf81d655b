/*
 * Hosts the main screen: a top bar with a settings button, a two-tab segment, a view pager of two
 * fragments and a banner ad area. initViews drives setup in order, building the tabs first and
 * then wiring the pager to them. The pager listener keeps the top bar title in step with the
 * selected page. It also calls refreshPage the first time each page index is selected. refreshPage
 * also runs at the start of initViewPager and at the end of initViews.
 */
package com.velmeria.cadrdkj;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velmeria.cadrdkj.activty.SettingActivity;
import com.velmeria.cadrdkj.ad.AdManager;
import com.velmeria.cadrdkj.ad.BannerAdManager;
import com.velmeria.cadrdkj.base.BaseActivity;
import com.velmeria.cadrdkj.base.BaseFragment;
import com.velmeria.cadrdkj.fragment.HomeFrament;
import com.velmeria.cadrdkj.fragment.Lesson1Fragment;
import com.velmeria.cadrdkj.view.ViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private ArrayList<BaseFragment> fragmentList;
    // 记录已访问过的界面
    private Map<String, Boolean> visitedPages = new HashMap<String, Boolean>();

    // 关于viewpager的操作
    private void initViewPager() {
        refreshPage();

        // The list order fixes the page order: index 0 is the home fragment and index 1 the lesson
        // fragment, matching the tab order in initTabSegment.
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFrament());
        fragmentList.add(new Lesson1Fragment());
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 每个界面首次显示时刷新一次
                if(!visitedPages.containsKey(String.valueOf(position))) {
                    visitedPages.put(String.valueOf(position), true);
                    refreshPage();
                }
                // Titles follow the tab labels; any position other than 0 shows the lesson title.
                if (position == 0)
                    topBar.setTitle("首页");
                else topBar.setTitle("课程");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // Passing false keeps the tabs built in initTabSegment rather than taking titles from the
        // adapter, which does not override getPageTitle.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Returns the same fragment instances from the shared list, so the page count and positions
     * match fragmentList.
     */
    private class FragmentTabAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentTabAdapter(FragmentManager fm, List<BaseFragment> fragments) {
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

    private void initTabSegment() {
        // One builder is reused for both tabs, so settings made for the first, such as typeface,
        // text size and icon scale, carry over. The second tab only swaps drawables and text.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_uncheck));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_checked));
        builder.setText("首页");
        // 未选中颜色、选中颜色
        builder.setColor(0xffc3c3c3, 0xff2d6dff);
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab mainTab1 = builder.build(this);
        // 第二个
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_uncheck));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_checked));
        builder.setText("课程");
        builder.setColor(0xffc3c3c3, 0xff2d6dff);
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab mainTab2 = builder.build(this);
        // Tabs are added in pager order; notifyDataChanged makes the segment show them.
        tabSegment.addTab(mainTab1);
        tabSegment.addTab(mainTab2);
        tabSegment.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    private void openSettings(View view) {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out); // 渐变
        topBar.setTitle("首页");
        topBar.addLeftImageButton(R.mipmap.setting_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(view -> {
            openSettings(view);
        });
        initTabSegment();
        initViewPager();
        ViewHelper.setup(this);
        // 请求权限
        AdManager.get().requestPermissionIfNecessary(activity);
        // The banner manager is a shared instance. It is attached to this activity, told to
        // preload, then asked to show into the bannerView container, in that order.
        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
        bannerAdManager.attach(this);
        bannerAdManager.preload();
        bannerAdManager.showBanner(bannerView);
        refreshPage();
    }

}
