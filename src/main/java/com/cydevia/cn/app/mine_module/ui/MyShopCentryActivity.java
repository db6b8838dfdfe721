/*
 * Shows the merchant centre: a header with avatar, nickname, VIP badge and four settlement totals,
 * above a five-tab pager of trade lists. onCreate makes the status bar transparent, sizes a spacer
 * view to the status bar height, builds the tabs and pager in initView, then posts a signed
 * request whose reply fills in the header. The avatar URL arrives as the "avatar" intent extra,
 * and Glide loads it with a default image on error. ViewPagerHelper keeps the tab strip and pager
 * in step, and tapping a tab moves the pager to that index.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.custom_view.CircleImageView;
import com.cydevia.cn.app.custom_view.ScaleTransitionPagerTitleView;
import com.cydevia.cn.app.mine_module.bean.MyShangjiaHuiZongBean;
import com.cydevia.cn.app.mine_module.fragment.MyPublishingFragment;
import com.cydevia.cn.app.mine_module.fragment.MyShopCentryFragment;
import com.cydevia.cn.app.myokhttputils.builder.PostBuilder;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.navigation_bar_util.StatusBarUtils;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONObject;

public class MyShopCentryActivity extends BigBaseOriginalActivity {

    @BindView(R.id.viewHeight)
    View viewHeight;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.circleimageview)
    CircleImageView circleimageview;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.viphua)
    TextView viphua;
    @BindView(R.id.daijiesuan)
    TextView daijiesuan;
    @BindView(R.id.yizhuanqu)
    TextView yizhuanqu;
    @BindView(R.id.daijiesuangt)
    TextView daijiesuangt;
    @BindView(R.id.yijiesuangt)
    TextView yijiesuangt;
    /**
     * Page fragments in tab order. Its size matches titles, which both the navigator and the pager
     * adapter count from.
     */
    private List<Fragment> fragments;
    /**
     * Tab labels. Index 0 is the publishing page; indices 1 to 4 become the tradeStatus argument
     * of the matching list fragment.
     */
    private String[] titles = {"在发布", "待发货", "已发货", "申诉中", "已完成"};
    private TabLayoutAdapter adapter;
    /**
     * Used only as loop temporaries in initView; when the loop ends they hold the last page's
     * fragment and arguments.
     */
    private MyShopCentryFragment fragment;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The height is read here and applied to viewHeight after binding, so the spacer takes up
        // the status bar's space at the top of the layout.
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        StatusBarUtils.transparencyBar(this);
        setContentView(R.layout.myshopcentryactivity);
        ButterKnife.bind(this);
        ViewGroup.LayoutParams layoutParams = viewHeight.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewHeight.setLayoutParams(layoutParams);
        initView();
        getData();
        // The avatar comes from the launching intent, not from the getData reply.
        String avatar = getIntent().getStringExtra("avatar");
        Glide.with(getApplicationContext()).load(avatar).error(R.mipmap.user_default).into(circleimageview);
    }

    /**
     * Fetches the merchant summary with empty business parameters, signed the same way as the
     * other requests. The URL ends in '?', so the parameter string is appended directly.
     */
    private void getData() {
        LinkedHashMap<String, String> baseHashMap = new LinkedHashMap();
        String url = "https://api.bounty-shop.example/api/secondShop/merchantCenter?";
        String map_params = ParamUtil.getMapParam(baseHashMap, getApplicationContext());
        url = url + map_params;
        String sign = ParamUtil.getCommonParamSign(baseHashMap, getApplicationContext());
        PostBuilder postBuilder = MyApplication.getInstance().getMyOkHttp().post();
        postBuilder.url(url);
        postBuilder.addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"));
        postBuilder.addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"));
        postBuilder.addHeader("sign", sign);
        postBuilder.enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                MyShangjiaHuiZongBean myShangjiaHuiZongBean = GsonUtil.GsonToBean(response.toString(), MyShangjiaHuiZongBean.class);
                // Only code "200" fills in the header. Otherwise the server's msg is shown in a
                // toast and the header keeps the values from the layout.
                if (myShangjiaHuiZongBean.getCode().equals("200")) {
                    MyShangjiaHuiZongBean.DataBean data = myShangjiaHuiZongBean.getData();
                    daijiesuan.setText(data.getWaitCash());
                    yizhuanqu.setText(data.getAlreadyCash());
                    daijiesuangt.setText(data.getWaitGt());
                    yijiesuangt.setText(data.getAlreadyGt());
                    tvNickName.setText(data.getNickName());
                    // The VIP badge shows only for vipStatus "1"; any other value hides it.
                    if (data.getVipStatus().equals("1")) {
                        viphua.setVisibility(View.VISIBLE);
                    } else {
                        viphua.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(getApplicationContext(), myShangjiaHuiZongBean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
            }
        });
    }

    private void initView() {
        // Page 0 is a MyPublishingFragment with no arguments. The loop starts at 1, so pages 1 to
        // 4 get tradeStatus 1 to 4; for example, the third tab (index 2) lists tradeStatus 2.
        fragments = new ArrayList<>();
        fragments.add(new MyPublishingFragment());
        for (int i = 1; i < titles.length; i++) {
            fragment = new MyShopCentryFragment();
            bundle = new Bundle();
            bundle.putInt("tradeStatus", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        // Adjust mode spreads the five titles across the width of the strip instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX((float) 0.80);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.jiesuan));
                scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.red));
                scaleTransitionPagerTitleView.setTextSize(16);
                scaleTransitionPagerTitleView.setText(titles[index]);
                // A tab click only moves the pager; the indicator follows through the
                // ViewPagerHelper binding.
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(DensityUtils.dip2px(context, 30));
                linePagerIndicator.setLineHeight(DensityUtils.dip2pxT(context, 4));
                linePagerIndicator.setColors(getResources().getColor(R.color.red));
                linePagerIndicator.setRoundRadius(8);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }
        });
        tablayout.setNavigator(commonNavigator);
        adapter = new TabLayoutAdapter(fragments, getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The limit equals the page count, so the pager keeps all five pages alive instead of
        // rebuilding lists as the user swipes.
        viewpager.setOffscreenPageLimit(fragments.size());
        // Binds after both the navigator and the adapter are set, linking the pager's scrolling
        // and selection to the tab strip.
        ViewPagerHelper.bind(tablayout, viewpager);

    }

    /**
     * Serves the prebuilt fragment list. FragmentPagerAdapter calls getItem once per position and
     * then reuses the fragment the manager holds.
     */
    private class TabLayoutAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public TabLayoutAdapter(List<Fragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // Counts titles, not fragments. initView builds one fragment per title, so getItem
            // stays in range.
            return titles == null ? 0 : titles.length;
        }
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
