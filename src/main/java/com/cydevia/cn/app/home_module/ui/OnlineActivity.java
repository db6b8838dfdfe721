/*
 * Loads a list of activity goods from the server and lets the user buy one, which creates an order
 * and opens a payment page for it. onCreate binds the views, sizes the status-bar spacer, sets up
 * the list and loads the goods once. onResume fetches the default address on every resume, so
 * addressId follows changes made in the address screen. A buy tap stores productId, then either
 * sends the user to AddressListActivity when addressId is empty or calls buyData, which posts both
 * ids and opens AlipayH5Activity with the returned orderId. Each request signs its parameter map
 * through ParamUtil and sends userId and tokenId headers read from preferences.
 */
package com.cydevia.cn.app.home_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.alipay.PayResult;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.basic_info.bean.OneAddressBean;
import com.cydevia.cn.app.basic_info.ui.AddressListActivity;
import com.cydevia.cn.app.home_module.adapter.OnLineAdapter;
import com.cydevia.cn.app.home_module.bean.ActiveBean;
import com.cydevia.cn.app.home_module.bean.OnlineBean;
import com.cydevia.cn.app.myokhttputils.builder.PostBuilder;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.StatusBarUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OnlineActivity extends BigBaseOriginalActivity {

    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Set only by getDefualtAddressData after a "200" response. It stays null until then, and the
     * buy handler reads null or empty as "no address yet".
     */
    private String addressId;
    /**
     * Written by the buy tap just before buyData reads it, so it always holds the most recently
     * tapped product.
     */
    private String productId;

    /**
     * Handles messages whose what is 1 and whose obj is a result map that PayResult wraps. Any
     * other what value is ignored, and both outcomes show a toast.
     */
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what==1){
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                Log.i("支付结果",resultInfo+"    "+resultStatus);
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showToast(getApplicationContext(),"支付成功");
                } else {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(),"支付失败");
                }

            }

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(this);
        // The status-bar height in pixels is used below as the height of viewline, which keeps the
        // content clear of the transparent status bar.
        int height = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.onlineactivity);
        // Binding has to follow setContentView so the views exist; viewline would still be null
        // before this call.
        ButterKnife.bind(this);
        ViewGroup.LayoutParams layoutParams = viewline.getLayoutParams();
        layoutParams.height=height;
        viewline.setLayoutParams(layoutParams);
        // initView runs before getData so the layout manager is in place before the adapter
        // arrives asynchronously.
        initView();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume after onCreate. Returning from AddressListActivity
        // therefore refreshes addressId without another step.
        getDefualtAddressData();
    }

    private void getDefualtAddressData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The same map feeds both the query string and the sign, so the two must always be built
        // from identical entries.
        map.put("status", "1");
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        String commonSign = ParamUtil.getCommonParamSign(map, getApplicationContext());
        PostBuilder builder = MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.demo-shop.example/api/shop/getAddress?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonSign);
        builder.enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                OneAddressBean bean = GsonUtil.GsonToBean(response.toString(), OneAddressBean.class);
                // The code field is compared as a string. A non-"200" reply leaves addressId
                // unchanged and shows nothing.
                if (bean.getCode().equals("200")) {
                    OneAddressBean.DataBean dataBean = bean.getData();
                    addressId = dataBean.getAddressId();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
            }
        });
    }
    private void getData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The map is empty, but it still goes through ParamUtil so the common parameters and the
        // sign are attached.
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        String commonSign = ParamUtil.getCommonParamSign(map, getApplicationContext());
        PostBuilder builder = MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.demo-shop.example/api/shop/activeGoodsList?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonSign);
        builder.enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                ActiveBean bean = GsonUtil.GsonToBean(response.toString(), ActiveBean.class);
                if (bean.getCode().equals("200")) {
                    List<ActiveBean.DataBean.ListBean> list = bean.getData().getList();
                    // A new adapter is built for each successful response. The listener below
                    // captures this same list, so a position indexes exactly the items on screen.
                    OnLineAdapter onLineAdapter = new OnLineAdapter(getApplicationContext(), list);
                    recyclerview.setAdapter(onLineAdapter);
                    onLineAdapter.setOnBuyClickListener(new OnItemClick() {
                        @Override
                        public void OnItemClickListener(View view, int position) {
                            // The purchase path runs only when ClickUtil.isFastClick() returns
                            // true; otherwise the tap is dropped.
                            if (ClickUtil.isFastClick()){
                                productId = list.get(position).getProductId();
                                // With no address, the user is sent to the address list instead of
                                // buying. After they come back, onResume reloads addressId and
                                // they must tap buy again.
                                if (TextUtils.isEmpty(addressId)){
                                    ToastUtils.showBackgroudCenterToast(getApplicationContext(),"请先添加收货地址");
                                    Intent intent = new Intent(getApplicationContext(), AddressListActivity.class);
                                    startActivity(intent);
                                }else {
                                    buyData();
                                }

                            }

                        }
                    });
                } else {
                    ToastUtils.showToast(getApplicationContext(), bean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
            }
        });
    }

    private void buyData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so productId comes before addressId in both the
        // query string and the signed input.
        map.put("productId", productId);
        map.put("addressId", addressId);
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        String commonSign = ParamUtil.getCommonParamSign(map, getApplicationContext());
        PostBuilder builder = MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.demo-shop.example/api/shop/purchaseActiveGoods?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonSign);
        builder.enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                OnlineBean bean = GsonUtil.GsonToBean(response.toString(), OnlineBean.class);
                if (bean.getCode().equals("200")) {
                    OnlineBean.DataBean dataBean = bean.getData();
                    String orderId = dataBean.getOrderId();
                    // The orderId from the response and a fixed pay_type of "4" are the only
                    // extras handed to the payment page.
                    Intent intent = new Intent(getApplicationContext(), AlipayH5Activity.class);
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("pay_type","4");
                    startActivity(intent);
                } else {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(),bean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
            }
        });
    }
    private void initView() {
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        // Only ivBack is bound to this handler; any other id falls through without effect.
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
