/* Stand-in for the Alipay SDK (com.alipay.sdk.app), an outside payment service not rebuilt here: only
 * the members this app calls. The stand-in plays the Alipay client: payV2 answers {resultStatus
 * "6001", memo "用户中途取消", result ""} (user cancelled: nothing is ever paid here). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The real SDK shows its H5 cashier in this activity when no Alipay client is installed. */
    public PayTask(Activity activity) {
    }

    /** Blocks until the payment ends; call it off the main thread. The user cancels every payment. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
