/*
 * Logs a user in with phone number and password, and opens the password-recovery and registration
 * screens. A login tap checks both fields, shows a loading dialog that cannot be cancelled,
 * disables the login button, and posts the form through the app's shared HTTP client. The response
 * callbacks close the dialog. They then either store the session and close the screen, or
 * re-enable the button and show the reason for the failure. Disabling the button keeps a second
 * request from starting while one is pending, so each path that does not finish the activity makes
 * it clickable again.
 */
package com.cydevia.cn.app.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.WhiteNavigationBarUtil;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DialogUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 功能描述 登录界面
 */
public class LoginActivity extends BigBaseOriginalActivity {

    @BindView(R.id.ivone)
    ImageView ivone;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.ivtwo)
    ImageView ivtwo;
    @BindView(R.id.inputPwd)
    EditText inputPwd;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.register)
    TextView register;
    /**
     * Reused for both navigation intents; it carries nothing from one click to the next.
     */
    private Intent intent;
    @BindView(R.id.forgetPwd)
    TextView forgetPwd;
    private String s_phone, s_password;
    /**
     * Kept in a field so the asynchronous callbacks can close the same dialog that this click
     * opened.
     */
    private Dialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WhiteNavigationBarUtil.setWhite(LoginActivity.this);
        setContentView(R.layout.loginactivity);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.forgetPwd, R.id.login, R.id.register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetPwd:
                // The target screen opens only when ClickUtil.isFastClick returns true; otherwise
                // the tap is dropped.
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(getApplicationContext(), LookBackPwdActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.login:
                // Both fields are trimmed first, so input made only of spaces becomes empty and
                // fails the checks below.
                s_phone = inputPhone.getText().toString().trim();
                s_password = inputPwd.getText().toString().trim();
                // Failed checks return before the button is disabled, so the user can retry at
                // once.
                if (TextUtils.isEmpty(s_phone)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(s_password)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入密码");
                    return;
                }
                loadingDialog = DialogUtil.createLoadingDialog(LoginActivity.this, "登录中...");
                loadingDialog.setCancelable(false);//点击返回键时不消失
                loadingDialog.setCanceledOnTouchOutside(false);//点击dialog外部不消失
                // Stays unclickable until a callback re-enables it or the activity finishes.
                login.setClickable(false);
                loginData();
                break;
            case R.id.register:
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(getApplicationContext(), RegisterActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * @des 登录请求网络数据 mobile  手机号   password 密码   loginType 登录类型
     */
    private void loginData() {
        // LinkedHashMap hands mobile, password and loginType to ParamUtil in insertion order;
        // loginType is always 1.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("mobile", s_phone);
        map.put("password", s_password);
        map.put("loginType", "1");
        String params = ParamUtil.getMapParam(map, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().post().url("https://api.shop.example/api/anon/login").form(params).enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                Log.i("登录返回", String.valueOf(statusCode));
                //关闭弹框
                DialogUtil.closeDialog(loadingDialog, LoginActivity.this);
                LoginBean loginBean = GsonUtil.GsonToBean(response.toString(), LoginBean.class);
                // Success means the code field in the response body equals the string 200,
                // independent of the HTTP statusCode logged above.
                if (loginBean.getCode().equals("200")) {
                    LoginBean.DataBean data = loginBean.getData();
                    //保存登录状态
                    PreferUtils.putBoolean(getApplicationContext(), "LoginStatus", true);
                    //保存数据
                    UserInfoSaveUtil.saveData(getApplicationContext(), data);
                    //通知刷新数据
                    EventBus.getDefault().post("MINE_DATA");
                    // The button is not re-enabled here because the screen closes.
                    finish();
                } else {
                    login.setClickable(true);
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), loginBean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Closes the dialog and frees the button as a rejected login does, but shows a
                // generic network message instead of the server's text.
                DialogUtil.closeDialog(loadingDialog, LoginActivity.this);
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                login.setClickable(true);
            }
        });
    }
}
