/*
 * A screen with a back arrow, a spacer sized to the status bar, and a MagicIndicator tab bar
 * linked to a ViewPager. onCreate reads the status-bar height, makes the bar transparent, inflates
 * and binds the views, then sets the spacer to that height so the content starts below the bar.
 * initView builds one GoodOrderFragment per title and a CommonNavigator with scaling,
 * colour-changing titles and a fixed red line. It then links the navigator and the pager both
 * ways.
 */
package com.cydevia.cn.app.good_module.ui;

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
import com.cydevia.cn.app.good_module.fragment.GoodOrderFragment;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.navigation_bar_util.StatusBarUtils;
import com.cydevia.cn.app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * My shop orders (商品订单): four tabs over GoodOrderFragment. Page i gets tradeStatus i + 1, which
 * the fragment maps to all, to ship, shipped and done.
 */
public class GoodOrderListActivity extends BigBaseOriginalActivity {

    /**
     * ButterKnife fills these fields through GoodOrderListActivity_ViewBinding, which assigns them
     * directly, so they cannot be private.
     */
    @BindView(R.id.viewHeight)
    View viewHeight;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> fragments;
    /**
     * The order of this array fixes the page order. Its length (4) fixes the number of fragments,
     * tabs and pages.
     */
    private String[] titles = {"全部", "待发货", "已发货", "已完成"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        StatusBarUtils.transparencyBar(this);
        setContentView(R.layout.goodorderlistactivity);
        // bind must follow setContentView so the ids can be found. viewHeight is used right after.
        ButterKnife.bind(this);
        ViewGroup.LayoutParams layoutParams = viewHeight.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewHeight.setLayoutParams(layoutParams);
        initView();
    }

    private void initView() {
        fragments = new ArrayList<>();
        // The fragments are created once here and held in fragments, from which TabLayoutAdapter
        // returns them by position.
        for (int i = 0; i < titles.length; i++) {
            GoodOrderFragment fragment = new GoodOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tradeStatus", i + 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.jiesuan));
                titleView.setSelectedColor(getResources().getColor(R.color.red));
                titleView.setTextSize(16);
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // A 30 dp wide line. MODE_EXACTLY below keeps it at this width instead of
                // following the title text.
                linePagerIndicator.setLineWidth(DensityUtils.dip2px(context, 30));
                linePagerIndicator.setLineHeight(DensityUtils.dip2pxT(context, 4));
                linePagerIndicator.setColors(getResources().getColor(R.color.red));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }
        });
        tablayout.setNavigator(commonNavigator);
        viewpager.setAdapter(new TabLayoutAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps every page alive once it is made, so switching
        // tabs does not rebuild fragment views.
        viewpager.setOffscreenPageLimit(fragments.size());
        // This forwards the pager's scroll and selection to the navigator, which drives the
        // titles' onEnter/onLeave and onSelected/onDeselected.
        ViewPagerHelper.bind(tablayout, viewpager);
    }

    private class TabLayoutAdapter extends FragmentPagerAdapter {
        TabLayoutAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a position's fragment here only when it has none
            // stored for that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        // Only the back arrow is bound to this method. Tapping it closes the screen.
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }
}
