/*
 * Shows the listings returned for the stored userId page by page in an XRecyclerView, and lets
 * each item be taken down after a confirmation dialog or opened for editing. getData posts a
 * signed request for page pageNum. Page 1 replaces the shown list and later pages are appended.
 * Load-more, swipe refresh, a successful take-down and the "shop_centyr_refresh" event all drive
 * getData, each setting pageNum first. The list field is shared by reference with
 * PublishingAdapter, so every change to it is followed by notifyDataSetChanged.
 */
package com.cydevia.cn.app.mine_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.dialogfragment.BaseNiceDialog;
import com.cydevia.cn.app.dialogfragment.NiceDialog;
import com.cydevia.cn.app.dialogfragment.ViewConvertListener;
import com.cydevia.cn.app.dialogfragment.ViewHolder;
import com.cydevia.cn.app.lazy_base_fragment.LazyBaseFragment;
import com.cydevia.cn.app.mine_module.adapter.PublishingAdapter;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sell_xianzhi.SellXianZhiActivity;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.XRecyclerViewUtil;
import com.cydevia.cn.app.xianzhi_module.bean.OtherBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MyPublishingFragment extends LazyBaseFragment {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * Application context set in initData, used for the adapter, toasts, stored headers and
     * request parameters.
     */
    private Context context;
    /**
     * Page to request next, starting at 1; load-more increments it, every reload path resets it to
     * 1, and after a failed answer it takes the value returned by
     * XRecyclerViewUtil.loadMoreFailed.
     */
    private int pageNum = 1;
    /**
     * Handed to PublishingAdapter by reference, so it is only changed in place with clear and
     * addAll and never reassigned.
     */
    private List<OtherBean.DataBean.ListBean> list = new ArrayList<>();
    private PublishingAdapter adapter;
    /**
     * Id of the last item tapped; either item listener sets it, and xiajiaData reads it once the
     * dialog is confirmed.
     */
    private String productId;
    /**
     * Taken in onAttach because xiajiaDialog needs this activity's support fragment manager to
     * show the dialog.
     */
    private FragmentActivity activity;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so no refresh events reach the fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myshopcentryfragment;
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    @Override
    protected void initData() {
        // Views are bound against getView, so this must run after the layout from getLayoutId is
        // inflated and before the two init methods use the bound views.
        ButterKnife.bind(this, getView());
        EventBus.getDefault().register(this);
        context = MyApplication.getInstance();
        initRecyclerview();
        initRefreshView();
        // The first load asks for page 1.
        getData();
    }

    private void getData() {
        // A LinkedHashMap keeps insertion order, and both the query string and the sign header are
        // built from this same map.
        LinkedHashMap<String, String> sortedParams = new LinkedHashMap<>();
        sortedParams.put("pageNo", String.valueOf(pageNum));
        // Ten items per page.
        sortedParams.put("pageSize", "10");
        sortedParams.put("type", "20");
        String mapParam = ParamUtil.getMapParam(sortedParams, context);
        String mapSign = ParamUtil.getCommonParamSign(sortedParams, context);
        // The answer is read by the page it was asked for: a refresh may reset pageNum meanwhile.
        final int page = pageNum;
        MyApplication.getInstance()
                .getMyOkHttp()
                .post()
                .url("https://api.shop.example/api/secondShop/productList?" + mapParam)
                .addHeader("userId", PreferUtils.getString(context, "userId"))
                .addHeader("tokenId", PreferUtils.getString(context, "tokenId"))
                .addHeader("sign", mapSign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        OtherBean otherBean = GsonUtil.GsonToBean(response.toString(), OtherBean.class);
                        // The code is compared as a string. On any other code the message is
                        // toasted and the list is left as it was; a later page ends load-more and is
                        // asked for again by the next one.
                        if (otherBean.getCode().equals("200")) {
                            List<OtherBean.DataBean.ListBean> pageList = otherBean.getData().getList();
                            // Page 1 replaces the list; later pages are appended, so page 3
                            // arriving after pages 1 and 2 of ten items each lands after the first
                            // twenty.
                            if (page == 1) {
                                list.clear();
                                list.addAll(pageList);
                                adapter.notifyDataSetChanged();
                            } else {
                                list.addAll(pageList);
                                adapter.notifyDataSetChanged();
                                // Only the append branch ends the load-more footer, since page 1
                                // comes from initData, a refresh or an event rather than from
                                // load-more.
                                xrecyclerview.loadMoreComplete();
                            }
                        } else {
                            ToastUtils.showBackgroudCenterToast(context, otherBean.getMsg());
                            pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                        }
                    }

                    @Override
                    public void onFailure(final int statusCode, final String error_msg) {
                        ToastUtils.showToast(context, "网络异常，请稍后再试");
                        // A transport failure is handled like an error code: the helper gets the
                        // requested page and the current counter, and its result becomes pageNum.
                        pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                    }
                });
    }

    private void initRecyclerview() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // Pull-to-refresh on the list is off, so its onRefresh below stays empty and refreshing is
        // left to the SwipeRefreshLayout.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PublishingAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Increments before the request, so after page 2 this asks for pageNo=3, and the
                // answer is appended because its captured page is not 1.
                pageNum++;
                getData();
            }
        });
        adapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The reported position is one more than the list index, so one is subtracted; the
                // id is stored for the confirmation dialog to use.
                productId = list.get(position - 1).getProductId();
                xiajiaDialog();
            }
        });
        adapter.setOnEditClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                productId = list.get(position - 1).getProductId();
                // Editing opens SellXianZhiActivity with the id as the "productId" extra; this
                // fragment does not reload afterwards.
                Intent intent = new Intent(context, SellXianZhiActivity.class);
                intent.putExtra("productId", productId);
                startActivity(intent);
            }
        });
    }

    // Confirmation dialog before taking the selected product off the shelf
    private void xiajiaDialog() {
        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.cancel_task_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView sure = holder.getView(R.id.sure);
                TextView cancel = holder.getView(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is sent before dismissing; the list reloads only if the
                        // answer reports code 200.
                        xiajiaData();
                        dialog.dismiss();
                    }
                });
            }
        });
        niceDialog.show(activity.getSupportFragmentManager());
        niceDialog.setCancelable(true);
        niceDialog.setOutCancel(true);
        niceDialog.setMargin(DensityUtils.dip2px(context, 30));
    }

    private void xiajiaData() {
        LinkedHashMap<String, String> sortedParams = new LinkedHashMap<>();
        // Uses the id of the most recently tapped item, so the tap that opened the dialog decides
        // what is taken down.
        sortedParams.put("productId", productId);
        sortedParams.put("status", "0");
        String mapParam = ParamUtil.getMapParam(sortedParams, context);
        String mapSign = ParamUtil.getCommonParamSign(sortedParams, context);
        MyApplication.getInstance()
                .getMyOkHttp()
                .post()
                .url("https://api.shop.example/api/secondShop/upperOrDown?" + mapParam)
                .addHeader("userId", PreferUtils.getString(context, "userId"))
                .addHeader("tokenId", PreferUtils.getString(context, "tokenId"))
                .addHeader("sign", mapSign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        // On code 200 the list is reloaded from page 1 to show the changed item;
                        // the server message is toasted whatever the code.
                        if (baseBean.getCode().equals("200")) {
                            pageNum = 1;

                            getData();
                        }
                        ToastUtils.showBackgroudCenterToast(context, baseBean.getMsg());

                    }

                    @Override
                    public void onFailure(final int statusCode, final String error_msg) {
                        ToastUtils.showToast(context, "网络异常，请稍后再试");
                    }
                });
    }

    private void initRefreshView() {
        swiperefreshlayout.setColorSchemeColors(Color.BLACK);
        swiperefreshlayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler binds to the calling thread's looper and waits one second; the
                // spinner is stopped before the request is sent, not when it answers.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        swiperefreshlayout.setRefreshing(false);
                        pageNum = 1;
                        getData();
                    }
                }, 1000);
            }
        });
    }

    @Subscribe
    public void onEvent(String eventName) {
        switch (eventName) {
            case "shop_centyr_refresh":
                pageNum = 1;
                getData();
                break;
            default:
                break;
        }
    }
}
