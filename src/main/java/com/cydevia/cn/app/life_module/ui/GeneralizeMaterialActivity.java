/*
 * Shows a list of notice entries fetched from a remote endpoint beneath a transparent status bar,
 * with a back button. onCreate makes the status bar transparent, sizes a spacer view to the status
 * bar height, sets up the list and sends one request. Only the response creates the adapter and
 * its click handler. A tap opens GoodShareActivity with the tapped entry's title, content and
 * summary. A failed request shows only a toast.
 */
package com.cydevia.cn.app.life_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.life_module.adapter.GeneralizeMaterialAdapter;
import com.cydevia.cn.app.life_module.bean.GuiGuangBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.StatusBarUtils;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class GeneralizeMaterialActivity extends BigBaseOriginalActivity {

    @BindView(R.id.viewHeight)
    View viewHeight;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(this);
        // Read before the layout is set because it needs only the context; the value is applied to
        // viewHeight after binding.
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.generalizematerialactivity);
        ButterKnife.bind(this);
        ViewGroup.LayoutParams layoutParams = viewHeight.getLayoutParams();
        // The spacer takes the status bar's height, so the content below it starts under the
        // transparent bar instead of behind it.
        layoutParams.height = statusBarHeight;
        viewHeight.setLayoutParams(layoutParams);
        initListView();
        getData();
    }

    private void getData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", "4");
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        // The sign header is computed from the same map that is appended to the query.
        String commonParamSign = ParamUtil.getCommonParamSign(map, getApplicationContext());
        // Sends the stored userId and tokenId from preferences as headers, together with the sign.
        MyApplication.getInstance().getMyOkHttp().post().url("https://api.shop.example/api/anon/basic/getNoticeList?" + mapParam).addHeader("userId", PreferUtils.getString(getApplicationContext(), "userId"))
                .addHeader("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId")).addHeader("sign", commonParamSign)
                .enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                GuiGuangBean bean = GsonUtil.GsonToBean(response.toString(), GuiGuangBean.class);
                if (bean.getCode().equals("200")) {
                    List<GuiGuangBean.DataBean> list = bean.getData();
                    // A new adapter and listener are created on each successful response. Until
                    // one arrives, the RecyclerView has no adapter and shows nothing.
                    GeneralizeMaterialAdapter adapter = new GeneralizeMaterialAdapter(getApplicationContext(), list);
                    recyclerview.setAdapter(adapter);
                    adapter.setOnClickListener(new OnItemClick() {
                        @Override
                        public void OnItemClickListener(View view, int position) {
                            if (ClickUtil.isFastClick()) {
                                // The position indexes this response's list directly, with no
                                // header offset.
                                GuiGuangBean.DataBean dataBean = list.get(position);
                                Intent intent = new Intent(getApplicationContext(), GoodShareActivity.class);
                                intent.putExtra("title", dataBean.getTitle());
                                intent.putExtra("content", dataBean.getContent());
                                intent.putExtra("summary", dataBean.getSummary());
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    // A non-200 code shows the server's message and leaves the list unchanged.
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), bean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
            }
        });
    }

    private void initListView() {
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        // Only ivBack is handled; any other id has no effect.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
