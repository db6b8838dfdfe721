/*
 * Shows a paged list of the user's shop orders filtered by trade status, and lets the user confirm
 * receipt, file a complaint or copy a tracking number. initData binds the views, sets up the
 * refresh wrapper and the list, then requests page 1. A refresh resets pageNum to 1 and load-more
 * increments it; each then calls getData, whose response replaces or extends the list shared with
 * the adapter. Clicking an order stores its orderId and index in fields and opens a confirm or
 * complaint dialog, whose button posts to the server. Dialogs are shown through the activity
 * captured in onAttach.
 */
package com.cydevia.cn.app.good_module.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.cydevia.cn.app.good_module.adapter.GoodOrderAdapter;
import com.cydevia.cn.app.home_module.bean.ShopOrderBean;
import com.cydevia.cn.app.item_space.GoodItemSpace;
import com.cydevia.cn.app.lazy_base_fragment.LazyBaseFragment;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.port_inner.OnItemClick;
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

public class GoodOrderFragment extends LazyBaseFragment {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Order filter taken from the arguments; 0 when none are given.
     */
    private int tradeStatus;
    /**
     * One-based page to request next; refresh, load-more and the failure handling all change it.
     */
    private int pageNum = 1;
    private Context context;
    @BindView(R.id.nodata)
    LinearLayout nodata;

    private GoodOrderAdapter adapter;
    /**
     * Backing list shared with the adapter. It is changed only in place (clear, addAll,
     * setTradeStatus), so the adapter keeps reading this same object.
     */
    private List<ShopOrderBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key also gives 0, which getData treats like 1: no tradeStatus filter is
            // sent.
            tradeStatus = getArguments().getInt("tradeStatus", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goodorderfragment;
    }

    @Override
    protected void initData() {
        context = MyApplication.getInstance();
        // Views are bound first because the setup calls below use them. initView creates adapter
        // before getData runs, since the response handler notifies it.
        ButterKnife.bind(this, getView());
        initRefreshView();
        initView();
        getData();
    }

    private void getData() {
        LinkedHashMap<String, String> requestMap = new LinkedHashMap<>();
        // requestMap iterates in insertion order: pageNo, pageSize, then tradeStatus if one is
        // added.
        requestMap.put("pageNo", String.valueOf(pageNum));
        requestMap.put("pageSize", "10");
        // The tab value maps to a server status one lower: 2 sends "1", 3 sends "2" and 4 sends
        // "3". A value of 1, 0 or anything else sends no tradeStatus.
        if (tradeStatus == 1) {

        } else if (tradeStatus == 2) {
            requestMap.put("tradeStatus", "1");
        } else if (tradeStatus == 3) {
            requestMap.put("tradeStatus", "2");
        } else if (tradeStatus == 4) {
            requestMap.put("tradeStatus", "3");
        }
        // The query string and the sign header both come from the same map, so a parameter added
        // after these two calls would be in neither.
        String mapParam = ParamUtil.getMapParam(requestMap, context);
        String sign = ParamUtil.getCommonParamSign(requestMap, context);
        // The answer is read by the page it was asked for: a refresh may reset pageNum meanwhile.
        final int page = pageNum;
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop-service.example/api/shop/tradeList?" + mapParam)
                .addHeader("userId", PreferUtils.getString(context, "userId"))
                .addHeader("tokenId", PreferUtils.getString(context, "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        ShopOrderBean shopOrderBean = GsonUtil.GsonToBean(response.toString(), ShopOrderBean.class);
                        // Any code other than "200" counts as failure: the server msg is shown and
                        // pageNum is recomputed through XRecyclerViewUtil.
                        if (shopOrderBean.getCode().equals("200")) {
                            List<ShopOrderBean.DataBean.ListBean> newlist = shopOrderBean.getData().getList();
                            // Page 1 replaces the list and toggles the empty view. For example, a
                            // refresh that returns 0 orders clears the list and shows nodata.
                            if (page == 1) {
                                if (newlist.size() == 0) {
                                    nodata.setVisibility(View.VISIBLE);
                                } else {
                                    nodata.setVisibility(View.GONE);
                                }
                                list.clear();
                                list.addAll(newlist);
                                adapter.notifyDataSetChanged();
                            } else {
                                list.addAll(newlist);
                                adapter.notifyDataSetChanged();
                                // Load-more is ended on the append path, or when a later page fails.
                                xrecyclerview.loadMoreComplete();
                            }
                        } else {
                            ToastUtils.showBackgroudCenterToast(context, shopOrderBean.getMsg());
                            // loadMoreFailed gets the page that was requested and the current
                            // pageNum, and its result becomes the new pageNum.
                            pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        ToastUtils.showToast(context, "网络异常，请稍后再试");
                        pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                    }
                });
    }


