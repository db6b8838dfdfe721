/*
 * Shows a grid of phone top-up options fetched from the server and lets the user buy one for an
 * entered phone number. onCreate fits a spacer under the transparent status bar, then sets up the
 * grid and requests the option list. The response fills the grid, pre-selects the first option and
 * stores its productId; each tap moves the selection and updates the price. The buy button checks
 * the phone number and productId, then opens a confirm dialog. Confirming sends the number and
 * productId in a signed request, and success opens the order list.
 */
package com.cydevia.cn.app.life_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.good_module.ui.GoodOrderListActivity;
import com.cydevia.cn.app.item_space.ChargeSpaceItem;
import com.cydevia.cn.app.life_module.adapter.ChargeAdapter;
import com.cydevia.cn.app.life_module.bean.HuaFeiBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.MoneyFormatUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.StatusBarUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.LayerActivity;

public class PrepaidChargeActivity extends BigBaseOriginalActivity {

    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.ivback)
    ImageView ivback;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.buyButton)
    TextView buyButton;
    /**
     * Trimmed phone number taken when the buy button passes its checks; getPhoneData reads it
     * after the dialog is confirmed, so it must be set first.
     */
    private String s_phone;
    /**
     * Id of the option that is checked now. It is set to the first item when the list loads and
     * updated on each tap; while it is empty, the buy button stops before the dialog.
     */
    private String productId;
    @BindView(R.id.tv_right_name)
    TextView tv_right_name;
    /**
     * Reused for each jump to the order list, both from the header text and after a successful
     * purchase.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar height is read here and applied to viewline below, so content starts
        // under the transparent bar instead of behind it.
        StatusBarUtils.transparencyBar(PrepaidChargeActivity.this);
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.prepaidchargeactivity);
        // Binding must come before any use of viewline or the other bound views, which are null
        // until then.
        ButterKnife.bind(this);
        ViewGroup.LayoutParams layoutParams = viewline.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewline.setLayoutParams(layoutParams);
        // initView runs before getData so the grid layout manager and spacing are in place before
        // the response sets an adapter.
        initView();
        getData();

    }

    private void getData() {
        // No request fields are added; the query string and the sign header are both built from
        // this one map, so they stay consistent.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        String commonParamSign = ParamUtil.getCommonParamSign(map, getApplicationContext());


        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop-backend.example/api/shop/telephoneRechargeList?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonParamSign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        // The response code is compared as the string "200"; any other code goes
                        // to the else branch and shows the server's message.
                        HuaFeiBean huaFeiBean = GsonUtil.GsonToBean(response.toString(), HuaFeiBean.class);
                        if (huaFeiBean.getCode().equals("200")) {
                            List<HuaFeiBean.DataBean> data = huaFeiBean.getData();

                            // If the list is empty, no adapter is set and productId stays unset,
                            // so the buy button asks for an amount and sends nothing.
                            if (data.size() > 0) {
                                ChargeAdapter adapter = new ChargeAdapter(PrepaidChargeActivity.this.getApplicationContext(), data);
                                recyclerview.setAdapter(adapter);
                                // The first option starts checked, so there is always a selection
                                // and a productId once the list has items.
                                data.get(0).setChecked(true);
                                // Price is rate times needSweets, both parsed from strings; for
                                // example rate "0.5" and needSweets "100" give 50.0, whose text
                                // "50.0" is formatted and followed by "GT".
                                double multiplyPrice = Double.valueOf(data.get(0).getRate()) * Double.valueOf(data.get(0).getNeedSweets());
                                money.setText(MoneyFormatUtil.StringFormatWithYuan(String.valueOf(multiplyPrice)) + "GT");
                                productId = data.get(0).getProductId();
                                adapter.setOnClickListener(new OnItemClick() {
                                    @Override
                                    public void OnItemClickListener(View v, int position) {
                                        // Every item is unchecked before the tapped one is
                                        // checked, which keeps exactly one option selected;
                                        // notifyDataSetChanged then redraws all cells so the old
                                        // highlight clears.
                                        for (HuaFeiBean.DataBean datum : data) {
                                            datum.setChecked(false);
                                        }
                                        data.get(position).setChecked(true);
                                        adapter.notifyDataSetChanged();
                                        // Same price rule as the first item, applied to the tapped
                                        // position, and productId follows the selection.
                                        double multiplyPrice = Double.valueOf(data.get(position).getRate()) * Double.valueOf(data.get(position).getNeedSweets());
                                        money.setText(MoneyFormatUtil.StringFormatWithYuan(String.valueOf(multiplyPrice)) + "GT");
                                        productId = data.get(position).getProductId();
                                    }
                                });
                            }
                        } else {
                            ToastUtils.showBackgroudCenterToast(PrepaidChargeActivity.this.getApplicationContext(), huaFeiBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Any transport failure shows a fixed network error toast; the grid stays
                        // as it was.
                        ToastUtils.showToast(PrepaidChargeActivity.this.getApplicationContext(), "网络异常，请稍后再试");
                    }
                });

    }

    private void initView() {
        recyclerview.setHasFixedSize(true);
        // Three options per row; the 15dp horizontal and 10dp vertical gaps are converted to
        // pixels for the item spacing.
        recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        int hSpace = DensityUtils.dip2px(getApplicationContext(), 15);
        int vSpace = DensityUtils.dip2px(getApplicationContext(), 10);
        recyclerview.addItemDecoration(new ChargeSpaceItem(hSpace, vSpace));
    }

    /**
     * All three views route to this one method, which picks the action by view id.
     */
    @OnClick({R.id.ivback, R.id.buyButton, R.id.tv_right_name})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivback:
                finish();
                break;
            case R.id.tv_right_name:
                // The order list opens only when ClickUtil.isFastClick returns true.
                if (ClickUtil.isFastClick()) {
                    intent = new Intent(getApplicationContext(), GoodOrderListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.buyButton:
                // The input is trimmed, and only emptiness and a length of exactly 11 are checked;
                // with a product chosen, the confirm dialog follows.
                s_phone = inputPhone.getText().toString().trim();
                if (TextUtils.isEmpty(s_phone)) {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入手机号");
                } else {
                    // Only the length is checked, so inner spaces count: "138 0000 0000" is 13
                    // characters and is rejected.
                    if (s_phone.length() != 11) {
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请输入11位手机号");
                    } else if (TextUtils.isEmpty(productId)) {
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), "请选择充值金额");
                    } else {
                        showConfirmDialog();
                    }
                }
                break;
        }
    }

    /**
     * Shows a confirm dialog; only the sure button goes on to the purchase request, and it
     * dismisses the dialog first. Cancel, the back key or a touch outside closes it without a
     * request.
     */
    private void showConfirmDialog() {
        AnyLayer.dialog(new LayerActivity.OnLayerCreatedCallback() {
            @Override
            public void onLayerCreated(DialogLayer anyLayer) {
                anyLayer.contentView(R.layout.queding_dialog)
                        .backgroundColorRes(R.color.dialog_bg)
                        .show();
                TextView dialogSure = anyLayer.getView(R.id.sure);
                TextView dialogCacel = anyLayer.getView(R.id.cancel);
                dialogSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        anyLayer.dismiss();
                        getPhoneData();
                    }
                });
                dialogCacel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        anyLayer.dismiss();
                    }
                });
                // The cancel rules are set on the layer after show() has been called.
                anyLayer.cancelableOnClickKeyBack(true);
                anyLayer.cancelableOnTouchOutside(true);
            }
        });
    }

    private void getPhoneData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The LinkedHashMap keeps insertion order, so mobile then productId appear in the same
        // order in the query string and in the signed parameters.
        map.put("mobile", s_phone);
        map.put("productId", productId);
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        String commonParamSign = ParamUtil.getCommonParamSign(map, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop-backend.example/api/shop/productConsume?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonParamSign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        if (baseBean.getCode().equals("200")) {
                            // On success a "MINE_DATA" string event goes to the default EventBus
                            // for any subscriber, then the order list opens.
                            EventBus.getDefault().post("MINE_DATA");
                            intent = new Intent(getApplicationContext(), GoodOrderListActivity.class);
                            startActivity(intent);

                        }
                        // The server message is shown for every parsed response, whether the code
                        // is "200" or not.
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(PrepaidChargeActivity.this.getApplicationContext(), "网络异常，请稍后再试");
                    }
                });

    }

}
