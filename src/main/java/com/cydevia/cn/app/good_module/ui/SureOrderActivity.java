/*
 * Drives the order-confirmation screen for buying one product, which is paid either with GT or
 * through Alipay. onCreate reads the product from Intent extras, sets up the payment rows based on
 * good_type and enableGt, and loads the default shipping address. The address can later be
 * replaced by an EventBus event or by AddressListActivity's result. commitOrder checks that
 * addressId is set, then shows a password dialog or submits directly, depending on good_type and
 * payType. Each request signs the same LinkedHashMap it sends and reports back through a
 * JsonResponseHandler that updates views or starts the next Activity.
 */
package com.cydevia.cn.app.good_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.alipay.PayResult;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.basic_info.bean.OneAddressBean;
import com.cydevia.cn.app.basic_info.ui.AddressListActivity;
import com.cydevia.cn.app.basic_info.ui.EditDealPwdActivity;
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.custom_view.PassWordLayout;
import com.cydevia.cn.app.dialogfragment.BaseNiceDialog;
import com.cydevia.cn.app.dialogfragment.NiceDialog;
import com.cydevia.cn.app.dialogfragment.ViewConvertListener;
import com.cydevia.cn.app.dialogfragment.ViewHolder;
import com.cydevia.cn.app.home_module.ui.AlipayH5Activity;
import com.cydevia.cn.app.mine_module.bean.AliPayBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.MoneyFormatUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.xianzhi_module.bean.XianZhiCommitOrderBean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/*
*商品购买 订单确认页
* */
public class SureOrderActivity extends BaseWhiteTitleActivity {
    /**
     * These fields are injected by ButterKnife.bind in onCreate and stay null until that call, so
     * no view may be touched before it.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvGt)
    TextView tvGt;
    @BindView(R.id.ivBig)
    ImageView ivBig;
    @BindView(R.id.tvAddaddress)
    TextView tvAddaddress;
    @BindView(R.id.addressNume)
    TextView addressNume;
    @BindView(R.id.addressDetail)
    TextView addressDetail;
    @BindView(R.id.addressPhone)
    TextView addressPhone;
    @BindView(R.id.realipay)
    RelativeLayout realipay;
    @BindView(R.id.commitOrder)
    TextView commitOrder;
    @BindView(R.id.alipaySelector)
    ImageView alipaySelector;
    @BindView(R.id.gtSelector)
    ImageView gtSelector;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvTotalGt)
    TextView tvTotalGt;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvfee)
    TextView tvfee;
    @BindView(R.id.viewlineTwo)
    View viewlineTwo;
    @BindView(R.id.viewlineThree)
    View viewlineThree;
    @BindView(R.id.reHaveAddress)
    RelativeLayout reHaveAddress;
    @BindView(R.id.reGt)
    RelativeLayout reGt;

    /**
     * Unit price as received in the Intent. It is only concatenated after a "¥" sign for display
     * and is never parsed, so whatever text the caller passes shows up unchanged.
     */
    private String price;
    private Intent intent;
    /**
     * Chooses the layout in onCreate and the submit path in onClick. "gt" always goes through the
     * password dialog and gtPurchaseData. Switching between the two payment rows works only when
     * the value is "xianzhi". Any other value gets the Alipay layout with payType fixed at 2.
     */
    private String good_type;
    /**
     * Only the exact string "1" shows the GT payment row for a non-"gt" product. Any other value
     * hides that row and its lines.
     */
    private String enableGt;
    /**
     * Parsed with Double.valueOf whenever a GT total is shown, so it must be numeric text at that
     * point. A null or non-numeric value throws there.
     */
    private String fee;
    private String productId;
    /**
     * GT amount of the product. It is shown as text and also parsed with Double.valueOf to add the
     * fee.
     */
    private String needSweets;
    /**
     * Empty until a default address arrives or the user picks one. commitOrder refuses to submit
     * while it is empty, so every order request carries a real address id.
     */
    private String addressId;
    private String productName;
    private String productPicture;
    private String name;
    private String region;
    private String detailAddress;
    private String contactPhone;
    private String serviceFee;
    private double totalMoney;
    private double totalFee;
    /**
     * 1 means GT payment and sends a payment password. 2 means direct Alipay submission. It starts
     * at 2 to match the Alipay row that onCreate marks as selected, and only the two selector
     * clicks change it for "xianzhi" goods.
     */
    private int payType=2;


