/*
 * Lists the products of one category, given by the code extra, in a two-column paged grid under a
 * title from the title extra. pageNum is shared state: load-more increments it before requesting,
 * pull-to-refresh resets it to 1, and a failed request takes its new value from
 * XRecyclerViewUtil.loadMoreFailed. Each reply is applied by the page it asked for: page 1
 * replaces list, and later pages append to it. Tapping a product opens its detail screen for
 * logged-in users and the login screen otherwise.
 */
package com.cydevia.cn.app.xianzhi_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.good_module.ui.GoodDetailActivity;
import com.cydevia.cn.app.item_space.XiangGuangTuiJianItem;
import com.cydevia.cn.app.login.LoginActivity;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.XRecyclerViewUtil;
import com.cydevia.cn.app.xianzhi_module.adapter.XianZhiAdapter;
import com.cydevia.cn.app.xianzhi_module.bean.XianZhiBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class XianZhiClassifyActivity extends BaseWhiteTitleActivity {
    private String code,title;
    /**
     * Starts at 1, so the first request made in onCreate asks for page 1.
     */
    private int pageNum=1;
    @BindView(R.id.xrecyclerview) XRecyclerView xrecyclerview;
    @BindView(R.id.smartrefreshlayout) SmartRefreshLayout smartrefreshlayout;
    private XianZhiAdapter adapter;
    /**
     * The same list object is handed to the adapter in initView. Afterwards it is only cleared and
     * appended to, never reassigned.
     */
    private List<XianZhiBean.DataBean.ListBean> list=new ArrayList<>();
    @Override
    public int getContainerView() {
        return R.layout.xianzhiclassifyactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView and initRefreshView touch them. initView must run
        // before getListData because the reply writes through adapter.
        ButterKnife.bind(this);
        RelativeLayout parent= findViewById(R.id.rl_parent);
        parent.setBackgroundColor(0xfff5f5f5);
        Intent intent=getIntent();
        title=intent.getStringExtra("title");
        code=intent.getStringExtra("code");
        setMiddleTitle(title);
        initView();
        initRefreshView();
        getListData();
    }

    /**
     * Requests one page of ten items for the category code. Unlike the coupon calls, no user
     * headers or signature are attached.
     */
    private void getListData() {
        LinkedHashMap<String,String> map=new LinkedHashMap<>();
        map.put("pageNo",String.valueOf(pageNum));
        map.put("pageSize","10");
        map.put("productType",code);
        final String mapParam= ParamUtil.getMapParam(map,getApplicationContext());
        // The answer is read by the page it was asked for: a refresh may reset pageNum meanwhile.
        final int page=pageNum;
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop.example/api/anon/basic/homeList?"+mapParam)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        XianZhiBean xianZhiBean= GsonUtil.GsonToBean(response.toString(),XianZhiBean.class);
                        if (xianZhiBean.getCode().equals("200")){
                            List<XianZhiBean.DataBean.ListBean> pageList=xianZhiBean.getData().getList();
                            // Example: after two load-mores pageNum is 3. If a refresh sets it to
                            // 1 before the page-3 reply arrives, page is still 3, so that reply
                            // appends rather than replacing. Page 1 skips loadMoreComplete because
                            // it comes from onCreate or a refresh, not from load-more.
                            if (page==1){
                                list.clear();
                                list.addAll(pageList);
                                adapter.notifyDataSetChanged();
                            }else{
                                list.addAll(pageList);
                                adapter.notifyDataSetChanged();
                                xrecyclerview.loadMoreComplete();
                            }
                        }else{
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(),xianZhiBean.getMsg());
                            // The server message is shown, then pageNum is replaced by whatever
                            // loadMoreFailed returns for the requested page.
                            pageNum=XRecyclerViewUtil.loadMoreFailed(xrecyclerview,page,pageNum);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(),"网络异常，请稍后再试");
                        pageNum=XRecyclerViewUtil.loadMoreFailed(xrecyclerview,page,pageNum);
                    }
                });
    }

    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));
        // A spacing of 10 dp is converted to pixels for the decoration.
        xrecyclerview.addItemDecoration(new XiangGuangTuiJianItem(DensityUtils.dip2px(getApplicationContext(),10)));
        adapter=new XianZhiAdapter(getApplicationContext(),list);
        xrecyclerview.setAdapter(adapter);
        // Inflated with no parent and added as a header, which shifts the item positions seen by
        // the click listener.
        View headerView= LayoutInflater.from(getApplicationContext()).inflate(R.layout.xianzhiclassify_head_view,null);
        xrecyclerview.addHeaderView(headerView);
        adapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int pos) {
                // Proceeds only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()){
                    if (PreferUtils.getBoolean(getApplicationContext(),"LoginStatus")){
                        // pos is offset by two before indexing list: pos 2 reads list index 0, and
                        // pos 5 reads index 3.
                        String productId=list.get(pos-2).getProductId();
                        Intent intent=new Intent(getApplicationContext(), GoodDetailActivity.class);
                        intent.putExtra("productId",productId);
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                    }
                }
            }
        });
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新由刷新控件自己控制
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request so that getListData reads the next page
                // number.
                pageNum++;
                getListData();
            }
        });
    }

    private void initRefreshView() {
        smartrefreshlayout.setRefreshHeader(new ClassicsHeader(getApplicationContext()));
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setEnableNestedScroll(true);
        //设置刷新监听器
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 1500 ms whatever the request does. pageNum is reset so
                // the reply replaces list.
                refreshLayout.finishRefresh(1500);
                pageNum=1;
                getListData();
            }
        });
    }
}
