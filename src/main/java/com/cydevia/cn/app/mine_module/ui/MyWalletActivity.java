/*
 * Shows the wallet balance and lets the user withdraw to an Alipay account once an SMS code is
 * entered. Each onResume fetches the balance again and stores it in two places: the text of
 * tvMoney and ke_money, the cap that later limits the amount. Tapping getCode sends a code request
 * for the mobile number from the launching Intent and starts a 60-second countdown on that button.
 * Tapping sure checks the three inputs in order and only then posts the withdrawal, which closes
 * the screen on a 200 code. The right-hand title text opens the accounts detail screen.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.cydevia.cn.app.mine_module.bean.MyWalletBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.MoneyFormatUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class MyWalletActivity extends BaseWhiteTitleActivity {

    @BindView(R.id.inputAlipay)
    EditText inputAlipay;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.inputMoney)
    EditText inputMoney;
    @BindView(R.id.inputCode)
    EditText inputCode;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.sure)
    TextView sure;
    /**
     * Found by hand in onCreate rather than bound by annotation, so it is null until that point.
     */
    TextView tv_right_name;
    /**
     * Taken from the "mobile" Intent extra in onCreate and used only by getAuthCode; it stays null
     * if the caller did not supply the extra.
     */
    private String mobile;
    /**
     * These three hold trimmed copies of the inputs. Each sure tap refreshes them before the
     * checks, and applyForWithDrawData reads them afterwards.
     */
    private String s_alipy;
    private String s_money;
    private String s_code;
    /**
     * Holds 98% of the last available balance that was fetched. It is 0 until the first balance
     * response succeeds, so until then any amount of 5 or more fails the cap check.
     */
    private double ke_money;
    /**
     * A single countdown of 60000 ms that ticks every 1000 ms. It is started by each getCode tap
     * and cancelled in onDestroy.
     */
    private TimeCount time = new TimeCount(60000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMiddleTitle("我的钱包");
        // Fills the annotated fields and wires getCode and sure to onClick. Those fields are null
        // before this line runs.
        ButterKnife.bind(this);
        tv_right_name = findViewById(R.id.tv_right_name);
        tv_right_name.setText("记录");
        setRightTVVisible();
        initListener();
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance and the cap are current again after returning from
        // the record screen.
        getWalletDetailData();
    }

    private void getWalletDetailData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // params is empty here, but it still passes through ParamUtil, which builds both the query
        // string and the sign header from it.
        String param = ParamUtil.getMapParam(params, this.getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(params, this.getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.app.example/api/cust/getWalletAmt?" + param)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        MyWalletBean bean = GsonUtil.GsonToBean(response.toString(), MyWalletBean.class);
                        if (bean.getCode().equals("200")) {
                            String money = bean.getData().getAvailableAmt();
                            tvMoney.setText("可用余额：" + MoneyFormatUtil.StringFormatWithYuan(money));
                            // The cap is 98% of the available amount. For example, "250.00" gives
                            // 250.0 * 98 / 100 = 245.0.
                            ke_money = Double.valueOf(money) * 98 / 100;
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

    private void initListener() {
        tv_right_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record screen opens only when isFastClick returns true.
                if (ClickUtil.isFastClick()) {
                    Intent yue = new Intent(getApplicationContext(), AccountsDetailActivity.class);
                    yue.putExtra("position", 2);
                    startActivity(yue);
                }
            }
        });
    }

    @OnClick({R.id.getCode, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                // The request is sent and the countdown started together, without waiting for the
                // reply, so the button stays locked for the full 60 seconds whatever the outcome.
                getAuthCode();
                time.start();
                break;
            case R.id.sure:
                s_alipy = inputAlipay.getText().toString().trim();
                s_money = inputMoney.getText().toString().trim();
                s_code = inputCode.getText().toString().trim();
                // Checks run in order and stop at the first failure: account, amount present, a
                // number, at least 5, within the 98% cap, at most 10000, code present.
                if (TextUtils.isEmpty(s_alipy)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入支付宝账号");
                } else if (TextUtils.isEmpty(s_money)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入提现金额");
                } else if (!s_money.matches("\\d+\\.?\\d*|\\.\\d+")) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入正确的提现金额");
                } else if (Double.valueOf(s_money) < 5) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "提现金额不能低于5元");
                } else if (Double.valueOf(s_money) > ke_money) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "提现金额已超过可提现金额范围");
                } else if (Double.valueOf(s_money) > 10000) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "提现金额不能高于10000元");
                } else if (TextUtils.isEmpty(s_code)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入验证码");
                } else {
                    applyForWithDrawData();
                }
                break;
        }
    }

    /**
     * Sends the three trimmed inputs, signed the same way as the balance request. amt goes out as
     * the typed text, not a reformatted number. On code 200 the screen finishes, and the server
     * message is toasted whether or not the code is 200.
     */
    private void applyForWithDrawData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("alipayAccount", s_alipy);
        params.put("amt", s_money);
        params.put("msgVerCode", s_code);
        String param = ParamUtil.getMapParam(params, this.getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(params, this.getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.app.example/api/cust/cashWithdrawal?" + param)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean bean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        if (bean.getCode().equals("200")) {
                            // finish comes before the toast; the toast uses the application
                            // context, so it can still appear after the activity closes.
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
     * Posts the stored mobile with msgType "7". Unlike the other two requests it sends no userId,
     * tokenId or sign headers, and it toasts whatever message comes back.
     */
    private void getAuthCode() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mobile", mobile);
        params.put("msgType", "7");
        String param = ParamUtil.getMapParam(params, this.getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.app.example/api/anon/sendPhoneCode?" + param)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean bean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), bean.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }

    /**
     * Runs the getCode button through the resend wait: each tick disables the button and shows the
     * seconds left, and onFinish enables it again and restores its label.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) { //计时过程显示
            getCode.setClickable(false);
            // Integer division drops the remainder: 60000 ms left shows 60, and 59400 shows 59.
            getCode.setText(millisUntilFinished / 1000 + "s重发");
        }

        @Override
        public void onFinish() { //计时完毕时触发
            getCode.setClickable(true);
            getCode.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would otherwise keep updating getCode after the
        // activity is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Names this screen's layout for the base class; every view bound above must be present in it.
     */
    @Override
    public int getContainerView() {
        return R.layout.mywalletactivity;
    }
}