      //注册事件
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "DELETE_ADDRESS":
            case "address":
                getDefualtAddressData();
                break;
            default:
                break;
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it the bus would keep a reference to
        // the destroyed activity and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public int getContainerView() {
        return R.layout.sureorderactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration has to come after ButterKnife.bind, because an event handled here writes
        // into the bound address views.
        EventBus.getDefault().register(this);
        setMiddleTitle("确认订单");
        intent = getIntent();
        productId = intent.getStringExtra("productId");//商品id
        needSweets = intent.getStringExtra("needSweets");//商品gt数
        productName = intent.getStringExtra("productName");
        productPicture = intent.getStringExtra("productPicture");
        price = intent.getStringExtra("price");
        good_type = intent.getStringExtra("good_type");
        enableGt = intent.getStringExtra("enableGt");//"1"时可使用贡糖
        fee = intent.getStringExtra("fee");//手续费
        // Calling equals on the extra means a missing good_type throws NullPointerException here.
        // Callers must always supply it, and enableGt as well in the else branch.
        if (good_type.equals("gt")) {
            realipay.setVisibility(View.GONE);
            reGt.setVisibility(View.VISIBLE);
            gtSelector.setImageResource(R.mipmap.order_select);
            tvfee.setVisibility(View.VISIBLE);
            tvfee.setText("(含手续费"+ MoneyFormatUtil.StringFormatWithYuan(String.valueOf(fee))+"GT)");
            // The total adds the fee to the product's GT amount. For example, needSweets "10" and
            // fee "0.5" give 10.5, which goes through MoneyFormatUtil.StringFormatWithYuan as
            // "10.5" before the "GT" suffix is appended.
            double totalGt = Double.valueOf(needSweets) + Double.valueOf(fee);
            tvTotalNum.setText("合计：" + MoneyFormatUtil.StringFormatWithYuan(String.valueOf(totalGt))
                    + "GT");
            viewlineTwo.setVisibility(View.VISIBLE);
            tvGt.setVisibility(View.VISIBLE);
            tvGt.setText(needSweets + "GT");
            viewlineThree.setVisibility(View.VISIBLE);
            tvTotalGt.setVisibility(View.VISIBLE);
            // This row and tvGt show needSweets alone, while tvTotalNum above includes the fee, so
            // the two figures differ by exactly the fee.
            tvTotalGt.setText(needSweets + "GT");
        } else {
            realipay.setVisibility(View.VISIBLE);
            alipaySelector.setImageResource(R.mipmap.order_select);
            // In this branch the GT row starts unselected and Alipay selected, which matches the
            // default payType of 2. The user can switch rows through onClick only when good_type
            // is "xianzhi".
            if (enableGt.equals("1")) {//可用
                reGt.setVisibility(View.VISIBLE);
                gtSelector.setImageResource(R.mipmap.order_unselect);
                viewlineTwo.setVisibility(View.VISIBLE);
                tvGt.setVisibility(View.VISIBLE);
                tvGt.setText(needSweets + "GT");
                viewlineThree.setVisibility(View.VISIBLE);
                tvTotalGt.setVisibility(View.VISIBLE);
                tvTotalGt.setText(needSweets + "GT");
            } else {//不可用
                reGt.setVisibility(View.GONE);
                viewlineTwo.setVisibility(View.GONE);
                viewlineThree.setVisibility(View.GONE);
                tvGt.setVisibility(View.GONE);
                tvTotalGt.setVisibility(View.GONE);
            }
            // For a non-"gt" product the opening total is the cash price. Choosing GT later
            // replaces this text with needSweets plus fee.
            tvTotalNum.setText("合计：¥" + price);
        }
        Glide.with(getApplicationContext()).load(productPicture).into(ivBig);
        tvTitle.setText(productName);
        tvMoney.setText("¥" + price);
        tvTotalMoney.setText("共1件 小计：¥" + price);
        // Loads the default address last, after all static views are filled. The response arrives
        // asynchronously and may overwrite the address section at any later time.
        getDefualtAddressData();
    }

    private void getDefualtAddressData() {
        LinkedHashMap<String, String> bodyParams = new LinkedHashMap<>();
        // status "1" is the only body parameter. The same map feeds both the query string and the
        // sign header, so the two always describe the same parameters.
        bodyParams.put("status", "1");
        String mapParam = ParamUtil.getMapParam(bodyParams, getApplicationContext());
        String commonParamSign = ParamUtil.getCommonParamSign(bodyParams, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp()
                .post()//post请求
                .url("https://api.mall.example/api/shop/getAddress?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonParamSign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        OneAddressBean oneAddressBean = GsonUtil.GsonToBean(response.toString(), OneAddressBean.class);
                        // Only code "200" is treated as success. Any other code shows the server's
                        // msg and leaves the current address state untouched.
                        if (oneAddressBean.getCode().equals("200")) {
                            OneAddressBean.DataBean defualtAddressBean = oneAddressBean.getData();
                            addressId = defualtAddressBean.getAddressId();
                            // A successful reply with no addressId means the user has no default
                            // address. The add-address prompt is shown instead, and the empty
                            // addressId keeps commitOrder blocked.
                            if (TextUtils.isEmpty(addressId)) {
                                reHaveAddress.setVisibility(View.GONE);
                                tvAddaddress.setVisibility(View.VISIBLE);
                            } else {
                                reHaveAddress.setVisibility(View.VISIBLE);
                                tvAddaddress.setVisibility(View.GONE);
                                contactPhone = defualtAddressBean.getContactPhone();
                                detailAddress = defualtAddressBean.getDetailAddress();
                                name = defualtAddressBean.getName();
                                region = defualtAddressBean.getRegion();
                                addressNume.setText(name);
                                addressPhone.setText(contactPhone);
                                // Region and detail are joined with no separator. For example,
                                // region "AB" and detail "12" display as "AB12", and a null part
                                // shows as "null".
                                addressDetail.setText(region + detailAddress);
                            }
                        } else {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), oneAddressBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }

    @OnClick({R.id.tvAddaddress, R.id.reHaveAddress, R.id.gtSelector, R.id.alipaySelector, R.id.commitOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddaddress:
                // Both address views open AddressListActivity with request code 100, and only when
                // ClickUtil.isFastClick() returns true. onActivityResult reads the picked address
                // back under that same code.
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(getApplicationContext(), AddressListActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.reHaveAddress:
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(getApplicationContext(), AddressListActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.gtSelector:
                // The GT row can be selected only for "xianzhi" goods. For "gt" goods it is
                // preselected in onCreate and a tap changes nothing.
                if (good_type.equals("xianzhi")){//现值的时候可选择
                    payType=1;
                    alipaySelector.setImageResource(R.mipmap.order_unselect);
                    gtSelector.setImageResource(R.mipmap.order_select);
                    tvfee.setVisibility(View.VISIBLE);
                    tvfee.setText("(含手续费"+ MoneyFormatUtil.StringFormatWithYuan(String.valueOf(fee))+"GT)");
                    // This repeats the fee total from onCreate, so the displayed sum always
                    // matches whichever row is selected. For example, needSweets "3" and fee "1"
                    // show 4.0 after formatting.
                    double totalGt = Double.valueOf(needSweets) + Double.valueOf(fee);
                    tvTotalNum.setText("合计：" + MoneyFormatUtil.StringFormatWithYuan(String.valueOf(totalGt))
                            + "GT");
                }
                break;
            case R.id.alipaySelector:
                if (good_type.equals("xianzhi")){//现值的时候可选择
                    payType=2;
                    alipaySelector.setImageResource(R.mipmap.order_select);
                    gtSelector.setImageResource(R.mipmap.order_unselect);
                    // Going back to Alipay restores the cash total and hides the fee note. payType
                    // returns to 2, so no password is sent on submit.
                    tvTotalNum.setText("合计：¥" + price);
                    tvfee.setVisibility(View.GONE);
                }
                break;
            case R.id.commitOrder:
                // Blocks every submit path until an address id exists, whether it came from the
                // default-address reply or from onActivityResult.
                if (TextUtils.isEmpty( addressId)){
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(),"请先选择收货地址");
                    return;
                }
                // "gt" goods ignore payType and always need the password. Other goods branch on
                // the selected payment row.
                if (good_type.equals("gt")){//gt商品购买
                    showPwdDialog();//gt的购买需要支付密码
                }else {
                    // With payType 2 the order is submitted right away with an empty password
                    // string. xianzhiCommitOrderData leaves that string out of the request in this
                    // case.
                    if (payType==2){//现值支付宝支付 直接进行支付宝支付
                        xianzhiCommitOrderData("");
                    }else {
                        showXianzhiPwdDialog();//输入支付密码
                    }
                }
                break;
        }
    }
    //input pwd dialog
    private void showXianzhiPwdDialog() {
        // Builds a password dialog for GT payment of non-"gt" goods. It shares the layout and
        // checks of showPwdDialog but sends the password to xianzhiCommitOrderData.
        NiceDialog pwdDialog = NiceDialog.init();
        pwdDialog.setLayoutId(R.layout.input_pwd_dialog);
        pwdDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                final PassWordLayout edPassword = holder.getView(R.id.edPassword);
                TextView sure = holder.getView(R.id.sure);
                TextView cancel = holder.getView(R.id.cancel);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String passString = edPassword.getPassString();
                        // Both the empty check and the length check show the same prompt. Input
                        // shorter than 6 characters is rejected, and this code sets no upper
                        // limit.
                        if (TextUtils.isEmpty(passString)) {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入6位交易密码");
                            return;
                        }
                        if (passString.length() < 6) {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入6位交易密码");
                            return;
                        }
                        // The dialog is dismissed before the request starts, so a failed
                        // submission needs a new tap on commitOrder to enter the password again.
                        dialog.dismiss();
                        xianzhiCommitOrderData(passString);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();//取消关闭
                    }
                });
            }
        });
        pwdDialog.show(getSupportFragmentManager());
        // These settings are applied after show(), so the dialog can be closed by the back key or
        // by tapping outside it, as well as by the cancel button.
        pwdDialog.setCancelable(true);//点击外围以及返回键是否消失
        pwdDialog.setOutCancel(true);//是否点击外围消失
        pwdDialog.setMargin(DensityUtils.dip2px(getApplicationContext(), 30));
    }
    //现值商品提交订单！
    private void xianzhiCommitOrderData(String passString) {
        LinkedHashMap<String, String> bodyParams = new LinkedHashMap<>();
        bodyParams.put("productId", productId);
        bodyParams.put("addressId", addressId);
        // The password is added only for GT payment. An Alipay submission sends productId,
        // addressId and payType alone.
        if (payType==1){
            bodyParams.put("payPwd", passString);//贡糖支付密码
        }
        // LinkedHashMap keeps insertion order, and both the form body and the sign below are
        // built from this same map, so every parameter must be added before those two calls.
        bodyParams.put("payType", String.valueOf(payType));
        String mapParam = ParamUtil.getMapParam(bodyParams, getApplicationContext());
        String commonParamSign = ParamUtil.getCommonParamSign(bodyParams, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp()
                .post()//post请求
                .url("https://api.mall.example/api/secondShop/submitOrder").form(mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonParamSign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        // The next screen is chosen by the payType the server returns, not by the
                        // local field. A server value of 1 goes to the order list, and any other
                        // value opens the Alipay web page with the returned goodsOrderId and
                        // pay_type "100".
                        XianZhiCommitOrderBean commitOrderBean = GsonUtil.GsonToBean(response.toString(), XianZhiCommitOrderBean.class);
                        if (commitOrderBean.getCode().equals("200")) {
                            XianZhiCommitOrderBean.DataBean dataBean = commitOrderBean.getData();
                           if (dataBean.getPayType()==1){ //贡糖支付
                               intent = new Intent(getApplicationContext(), GoodOrderListActivity.class);
                               startActivity(intent);
                           }else {
                               String goodsOrderId = dataBean.getGoodsOrderId();//现值（支付宝）支付需要此id
                               intent = new Intent(getApplicationContext(), AlipayH5Activity.class);
                               intent.putExtra("orderId", goodsOrderId);
                               intent.putExtra("pay_type", "100");
                               startActivity(intent);
                           }
                        }
                        // The server's msg is shown after every parsed reply, whether the code is
                        // "200" or not. Transport errors show the generic network message from
                        // onFailure instead.
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), commitOrderBean.getMsg());
                    }
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }
    //获取支付宝订单信息并调起支付宝支付
    private void xianzhiAlipayData(String goodsOrderId) {
        // Requests an Alipay order string for an existing goodsOrderId and payType "100", then
        // starts the Alipay SDK with the returned data. The parameters travel in the query string,
        // just as in getDefualtAddressData.
        LinkedHashMap<String, String> bodyParams = new LinkedHashMap<>();
        bodyParams.put("goodsOrderId", goodsOrderId);
        bodyParams.put("payType", "100");
        String mapParam = ParamUtil.getMapParam(bodyParams, getApplicationContext());
        String commonParamSign = ParamUtil.getCommonParamSign(bodyParams, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp()
                .post()//post请求
                .url("https://api.mall.example/api/pay/alipayCreateOrderInfo?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonParamSign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        AliPayBean aliPayBean = GsonUtil.GsonToBean(response.toString(), AliPayBean.class);
                        if (aliPayBean.getCode().equals("200")) {
                            final String aliData = aliPayBean.getData();
                            Runnable alipayTask = new Runnable() {
                                @Override
                                public void run() {
                                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs
                                    // on the new Thread started below. The result map is handed to
                                    // alipayHandler as msg.what 1 for the UI work.
                                    PayTask alipay = new PayTask(SureOrderActivity.this);
                                    Map<String, String> message = alipay.payV2(aliData, true);
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = message;
                                    alipayHandler.sendMessage(msg);
                                }
                            };
                            new Thread(alipayTask).start();
                        } else {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), aliPayBean.getMsg());
                        }
                    }
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }

    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so it
     * runs handleMessage on that thread's looper. This lets it show toasts and start activities.
     */
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//支付宝
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Log.i("支付结果", resultInfo + "    " + resultStatus);
                // Only resultStatus "9000" is treated as success and leads to the order list.
                // Every other status, including a null one, shows the failure toast and stays on
                // this screen.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showToast(getApplicationContext(), "支付成功");
                    intent = new Intent(getApplicationContext(), GoodOrderListActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "支付失败");
                }
            }
        }
    };

    //购买贡糖商品 input pwd dialog
    private void showPwdDialog() {
        // The password dialog for "gt" goods. After the same empty and minimum-length checks it
        // dismisses itself and passes the password to gtPurchaseData.
        NiceDialog pwdDialog = NiceDialog.init();
        pwdDialog.setLayoutId(R.layout.input_pwd_dialog);
        pwdDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                final PassWordLayout edPassword = holder.getView(R.id.edPassword);
                TextView sure = holder.getView(R.id.sure);
                TextView cancel = holder.getView(R.id.cancel);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String passString = edPassword.getPassString();
                        if (TextUtils.isEmpty(passString)) {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入6位交易密码");
                            return;
                        }
                        if (passString.length() < 6) {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入6位交易密码");
                            return;
                        }
                        dialog.dismiss();
                        gtPurchaseData(passString);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();//取消关闭
                    }
                });
            }
        });
        pwdDialog.show(getSupportFragmentManager());
        pwdDialog.setCancelable(true);//点击外围以及返回键是否消失
        pwdDialog.setOutCancel(true);//是否点击外围消失
        pwdDialog.setMargin(DensityUtils.dip2px(getApplicationContext(), 30));//左右对话框两边的距离
    }


    //gt购买商品

    private void gtPurchaseData(String paypwd) {
        LinkedHashMap<String, String> bodyParams = new LinkedHashMap<>();
        bodyParams.put("productId", productId);
        // The quantity is always "1", matching the "共1件" subtotal text. The password key here is
        // "paypwd", while xianzhiCommitOrderData uses "payPwd", so each key must match its own
        // endpoint.
        bodyParams.put("num", "1");
        bodyParams.put("addressId", addressId);
        bodyParams.put("paypwd", paypwd);//支付密码
        String mapParam = ParamUtil.getMapParam(bodyParams, getApplicationContext());
        String commonParamSign = ParamUtil.getCommonParamSign(bodyParams, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp()
                .post()//post请求
                .url("https://api.mall.example/api/shop/purchaseGoods").form(mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonParamSign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean purchaseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        // Code "200" opens the order list. Code "777" opens EditDealPwdActivity so
                        // the user can set a payment password. Other codes stay on this screen.
                        if (purchaseBean.getCode().equals("200")) {
                            intent = new Intent(getApplicationContext(), GoodOrderListActivity.class);
                            startActivity(intent);
                        } else if (purchaseBean.getCode().equals("777")) {
                            //需要设置支付密码
                            intent = new Intent(getApplicationContext(), EditDealPwdActivity.class);
                            startActivity(intent);
                        }
                        // The server's msg is shown for every parsed reply, including the "200"
                        // and "777" cases that have already started another Activity.
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), purchaseBean.getMsg());
                    }
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }

    //选择地址

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 100. AddressListActivity has to return
        // code 100 with name, phone, region, detailAddress and addressId extras, or the choice is
        // ignored.
        if (requestCode == 100 && resultCode == 100) {
            if (data != null) {
                tvAddaddress.setVisibility(View.GONE);
                reHaveAddress.setVisibility(View.VISIBLE);
                name = data.getStringExtra("name");
                contactPhone = data.getStringExtra("phone");
                region = data.getStringExtra("region");
                detailAddress = data.getStringExtra("detailAddress");
                // This overwrites addressId with the chosen address, so commitOrder uses it. A
                // later "address" or "DELETE_ADDRESS" event reloads the server default and can
                // replace this choice.
                addressId = data.getStringExtra("addressId");
                addressNume.setText(name);
                addressPhone.setText(contactPhone);
                addressDetail.setText(region + detailAddress);
            }
        }
    }
}
