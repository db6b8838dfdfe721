/*
 * Opens the backend's payment page for one order in an in-app WebView. The order id and pay type
 * go into the URL through ParamUtil, and the same map is signed, so the sign header matches those
 * parameters.
 */
package com.cydevia.cn.app.home_module.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.constant.ApiCommon;
import com.cydevia.cn.app.sign_util.ParamUtil;
import com.cydevia.cn.app.util.PreferUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Alipay H5 payment: shows, in a WebView, the Alipay wap pay page that the backend makes for the
 * order of extra "orderId" ("pay_type" names what is paid: "4" activity goods, "100" second-hand
 * goods, "128" VIP).
 */
public class AlipayH5Activity extends BaseWhiteTitleActivity {

    @Override
    public int getContainerView() {
        return R.layout.alipayh5activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMiddleTitle("支付宝支付");
        WebView webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        webview.setWebViewClient(new WebViewClient());

        // The insertion order, orderId then payType, is the order ParamUtil receives for both the
        // query part and the signature.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("orderId", getIntent().getStringExtra("orderId"));
        map.put("payType", getIntent().getStringExtra("pay_type"));
        String mapParam = ParamUtil.getMapParam(map, getApplicationContext());
        Map<String, String> headers = new HashMap<>();
        headers.put("userId", PreferUtils.getString(getApplicationContext(), "userId"));
        headers.put("tokenId", PreferUtils.getString(getApplicationContext(), "tokenId"));
        headers.put("sign", ParamUtil.getCommonParamSign(map, getApplicationContext()));
        // The headers go with this first request only; later navigation inside the page does not
        // carry them.
        webview.loadUrl(ApiCommon.BASE_URL + ApiCommon.ALIPAY_HTML_API + mapParam, headers);
    }
}
