/*
 * Loads notices of type 1 once, when the screen is created, and lists them. getData posts the type
 * through ParamUtil's parameter string and parses the JSON answer into GuiGuangBean with GsonUtil.
 * On code "200" it gives the list to a new HaveQuestionAdapter. Any other code shows the server's
 * message, and a network failure shows a fixed toast.
 */
package com.cydevia.cn.app.home_module.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.constant.ApiCommon;
import com.cydevia.cn.app.life_module.adapter.HaveQuestionAdapter;
import com.cydevia.cn.app.life_module.bean.GuiGuangBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * 消息中心: the app's notices (type 1, those of the home notice strip), each row opening to its
 * content.
 */
public class MsgCentryActivity extends BaseWhiteTitleActivity {

    /**
     * Kept as a field because the network callback sets its adapter after onCreate has returned.
     */
    private RecyclerView recyclerview;

    @Override
    public int getContainerView() {
        return R.layout.msgcentryactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMiddleTitle("消息中心");
        recyclerview = findViewById(R.id.recyclerview);
        // RecyclerView lays out nothing without a layout manager; setting it here, before the
        // request, means the callback only has to attach the adapter.
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getData();
    }

    private void getData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", "1");
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().post().url(ApiCommon.BASE_URL + ApiCommon.COMMON_NOTICE + mapParam)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        // The base handler runs first, then the body is parsed from the
                        // JSONObject's string form.
                        super.onSuccess(statusCode, response);
                        GuiGuangBean bean = GsonUtil.GsonToBean(response.toString(), GuiGuangBean.class);
                        // Codes are strings, so "200" is compared as text.
                        if (bean.getCode().equals("200")) {
                            recyclerview.setAdapter(new HaveQuestionAdapter(getApplicationContext(), bean.getData()));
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
}
