/*
 * Fetches the notices of type 7 once, in onCreate, and lists them. getData turns a one-entry map
 * into both the query string and a signature with ParamUtil. It posts with the stored userId and
 * tokenId plus that sign as headers, then parses the JSON answer into GuiGuangBean. A "200" code
 * fills the list; any other code toasts the server's message, and a transport failure shows a
 * fixed text.
 */
package com.cydevia.cn.app.life_module.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.life_module.adapter.HaveQuestionAdapter;
import com.cydevia.cn.app.life_module.bean.GuiGuangBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * Knowledge planet: the server's knowledge notices as numbered questions whose answers open on a
 * tap (HaveQuestionAdapter).
 */
public class KnowledgeStarActivity extends BaseWhiteTitleActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before recyclerview is used on the next lines; until then the field is
        // null.
        ButterKnife.bind(this);
        setMiddleTitle("知识星球");
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getData();
    }

    @Override
    public int getContainerView() {
        return R.layout.knowledgestaractivity;
    }

    private void getData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Type "7" selects the notice group listed on this screen.
        map.put("type", "7");
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        // The sign is computed over the same map as the query, so the sign header covers exactly
        // the parameters sent.
        String commonParamSign = ParamUtil.getCommonParamSign(map, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.app.example/api/anon/basic/getNoticeList?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonParamSign)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        GuiGuangBean bean = GsonUtil.GsonToBean(response.toString(), GuiGuangBean.class);
                        if (bean.getCode().equals("200")) {
                            // Unlike MsgCentryActivity, this passes the activity itself as the
                            // adapter's context; the new adapter replaces any earlier one.
                            recyclerview.setAdapter(new HaveQuestionAdapter(KnowledgeStarActivity.this, bean.getData()));
                        } else {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // statusCode and error_msg are not shown; every failure gives the same
                        // toast.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }
}
