/*
 * Shows the signed-in user's shipping addresses in a pull-to-refresh list and lets the user edit,
 * delete, set the "moren" flag on, or pick an address. Each server call builds a parameter map,
 * turns it into a query string and a sign header, and sends userId and tokenId headers read from
 * PreferUtils. Every successful change reloads the whole list through getAddressListData, which
 * builds a new adapter and attaches all four item listeners. Fields carry state between steps: the
 * tapped addressId is kept for the delete dialog, and the s_ fields are kept for the status
 * update. EventBus registration lasts from onCreate to onDestroy, so another screen can post
 * "address" to make this list reload.
 */
package com.cydevia.cn.app.basic_info.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.basic_info.adapter.AddressListAdapter;
import com.cydevia.cn.app.basic_info.bean.AddressListBean;
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.LayerActivity;

public class AddressListActivity extends BaseWhiteTitleActivity {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The latest list from the server. The item listeners read this field by position when they
     * are tapped, so after a reload they index into the new list.
     */
    private List<AddressListBean.DataBean> list;
    private AddressListAdapter adapter;
    @BindView(R.id.addresssButton)
    TextView addresssButton;
    /**
     * Reused by the edit listener for each AddAddressActivity launch.
     */
    private Intent intent;
    /**
     * Set by the delete listener before the dialog opens and read by deleteAddressData after the
     * user confirms. A second delete tap before confirming replaces it.
     */
    private String addressId;
    /**
     * The address picked by a plain item tap, whose fields are returned to the caller.
     */
    private AddressListBean.DataBean dataBean;

    public int getContainerView() {
        return R.layout.addresslistactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMiddleTitle("收货地址");
        // Views must be bound before initView and the request callbacks use them.
        ButterKnife.bind(this);
        // Registered before the first load, so an "address" event that arrives while this screen
        // is alive triggers a reload.
        EventBus.getDefault().register(this);
        initView();
        // initView runs first, so the layout manager is in place before the asynchronous response
        // sets the adapter.
        getAddressListData();
        initRefreshLayout();
    }
    /**
     * Shown only when the server returns an empty list.
     */
    @BindView(R.id.nodata)
    LinearLayout nodata;

