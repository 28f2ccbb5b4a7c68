// Stand-in for the Alipay SDK (com.alipay.sdk.app): no payment is made; every order comes back unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** the result status of a payment the user did not complete */
    private static final String CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers as when the user leaves the payment unfinished: resultStatus 6001, nothing paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", CANCELLED);
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
