/*
 * Shows a paged list of profit records for the trade status passed in the fragment arguments.
 * onCreate reads tradeStatus. initData binds the views, sets up pull-to-refresh, requests page 1
 * and then builds the recycler and adapter. Load-more raises pageNum and asks for the next page;
 * pull-to-refresh resets pageNum to 1 and asks again. Each request sends the page and type with a
 * signature and user headers, and merges the parsed rows into the one list the adapter shows: page
 * 1 replaces it, and later pages append.
 */
package com.cydevia.cn.app.mine_module.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.item_space.GoodItemSpace;
import com.cydevia.cn.app.lazy_base_fragment.LazyBaseFragment;
import com.cydevia.cn.app.mine_module.adapter.AccountsDetailAdapter;
import com.cydevia.cn.app.mine_module.bean.AccountDetailBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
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

public class AccountsDetailFragment extends LazyBaseFragment {

    private Context context;
    /**
     * Sent as the "type" parameter; 0 when the arguments lack the key.
     */
    private int tradeStatus;

    /**
     * Pages count from 1; this is the page the next request asks for.
     */
    private int pageNum = 1;
    /**
     * Shared with the adapter: rows are changed here, then notifyDataSetChanged redraws.
     */
    private List<AccountDetailBean.DataBean.ListBean> list = new ArrayList<>();
    private AccountsDetailAdapter adapter;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tradeStatus = getArguments().getInt("tradeStatus", 0);
        }
    }

    @Override
    protected void initData() {
        // The application context is used for layout, spacing and toasts, not the hosting
        // activity.
        context = MyApplication.getInstance();
        // Must come before initRefreshView and initView, which use the bound fields.
        ButterKnife.bind(this, getView());
        
        initRefreshView();
        // The success handler uses adapter, which initView creates, so initView has to run before
        // a response is handled.
        getListData();
        initView();
    }

    private void initView() {
        xrecyclerview.setHasFixedSize(true);
        XRecyclerViewUtil.setView(xrecyclerview);
        // Refresh comes from smartrefreshlayout instead, so the empty onRefresh below has nothing
        // to do.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // 10dp of spacing converted to pixels for the current screen density.
        xrecyclerview.addItemDecoration(new GoodItemSpace(DensityUtils.dip2px(context, 10)));
        adapter = new AccountsDetailAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                // Advanced before the request, so with pageNum 2 the next call asks for page 3.
                pageNum++;
                getListData();
            }
        });

        
    }

    private void getListData() {
        // LinkedHashMap keeps pageNo, pageSize, type in insertion order for both the query string
        // and the signature built from it.
        LinkedHashMap<String ,String > param = new LinkedHashMap<>();
        param.put("pageNo",String.valueOf(pageNum));
        param.put("pageSize","10");
        param.put("type",String.valueOf(tradeStatus));

        String mapParam = ParamUtil.getMapParam(param, context);
        // The signature is computed from the same map as the query, so both must see identical
        // parameters.
        String sign = ParamUtil.getCommonParamSign(param, context);
        String url = "https://api.sample-app.example/api/cust/getProfitRecord?" + mapParam;
        // The answer is read by the page it was asked for: a refresh may reset pageNum meanwhile.
        final int page = pageNum;
        MyApplication.getInstance().getMyOkHttp().post()
                .url(url)
                .addHeader("userId", PreferUtils.getString(context,"userId") )
                .addHeader("tokenId", PreferUtils.getString(context,"tokenId") )
                .addHeader("sign", sign )
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);

                        AccountDetailBean bean = GsonUtil.GsonToBean(response.toString(), AccountDetailBean.class);
                        // Only code "200" counts as success. Any other code ends a later page's
                        // load-more footer, steps pageNum back to ask for that page again, and shows
                        // the server message.
                        if (bean.getCode().equals("200")) {
                            List<AccountDetailBean.DataBean.ListBean> pageList = bean.getData().getList();

                            // Page 1 replaces everything: after three pages (30 rows), a refresh
                            // clears them and shows the first 10.
                            if (page == 1) {
                                list.clear();
                                list.addAll(pageList);
                                adapter.notifyDataSetChanged();
                            }else {
                                list.addAll(pageList);
                                adapter.notifyDataSetChanged();
                                // Only later pages stop the load-more footer, since page 1 is not
                                // started by it.
                                xrecyclerview.loadMoreComplete();
                            }
                        }else {
                            pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                            ToastUtils.showBackgroudCenterToast(context,bean.getMsg());
                        }
                    }



                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Network failure takes the same page rollback path as a non-200 answer.
                        ToastUtils.showToast(context,"网络异常，请稍后再试");
                        pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accountsdetailfragment;
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    private void initRefreshView(){

        smartrefreshlayout.setRefreshHeader(new ClassicsHeader(context));
        // Load-more is off here so only the recycler's footer pages forward, and the two never
        // both fetch.
        smartrefreshlayout.setEnableLoadMore(false);

        smartrefreshlayout.setEnableNestedScroll(true);

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 1.5 seconds whatever the request's outcome.
                refreshlayout.finishRefresh(1500);
                // Reset before the call so the request captures page 1 and replaces the list.
                pageNum = 1;
                getListData();
            }
        });
    }

}
