/*
 * Shows a two-column grid of goods, below a header image scaled to the screen width, and pages
 * through the goods from a remote list endpoint. onCreate binds the views, computes the usable
 * width, sets up pull-to-refresh on the SmartRefreshLayout and the grid with load-more on the
 * XRecyclerView, then requests page 1. pageNum and list are shared by both paths: refresh resets
 * pageNum to 1 and a page-1 response replaces list, while load-more raises pageNum and appends.
 * Tapping an item opens its detail screen.
 */
package com.cydevia.cn.app.life_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.good_module.ui.GoodPhotoDetailActivity;
import com.cydevia.cn.app.home_module.bean.SweetShopBean;
import com.cydevia.cn.app.item_space.XiangGuangTuiJianItem;
import com.cydevia.cn.app.life_module.adapter.GTShopAdapter;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.XRecyclerViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class GTShopActivity extends BaseWhiteTitleActivity {


    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Page to request next. It starts at 1, is reset to 1 by refresh and is raised by one for each
     * load-more.
     */
    private int pageNum = 1;
    /**
     * The adapter is given this same list, so changes here appear after notifyDataSetChanged.
     */
    private List<SweetShopBean.DataBean.ListBean> list = new ArrayList<>();
    private GTShopAdapter adapter;
    View head_view;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Screen width minus 20 dp, read only when sizing the header image.
     */
    private int widthPixels;

    @Override
    public int getContainerView() {
        return R.layout.gtshopactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMiddleTitle("GT商城");
        // Binding must come before initRefreshView and initView, which use the bound views.
        // widthPixels must be set before initView, whose initHeadView reads it.
        ButterKnife.bind(GTShopActivity.this);
        widthPixels = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(getApplicationContext(), 20);
        initRefreshView();
        initView();
        getListData();
    }

    private void getListData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", "14");
        map.put("pageNo", String.valueOf(pageNum));
        map.put("pageSize", "10");
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        // The answer is read by the page it was asked for: a refresh may reset pageNum meanwhile.
        final int page = pageNum;
        MyApplication.getInstance().getMyOkHttp().post().url("https://api.shop.example/api/anon/basic/getGoodsList?" + mapParam).enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                SweetShopBean bean = GsonUtil.GsonToBean(response.toString(), SweetShopBean.class);
                if (bean.getCode().equals("200")) {
                    List<SweetShopBean.DataBean.ListBean> pageList = bean.getData().getList();
                    // A first-page answer replaces the list so that a refresh does not duplicate
                    // items. Later pages append and also close the load-more footer.
                    if (page == 1) {
                        list.clear();
                        list.addAll(pageList);
                        adapter.notifyDataSetChanged();
                    } else {
                        list.addAll(pageList);
                        adapter.notifyDataSetChanged();
                        xrecyclerview.loadMoreComplete();
                    }
                } else {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), bean.getMsg());
                    // On a non-200 code, and on network failure below, pageNum becomes whatever
                    // the helper returns from the grid, the requested page and the current
                    // pageNum.
                    pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
            }
        });
    }

    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // The surrounding SmartRefreshLayout does the refreshing, so this view only loads more.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        xrecyclerview.addItemDecoration(new XiangGuangTuiJianItem(DensityUtils.dip2px(GTShopActivity.this.getApplication(), 10)));
        adapter = new GTShopAdapter(getApplicationContext(), list);
        xrecyclerview.setAdapter(adapter);
        head_view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.gt_shop_head_view, null);
        xrecyclerview.addHeaderView(head_view);
        adapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(getApplicationContext(), GoodPhotoDetailActivity.class);
                    // Positions from the adapter are offset by two from list indices: position 2
                    // reads list entry 0 and position 3 reads entry 1. The screen opens only when
                    // isFastClick returns true.
                    intent.putExtra("productId", list.get(position - 2).getProductId());
                    startActivity(intent);
                }
            }
        });
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // pageNum is raised before the request, and getListData captures that value, so
                // the response is applied as this page.
                pageNum++;
                getListData();
            }
        });
        initHeadView();
    }

    /**
     * The image's layout params are cast to LinearLayout.LayoutParams, so its parent in the header
     * layout has to be a LinearLayout.
     */
    private void initHeadView() {
        /*
        头部图片采用定高的方式：图片真实尺寸是1065 * 381，按屏幕宽度等比例缩放，
        高度为 widthPixels * 381 / 1065
         */
        ImageView ivHead = head_view.findViewById(R.id.iv);
        // Worked example with widthPixels 1020: scale = 1065 / 1020 ≈ 1.044, scaledHeight = 381 / 1.044
        // ≈ 364.9, and the height becomes 364 after truncation.
        double imageWidth = 1065 * 1.0;
        double scale = imageWidth / (widthPixels * 1.0);
        // The scale is narrowed to float before the division, and the int cast below truncates, so
        // the height can come out a pixel short of the exact ratio.
        double scaledHeight = 381 / (float) scale;

        int height = (int) scaledHeight;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivHead.getLayoutParams();
        layoutParams.height = height;
        ivHead.setLayoutParams(layoutParams);
    }

    private void initRefreshView() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getApplicationContext());
        smartrefreshlayout.setRefreshHeader(classicsHeader);
        // Load-more is off here because the inner XRecyclerView handles it.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setEnableNestedScroll(true);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh header after 1500 ms, whether or not the request has finished
                // by then.
                refreshLayout.finishRefresh(1500);
                // Reset before the request, so getListData asks for page 1 and its response
                // replaces the list.
                pageNum = 1;
                getListData();
            }
        });
    }
}
