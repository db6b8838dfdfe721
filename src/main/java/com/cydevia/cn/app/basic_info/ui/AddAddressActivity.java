/*
 * Collects a delivery address form, checks it field by field, and sends it as a signed
 * save-or-update request. onCreate picks edit mode when the intent carries addressId and prefills
 * the form from the extras. Otherwise the screen stays in add mode. A tap on save runs onClick,
 * which stores the trimmed input in the s_ fields and calls saveAddressData only when every check
 * passes. saveAddressData then reads those fields, so it must follow onClick. The request is built
 * from the s_ fields, the checkbox and addressId.
 */
package com.cydevia.cn.app.basic_info.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 新增或编辑收货地址。带 addressId 等 extra 打开时编辑该地址；保存成功后发出 EventBus "address"，
 * 地址列表和确认订单页据此刷新。
 */
public class AddAddressActivity extends BaseWhiteTitleActivity {

    @BindView(R.id.inputName)
    EditText inputName;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.inputRegion)
    EditText inputRegion;
    @BindView(R.id.inputDetailAddress)
    EditText inputDetailAddress;
    @BindView(R.id.cbMoren)
    CheckBox cbMoren;
    @BindView(R.id.save)
    TextView save;
    /**
     * Empty for a new address, so the server adds one.
     */
    private String addressId = "";
    private String s_name;
    private String s_phone;
    private String s_region;
    private String s_detail_address;

    public int getContainerView() {
        return R.layout.addaddressactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. Every later access to inputName and the other views needs
        // this to have run first.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Only the presence of the key decides edit mode; the name, phone, region and detail
        // extras are read without checks.
        if (intent.hasExtra("addressId")) {
            setMiddleTitle("编辑收货地址");
            addressId = intent.getStringExtra("addressId");
            inputName.setText(intent.getStringExtra("name"));
            inputPhone.setText(intent.getStringExtra("phone"));
            inputRegion.setText(intent.getStringExtra("region"));
            inputDetailAddress.setText(intent.getStringExtra("detailAddress"));
            // status 是 int（地址列表用 putExtra(int) 传入）
            cbMoren.setChecked(intent.getIntExtra("status", 0) == 1);
        } else {
            setMiddleTitle("新增收货地址");
        }
    }

    @OnClick(R.id.save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                // Trimming makes input of spaces only count as empty, and the trimmed text is what
                // gets sent.
                s_name = inputName.getText().toString().trim();
                s_phone = inputPhone.getText().toString().trim();
                s_region = inputRegion.getText().toString().trim();
                s_detail_address = inputDetailAddress.getText().toString().trim();
                // The checks run in order, and only the first failing one shows its toast. For
                // example, an empty name hides a bad phone number.
                if (TextUtils.isEmpty(s_name)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入收货人姓名");
                } else if (TextUtils.isEmpty(s_phone)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入手机号");
                } else if (s_phone.length() != 11) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入11位手机号");
                } else if (TextUtils.isEmpty(s_region)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入所在地区");
                } else if (TextUtils.isEmpty(s_detail_address)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入详细地址");
                } else {
                    saveAddressData();
                }
                break;
        }
    }

    /**
     * 保存地址：参数与地址列表设为默认时相同
     */
    private void saveAddressData() {
        // LinkedHashMap keeps the keys in the order they are put.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("name", s_name);
        linkedHashMap.put("contactPhone", s_phone);
        linkedHashMap.put("region", s_region);
        linkedHashMap.put("detailAddress", s_detail_address);
        // The checkbox becomes the string "1" or "0", matching the status convention of the list.
        linkedHashMap.put("status", cbMoren.isChecked() ? "1" : "0");
        linkedHashMap.put("addressId", addressId);

        // Both the query string and the sign are derived from the same map, so they describe the
        // same values.
        String mapParam = ParamUtil.getMapParam(linkedHashMap, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(linkedHashMap, getApplicationContext());
        // The parameters travel in the URL query. userId and tokenId come from stored preferences
        // as headers beside the sign.
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.mallservice.example/api/shop/saveOrUpdateAddress?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        // Only code "200" posts the refresh event and closes the screen. Any other
                        // code leaves the form open for correction, and the server's msg is shown
                        // either way.
                        if (baseBean.getCode().equals("200")) {
                            //通知地址列表和确认订单刷新
                            EventBus.getDefault().post("address");
                            // The event is posted before finish, so listeners learn of the change
                            // while this screen is closing.
                            finish();
                        }
                        // The application context lets this toast appear even after finish has
                        // been called.
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // On a network failure the form stays open with its input, so the user can
                        // tap save again.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }
}
