/*
 * Runs the forgotten-password screen. Typing an 11-digit phone number reveals a WebView slider
 * page, and that page reports its result through the JavaScript bridge. The activity then sends
 * the slider tokens to a verification endpoint and stores the returned codeX. Tapping the code
 * button requires codeX to be 100; it requests an SMS code, starts a 60-second countdown and
 * reloads the slider. Submitting posts the phone, SMS code and new password, and closes the screen
 * on a "200" reply. The fields scene, sig, nc_token and sessionid carry bridge data into the
 * verification request, so they are filled before it runs.
 */
package com.cydevia.cn.app.login;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.navigation_bar_util.WhiteNavigationBarUtil;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.NetUtil;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request goes through the shared client from MyApplication and reports problems with
 * toasts; the views must be bound in onCreate before any listener or WebView setup uses them.
 */
public class LookBackPwdActivity extends BigBaseOriginalActivity {

    @BindView(R.id.viewline)
    View viewline;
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
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tvnonet)
    TextView tvnonet;
    /**
     * The bridge accepts slider results only from pages on this URL's host; see isSlidePageHost.
     */
    private static final String SLIDE_URL = "https://h5.app-service.example/#/sliding";
    /**
     * Host of the page the WebView most recently started loading; it is written on the UI thread
     * in onPageStarted and read on the bridge's thread in getSlideData, hence volatile.
     */
    private volatile String pageHost;
    /**
     * Slider results parsed in getSlideData and forwarded unchanged to afsVerify; they stay null
     * until the first bridge call.
     */
    private String scene;
    private String sig;
    private String nc_token;
    private String sessionid;

    /**
     * 60 seconds in 1-second ticks; there is a single instance, so each start() restarts the same
     * countdown.
     */
    private TimeCount time = new TimeCount(60000, 1000);
    /**
     * Stays 0 until afsVerify answers "200"; the SMS code button only proceeds when this is 100.
     * Editing the phone or sending a code sets it back to 0, so each code needs its own slider check.
     */
    private int codeX = 0;
    /**
     * Trimmed input captured at click time; getAuthCode and lookbackPassData read these rather
     * than the EditTexts.
     */
    private String s_phone;
    private String s_code;
    private String s_login_pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WhiteNavigationBarUtil.setWhite(this);
        // Measured before the layout is set so the placeholder view below can be sized to the
        // status bar.
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(this.getApplicationContext());
        setContentView(R.layout.lookbackpwdactivity);
        // Binding must come before initPhoneWatch and initWebView, which both use the bound views.
        ButterKnife.bind(this);
        //状态栏占位
        ViewGroup.LayoutParams layoutParams = viewline.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewline.setLayoutParams(layoutParams);
        initPhoneWatch();
        initWebView();
    }

    private void initPhoneWatch() {
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, even one that restores the same number, voids an earlier slider pass.
                codeX = 0;
                // The slider shows only at exactly 11 characters: typing the 11th digit reloads
                // it, and deleting one hides it again.
                if (s.toString().length() == 11) {
                    //先判断网络是否可用
                    if (NetUtil.getNetWorkState(getApplicationContext()) < 0) {
                        // A negative NetUtil state means no connection, so the retry text replaces
                        // the slider; tapping it is handled by the tvnonet case in onClick.
                        tvnonet.setVisibility(View.VISIBLE);
                        return;
                    }
                    webview.setVisibility(View.VISIBLE);
                    // Reload gives a fresh slider for the new number; the first load already
                    // started in initWebView.
                    webview.reload();
                } else {
                    // The retry text is hidden too, so neither element shows for an incomplete
                    // number.
                    webview.setVisibility(View.GONE);
                    tvnonet.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 初始化滑块控件中的webview
     */
    private void initWebView() {
        WebSettings settings = webview.getSettings();
        webview.setVerticalScrollBarEnabled(true); //启用垂直滚动条
        //设置webview支持JavaScript脚本，必须设置
        settings.setJavaScriptEnabled(true);
        //设置支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        //此属性在内容超过WebView宽度的时候效果才明显，当影藏缩放控件的时候页面内容可以全部显示；
        settings.setUseWideViewPort(true);
       //内容缩放至适应屏幕宽度
        settings.setLoadWithOverviewMode(true);
        // 设置无缓存的模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //截取网页事件
        WebChromeClient wvcc = new  WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        };
        webview.setWebChromeClient(wvcc);
        // Keeps every navigation inside this WebView and records each page's host as it starts,
        // which the bridge then checks.
        webview.setWebViewClient(new WebViewClient() {
            // 重写shouldOverrideUrl方法，使点击链接后不使用其他的浏览器打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A null URL clears pageHost, so the bridge rejects results until a page with a
                // parseable host starts.
                pageHost = url == null ? null : Uri.parse(url).getHost();
                super.onPageStarted(view, url, favicon);
            }
        });
        // Loaded once here; later appearances of the slider only reload this page.
        webview.loadUrl(SLIDE_URL);
        //启动js交互
        webview.addJavascriptInterface(new DemoJavascriptInterface(), "testInterface");
    }

    /**
     * 人机验证前的短信请求
     */
    private void getHumanVerificationData() {
        // Sends the slider tokens plus the phone number as query parameters; ParamUtil builds the
        // string from the map in insertion order.
        String method = "https://api.app-service.example/api/anon/h5/afsVerify";
        //LinkedHashMap保持插入顺序
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<String, String>();
        // Read live from the field rather than from s_phone, because this runs from the bridge
        // before any button tap has filled s_phone.
        hashMap.put("mobile", inputPhone.getText().toString().trim());
        hashMap.put("sessionId", sessionid);
        hashMap.put("sig", sig);
        hashMap.put("token", nc_token);
        hashMap.put("scene", scene);

        String paramStr = ParamUtil.getMapParam(hashMap, getApplicationContext());

        // Asynchronous; only the success handler below can change codeX.
        MyApplication.getInstance().getMyOkHttp().post()
                .url(method + "?" + paramStr)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        HumanVerificationDataBean bean = GsonUtil.GsonToBean(response.toString(), HumanVerificationDataBean.class);
                        // Any code other than "200" leaves codeX as it was and shows the server
                        // message instead.
                        if (bean.getCode().equals("200")) {
                            //验证正确后加载登录获取验证码
                            codeX = bean.getData().getCodeX();

                        } else {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Transport failures also leave codeX unchanged.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }

    /**
     * Compares hosts case-insensitively; null on either side counts as no match, for example a
     * page with no host.
     */
    private boolean isSlidePageHost(String host) {
        String slideHost = Uri.parse(SLIDE_URL).getHost();
        return host != null && slideHost != null && slideHost.equalsIgnoreCase(host);
    }

    /**
     * Exposed to page scripts as testInterface; WebView calls its methods on a background thread,
     * not the UI thread.
     */
    public class DemoJavascriptInterface {
        @JavascriptInterface
        public void getSlideData(String data) {
            // Results are dropped unless the current page is on the slider's host.
            if (!isSlidePageHost(pageHost)) {
                return;
            }
            Log.i("滑块消息", data);
            try {
                // getString throws if any of the four keys is missing. Fields assigned before the
                // missing key stay overwritten, and verification is skipped.
                JSONObject jsonObject = new JSONObject(data);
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
     * 获取验证码按钮的倒计时
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {  // 参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the button that onTick kept disabled.
            getCode.setClickable(true);
            getCode.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabled on every tick, so the button cannot be tapped again until onFinish.
            getCode.setClickable(false);
            // Integer division truncates: 59,400 ms left shows "59s重发".
            long leftTime = millisUntilFinished / 1000;//剩余秒数
            String showTime = leftTime + "s重发";
            getCode.setText(showTime);
        }
    }

    @OnClick({R.id.ivBack, R.id.getCode, R.id.sure, R.id.tvnonet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.getCode:
                // The checks run in order (empty, not 11 digits, slider not passed) and stop at
                // the first failure, so only one toast appears.
                s_phone = inputPhone.getText().toString().trim();
                if (TextUtils.isEmpty(s_phone)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请先输入手机号");
                    return;
                }

                if (s_phone.length() != 11) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入11位手机号");
                    return;
                }

                //如果数字等于100，说明滑块成功
                if (codeX != 100) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请先进行滑块验证");
                    return;
                }
                // Order matters. The request uses the s_phone set above, and the countdown blocks
                // repeat taps. Resetting codeX and reloading forces a new slider pass before the
                // next code.
                getAuthCode();
                time.start();
                codeX = 0;
                webview.reload();
                break;
            case R.id.sure:
                // All three inputs are captured first, then checked in field order; the first
                // failure returns with a single toast.
                s_phone = inputPhone.getText().toString().trim();
                s_code = inputMsgCode.getText().toString().trim();
                s_login_pass = inputsetPwd.getText().toString().trim();
                if (TextUtils.isEmpty(s_phone)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请先输入手机号");
                    return;
                }

                if (s_phone.length() != 11) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入11位手机号");
                    return;
                }
                if (TextUtils.isEmpty(s_code)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入你获取的短信验证码");
                    return;
                }

                if (TextUtils.isEmpty(s_login_pass)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入登录密码");
                    return;
                }

                // Length is measured after trimming, so "12345 " fails with 5 characters.
                if (s_login_pass.length() < 6) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "登录密码至少为6位数字或字母");
                    return;
                }
                lookbackPassData();
                break;
            //相应刷新滑块
            case R.id.tvnonet:
                // Retry does nothing but toast while still offline; once online it swaps the retry
                // text for a reloaded slider.
                if (NetUtil.getNetWorkState(getApplicationContext()) < 0) {
                    ToastUtils.showToast(getApplicationContext(), "您的网络异常，请检查重试");
                    return;
                }
                tvnonet.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                webview.reload();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void lookbackPassData() {
        // Sent as a form body, unlike the other two requests, which put their parameters in the
        // URL.
        String method = "https://api.app-service.example/api/anon/updatePwdForget";
        //LinkedHashMap保持插入顺序
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<String, String>();
        hashMap.put("mobile", s_phone);
        hashMap.put("password", s_login_pass);
        hashMap.put("msgVerCode", s_code);

        String paramStr = ParamUtil.getMapParam(hashMap, getApplicationContext());

        MyApplication.getInstance().getMyOkHttp().post()
                .url(method)
                .form(paramStr)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean bean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        // On "200" the screen closes and the server message still shows; any other
                        // code keeps the screen open with the message.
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

    /**
     * 获取短信验证码
     */
    private void getAuthCode() {
        String method = "https://api.app-service.example/api/anon/sendPhoneCode";
        //LinkedHashMap保持插入顺序
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<String, String>();
        hashMap.put("mobile", s_phone);
        hashMap.put("msgType", "2");

        String paramStr = ParamUtil.getMapParam(hashMap, getApplicationContext());

        MyApplication.getInstance().getMyOkHttp().post()
                .url(method + "?" + paramStr)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean bean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        if (bean.getCode().equals("200")) {

                        }
                        // The server message shows whatever the code; the countdown already
                        // started in onClick regardless of this reply.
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
        // Cancelled so that later ticks do not write to getCode after the activity is gone.
        if (time != null)
            time.cancel();

        if (webview != null) {
            // Loads an empty page and clears history before detaching and destroying the WebView;
            // nulling it afterwards lets the null check skip this on a repeat call.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();

            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }
}
