/*
 * Sets or changes the payment password. The user confirms identity with the login password and
 * enters a payment password twice in two PassWordLayout views. A tap on sure runs onClick, which
 * stores the login and payment passwords in fields and calls editDealPwdData only when all checks
 * pass. editDealPwdData sends both as a signed form post and closes the screen when the server
 * answers code "200".
 */
package com.cydevia.cn.app.basic_info.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.custom_view.PassWordLayout;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * 设置或修改支付密码：登录密码确认身份，6 位数字支付密码输入两次
 */
public class EditDealPwdActivity extends BaseWhiteTitleActivity {

    @BindView(R.id.inputLoginPwd)
    EditText inputLoginPwd;
    @BindView(R.id.edPassword)
    PassWordLayout edPassword;
    @BindView(R.id.edPasswordAgain)
    PassWordLayout edPasswordAgain;
    @BindView(R.id.sure)
    TextView sure;
    private String s_login_pass;
    private String s_pay_pass;

    public int getContainerView() {
        return R.layout.editdealpwdactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setMiddleTitle("设置支付密码");
    }

    @OnClick(R.id.sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                s_login_pass = inputLoginPwd.getText().toString().trim();
                // The payment password comes from the custom layout's getPassString, not from an
                // EditText; it is not trimmed here.
                s_pay_pass = edPassword.getPassString();
                // Checks run in order and stop at the first failure, whose toast names the
                // problem.
                if (TextUtils.isEmpty(s_login_pass)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入登录密码");
                } else if (TextUtils.isEmpty(s_pay_pass)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入6位数字支付密码");
                } else if (!s_pay_pass.equals(edPasswordAgain.getPassString())) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "两次输入的支付密码不一致");
                } else {
                    editDealPwdData();
                }
                break;
        }
    }

    private void editDealPwdData() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // The login password travels under "password" and the new payment password under "payPwd".
        linkedHashMap.put("password", s_login_pass);
        linkedHashMap.put("payPwd", s_pay_pass);
        // Here the encoded parameters go in a form body, not in the URL query.
        String mapParam = ParamUtil.getMapParam(linkedHashMap, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(linkedHashMap, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop.example/api/cust/updatePayPwd")
                .form(mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        // Only code "200" closes the screen; otherwise the entries remain so the
                        // user can retry.
                        if (baseBean.getCode().equals("200")) {
                            finish();
                        }
                        // The application context keeps the message visible after finish.
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Network failures show a fixed message and keep the screen open.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }
}
