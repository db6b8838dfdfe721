/*
 * Builds one AccountsDetailFragment per title and pages them with a FragmentPagerAdapter, while a
 * MagicIndicator CommonNavigator draws the matching tab strip. Tab clicks move the pager, and
 * ViewPagerHelper.bind feeds page scrolls back to the strip, so both stay in step. onCreate has a
 * required order: ButterKnife.bind before initView, because initView uses the bound views, and
 * setCurrentItem after initView, because ViewPager ignores it while no adapter is set.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.custom_view.ScaleTransitionPagerTitleView;
import com.cydevia.cn.app.mine_module.fragment.AccountsDetailFragment;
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
 * Account records: GT, points and balance tabs, each an AccountsDetailFragment whose tradeStatus
 * (sent as type) is the tab index. Opens on the tab given by the extra "position".
 */
public class AccountsDetailActivity extends BaseWhiteTitleActivity {

    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The title count drives the fragment count, the tab count and the offscreen limit, so adding
     * a title adds a page everywhere.
     */
    private String[] titles = {"GT", "积分", "余额"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMiddleTitle("账户明细");
        ButterKnife.bind(this);
        initView();
        // ViewPager clamps the extra to the page range: a position of 5 opens the last tab, 2.
        viewpager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    private void initView() {
        final List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            AccountsDetailFragment fragment = new AccountsDetailFragment();
            Bundle bundle = new Bundle();
            // The loop index becomes the fragment's argument: the 积分 tab gets 1.
            bundle.putInt("tradeStatus", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        // Adjust mode spreads the three titles evenly across the strip instead of letting it
        // scroll.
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
                        // index is the final loop-free argument of getTitleView, so each title
                        // moves the pager to its own page.
                        viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(DensityUtils.dip2px(context, 30));
                indicator.setLineHeight(DensityUtils.dip2pxT(context, 4));
                indicator.setColors(getResources().getColor(R.color.red));
                indicator.setRoundRadius(8);
                // MODE_EXACTLY keeps the line at the 30dp set above rather than stretching it to
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        tablayout.setNavigator(commonNavigator);
        // FragmentPagerAdapter calls getItem only for pages its FragmentManager doesn't already
        // hold; after the activity is recreated, the restored fragments are shown instead of the
        // new instances in this list.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit of 3 is more than the 2 neighbours three pages can have, so no page's view is
        // ever destroyed while switching tabs.
        viewpager.setOffscreenPageLimit(fragments.size());
        ViewPagerHelper.bind(tablayout, viewpager);
    }

    @Override
    public int getContainerView() {
        return R.layout.accountsdetailactivity;
    }
}
