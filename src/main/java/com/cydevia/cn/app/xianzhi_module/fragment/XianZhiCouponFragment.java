/*
 * Shows a refreshable list of coupons for one trade status and lets the user exchange a coupon
 * after a confirmation dialog. The status comes from the fragment arguments in onCreate. initData
 * binds the views, sets up pull-to-refresh and fires the list request, and each refresh repeats
 * that request. A successful reply builds a fresh adapter whose item click stores the chosen
 * equipId in a field and opens the dialog; confirming reads that field and posts the exchange
 * request. Both requests send the same userId, tokenId and sign headers and report problems
 * through toasts.
 */
package com.cydevia.cn.app.xianzhi_module.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.dialogfragment.BaseNiceDialog;
import com.cydevia.cn.app.dialogfragment.NiceDialog;
import com.cydevia.cn.app.dialogfragment.ViewConvertListener;
import com.cydevia.cn.app.dialogfragment.ViewHolder;
import com.cydevia.cn.app.lazy_base_fragment.LazyBaseFragment;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.xianzhi_module.adapter.XianZhiCouponAdapter;
import com.cydevia.cn.app.xianzhi_module.bean.XianzhiJuanBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class XianZhiCouponFragment extends LazyBaseFragment{
    private Context context;
    /**
     * Stays 0 when no arguments were given or the key is absent. It is sent as the status
     * parameter and is also handed to the adapter.
     */
    private int tradeStatus;
    /**
     * Written by an item click and read later by duihuanData, so the exchange uses whichever item
     * was tapped last.
     */
    private String equipId;
    /**
     * Captured in onAttach because the dialog needs its support FragmentManager; it is null before
     * the fragment is attached.
     */
    private FragmentActivity activity;
    @BindView(R.id.recyclerview)RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout) SmartRefreshLayout smartrefreshlayout;
    @Override
    protected int getLayoutId() {
        return R.layout.xianzhicouponfragment;
    }

    @Override
    protected void initData() {
        context= MyApplication.getInstance();
        // Binding must come before initRefreshView, which uses smartrefreshlayout. It binds
        // against getView(), so the fragment's view must already exist.
        ButterKnife.bind(this,getView());
        initRefreshView();
        getData();
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
    }
    /**
     * Builds the query from the status, signs the same map, and posts it with the stored user
     * credentials as headers. Each reply replaces the adapter entirely rather than updating the
     * old one.
     */
    private void getData() {
        LinkedHashMap<String,String> map=new LinkedHashMap<>();
        map.put("status",String.valueOf(tradeStatus));
        // The encoded parameters go into the URL query, while the signature computed over the same
        // map travels as a header.
        final String mapParam=ParamUtil.getMapParam(map,context);
        String sign=ParamUtil.getCommonParamSign(map,context);
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop.example/api/scroll/getScrollList?"+mapParam)
                .addHeader("userId",PreferUtils.getString(context,"userId"))
                .addHeader("tokenId",PreferUtils.getString(context,"tokenId"))
                .addHeader("sign",sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        XianzhiJuanBean xianzhiJuanBean= GsonUtil.GsonToBean(response.toString(),XianzhiJuanBean.class);
                        // Any code other than "200" shows the server message instead, and the
                        // previous adapter, if any, stays in place.
                        if (xianzhiJuanBean.getCode().equals("200")){
                            final List<XianzhiJuanBean.DataBean> list=xianzhiJuanBean.getData();
                            // A new adapter is built for every successful reply. The click
                            // listener captures this reply's list, so pos indexes the same data
                            // the adapter was given.
                            XianZhiCouponAdapter adapter=new XianZhiCouponAdapter(context,list,tradeStatus);
                            recyclerview.setAdapter(adapter);
                            adapter.setOnClickListener(new OnItemClick() {
                                @Override
                                public void OnItemClickListener(View view, int pos) {
                                    equipId=list.get(pos).getEquipId();
                                    duihuanDialog();
                                }
                            });
                        }else{
                            ToastUtils.showBackgroudCenterToast(context,xianzhiJuanBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Transport failures only show a generic toast, and the current list is
                        // left unchanged.
                        ToastUtils.showToast(context,"网络异常，请稍后再试");
                    }
                });
    }

    /**
     * Shows a confirm dialog over activity's FragmentManager. Only the sure button proceeds: it
     * dismisses first and then calls duihuanData, while cancel just dismisses.
     */
    private void duihuanDialog() {
        final NiceDialog niceDialog= NiceDialog.init();
        niceDialog.setLayoutId(R.layout.queding_dialog);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView sure= holder.getView(R.id.sure);
                TextView cancel= holder.getView(R.id.cancel);
                TextView tvContent= holder.getView(R.id.tvContent);
                tvContent.setText("是否确定兑换");
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        niceDialog.dismiss();
                        duihuanData();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        niceDialog.dismiss();
                    }
                });
            }
        });
        niceDialog.setMargin(DensityUtils.dip2px(context,30));
        // Relies on activity having been set in onAttach.
        niceDialog.show(activity.getSupportFragmentManager());
        niceDialog.setCancelable(true);
        niceDialog.setOutCancel(true);
    }

    /**
     * Posts the exchange for the stored equipId with type fixed to "1", signed and with the same
     * headers as getData. Whatever the code, the server message is toasted and the coupon list is
     * not reloaded.
     */
    private void duihuanData() {
        LinkedHashMap<String,String> map=new LinkedHashMap<>();
        map.put("equipId",equipId);
        map.put("type","1");
        final String mapParam=ParamUtil.getMapParam(map,context);
        String sign=ParamUtil.getCommonParamSign(map,context);
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop.example/api/scroll/exchangeScroll?"+mapParam)
                .addHeader("userId",PreferUtils.getString(context,"userId"))
                .addHeader("tokenId",PreferUtils.getString(context,"tokenId"))
                .addHeader("sign",sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean baseBean= GsonUtil.GsonToBean(response.toString(),BaseBean.class);
                        ToastUtils.showBackgroudCenterToast(context,baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(context,"网络异常，请稍后再试");
                    }
                });
    }

    /**
     * Load-more is switched off, so only pull-down is available. Each pull closes the header after
     * 1500 ms regardless of the request and calls getData again.
     */
    private void initRefreshView() {
        smartrefreshlayout.setRefreshHeader(new ClassicsHeader(context));
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setEnableNestedScroll(true);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                getData();
            }
        });
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            tradeStatus=getArguments().getInt("tradeStatus",0);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity=getActivity();
    }
}
