/*
 * Gets the real-person authentication fee paid and then hands over to the face check. The pay
 * button opens AlipayH5Activity. Because onResume runs again when that page closes, getPayData
 * asks the server each time the screen comes back. getPayData builds signed query parameters with
 * ParamUtil and posts them with the user's id and token headers through the shared MyOkHttp
 * client. It reads the answer on the main thread through JsonResponseHandler.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.home_module.ui.AlipayH5Activity;
import com.cydevia.cn.app.mine_module.bean.PayAuthenticationBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 实人认证第一步：支付认证费。"去支付" opens the Alipay H5 page (like the VIP screen). Each time the
 * screen comes back it asks the server for the fee state; once the fee is paid it goes on to the face
 * check (ShiMingSecondActivity), posting "TOFACE_SHIBIE", and closes.
 */
public class ShiMingFirstActivity extends BaseWhiteTitleActivity {

    @Override
    public int getContainerView() {
        return R.layout.shimingfirstactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMiddleTitle("实人认证");
        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick returns false for a tap within 500 ms of the last allowed one, so a
                // double tap opens the payment page only once.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(getApplicationContext(), AlipayH5Activity.class);
                    intent.putExtra("orderId", "");
                    // the real-person fee, beside VIP's "128"
                    intent.putExtra("pay_type", "129");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on return from the payment page, so a payment just made
        // is picked up without any further tap.
        getPayData();
    }

    private void getPayData() {
        // Starts empty: ParamUtil adds source, version and terminal to it. The sign call puts the
        // same keys again, and a LinkedHashMap keeps their first position, so the sign covers the
        // query in the same order.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        String paramAll = ParamUtil.getMapParam(map, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(map, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp()
                .post()
                .url("https://api.app-server.example/api/cust/getAuthPayStatus?" + paramAll)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        PayAuthenticationBean bean = GsonUtil.GsonToBean(response.toString(), PayAuthenticationBean.class);
                        if (bean.getCode().equals("200")) {
                            // Any status other than "0" counts as paid. isFinishing() stops a late
                            // second answer, for example after two quick resumes, from opening the
                            // face screen twice.
                            if (!bean.getData().getAuthPayStatus().equals("0") && !isFinishing()) {
                                EventBus.getDefault().post("TOFACE_SHIBIE");
                                startActivity(new Intent(getApplicationContext(), ShiMingSecondActivity.class));
                                finish();
                            }
                        } else {
                            // A code other than "200" shows the server's own message and leaves
                            // the user on this screen.
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Reached on an IO error, a non-2xx HTTP status or a body that is not a
                        // JSON object.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }
}
