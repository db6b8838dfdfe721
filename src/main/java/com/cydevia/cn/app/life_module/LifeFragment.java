/*
 * Shows a pull-to-refresh page with a banner image and a four-column grid of eight entries that
 * open other screens when tapped. onCreate measures the status bar height, and onCreateView later
 * gives that height to a spacer view. onCreateView inflates and binds the layout only once, sizes
 * the banner to a fixed ratio, then sets up the grid and the refresh header. Taps are routed by
 * grid position through a switch that checks a stored login flag before most destinations.
 * Refreshing reloads nothing.
 */
package com.cydevia.cn.app.life_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.item_space.LifeSpaceItem;
import com.cydevia.cn.app.life_module.adapter.LifeAdapter;
import com.cydevia.cn.app.life_module.ui.DaRenUpgradeActivity;
import com.cydevia.cn.app.life_module.ui.GTShopActivity;
import com.cydevia.cn.app.life_module.ui.GeneralizeMaterialActivity;
import com.cydevia.cn.app.life_module.ui.KnowledgeStarActivity;
import com.cydevia.cn.app.life_module.ui.PrepaidChargeActivity;
import com.cydevia.cn.app.life_module.ui.RankingListActivity;
import com.cydevia.cn.app.life_module.ui.ShangXueYuanActivity;
import com.cydevia.cn.app.login.LoginActivity;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LifeFragment extends Fragment {
    /**
     * Parallel to titles: index i gives the icon and label of grid entry i, and the same index is
     * the position the click switch handles, so all three must be reordered together.
     */
    private int[] images = new int[]{R.mipmap.life_one, R.mipmap.life_two, R.mipmap.life_three, R.mipmap.life_four,
            R.mipmap.life_five, R.mipmap.life_six, R.mipmap.life_seven, R.mipmap.life_eight};
    private String[] titles = new String[]{"GT商城", "商学院", "知识星球", "推广素材", "生活缴费", "爱心公益", "达人升级", "推广排名"};
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.viewline)
    View viewline;
    private View view;
    /**
     * Application-wide context from MyApplication, used for resources, preferences, toasts and
     * every Intent built here.
     */
    private Context context;
    private int width;
    private int statusBarHeight;
    /**
     * Shared by all click branches; each tap overwrites it just before startActivity.
     */
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = MyApplication.getInstance();
        // Read here because onCreate runs before onCreateView, where this value sizes viewline.
        statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a repeated onCreateView call skips inflation,
        // binding and setup and returns the same instance.
        if (view == null) {
            view = inflater.inflate(R.layout.lifefragment, container, false);
            ButterKnife.bind(this, view);
            // Banner width in pixels: screen width less 20dp converted to pixels.
            width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(context, 20);
            // Keeps the banner at a 1065:381 width-to-height ratio, height = 381 / (1065 / width):
            // width 710 gives 381 / 1.5 = 254, width 1065 gives 381, and the int cast drops any
            // fraction.
            int height = (int) (381.0 / (float) (1065.0 / (width * 1.0)));
            // 调整iv高
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.height = height;
            iv.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams lineLayoutParams = viewline.getLayoutParams();
            // Gives viewline exactly the status bar height measured in onCreate.
            lineLayoutParams.height = statusBarHeight;
            viewline.setLayoutParams(lineLayoutParams);
//            初始化RecyclerView
            initListView();
            initRefreshView();
        }
        return view;
    }

    private void initListView() {
        recyclerview.setHasFixedSize(true);
        // With eight entries and four columns, the grid lays out as two rows of four.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 4));
        LifeAdapter lifeAdapter = new LifeAdapter(context, images, titles);
        // Item spacing is built from 30dp converted to pixels for the current screen.
        recyclerview.addItemDecoration(new LifeSpaceItem(DensityUtils.dip2px(context, 30)));
        recyclerview.setAdapter(lifeAdapter);
        lifeAdapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Entry 0 opens without a login check. Entries 1–4, 6 and 7 open LoginActivity while
                // LoginStatus is false. Entry 5 only shows a toast.
                switch (position) {
                    case 0:
                        // GTShopActivity opens only when ClickUtil.isFastClick() returns true; the
                        // same guard wraps every other activity start in this switch except the
                        // LoginActivity redirects, which open on each tap.
                        if (ClickUtil.isFastClick()) {
                            intent = new Intent(context, GTShopActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        // LoginStatus is read from preferences on every tap, so a login that
                        // happens elsewhere applies to the next tap without rebuilding the grid.
                        if (PreferUtils.getBoolean(context, "LoginStatus")) {
                            if (ClickUtil.isFastClick()) {
                                intent = new Intent(context, ShangXueYuanActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        if (PreferUtils.getBoolean(context, "LoginStatus")) {
                            if (ClickUtil.isFastClick()) {
                                intent = new Intent(context, KnowledgeStarActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }

                        break;
                    case 3:
                        if (PreferUtils.getBoolean(context, "LoginStatus")) {
                            if (ClickUtil.isFastClick()) {
                                intent = new Intent(context, GeneralizeMaterialActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }

                        break;
                    case 4:
                        if (PreferUtils.getBoolean(context, "LoginStatus")) {
                            if (ClickUtil.isFastClick()) {
                                intent = new Intent(context, PrepaidChargeActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }

                        break;
                    case 5:
                        ToastUtils.showBackgroudCenterToast(context, "敬请期待！");
                        break;
                    case 6:
                        if (PreferUtils.getBoolean(context, "LoginStatus")) {
                            if (ClickUtil.isFastClick()) {
                                intent = new Intent(context, DaRenUpgradeActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 7:
                        if (PreferUtils.getBoolean(context, "LoginStatus")) {
                            if (ClickUtil.isFastClick()) {
                                intent = new Intent(context, RankingListActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }

                        // Positions outside 0–7 match no case and do nothing.
                        break;
                }
            }
        });

    }

    private void initRefreshView() {
        smartrefreshlayout.setRefreshHeader(new ClassicsHeader(context));
        // Only pull-down refresh is active; bottom load-more is turned off.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setEnableNestedScroll(true);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // No data is reloaded; the header just closes 1500 ms after the pull.
                refreshLayout.finishRefresh(1500);
            }
        });
    }


}