    private void initView() {
        xrecyclerview.setHasFixedSize(true);
        XRecyclerViewUtil.setView(xrecyclerview);
        // Pull-to-refresh is off on the list itself because SmartRefreshLayout supplies that
        // gesture; the list handles only load-more.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        xrecyclerview.addItemDecoration(new GoodItemSpace(DensityUtils.dip2px(context, 10)));
        adapter = new GoodOrderAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // pageNum advances before the request. If the request fails, the handler passes
                // this page number to loadMoreFailed.
                pageNum++;
                getData();
            }
        });

        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Click positions arrive one above the list index, so the first order comes in as
                // 1 and reads list.get(0). orderId and whichPosition are kept in fields for the
                // dialog's later request.
                whichPosition = position - 1;
                ShopOrderBean.DataBean.ListBean listBean = list.get(whichPosition);
                orderId = listBean.getOrderId();
                String status = listBean.getTradeStatus();
                // Only status "2" offers confirm receipt and only "6" offers a complaint; clicks
                // on orders with any other status do nothing.
                if (status.equals("2")) {
                    sureShouHuoDialog();
                } else if (status.equals("6")) {
                    tousuDialog();
                }
            }
        });

        adapter.setOnFuZhiClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Same one-position offset as the item click.
                ShopOrderBean.DataBean.ListBean listBean = list.get(position - 1);
                String trackingNo = listBean.getTrackingNo();
                // 将文本内容放到系统剪贴板里。
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", trackingNo));
                ToastUtils.showBackgroudCenterToast(context, "快递单号已复制到剪切板");
            }
        });
    }

    /**
     * Set in onAttach; both dialogs use it to reach the fragment manager.
     */
    private FragmentActivity activity;
    /**
     * Holds the most recently created dialog; the button handlers dismiss through this field.
     */
    private NiceDialog niceDialog;


    /**
     * Complaint dialog. setCancelable(false) and setOutCancel(false) leave its two buttons as the
     * way to close it.
     */
    private void tousuDialog() {
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.tousu_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView sure = holder.getView(R.id.sure);
                TextView cancel = holder.getView(R.id.cancel);
                EditText inputContent = holder.getView(R.id.inputContent);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = inputContent.getText().toString().trim();
                        // An empty or all-whitespace reason keeps the dialog open and shows a
                        // prompt. A non-empty reason closes the dialog and sends the trimmed text.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showBackgroudCenterToast(context, "请输入申诉理由");
                        } else {
                            niceDialog.dismiss();
                            tuoSuData(content);
                        }

                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        niceDialog.dismiss();
                    }
                });
            }
        });
        niceDialog.setMargin(DensityUtils.dip2px(context, 30));
        niceDialog.show(activity.getSupportFragmentManager());
        niceDialog.setCancelable(false);
        niceDialog.setOutCancel(false);
    }

    /**
     * Posts a complaint for the stored orderId. Whatever code comes back, only the server message
     * is shown and the list is left unchanged.
     */
    private void tuoSuData(String content) {
        LinkedHashMap<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("orderId", orderId);
        requestMap.put("complaintContent", content);
        String mapParam = ParamUtil.getMapParam(requestMap, context);
        String sign = ParamUtil.getCommonParamSign(requestMap, context);
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop-service.example/api/secondShop/complaint?" + mapParam)
                .addHeader("userId", PreferUtils.getString(context, "userId"))
                .addHeader("tokenId", PreferUtils.getString(context, "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        ToastUtils.showBackgroudCenterToast(context, baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        ToastUtils.showToast(context, "网络异常，请稍后再试");
                    }
                });
    }

    /**
     * Confirm-receipt dialog, built like the complaint dialog but closable by back and outside
     * taps. Confirming dismisses it and calls shouHuoData.
     */
    private void sureShouHuoDialog() {
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.queding_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView sure = holder.getView(R.id.sure);
                TextView cancel = holder.getView(R.id.cancel);
                TextView tvContent = holder.getView(R.id.tvContent);
                tvContent.setText("确认收货");
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        niceDialog.dismiss();
                        shouHuoData();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        niceDialog.dismiss();
                    }
                });
            }
        });
        niceDialog.setMargin(DensityUtils.dip2px(context, 30));
        niceDialog.show(activity.getSupportFragmentManager());
        niceDialog.setCancelable(true);
        niceDialog.setOutCancel(true);
    }

    private String orderId;
    private int whichPosition;

    /**
     * Posts a receipt confirmation for the orderId stored by the last item click.
     */
    private void shouHuoData() {
        LinkedHashMap<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("orderId", orderId);
        String mapParam = ParamUtil.getMapParam(requestMap, context);
        String sign = ParamUtil.getCommonParamSign(requestMap, context);
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop-service.example/api/secondShop/confirm?" + mapParam)
                .addHeader("userId", PreferUtils.getString(context, "userId"))
                .addHeader("tokenId", PreferUtils.getString(context, "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        // On "200", the order at whichPosition is marked "3" locally and the list
                        // is redrawn without refetching. The server message is shown in both
                        // cases.
                        if (baseBean.getCode().equals("200")) {
                            list.get(whichPosition).setTradeStatus("3");
                            adapter.notifyDataSetChanged();
                        }
                        ToastUtils.showBackgroudCenterToast(context, baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        ToastUtils.showToast(context, "网络异常，请稍后再试");
                    }
                });
    }

    private void initRefreshView() {
        smartrefreshlayout.setRefreshHeader(new ClassicsHeader(context));
        // Load-more is off here so that paging stays with the XRecyclerView.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setEnableNestedScroll(true);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // finishRefresh(1500) closes the header after a fixed delay, not when the response
                // arrives. pageNum goes back to 1, so getData replaces the list.
                refreshLayout.finishRefresh(1500);
                pageNum = 1;
                getData();
            }
        });

    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the dialogs can reach the fragment manager.
        activity = getActivity();
    }
}