    private void initRefreshLayout() {
        smartrefreshlayout.setRefreshHeader(new ClassicsHeader(getApplicationContext()));
        // The request sends no page parameter and returns the whole list, so only pull-to-refresh
        // is enabled.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setEnableNestedScroll(true);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAddressListData();
                // Closes the refresh header after a one-second delay, whether or not the request
                // has finished.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    /**
     * Loads the address list and rebuilds the adapter. On a non-200 code it shows the server
     * message. On a network failure it shows a toast. In both of these cases the list on screen
     * stays as it was.
     */
    private void getAddressListData() {

        // Empty map, so the query string and the sign carry only the common parameters that
        // ParamUtil adds.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        String mapParam = ParamUtil.getMapParam(linkedHashMap, getApplicationContext());
        // The sign is computed from the same map as the query string. Both must come from
        // identical contents for the request to match.
        String sign = ParamUtil.getCommonParamSign(linkedHashMap, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp()
                .post()
                .url("https://api.mallservice.example/api/shop/getAddressList?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        AddressListBean addressListBean = GsonUtil.GsonToBean(response.toString(), AddressListBean.class);
                        // The code is compared as the string "200", not as a number.
                        if (addressListBean.getCode().equals("200")) {
                            list = addressListBean.getData();
                            if (list.size() == 0) {
                                nodata.setVisibility(View.VISIBLE);
                            } else {
                                nodata.setVisibility(View.GONE);
                            }
                            // A new adapter is built on every load, so the listeners below are
                            // attached again each time.
                            adapter = new AddressListAdapter(getApplicationContext(), list);
                            recyclerview.setAdapter(adapter);
                            adapter.setOnEditClickListener(new OnItemClick() {
                                @Override
                                public void OnItemClickListener(View view, int position) {
                                    // The edit screen opens only when ClickUtil.isFastClick()
                                    // returns true.
                                    if (ClickUtil.isFastClick()) {
                                        AddressListBean.DataBean dataBean = list.get(position);
                                        intent = new Intent(getApplicationContext(), AddAddressActivity.class);
                                        intent.putExtra("name", dataBean.getName());
                                        intent.putExtra("phone", dataBean.getContactPhone());
                                        intent.putExtra("region", dataBean.getRegion());
                                        intent.putExtra("detailAddress", dataBean.getDetailAddress());
                                        intent.putExtra("status", dataBean.getStatus());
                                        intent.putExtra("addressId", dataBean.getAddressId());
                                        // Request code 100, with every field of the address passed
                                        // so the edit screen starts prefilled.
                                        startActivityForResult(intent, 100);
                                    }
                                }
                            });
                            adapter.setOnDeleteClickListener(new OnItemClick() {
                                @Override
                                public void OnItemClickListener(View view, int position) {
                                    // The id is stored first because the dialog callback that
                                    // deletes it runs later.
                                    addressId = list.get(position).getAddressId();
                                    deleteAddressDialog();
                                }
                            });

                            adapter.setOnItemClickListener(new OnItemClick() {
                                @Override
                                public void OnItemClickListener(View view, int position) {
                                    if (ClickUtil.isFastClick()) {
                                        // Fills the intent this activity was started with, returns
                                        // it with result code 100, and closes the screen. This
                                        // hands the chosen address back to whichever screen opened
                                        // this one.
                                        Intent intent = getIntent();
                                        dataBean = list.get(position);
                                        intent.putExtra("name", dataBean.getName());
                                        intent.putExtra("phone", dataBean.getContactPhone());
                                        intent.putExtra("region", dataBean.getRegion());
                                        intent.putExtra("detailAddress", dataBean.getDetailAddress());
                                        intent.putExtra("status", dataBean.getStatus());
                                        intent.putExtra("addressId", dataBean.getAddressId());
                                        setResult(100, intent);
                                        finish();
                                    }

                                }
                            });
                            adapter.setOnMorenClickListener(new OnItemClick() {
                                @Override
                                public void OnItemClickListener(View view, int position) {
                                    whichPosition = position;
                                    AddressListBean.DataBean dataBean = list.get(position);
                                    // Only an address whose status is 0 sends the update. Tapping
                                    // an address with any other status does nothing.
                                    if (dataBean.getStatus() == 0) {
                                        s_name = dataBean.getName();
                                        s_phone = dataBean.getContactPhone();
                                        s_detail_address = dataBean.getDetailAddress();
                                        s_area_address = dataBean.getRegion();
                                        s_addressId = dataBean.getAddressId();
                                        // The s_ fields must be filled before this call, because
                                        // setMorenAddressData reads them instead of taking
                                        // parameters.
                                        setMorenAddressData();
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), addressListBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }
    /**
     * Filled by the moren listener right before setMorenAddressData runs.
     */
    private int whichPosition;
    private String s_name;
    private String s_phone;
    private String s_detail_address;
    private String s_area_address;
    private String s_addressId;

    /**
     * Sends the stored address back to saveOrUpdateAddress unchanged except for status, which is
     * forced to "1". On success it reloads the list, so the status shown for every item comes from
     * the server.
     */
    private void setMorenAddressData() {

        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("name", s_name);
        linkedHashMap.put("contactPhone", s_phone);
        linkedHashMap.put("region", s_area_address);
        linkedHashMap.put("detailAddress", s_detail_address);
        linkedHashMap.put("status", "1");
        linkedHashMap.put("addressId", s_addressId);

        String mapParam = ParamUtil.getMapParam(linkedHashMap, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(linkedHashMap, getApplicationContext());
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
                        // Only a 200 reloads the list. Otherwise the server message is shown and
                        // the list stays as it was.
                        if (baseBean.getCode().equals("200")) {
                            getAddressListData();
                        } else {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }


    private void initView() {
        // Item changes do not resize the RecyclerView.
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * Asks for confirmation before deleting the address stored in addressId.
     */
    private void deleteAddressDialog() {
        AnyLayer.dialog(new LayerActivity.OnLayerCreatedCallback() {
            @Override
            public void onLayerCreated(DialogLayer anyLayer) {
                anyLayer.contentView(R.layout.delete_address_dialog)
                        .backgroundColorRes(R.color.dialog_bg)
                        .show();
                TextView sure = anyLayer.getView(R.id.sure);
                TextView cancel = anyLayer.getView(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        anyLayer.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the request is sent, so the request
                        // result arrives with no dialog on screen.
                        anyLayer.dismiss();
                        deleteAddressData();
                    }
                });
                // Back or a tap outside the dialog closes it without deleting anything.
                anyLayer.cancelableOnClickKeyBack(true);
                anyLayer.cancelableOnTouchOutside(true);
            }
        });
    }

    /**
     * Deletes the address whose id is in addressId. On success it notifies listeners and reloads
     * the list.
     */
    private void deleteAddressData() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("addressId", addressId);

        String mapParam = ParamUtil.getMapParam(linkedHashMap, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(linkedHashMap, getApplicationContext());

        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.mallservice.example/api/shop/delAddress?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        if (baseBean.getCode().equals("200")) {
                            // This activity also receives this String event, but onEvent has no
                            // case for "DELETE_ADDRESS", so it only reaches other subscribers.
                            EventBus.getDefault().post("DELETE_ADDRESS");
                            getAddressListData();
                        }
                        // The server message is shown for both success and failure codes.
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }

    @OnClick(R.id.addresssButton)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addresssButton:
                if (ClickUtil.isFastClick()) {
                    // Opens the add screen with no extras and without asking for a result. The
                    // list gets updated through the "address" event instead.
                    Intent intent = new Intent(getApplicationContext(), AddAddressActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so a finished activity receives no further events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every String posted on the default bus arrives here. Only "address" triggers a reload, and
     * any other string is ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        switch (event){
            case "address":
                getAddressListData();
                break;
        }
    }

}
