/*
 * Loads a list of categories from the server and lets the user pick one, with the first item
 * preselected. onCreate sizes a spacer to the status bar height, sets a vertical list and sends
 * the request. A response with code "200" builds the adapter and installs a tap listener that
 * moves the check mark. The sure button finishes with result code 100 and the chosen category's
 * code and name; back finishes without a result.
 */
package com.cydevia.cn.app.sell_xianzhi;

import android.content.Intent;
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
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.port_inner.OnItemClick;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.StatusBarUtils;
import com.cydevia.cn.app.util.ToastUtils;
import com.cydevia.cn.app.xianzhi_module.bean.XianZhiClassifyBean;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class SellClassifyActivity extends BigBaseOriginalActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.viewline)
    View viewline;

    @BindView(R.id.sure)
    TextView sure;
    /**
     * Code and name of the checked category. Both stay null until a non-empty list arrives, so
     * pressing sure before that returns null extras.
     */
    private String codeX;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(this);
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.sellclassifyactivity);
        ButterKnife.bind(this);
        // The spacer takes the height reported for the status bar.
        ViewGroup.LayoutParams layoutParams = viewline.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewline.setLayoutParams(layoutParams);
        initView();
        getXianZhiGoodClassifyData();
    }

    //获取闲置分类数据
    private void getXianZhiGoodClassifyData() {
        // No extra parameters are added. ParamUtil builds the query string from this empty map and
        // the context.
        LinkedHashMap<String, String> sortMap = new LinkedHashMap<>();
        String mapParam = ParamUtil.getMapParam(sortMap, getApplicationContext());
        String url = "https://api.market.example/api/anon/basic/secondProductType?" + mapParam;
        // The parameters travel in the URL query; no request body is set here.
        MyApplication.getInstance().getMyOkHttp().post().url(url).enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                XianZhiClassifyBean xianZhiClassifyBean = GsonUtil.GsonToBean(response.toString(), XianZhiClassifyBean.class);
                String code = xianZhiClassifyBean.getCode();
                // Any other code shows the server's msg as a toast and leaves the list without an
                // adapter.
                if (code.equals("200")) {
                    List<XianZhiClassifyBean.DataBean> list = xianZhiClassifyBean.getData();
                    // An empty data list installs no adapter and leaves the selection null.
                    if (list.size() > 0) {
                        SellClassifyAdapter adapter = new SellClassifyAdapter(getApplicationContext(), list);
                        recyclerview.setAdapter(adapter);
                        // The first category starts checked, and its code and name become the
                        // default selection.
                        list.get(0).setChecked(true);
                        codeX = list.get(0).getCodeX();
                        name = list.get(0).getName();
                        adapter.setOnClickListener(new OnItemClick() {
                            @Override
                            public void OnItemClickListener(View view, int position) {
                                // Single choice: every bean is unchecked before the tapped one is
                                // checked, and then the whole list is redrawn.
                                for (XianZhiClassifyBean.DataBean bean : list) {
                                    bean.setChecked(false);
                                }
                                list.get(position).setChecked(true);
                                codeX = list.get(position).getCodeX();
                                name = list.get(position).getName();
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                } else {
                    ToastUtils.showBackgroudCenterToast(getApplicationContext(), xianZhiClassifyBean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failure only shows a toast, and the list stays without an adapter.
                ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
            }
        });
    }

    //初始化recyclerview
    private void initView() {
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }


    @OnClick({R.id.ivBack, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.sure:
                // The launching intent is reused to carry "code" and "name" back with result code
                // 100.
                Intent intent = getIntent();
                intent.putExtra("code", codeX);
                intent.putExtra("name", name);
                setResult(100, intent);
                finish();
                break;
        }
    }
}
