/*
 * Loads a paged list of shop orders for one status tab and lets the user act on each order from
 * its two row buttons. initData binds the views, sets up the list and pull-to-refresh, then calls
 * getData. getData posts signed paging parameters and either replaces the shared list (page 1) or
 * appends to it (later pages). The row handlers copy the clicked order's id, tracking number and
 * complaint into fields, which the dialogs and the cancel and ship requests read later. A
 * successful cancel or ship sets pageNum back to 1 and reloads the first page.
 */
package com.cydevia.cn.app.mine_module.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.cydevia.cn.app.mine_module.adapter.ShopCentryAdapter;
import com.cydevia.cn.app.mine_module.bean.FaHuoBean;
import com.cydevia.cn.app.mine_module.bean.SureFaHuoBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.util.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class MyShopCentryFragment extends LazyBaseFragment {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    /**
     * Holds the application instance, not the activity. It is set in initData and used for
     * requests, toasts, the clipboard and the layout manager.
     */
    private Context context;
    /**
     * This is the next page to request. Load-more increments it, a failed later page steps it back,
     * and it is reset to 1 by a pull refresh and after a successful cancel or ship.
     */
    private int pageNum = 1;
    /**
     * Shared with ShopCentryAdapter and changed only in place (clear, addAll), so the adapter
     * keeps seeing the same list after notifyDataSetChanged.
     */
    private List<FaHuoBean.DataBean.ListBean> list = new ArrayList<>();
    private ShopCentryAdapter adapter;
    /**
     * Holds the order most recently clicked in either row handler; cancelOrderData and
     * sureShouHuoData send whatever is here when they run.
     */
    private String orderId;
    /**
     * Stays 0 when no arguments were given; getData then sends no type parameter.
     */
    private int tradeStatus;
    /**
     * Holds the last dialog built. cancelOrderDialog's buttons dismiss through this field rather
     * than through the dialog passed to convertView.
     */
    private NiceDialog niceDialog;
    /**
     * Set by the first-button handler and read when the tracking-number dialog builds its view and
     * when it copies the number.
     */
    private String trackingNo;
    private String complaint;
    /**
     * Captured on attach and used only for its support FragmentManager when showing dialogs.
     */
    private FragmentActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.myshopcentryfragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity=getActivity();
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    //在请求数据之前所作的操作
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments tradeStatus keeps its default of 0.
        if (getArguments() != null) {
            tradeStatus = getArguments().getInt("tradeStatus", 0);
        }
    }

    @Override
    protected void initData() {
        // The three @BindView fields must be bound here, before initRecyclerview and
        // initRefreshView touch them.
        ButterKnife.bind(this, getView());
        context = MyApplication.getInstance();
        initRecyclerview();
        initRefreshView();
        getData();
    }

    /**
     * Builds the paging query for the current tab and sends it. For example, tradeStatus 3 with
     * pageNum 2 gives pageNo=2, pageSize=10, type=6. A tradeStatus outside 1 to 4 matches no
     * branch and sends no type.
     */
    private void getData() {
        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
        //tradeStatus 1、2、3、4 分别传递 type 1、2、6、3
        stringStringLinkedHashMap.put("pageNo", String.valueOf(pageNum));
        stringStringLinkedHashMap.put("pageSize", "10");
        if (tradeStatus == 1) {
            stringStringLinkedHashMap.put("type", "1");
        } else if (tradeStatus == 2) {
            stringStringLinkedHashMap.put("type", "2");
        } else if (tradeStatus == 3) {
            stringStringLinkedHashMap.put("type", "6");
        } else if (tradeStatus == 4) {
            stringStringLinkedHashMap.put("type", "3");
        }
        // The same map produces both the query string and the sign header, so a parameter must be
        // put into the map before these two calls to be covered by the sign.
        String mapParam = ParamUtil.getMapParam(stringStringLinkedHashMap, context);
        String commonParamSign = ParamUtil.getCommonParamSign(stringStringLinkedHashMap, context);
        // The answer is read by the page it was asked for: a refresh, cancel or ship may reset pageNum
        // meanwhile.
        final int page = pageNum;
        // Parameters travel in the URL query of a POST. userId and tokenId come from saved
        // preferences on every call.
        MyApplication.getInstance().getMyOkHttp().post().url("https://api.shop.example/api/secondShop/orderList?" + mapParam).addHeader("userId", PreferUtils.getString(context, "userId")).addHeader("tokenId", PreferUtils.getString(context, "tokenId")).addHeader("sign", commonParamSign).enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                FaHuoBean faHuoBean = GsonUtil.GsonToBean(response.toString(), FaHuoBean.class);
                // The code is compared as a string. Anything but "200" shows the server message
                // and leaves the list as it was; a later page ends load-more and is asked for again
                // by the next one.
                if (faHuoBean.getCode().equals("200")) {
                    List<FaHuoBean.DataBean.ListBean> data = faHuoBean.getData().getList();
                    // Page 1 replaces the whole list and toggles the empty view. An empty first
                    // page shows nodata and leaves an empty list.
                    if (page == 1) {
                        if (data.size() > 0) {
                            nodata.setVisibility(View.GONE);
                        } else {
                            nodata.setVisibility(View.VISIBLE);
                        }
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                        xrecyclerview.loadMoreComplete();
                    }
                } else {
                    ToastUtils.showBackgroudCenterToast(context, faHuoBean.getMsg());
                    pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(context, "网络异常，请稍后再试");
                // A network failure takes the same page rollback path as a non-200 code, with a
                // generic toast.
                pageNum = XRecyclerViewUtil.loadMoreFailed(xrecyclerview, page, pageNum);
            }
        });
    }

    private void initRecyclerview() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // Pull refresh is handled by the SwipeRefreshLayout instead, which is why onRefresh below
        // is left empty.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ShopCentryAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {
                // The page number is raised before the request. For example, after page 1 has
                // loaded, a load-more asks for pageNo=2.
                pageNum++;
                getData();
            }
        });
        // The listener's position is one past the list index, so position 1 reads list.get(0). The
        // status decides the action; any value other than "1", "2" or "6" does nothing.
        adapter.setononeclicklistener((view, position) -> {
            FaHuoBean.DataBean.ListBean listBean = list.get(position - 1);
            String status = listBean.getTradeStatus();
            // These fields are written before a dialog opens, because the dialogs read them rather
            // than receiving arguments.
            trackingNo = listBean.getTrackingNo();
            complaint = listBean.getComplaint();
            String address = listBean.getAddress();
            orderId = listBean.getOrderId();

            //复制收货地址 1
            if (status.equals("1")) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", address));
                ToastUtils.showBackgroudCenterToast(context, "地址已复制到剪切板");
            } else if (status.equals("2")) {
                //查看快递 2
                lookKuaidiOrderDialog();
            } else if (status.equals("6")) {
                //查看投诉内容 6
                lookTouSuContentDialog();
            }

        });

        // Second button: status "1" opens the ship dialog and "6" opens the cancel confirmation.
        // Other statuses only update orderId.
        adapter.setontwoclicklistener((view, position) -> {
            FaHuoBean.DataBean.ListBean listBean = list.get(position - 1);
            String status = listBean.getTradeStatus();
            orderId = listBean.getOrderId();
            //发货  1
            if (status.equals("1")) {
                fahuoDialog();
            } else if (status.equals("6")) {
                //取消订单  6
                cancelOrderDialog();
            }
        });
    }

    /**
     * Asks for confirmation before cancelling. Confirm dismisses and then sends the cancel for the
     * current orderId; the other button only dismisses.
     */
    private void cancelOrderDialog() {
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.queding_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {

            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView sure = holder.getView(R.id.sure);
                TextView cancel = holder.getView(R.id.cancel);
                TextView tvContent = holder.getView(R.id.tvContent);
                tvContent.setText("确认取消订单");
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        niceDialog.dismiss();
                        cancelOrderData();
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
        // The margin is given as 30 dp and converted to pixels for the dialog.
        niceDialog.setMargin(DensityUtils.dip2px(context, 30));
        niceDialog.show(activity.getSupportFragmentManager());
        niceDialog.setCancelable(true);
        niceDialog.setOutCancel(true);
    }

    /**
     * Sends the cancel for orderId. A "200" code resets to page 1 and reloads; any other code
     * leaves the list untouched.
     */
    private void cancelOrderData() {
        //取消订单
        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
        stringStringLinkedHashMap.put("orderId", orderId);
        String mapParam = ParamUtil.getMapParam(stringStringLinkedHashMap, context);
        String commonParamSign = ParamUtil.getCommonParamSign(stringStringLinkedHashMap, context);
        MyApplication.getInstance().getMyOkHttp().post().url("https://api.shop.example/api/secondShop/cancelSecondOrder?" + mapParam).addHeader("userId", PreferUtils.getString(context, "userId")).addHeader("tokenId", PreferUtils.getString(context, "tokenId")).addHeader("sign", commonParamSign).enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                if (baseBean.getCode().equals("200")) {
                    pageNum = 1;
                    getData();
                }
                // The server message is shown whether or not the code was "200".
                ToastUtils.showBackgroudCenterToast(context, baseBean.getMsg());
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(context, "网络异常，请稍后再试");
            }
        });
    }

    /**
     * Shows the complaint text saved from the clicked row, with one button that closes the dialog.
     */
    private void lookTouSuContentDialog() {
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.look_tuosu_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView sure = holder.getView(R.id.sure);
                TextView tvContent = holder.getView(R.id.tvContent);
                tvContent.setText(complaint);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

    /**
     * Shows the saved tracking number. Confirm copies it to the clipboard and closes the dialog;
     * the other button only closes it.
     */
    private void lookKuaidiOrderDialog() {
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.look_kuaidi_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView sure = holder.getView(R.id.sure);
                TextView cancel = holder.getView(R.id.cancel);
                TextView tvContent = holder.getView(R.id.tvContent);
                tvContent.setText(trackingNo);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", trackingNo));
                        dialog.dismiss();
                        ToastUtils.showBackgroudCenterToast(context, "快递单号已复制到剪切板");
                    }
                });
            }
        });
        niceDialog.show(activity.getSupportFragmentManager());
        niceDialog.setCancelable(true);
        niceDialog.setOutCancel(true);
        niceDialog.setMargin(DensityUtils.dip2px(context, 30));
    }

    /**
     * Asks for a tracking number before shipping the current order. Cancel closes the dialog with
     * no request.
     */
    private void fahuoDialog() {
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.fahuo_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView sure = holder.getView(R.id.sure);
                TextView cancel = holder.getView(R.id.cancel);
                final TextView inputorder = holder.getView(R.id.inputorder);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Input is trimmed, so whitespace-only text such as "  " becomes empty and
                        // only shows the prompt, leaving the dialog open.
                        String newTrackingNo = inputorder.getText().toString().trim();
                        if (TextUtils.isEmpty(newTrackingNo)) {
                            ToastUtils.showBackgroudCenterToast(context, "请输入快递单号");
                        } else {
                            dialog.dismiss();
                            sureShouHuoData(newTrackingNo);
                        }
                    }
                });


            }
        });
        niceDialog.show(activity.getSupportFragmentManager());
        niceDialog.setCancelable(true);
        niceDialog.setOutCancel(true);
        niceDialog.setMargin(DensityUtils.dip2px(context, 30));
    }

    /**
     * Sends orderId together with the entered tracking number. A "200" code reloads from page 1,
     * and the server message is shown in every success callback.
     */
    private void sureShouHuoData(String newTrackingNo) {
        //确认收货
        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
        stringStringLinkedHashMap.put("orderId", orderId);
        stringStringLinkedHashMap.put("trackingNo", newTrackingNo);
        String mapParam = ParamUtil.getMapParam(stringStringLinkedHashMap, context);
        String commonParamSign = ParamUtil.getCommonParamSign(stringStringLinkedHashMap, context);
        MyApplication.getInstance().getMyOkHttp().post().url("https://api.shop.example/api/secondShop/confirmReceipt?" + mapParam).addHeader("userId", PreferUtils.getString(context, "userId")).addHeader("tokenId", PreferUtils.getString(context, "tokenId")).addHeader("sign", commonParamSign).enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                SureFaHuoBean sureFaHuoBean = GsonUtil.GsonToBean(response.toString(), SureFaHuoBean.class);
                if (sureFaHuoBean.getCode().equals("200")) {
                    pageNum = 1;
                    getData();
                }
                ToastUtils.showBackgroudCenterToast(context, sureFaHuoBean.getMsg());
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(context, "网络异常，请稍后再试");
            }
        });
    }

    /**
     * Drives the refresh gesture for the list, since the XRecyclerView's own pull refresh is
     * turned off.
     */
    private void initRefreshView() {
//正在刷新时圆圈的颜色
        swiperefreshlayout.setColorSchemeColors(Color.BLACK);
//设置进度条背景
        swiperefreshlayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
//设置下拉监听器
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits one second before reloading. The spinner is stopped right after the
                // request is queued, not when the answer arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting page 1 makes getData take the replace path, which drops any
                        // pages loaded so far.
                        pageNum = 1;
                        getData();
//结束下拉刷新动画
                        swiperefreshlayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }
}
