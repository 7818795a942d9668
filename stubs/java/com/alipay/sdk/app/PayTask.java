/* Stand-in for the Alipay SDK (com.alipay.sdk.app), an outside payment service not rebuilt here: only
 * the members this app calls. The stand-in plays the Alipay client: payV2 asks payResponder for the
 * result, by default {resultStatus "6001", memo "用户中途取消", result ""} (user cancelled: nothing is
 * ever paid here). Only a test may install another responder. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Answers an order string as the Alipay client would. */
    public interface PayResponder {
        Map<String, String> answer(String orderInfo);
    }

    /** The user cancels every payment. */
    public static final PayResponder CANCELLED = new PayResponder() {
        @Override
        public Map<String, String> answer(String orderInfo) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
            return result;
        }
    };

    /** Replaceable by tests only; the app itself never sets it. */
    public static volatile PayResponder payResponder = CANCELLED;

    /** The real SDK shows its H5 cashier in this activity when no Alipay client is installed. */
    public PayTask(Activity activity) {
    }

    /** Blocks until the payment ends; call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return payResponder.answer(orderInfo);
    }

    public String getVersion() {
        return "stand-in";
    }
}
