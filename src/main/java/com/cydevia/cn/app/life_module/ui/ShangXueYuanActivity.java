/*
 * Hosts a two-page screen: a ViewPager of ShangXueYuanFragment pages with a MagicIndicator tab bar
 * above it, a back button, and a spacer sized to the status bar. onCreate makes the status bar
 * transparent, inflates and binds the layout, resizes the spacer, then calls initView. initView
 * builds one fragment per entry in titles and wires the indicator and the pager together. The
 * titles array is what sets the page count: both the navigator adapter and the pager adapter read
 * its length, and the fragments list is built to match it.
 */
package com.cydevia.cn.app.life_module.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.custom_view.ScaleTransitionPagerTitleView;
import com.cydevia.cn.app.life_module.fragment.ShangXueYuanFragment;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ShangXueYuanActivity extends BigBaseOriginalActivity {

    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.ivback)
    ImageView ivback;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    /**
     * Holds one fragment per title, in title order; index i here is page i in the pager and tab i
     * in the indicator.
     */
    private List<Fragment> fragments;
    private TabLayoutAdapter adapter;
    /**
     * Tab labels; the length of this array sets the page count, so adding an entry also adds a
     * fragment in initView.
     */
    private String[] titles = new String[]{"视频中心", "空中学堂"};
    /**
     * Reassigned on each loop pass in initView; afterwards this and bundle hold the last page's
     * fragment and arguments.
     */
    private ShangXueYuanFragment fragment;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(ShangXueYuanActivity.this);
        // Read before setContentView and applied to viewline once the views are bound, so the
        // spacer pushes content below the now-transparent status bar.
        int height = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.shangxueyuanactivity);
        // Must run before viewline is touched, because it assigns the bound view fields.
        ButterKnife.bind(this);
        ViewGroup.LayoutParams layoutParams = viewline.getLayoutParams();
        layoutParams.height = height;
        viewline.setLayoutParams(layoutParams);
        initView();
    }

    private void initView() {
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragment=new ShangXueYuanFragment();
            bundle=new  Bundle();
            // Pages get tradeStatus i+1, so the first tab carries 1 and the second carries 2.
            bundle.putInt("tradeStatus",i+1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        // Adjust mode makes the titles share the bar's width rather than scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView stpTitle = new ScaleTransitionPagerTitleView(context);
                stpTitle.setNormalColor(getResources().getColor(R.color.white));
                stpTitle.setSelectedColor(getResources().getColor(R.color.white));
                stpTitle.setTextSize(16f);
                stpTitle.setText(titles[index]);
                stpTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each listener captures its own tab's position;
                        // tapping tab 1 moves the pager to page 1.
                        viewpager.setCurrentItem(index);
                    }
                });
                return stpTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(DensityUtils.dip2px(context, 30));
                indicator.setLineHeight(DensityUtils.dip2pxT(context, 2));
                indicator.setColors(getResources().getColor(R.color.white));
                indicator.setRoundRadius(8);
                // MODE_EXACTLY keeps the underline at the fixed 30dp width set above instead of
                // matching the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        tablayout.setNavigator(commonNavigator);
        adapter = new TabLayoutAdapter(fragments, getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // With two pages the limit is 2, so both fragments stay alive as the user switches tabs
        // instead of being destroyed off-screen.
        viewpager.setOffscreenPageLimit(fragments.size());
        // Links pager scroll and selection events to the indicator so the underline follows
        // swipes; title taps go the other way through setCurrentItem.
        ViewPagerHelper.bind(tablayout, viewpager);
    }

    @OnClick({R.id.ivback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivback:
                finish();
                break;
        }
    }

    /**
     * Serves pages from the list it is given. getCount reads titles, so the list needs at least
     * titles.length entries or getItem throws IndexOutOfBoundsException.
     */
    private class TabLayoutAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public TabLayoutAdapter(List<Fragment> fragments, FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as the tab label in the indicator.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }
    }
}
