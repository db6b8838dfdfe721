/*
 * Shows a seller's shop page: a header with the seller's avatar, nickname, VIP tag and three
 * counts, above a two-column grid of that seller's products loaded ten at a time. onCreate reads
 * the seller from the Intent, sets up the grid and the swipe refresh, then sends two independent
 * signed POST requests. getSellData fills the header, and getOtherList fills or extends the shared
 * list that the adapter displays. pageNum is the shared paging cursor: load-more raises it,
 * pull-to-refresh resets it to 1, and a failed page passes it to XRecyclerViewUtil.loadMoreFailed,
 * whose return value becomes the new pageNum.
 */
package com.cydevia.cn.app.good_module.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.custom_view.CircleImageView;
import com.cydevia.cn.app.good_module.adapter.OtherGoodCentryAdapter;
import com.cydevia.cn.app.item_space.OtherItem;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.navigation_bar_util.StatusBarUtils;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.XRecyclerViewUtil;
import com.cydevia.cn.app.xianzhi_module.bean.OtherBean;
import com.cydevia.cn.app.xianzhi_module.bean.SellShopBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class OtherShopCentryActivity extends BigBaseOriginalActivity {


    @BindView(R.id.viewHeight)
    View viewHeight;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.circleimageview)
    CircleImageView circleimageview;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.baobei)
    TextView baobei;
    @BindView(R.id.jiaoyi)
    TextView jiaoyi;
    @BindView(R.id.tuikuan)
    TextView tuikuan;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * The seller's identity comes only from these Intent extras, read in onCreate. sellerUserId
     * keys both requests, so a missing extra puts null into both parameter maps.
     */
    private String productId;
    private String sellerAvatar;
    private String sellerUserId;
    /**
     * A 1-based page cursor for getOtherList: page 1 replaces the list, and any higher page is
     * appended to it.
     */
    private int pageNum = 1;
    /**
     * The backing list is owned here and shared by reference with the adapter, so each change to
     * it is followed by notifyDataSetChanged.
     */
    private List<OtherBean.DataBean.ListBean> list = new ArrayList<>();
    private OtherGoodCentryAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar height is read first and applied to viewHeight once the views are bound.
        int statusHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        StatusBarUtils.transparencyBar(OtherShopCentryActivity.this);
        setContentView(R.layout.othershopcentryactivity);
        // Binding must come after setContentView, because the bound fields are looked up in that
        // layout through the window's decor view.
        ButterKnife.bind(this);
        // 顶部占位View的高度设为状态栏高度
        ViewGroup.LayoutParams layoutParams = viewHeight.getLayoutParams();
        layoutParams.height = statusHeight;
        viewHeight.setLayoutParams(layoutParams);
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        sellerAvatar = intent.getStringExtra("sellerAvatar");
        sellerUserId = intent.getStringExtra("sellerUserId");

        // initListView runs before either request, so the adapter exists when getOtherList's
        // response calls notifyDataSetChanged.
        initListView();
        initRefreshView();
        getSellData();
        // The avatar comes from the Intent extra, not from the seller-info response, so a
        // pull-to-refresh never reloads it.
        Glide.with(getApplicationContext()).load(sellerAvatar).into(circleimageview);
        getOtherList();
    }

    /**
     * Requests page pageNum of the seller's products, ten per page, with type fixed at 30. The
     * parameters go into the query string, and a sign built from the same map is sent as a header
     * with the stored userId and tokenId.
     */
    private void getOtherList() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("pageNo", pageNum + "");
        map.put("pageSize", "10");
        map.put("userId", sellerUserId);
        map.put("type", "30");
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(map, getApplicationContext());
        // The answer is read by the page it was asked for: a refresh may reset pageNum meanwhile.
        final int page = pageNum;

        MyApplication.getInstance().getMyOkHttp()
                .post()
                .url("https://api.app.example/api/secondShop/productList?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        OtherBean bean = GsonUtil.GsonToBean(response.toString(), OtherBean.class);
                        // Only code "200" counts as success; any other code toasts the server's
                        // msg and takes the same cursor path as a network failure.
                        if (bean.getCode().equals("200")) {
                            List<OtherBean.DataBean.ListBean> pageList = bean.getData().getList();

                            // Example: after onCreate the page is 1, so its ten items replace the
                            // list. A load-more with pageNum 2 appends items 11–20 and ends the
                            // footer's loading state.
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
                            // loadMoreFailed gets both the requested page and the current cursor,
                            // and its returned value replaces pageNum.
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

    /**
     * Loads the header for sellerUserId. On code 200 it fills the on-sale, trade and refund counts
     * and the nickname, and shows tvLevel only when vipStatus equals "1". Any other code toasts
     * the server message.
     */
    private void getSellData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("sellerUserId", sellerUserId);
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(map, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp()
                .post()
                .url("https://api.app.example/api/secondShop/aboutSellerInfo?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        SellShopBean bean = GsonUtil.GsonToBean(response.toString(), SellShopBean.class);
                        if (bean.getCode().equals("200")) {
                            SellShopBean.DataBean data = bean.getData();
                            String vipStatus = data.getVipStatus();
                            baobei.setText(data.getOnSale());
                            jiaoyi.setText(data.getTotalTrade());
                            tuikuan.setText(data.getApplyRefund());
                            if (vipStatus.equals("1")) {
                                tvLevel.setVisibility(View.VISIBLE);
                            } else {
                                tvLevel.setVisibility(View.GONE);
                            }
                            tvNickName.setText(data.getNickName());
                        } else {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A network failure only shows a toast; the header keeps whatever text it
                        // already had.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");

                    }
                });
    }

    //初始化listView
    private void initListView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // The list's own pull refresh is off because refreshing is driven by the
        // SwipeRefreshLayout in initRefreshView, which is why onRefresh below is empty.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setHasFixedSize(true);
        // Two columns, with 10 dp converted to pixels for the item spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.addItemDecoration(new OtherItem(DensityUtils.dip2px(getApplicationContext(), 10)));
        adapter = new OtherGoodCentryAdapter(getApplicationContext(), list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // pageNum is raised before the request, which asks for that page; the response
                // handler appends it because its page is not 1.
                pageNum++;
                getOtherList();
            }
        });
        adapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The detail page opens only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(getApplicationContext(), GoodDetailActivity.class);
                    // position is reduced by one before indexing list, so position 1 opens
                    // list.get(0). The product's id is passed as the productId extra.
                    intent.putExtra("productId", list.get(position - 1).getProductId());
                    startActivity(intent);
                }
            }
        });
    }

    private void initRefreshView() {
        //设置下拉刷新的样式
        swiperefreshlayout.setColorSchemeColors(Color.BLACK);
        swiperefreshlayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        //刷新监听
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The reload waits 1000 ms on a Handler created inside this callback, so it runs
                // on the UI thread that delivered the refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSellData();
                        // Resetting pageNum before getOtherList makes that request capture page 1,
                        // so its response replaces the list instead of appending to it.
                        pageNum = 1;
                        getOtherList();

                        // The spinner stops right after the requests are sent, not when their
                        // responses arrive.
                        swiperefreshlayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }


    /**
     * Bound only to ivBack, so any call closes the shop page.
     */
    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

}
