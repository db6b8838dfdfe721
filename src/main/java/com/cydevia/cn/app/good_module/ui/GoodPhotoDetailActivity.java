/*
 * A detail screen for the productId extra. It posts that id as a query string built by ParamUtil
 * and appended to the detail URL, then fills the name, the GT amount and a vertical picture list
 * from the answer. The parsed data is stored in good, which the buy button reads. good stays null
 * until an answer with code "200" arrives, so earlier taps do nothing.
 */
package com.cydevia.cn.app.good_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.constant.ApiCommon;
import com.cydevia.cn.app.good_module.adapter.GoodPhotoAdapter;
import com.cydevia.cn.app.home_module.bean.GtGoodDetailBean;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.ClickUtil;
import com.cydevia.cn.app.util.GsonUtil;
import com.cydevia.cn.app.util.ToastUtils;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * GT-mall product detail for extra "productId": its name, GT price and detail pictures (one per
 * row); buy opens SureOrderActivity for a GT good.
 */
public class GoodPhotoDetailActivity extends BaseWhiteTitleActivity {

    private RecyclerView recyclerview;
    private TextView tvTitle, tvGt, buyButton;
    /**
     * This is set only inside onSuccess. The buy handler checks it for null before use.
     */
    private GtGoodDetailBean.DataBean good;

    @Override
    public int getContainerView() {
        return R.layout.goodphotodetailactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMiddleTitle("商品详情");
        // These lookups need the layout to be in place by the end of super.onCreate.
        recyclerview = findViewById(R.id.recyclerview);
        tvTitle = findViewById(R.id.tvTitle);
        tvGt = findViewById(R.id.tvGt);
        buyButton = findViewById(R.id.buyButton);
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both conditions must hold: the detail has loaded, and ClickUtil.isFastClick()
                // returns true. Otherwise the tap is dropped.
                if (good != null && ClickUtil.isFastClick()) {
                    Intent intent = new Intent(getApplicationContext(), SureOrderActivity.class);
                    // Every value comes straight from the loaded bean as a string. good_type "gt"
                    // marks this order as a GT good.
                    intent.putExtra("productId", good.getProductId());
                    intent.putExtra("needSweets", good.getNeedSweets());
                    intent.putExtra("productName", good.getProductName());
                    intent.putExtra("productPicture", good.getProductPicture());
                    intent.putExtra("price", good.getPrice());
                    intent.putExtra("fee", good.getFee());
                    intent.putExtra("good_type", "gt");
                    startActivity(intent);
                }
            }
        });
        getData();
    }

    private void getData() {
        // A LinkedHashMap keeps the insertion order of the keys when ParamUtil builds the
        // parameter string.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("productId", getIntent().getStringExtra("productId"));
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        // The parameters go in the URL even though the request is a POST.
        MyApplication.getInstance().getMyOkHttp().post().url(ApiCommon.BASE_URL + ApiCommon.GT_GOOD_DETAIL + mapParam)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        GtGoodDetailBean bean = GsonUtil.GsonToBean(response.toString(), GtGoodDetailBean.class);
                        // Only code "200" counts as success. Any other code shows the server's msg
                        // in a toast.
                        if (bean.getCode().equals("200")) {
                            good = bean.getData();
                            tvTitle.setText(good.getProductName());
                            // Example: needSweets "120" is shown as "120GT".
                            tvGt.setText(good.getNeedSweets() + "GT");
                            // pictures is comma-joined, so "a.jpg,b.jpg" gives two rows. An empty
                            // string gives one empty entry.
                            recyclerview.setAdapter(new GoodPhotoAdapter(getApplicationContext(), good.getPictures().split(",")));
                        } else {
                            ToastUtils.showBackgroudCenterToast(getApplicationContext(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Any request failure shows a fixed network-error toast and leaves good
                        // unchanged.
                        ToastUtils.showToast(getApplicationContext(), "网络异常，请稍后再试");
                    }
                });
    }
}
