package com.velmeria.cadrdkj;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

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
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import e.f.a.p.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {
    @BindView
    QMUITopBarLayout topBar;
    @BindView
    ViewPager viewPager;
    @BindView
    QMUITabSegment tabSegment;
    @BindView
    FrameLayout bannerView;
    private ArrayList<BaseFragment> fragmentList;
    // 记录已访问过的界面
    private Map<String, Boolean> visitedPages = new HashMap<String, Boolean>();

    // 关于viewpager的操作
    private void initViewPager() {
        refreshPage();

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
                // Any position other than 0 gets the course title, matching the two fragments
                // added above.
                if (position == 0)
                    topBar.t("首页");
                else topBar.t("课程");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        tabSegment.M(viewPager, false);
    }

    /**
     * Keeps the list passed in rather than a copy, so getCount and getItem follow later changes to
     * fragmentList.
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

    /**
     * One builder makes both tabs and keeps its settings between them, so the second tab sets
     * icons, text and colours again.
     */
    private void initTabSegment() {
        com.qmuiteam.qmui.widget.tab.c builder = tabSegment.G();
        builder.k(null, Typeface.DEFAULT_BOLD);
        builder.h(1.0f);
        builder.j(e_2.k(this, 13), e_2.k(this, 13));
        builder.c(false);
        builder.f(androidx.core.content.a.d(this, R.mipmap.tab1_uncheck));
        builder.g(androidx.core.content.a.d(this, R.mipmap.tab1_checked));
        builder.i("首页");
        // 未选中颜色、选中颜色
        builder.b(0xffc3c3c3, 0xff2d6dff);
        builder.c(false);
        builder.l(false);
        com.qmuiteam.qmui.widget.tab.a mainTab1 = builder.a(this);
        // 第二个
        builder.f(androidx.core.content.a.d(this, R.mipmap.tab2_uncheck));
        builder.g(androidx.core.content.a.d(this, R.mipmap.tab2_checked));
        builder.i("课程");
        builder.b(0xffc3c3c3, 0xff2d6dff);
        builder.c(false);
        builder.l(false);
        com.qmuiteam.qmui.widget.tab.a mainTab2 = builder.a(this);
        // Tab order must match fragmentList order: home first, course second.
        tabSegment.p(mainTab1);
        tabSegment.p(mainTab2);
        tabSegment.A();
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
        topBar.t("首页");
        topBar.o(R.mipmap.setting_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(view -> {
            openSettings(view);
        });
        // Tabs are added before initViewPager binds the tab segment to the pager.
        initTabSegment();
        initViewPager();
        ViewHelper.setup(this);
        // 请求权限
        AdManager.get().requestPermissionIfNecessary(activity);
        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
        bannerAdManager.attach(this);
        bannerAdManager.preload();
        BannerAdManager bannerManager = BannerAdManager.getInstance();
        bannerManager.attach(this);
        bannerManager.showBanner(bannerView);
        refreshPage();
    }

}
