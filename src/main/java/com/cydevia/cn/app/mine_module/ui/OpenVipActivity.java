/*
 * Shows the VIP benefits as a grid and offers an open button whose label and action depend on the
 * serviceAuthStatus extra. With "0" the button sends the user to AlipayH5Activity to pay; any
 * other value shows a toast saying VIP is already open. The activity subscribes to EventBus String
 * events and closes itself on "MINE_DATA". A second route, getPayData, requests signed order info,
 * runs the Alipay SDK payment on a worker thread and passes the result to alipayHandler on the
 * main thread. On success that handler posts "MINE_DATA".
 */
package com.cydevia.cn.app.mine_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.alipay.PayResult;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.home_module.ui.AlipayH5Activity;
import com.cydevia.cn.app.mine_module.adapter.VipClassifyAdapter;
import com.cydevia.cn.app.mine_module.bean.AliPayBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.StatusBarUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class OpenVipActivity extends BigBaseOriginalActivity {
    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.ivback)
    ImageView ivback;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.openVip)
    TextView openVip;
    @BindView(R.id.time)
    TextView time;
    /**
     * Both six-element arrays go to VipClassifyAdapter together, with their entries listed in
     * matching order.
     */
    private int[] images = new int[]{R.mipmap.vip_one, R.mipmap.vip_two,
            R.mipmap.vip_three, R.mipmap.vip_four, R.mipmap.vip_five, R.mipmap.vip_six};
    private String[] names = new String[]{"减免手续费", "商品优先展示", "专属客服", "快速提现", "快速处理问题",
            "无限交换"};
    /**
     * Only "0" counts as not yet opened; any other value, set once in onCreate, is treated as
     * opened.
     */
    private String serviceAuthStatus;

    /**
     * Only "MINE_DATA" does anything here, and other strings are ignored. Because the
     * payment-success branch below posts that same string, a successful payment also closes this
     * activity.
     */
    @Subscribe
    public void onEvent(String string) {
        switch (string) {
            case "MINE_DATA":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding and calling this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar height is read first, but it can only be applied to viewline after
        // setContentView and bind have created that view. Together they push the content below the
        // transparent bar.
        StatusBarUtils.transparencyBar(OpenVipActivity.this);
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.openvipactivity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ViewGroup.LayoutParams layoutParams = viewline.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewline.setLayoutParams(layoutParams);
        serviceAuthStatus = getIntent().getStringExtra("serviceAuthStatus");
        initView();
        if (serviceAuthStatus.equals("0")) {
            openVip.setText("立即开通");
        } else {
            openVip.setText("已开通");
        }
    }

    private void initView() {
        recyclerview.setHasFixedSize(true);
        // Three columns, so the six entries lay out as two rows of three.
        recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        VipClassifyAdapter vipClassifyAdapter = new VipClassifyAdapter(getApplicationContext(), images, names);
        recyclerview.setAdapter(vipClassifyAdapter);
    }

    @OnClick({R.id.ivback, R.id.openVip, R.id.time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivback:
                finish();
                break;
            case R.id.openVip:
                if (ClickUtil.isFastClick()) {
                    if (serviceAuthStatus.equals("0")) {
                        Intent intent = new Intent(getApplicationContext(), AlipayH5Activity.class);
                        intent.putExtra("orderId", "");
                        // This pay_type matches the payType that getPayData sends.
                        intent.putExtra("pay_type", "128");
                        startActivity(intent);
                    } else {
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), "您已开通VIP");
                    }
                }
                break;
        }
    }

    /**
     * Sends payType "128" with a fixed body and remark. On code 200 it passes the returned order
     * string to the Alipay SDK; for any other code it toasts the server message.
     */
    private void getPayData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("payType", "128");
        params.put("orderBody", "认证");
        params.put("remark", "支付宝");
        String param = ParamUtil.getMapParam(params, this.getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(params, this.getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.app.example/api/pay/alipayCreateOrderInfo?" + param)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        AliPayBean bean = GsonUtil.GsonToBean(response.toString(), AliPayBean.class);
                        if (bean.getCode().equals("200")) {
                            final String orderInfo = bean.getData();   // 订单信息
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // The whole payment call stays on payThread, and its result
                                    // comes back only through alipayHandler.
                                    PayTask alipay = new PayTask(OpenVipActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    // The result map travels in msg.obj with what = 1, the only
                                    // value the handler acts on.
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = result;
                                    alipayHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }

    /**
     * 支付宝支付结果
     */
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // The unchecked cast relies on the worker thread having put the payV2 result
                    // map in msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i("支付结果", resultInfo + "    " + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        EventBus.getDefault().post("MINE_DATA");
                        ToastUtils.showToast(getApplicationContext(), "支付成功");
                        openVip.setText("已开通");
                    } else {
                        //支付失败
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
