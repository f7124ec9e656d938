// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android), which hands the order to the
// Alipay app or its web cashier. Neither is here, so every payment ends unpaid with Alipay's
// "order payment failed" status 4000; payment success is only ever decided by the server's check.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
