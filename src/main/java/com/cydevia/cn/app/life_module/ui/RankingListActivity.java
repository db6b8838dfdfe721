/*
 * Shows a ranking list loaded from the server, with a date label built from the current time.
 * onCreate fits a spacer under the transparent status bar, sets the label, sets up a vertical list
 * and requests the data. A successful response with code "200" sets a new adapter over the
 * returned items; any other code shows the server message, and a network failure shows a fixed
 * toast. The back icon closes the screen.
 */
package com.cydevia.cn.app.life_module.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.life_module.adapter.RankingListAdapter;
import com.cydevia.cn.app.life_module.bean.RankingBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.DateUtils;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.StatusBarUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class RankingListActivity extends BigBaseOriginalActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.iv)
    ImageView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(RankingListActivity.this);
        // The status bar height is read here and set as viewline's height once the views are
        // bound, so content starts below the transparent bar.
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.rankinglistactivity);
        ButterKnife.bind(this);
        ViewGroup.LayoutParams layoutParams = viewline.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewline.setLayoutParams(layoutParams);
        // The label text is DateUtils.getTimeType of the current time in milliseconds, taken once
        // when the screen is created and not refreshed later.
        String timeType = DateUtils.getTimeType(System.currentTimeMillis());
        time.setText("截止日期：" + timeType);
        // initView sets the layout manager before getData so the list can show the adapter when
        // the response arrives.
        initView();
        getData();
    }

    private void getData() {
        // No fields are added; the query string and the sign header come from the same empty map,
        // and the user id and token are read from preferences.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        String commonParamSign = ParamUtil.getCommonParamSign(map, getApplicationContext());
        MyApplication.getInstance().getMyOkHttp().post()
                .url("https://api.shop-backend.example/api/anon/basic/getTeamDescList?" + mapParam)
                .addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"))
                .addHeader("sign", commonParamSign)
                .enqueue(new JsonResponseHandler() {


                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        RankingBean baseBean = GsonUtil.GsonToBean(response.toString(), RankingBean.class);
                        // The code is compared as the string "200"; each success builds a fresh
                        // adapter over the returned list.
                        if (baseBean.getCode().equals("200")) {
                            List<RankingBean.DataBean> data = baseBean.getData();
                            RankingListAdapter rankingListAdapter = new RankingListAdapter(RankingListActivity.this.getApplicationContext(), data);
                            recyclerview.setAdapter(rankingListAdapter);
                        } else {
                            ToastUtils.showBackgroudCenterToast(RankingListActivity.this.getApplicationContext(), baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A transport failure shows a fixed network error toast and leaves the
                        // list empty.
                        ToastUtils.showToast(RankingListActivity.this.getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }

    private void initView() {
        recyclerview.setHasFixedSize(true);
        // One item per row in a vertical list.
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    }

    /**
     * Only the back icon is routed here; it finishes the activity.
     */
    @OnClick(R.id.ivBack)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

}
