// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves: no payment
// service is rebuilt, so every payment comes back unpaid ("6001", cancelled by the user). The answer
// is the static resultStatus; only test code may set it to "9000" (paid). The app never sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "用户中途取消");
        return result;
    }
}
