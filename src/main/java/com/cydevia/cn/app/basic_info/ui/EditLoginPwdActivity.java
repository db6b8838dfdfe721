/*
 * Changes the login password. onClick reads the old password, the new one and its confirmation,
 * checks them in order, and then calls editLoginPwdData. That method sends the old and new
 * passwords as a signed form post. The s_old_pass and s_new_pass fields carry the checked input
 * from onClick to editLoginPwdData. A server answer with code "200" closes the screen; any answer
 * shows the server's message.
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
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * 修改登录密码：原密码和新密码
 */
public class EditLoginPwdActivity extends BaseWhiteTitleActivity {

    @BindView(R.id.inputOldPwd)
    EditText inputOldPwd;
    @BindView(R.id.inputNewPwd)
    EditText inputNewPwd;
    @BindView(R.id.inputSurePwd)
    EditText inputSurePwd;
    @BindView(R.id.sure)
    TextView sure;
    private String s_old_pass;
    private String s_new_pass;

    public int getContainerView() {
        return R.layout.editloginpwdactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setMiddleTitle("修改登录密码");
    }

    @OnClick(R.id.sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                s_old_pass = inputOldPwd.getText().toString().trim();
                s_new_pass = inputNewPwd.getText().toString().trim();
                // The confirmation is only needed for the comparison below, so it stays local.
                String s_sure_pass = inputSurePwd.getText().toString().trim();
                // The first failing check shows its toast and no request is made.
                if (TextUtils.isEmpty(s_old_pass)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入原登录密码");
                } else if (TextUtils.isEmpty(s_new_pass)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入新登录密码");
                } else if (s_new_pass.length() < 6) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "登录密码至少为6位数字或字母");
                } else if (!s_new_pass.equals(s_sure_pass)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "两次输入的密码不一致");
                } else {
                    editLoginPwdData();
                }
                break;
        }
    }

    private void editLoginPwdData() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // The old password travels as "oldPassword" and the new one as "password".
        linkedHashMap.put("oldPassword", s_old_pass);
        linkedHashMap.put("password", s_new_pass);
        // The form body and the sign are built from the same map, so they cover the same values.
        String mapParam = ParamUtil.getMapParam(linkedHashMap, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(linkedHashMap, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop.example/api/cust/updateLoginPwd")
                .form(mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        // Only "200" closes the screen; any other code leaves the entries for
                        // another attempt.
                        if (baseBean.getCode().equals("200")) {
                            finish();
                        }
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // The fixed network message replaces any server message, and the screen
                        // stays open.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }
}
