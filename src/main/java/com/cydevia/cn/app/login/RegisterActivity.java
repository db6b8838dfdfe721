/*
 * Runs a registration screen that collects a phone number, SMS code, password and inviter phone,
 * then posts them with stored city and coordinates to a register endpoint. An embedded WebView
 * hosts a slider check. Once the phone field holds 11 characters, the WebView is shown and
 * reloaded. The page calls getSlideData through the JavaScript bridge, which forwards the slider
 * tokens to a verification endpoint, and that endpoint's answer sets codeX. An SMS code can only
 * be requested while codeX is 100, so the order is: slider, then code request, then register.
 */
package com.cydevia.cn.app.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.basic_info.ui.AgreementActivity;
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.navigation_bar_util.WhiteNavigationBarUtil;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.NetUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BigBaseOriginalActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.inputMsgCode)
    EditText inputMsgCode;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.inputsetPwd)
    EditText inputsetPwd;
    @BindView(R.id.inputInvitedCode)
    EditText inputInvitedCode;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.viewline)
    View viewline;
    /**
     * One timer per activity: 60000 ms in steps of 1000 ms, started by each successful code
     * request and cancelled in onDestroy.
     */
    private TimeCount time = new TimeCount(60000, 1000);

    /**
     * These four are copied from the inputs at click time; getAuthCode and registerData read them
     * rather than the views.
     */
    private String s_phone;
    private String s_code;
    private String s_login_pass;
    private String s_invitedPhone;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Gate for requesting an SMS code. It starts at 0, a successful afsVerify response sets it,
     * editing the phone or sending a code sets it back to 0, and getCode requires it to equal 100.
     */
    private int codeX = 0;

    /**
     * Read from preferences in onCreate and sent with the register request.
     */
    private String cityName;
    private String cityCode;
    private String longitude;
    private String latitude;

    /**
     * Filled by getSlideData from the page's message and read by getHumanVerificationData, which
     * always runs right after they are set.
     */
    private String sessionid;
    private String nc_token;
    private String sig;
    private String scene;
    @BindView(R.id.tvnonet)
    TextView tvnonet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WhiteNavigationBarUtil.setWhite(this);
        // The status bar height is applied to viewline below, so that view occupies exactly the
        // status-bar area.
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.registeractivity);
        // Must follow setContentView, because the binding looks views up by id in the window's
        // decor view.
        ButterKnife.bind(this);
        ViewGroup.LayoutParams layoutParams = viewline.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewline.setLayoutParams(layoutParams);
        cityName = PreferUtils.getString(getApplicationContext(), "cityName");
        cityCode = PreferUtils.getString(getApplicationContext(), "cityCode");
        longitude = PreferUtils.getString(getApplicationContext(), "longitude");
        latitude = PreferUtils.getString(getApplicationContext(), "latitude");
        // Only cityCode is checked; when it is empty, all four location values become "1", even if
        // the others were stored.
        if(TextUtils.isEmpty(cityCode)){
            cityName = "1";
            cityCode = "1";
            longitude = "1";
            latitude = "1";
        }

        // These run after binding because each one touches bound views; the slider page starts
        // loading here, before any phone number is typed.
        setTextViewColor();
        initWebView();
        initPhoneWatch();
    }
    /**
     * 改变textview中指定字体的颜色
     */
    private void setTextViewColor() {
        String text = xieyi.getText().toString();
        SpannableString spanString = new SpannableString(text);
        //指定位置字体的颜色
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Colours characters 0 to 9 of the layout text; setSpan throws if that text is shorter
        // than 10 characters.
        spanString.setSpan(span, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xieyi.setText(spanString);
    }
    @OnClick({R.id.ivBack, R.id.getCode, R.id.xieyi, R.id.register, R.id.tvnonet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.getCode:
                //获取验证码
                s_phone = inputPhone.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty phone, a length other
                // than 11 after trimming, then the slider gate.
                if (TextUtils.isEmpty(s_phone)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请先输入手机号");
                } else if (s_phone.length() != 11) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入11位手机号");
                } else if (codeX != 100) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请先进行滑块验证");
                } else {
                    // Sending a code consumes the slider pass: codeX drops to 0 and the page
                    // reloads, so another code needs a fresh slide. Meanwhile the countdown makes
                    // the button unclickable.
                    getAuthCode();
                    time.start();
                    codeX = 0;
                    webview.reload();
                }
                break;
            case R.id.xieyi:
                // The agreement screen opens only when ClickUtil.isFastClick returns true for this
                // tap.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(getApplicationContext(), AgreementActivity.class);
                    intent.putExtra("content", "注册协议");
                    startActivity(intent);
                }
                break;
            case R.id.register:
                // Register reads all four fields again and does not look at codeX; only the fields
                // themselves are validated.
                s_phone = inputPhone.getText().toString().trim();
                s_code =     inputMsgCode.getText().toString().trim();
                s_login_pass = inputsetPwd.getText().toString().trim();
                s_invitedPhone = inputInvitedCode.getText().toString().trim();

                // First failing check shows its toast and nothing is sent. For example, a
                // 5-character password fails at the length check even when the inviter field is
                // empty.
                if (TextUtils.isEmpty(s_phone)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请先输入手机号");
                } else if (s_phone.length() != 11) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入11位手机号");
                } else if (TextUtils.isEmpty(s_code)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入你获取的短信验证码");
                }  else if (TextUtils.isEmpty(s_login_pass)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入登录密码");
                } else if (s_login_pass.length()<6) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "登录密码至少为6位数字或字母");
                } else if (TextUtils.isEmpty(s_invitedPhone)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入邀请人手机号");
                } else {
                    registerData();
                }
                break;
            case R.id.tvnonet:
                // A negative network state counts as offline; otherwise the retry label is swapped
                // for the WebView and the slider page reloads.
                int netWorkState = NetUtil.getNetWorkState(getApplicationContext());
                if(netWorkState<0){
                    ToastUtils.showToast(getApplicationContext(),"您的网络异常，请检查重试");
                }else{
                    tvnonet.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                    webview.reload();
                }
                break;
        }
    }
    private void initPhoneWatch() {
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the phone number clears a passed slider, so a pass always belongs to
                // the number that was on screen when it was made.
                codeX = 0;
                String num = s.toString();
                // Uses the untrimmed text, unlike onClick. For example, 11 digits plus a trailing
                // space give length 12, which hides the slider.
                if(num.length()==11){
                    int netWorkState = NetUtil.getNetWorkState(getApplicationContext());
                    if(netWorkState>=0){
                        webview.setVisibility(View.VISIBLE);
                        webview.reload();
                    }else{
                        tvnonet.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Any length other than 11 hides both the slider and the no-network label.
                    webview.setVisibility(View.GONE);
                    tvnonet.setVisibility(View.GONE);
                }

            }
        });
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webview.setVerticalScrollBarEnabled(true);
        // JavaScript is needed for the slider page to run and to reach the bridge object added
        // below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // With no cache, each reload fetches the slider page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl("https://h5.app-server.example/#/sliding");
        // The page reaches DemoJavascriptInterface under the name testInterface.
        webview.addJavascriptInterface(new DemoJavascriptInterface(), "testInterface");
    }
    public class DemoJavascriptInterface{
        @JavascriptInterface
        public void getSlideData(String message){
            //在这里可以获取到H5传过来的消息
            Log.i("滑块消息", "slide data received");
            // The message must be a JSON object with sessionid, nc_token, sig and scene. If any
            // key is missing, getString throws, the stack trace is printed and no request is sent,
            // so codeX keeps its value.
            try {
                JSONObject jsonObject = new JSONObject(message);
                 sessionid = jsonObject.getString("sessionid");
                 nc_token = jsonObject.getString("nc_token");
                 sig = jsonObject.getString("sig");
                 scene = jsonObject.getString("scene");
                getHumanVerificationData();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Drives the resend label on getCode while the 60-second wait runs.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again and restores its label once the wait ends.
            getCode.setClickable(true);
            getCode.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setClickable(false);
            // Whole seconds left, truncated; for example, 45300 ms gives "45" before the suffix.
            getCode.setText(millisUntilFinished / 1000 + "s重发");
        }
    }

    /**
     * 人机验证
     */
    private void getHumanVerificationData() {
        // A LinkedHashMap keeps insertion order, so ParamUtil.getMapParam receives the parameters
        // in the order they are put.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap();
        // The phone is read from the field at call time, not from s_phone, which may be stale or
        // unset here.
        hashMap.put("mobile", inputPhone.getText().toString().trim());
        hashMap.put("sessionId", sessionid);
        hashMap.put("sig", sig);
        hashMap.put("token", nc_token);
        hashMap.put("scene", scene);
        String mapParam = ParamUtil.getMapParam(hashMap, getApplicationContext());

        MyApplication.getInstance()
                .getMyOkHttp()
                .post()
                .url("https://api.app-server.example/api/anon/h5/afsVerify?" + mapParam)
                .enqueue(new JsonResponseHandler(){
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        HumanVerificationDataBean bean = GsonUtil.GsonToBean(response.toString(), HumanVerificationDataBean.class);
                        // Only code "200" updates codeX, and getCode then proceeds only if the
                        // server's value is 100. Any other code shows the server message and
                        // leaves codeX unchanged.
                        if (bean.getCode().equals("200")) {
                            codeX = bean.getData().getCodeX();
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
     * 获取验证码
     */
    private void getAuthCode() {
        // Uses s_phone, which onClick set and validated just before calling this method.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap();
        hashMap.put("mobile", s_phone);
        hashMap.put("msgType", "1");
        String mapParam = ParamUtil.getMapParam(hashMap, getApplicationContext());

        MyApplication.getInstance()
                .getMyOkHttp()
                .post()
                .url("https://api.app-server.example/api/anon/sendPhoneCode?" + mapParam)
                .enqueue(new JsonResponseHandler(){
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean bean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        // Both branches are empty, so the server message is shown whatever the
                        // code is.
                        if (bean.getCode().equals("200")) {
                        } else {
                        }
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), bean.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });

    }


    /**
     * 注册
     */
    private void registerData() {
        // Unlike the two query-string requests, these parameters go in a form body.
        LinkedHashMap<String, String> hashMaps = new LinkedHashMap();
        hashMaps.put("mobile", s_phone);
        hashMaps.put("password", s_login_pass);
        hashMaps.put("msgVerCode", s_code);
        hashMaps.put("inviteCode", s_invitedPhone);
        hashMaps.put("cityCode", cityCode);
        hashMaps.put("cityName", cityName);
        hashMaps.put("latitude", latitude);
        hashMaps.put("longitude", longitude);
        String mapParam = ParamUtil.getMapParam(hashMaps, getApplicationContext());

        MyApplication.getInstance()
                .getMyOkHttp()
                .post()
                .url("https://api.app-server.example/api/anon/register")
                .form(mapParam)
                .enqueue(new JsonResponseHandler(){
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean bean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        // On "200" the screen closes, and the server message is still shown as a
                        // toast afterwards; on any other code the user stays here with the
                        // message.
                        if (bean.getCode().equals("200")) {
                            finish();
                        }
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), bean.getMsg());

                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }





    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching views of a destroyed
        // activity.
        if (time != null) {
            time.cancel();
        }
        if (webview != null) {
            // The WebView is blanked, its history cleared and it is detached from its parent
            // before destroy. The field is then nulled so later code can see it is gone.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }
}
