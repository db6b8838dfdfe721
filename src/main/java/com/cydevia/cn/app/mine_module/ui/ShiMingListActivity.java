/*
 * Shows the user's list of verification items and sends each tap to a follow-up screen or a server
 * action. onCreate registers for bus events and calls getListData. A successful list response
 * stores the items in list, and initView then builds a fresh adapter and click handler over them.
 * A tap branches on the item's authId: "1" asks the server for a payment status to pick one of two
 * screens, "2" and "3" post an action and reload the list on success, and "5" opens another
 * screen. Bus events can close the screen or trigger a reload, and onDestroy unregisters from the
 * bus.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.constant.BaseBean;
import com.cydevia.cn.app.mine_module.adapter.ShiMingAdapter;
import com.cydevia.cn.app.mine_module.bean.AuthListBean;
import com.cydevia.cn.app.mine_module.bean.PayAuthenticationBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ShiMingListActivity extends BaseWhiteTitleActivity  {
    /**
     * Assigned directly by the generated binding class during ButterKnife.bind, so it cannot be
     * private and is only usable after that call.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Each branch overwrites this before its startActivity, so it carries no state from one launch
     * to the next.
     */
    private Intent intent;
    /**
     * Items from the latest successful list response, replaced wholesale on each reload; taps
     * index into it by position, matching the adapter built from the same list.
     */
    private  List<AuthListBean.DataBean> list;

    @Override
    public int getContainerView() {
        return R.layout.shiminglistactivity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before getListData, because its response callback reaches
        // recyclerview through initView.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onEvent only fires while this activity
        // exists.
        EventBus.getDefault().register(this);
        setMiddleTitle("实名认证");
        getListData();

    }
//获取列表
    private void getListData() {
        // The map stays empty here, so only what ParamUtil derives from the context goes into the
        // query and the signature.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        String paramAll = ParamUtil.getMapParam(map, getApplicationContext());
        // The sign header is computed from the same map as the query string, so any parameter
        // added later must go into the map before both calls.
        String sign = ParamUtil.getCommonParamSign(map, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp()
                .post()
                .url("https://api.app-server.example/api/auth/getAuthList?" + paramAll)//接口地址
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        AuthListBean authListBean = GsonUtil.GsonToBean(response.toString(), AuthListBean.class);
                        // Only code "200" counts as success; any other code leaves the current
                        // list and adapter untouched and shows the server's message.
                        if (authListBean.getCode().equals("200")) {
                            list = authListBean.getData();
                            // Every successful load creates a new adapter and listener rather than
                            // notifying the existing one.
                            initView();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), authListBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // The same message is shown for any transport failure, and the list is
                        // left as it was.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }

    private void initView() {
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter gets the same list reference that the click handler indexes into.
        final ShiMingAdapter mAdapter = new ShiMingAdapter(getApplicationContext(), list);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Reads the list field at tap time, so it reflects the most recent successful
                // load.
                AuthListBean.DataBean dataBean = list.get(position);
                String authStatus = dataBean.getAuthStatus();
                String authId = dataBean.getAuthId();

                // items are only actionable while their status is "0"
                switch(authId){
                    case "1":
                        if(authStatus.equals("0")){
                            // The next screen depends on a second server call; see getPayData.
                            getPayData();
                        }
                        break;
                    case "2":
                        if(authStatus.equals("0")){
                            // The authId becomes the request's type, so tapping the item with id
                            // "3" posts type=3.
                            shareData(authId);
                        }
                        break;
                    case "3":
                        if(authStatus.equals("0")){
                            shareData(authId);
                        }
                        break;
                    case "4":
                        // Unlike the other ids, "4" shows this toast whatever its authStatus is.
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), "敬请期待");
                        break;
                    case "5":
                        if(authStatus.equals("0")){
                             intent = new Intent(getApplicationContext(), ShangJiaRenZhengActivity.class);
                             startActivity(intent);
                        }
                        break;
                    // Any other authId does nothing.
                    default:
                        break;
                }


            }
        });

    }

    private void getPayData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        String paramAll = ParamUtil.getMapParam(map, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(map, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp()
                .post()
                .url("https://api.app-server.example/api/cust/getAuthPayStatus?" + paramAll)//接口地址
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        PayAuthenticationBean payAuthenticationBean = GsonUtil.GsonToBean(response.toString(), PayAuthenticationBean.class);
                        if (payAuthenticationBean.getCode().equals("200")) {
                            // Only "0" opens ShiMingFirstActivity; any other status, for example
                            // "1", opens ShiMingSecondActivity.
                            if(payAuthenticationBean.getData().getAuthPayStatus().equals("0")){
                                 intent = new Intent(getApplicationContext(), ShiMingFirstActivity.class);
                                 startActivity(intent);
                            }else{
                                 intent = new Intent(getApplicationContext(), ShiMingSecondActivity.class);
                                 startActivity(intent);
                            }

                        } else {
                            // On a non-"200" code no screen opens and only the server message is
                            // shown.
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), payAuthenticationBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }


    private void shareData(final String type) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Added before both the query string and the signature are built, so both include type.
        map.put("type", type);
        String paramAll = ParamUtil.getMapParam(map, getApplicationContext());
        String sign = ParamUtil.getCommonParamSign(map, getApplicationContext());

        MyApplication.getInstance().getMyOkHttp()
                .post()
                .url("https://api.app-server.example/api/auth/shareAndHighAuth?" + paramAll)//接口地址
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", sign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        BaseBean baseBean = GsonUtil.GsonToBean(response.toString(), BaseBean.class);
                        if (baseBean.getCode().equals("200")) {
                           // Reloads the list so the tapped item shows its new status; the reload
                           // runs asynchronously after this callback returns.
                           getListData();
                        }
                        // The server message is shown whether or not the code was "200".
                        ToastUtils.showBackgroudCenterToast(getApplicationContext(), baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });

    }


    //EventBus事件处理函数
    @Subscribe
    public void onEvent(String event) {
        // The first event closes the screen, the next two both reload the list, and any other
        // string is ignored.
        switch (event) {
            case "realname_renzheng_label":
                finish();
                break;
            case "TOFACE_SHIBIE":
                getListData();
                break;
            case "MINE_DATA":
                getListData();
                break;
        }
    }




    //销毁时的回调
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the registration made in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }



}
