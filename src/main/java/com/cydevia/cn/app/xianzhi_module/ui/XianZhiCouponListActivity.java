/*
 * Builds a three-tab coupon screen: one XianZhiCouponFragment per title, each given a
 * "tradeStatus" argument equal to its tab index, hosted by a ViewPager through a
 * FragmentPagerAdapter. A MagicIndicator CommonNavigator draws the tab titles and a fixed-width
 * red underline. ViewPagerHelper ties the indicator to the pager, so swiping moves the underline
 * and tapping a title turns the page. onCreate must bind the views before initView runs, because
 * initView reads tablayout and viewpager.
 */
package com.cydevia.cn.app.xianzhi_module.ui;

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
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.xianzhi_module.fragment.XianZhiCouponFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class XianZhiCouponListActivity extends BaseWhiteTitleActivity {
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The length of titles sets the tab count in both the navigator and the pager adapter, and it
     * sets how many fragments initView builds, so those three counts stay equal.
     */
    private String[] titles = {"闲置卷", "进行中", "已过期"};
    private TabLayoutAdapter adapter;
    private List<Fragment> fragments;
    /**
     * These two fields are overwritten on each loop pass. After initView they hold only the last
     * fragment and its Bundle, while the list keeps all of them.
     */
    private XianZhiCouponFragment fragment;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences tablayout and viewpager at once.
        ButterKnife.bind(this);
        setMiddleTitle("闲置卷");
        initView();
    }

    private void initView() {
        fragments=new ArrayList<>();
        for(int i=0;i<titles.length;i++){
            fragment=new XianZhiCouponFragment();
            bundle=new Bundle();
            // The status equals the tab position: the first tab gets 0, the second 1 and the third
            // 2.
            bundle.putInt("tradeStatus",i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        // In adjust mode the titles share the full indicator width instead of scrolling.
        commonNavigator.setAdjustMode(true); // 自适应模式
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check guards against titles being cleared. As the array is set inline,
                // the count is 3 here.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_three));
                scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.red));
                scaleTransitionPagerTitleView.setTextSize(16);
                // The index runs from 0 to getCount() - 1, so it always falls inside titles.
                scaleTransitionPagerTitleView.setText(titles[index]);
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is final and captured per title view, so each title turns the
                        // pager to its own page.
                        viewpager.setCurrentItem(index);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator=new LinePagerIndicator(context);
                indicator.setLineWidth(DensityUtils.dip2px(context,30));
                indicator.setLineHeight(DensityUtils.dip2pxT(context,4));
                indicator.setColors(getResources().getColor(R.color.red));
                indicator.setRoundRadius(8);
                // MODE_EXACTLY draws the line at the width set above, 30 dp, rather than at the
                // title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        tablayout.setNavigator(commonNavigator);
        adapter=new TabLayoutAdapter(fragments,getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // With a limit equal to the page count (3), the pager keeps every fragment alive instead
        // of destroying pages that are out of view.
        viewpager.setOffscreenPageLimit(fragments.size());
        // Without this binding the indicator would not follow swipes. Title taps alone drive the
        // pager through setCurrentItem.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(tablayout, viewpager);
    }

    private class TabLayoutAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public TabLayoutAdapter(List<Fragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for the position. FragmentPagerAdapter asks for it
            // only when the fragment manager does not already hold a fragment for that slot.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The count comes from titles, not from fragments. If the two lengths diverged,
            // getItem would throw IndexOutOfBoundsException.
            return titles == null ? 0 : titles.length;
        }
    }



    @Override
    public int getContainerView() {
        // Supplies the layout resource that must contain the tablayout and viewpager ids bound
        // above.
        return R.layout.xianzhicouponlistactivity;
    }
}
