// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android), which hands the order to the
// Alipay app or its web cashier. Neither is here, so no money moves: every payment comes back with
// Alipay's status 8000 (being processed, outcome unknown), on which the app asks its server's order
// check, and that check decides (unpaid, unless a test marked the order paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "8000");
        result.put("result", "");
        result.put("memo", "Alipay is not available; the order is not paid here");
        return result;
    }
}
