/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), an outside payment service not rebuilt
 * here: only the members this app calls. The stand-in plays the WeChat client: sendReq(PayReq) asks
 * payResponder for the answer (by default "user cancelled", errCode -2: nothing is ever paid here)
 * and starts the app's <package>.wxapi.WXPayEntryActivity with the answer in its extras, which
 * handleIntent turns back into a PayResp for onResp. Only a test may install another responder. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    /** Answers a pay request as the WeChat client would. */
    public interface PayResponder {
        PayResp answer(PayReq req);
    }

    /** The user cancels every payment. */
    public static final PayResponder CANCELLED = new PayResponder() {
        @Override
        public PayResp answer(PayReq req) {
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.errStr = "user cancelled";
            return resp;
        }
    };

    /** Replaceable by tests only; the app itself never sets it. */
    public static volatile PayResponder payResponder = CANCELLED;

    private static final String EXTRA_TYPE = "com.tencent.mm.opensdk.resp.TYPE";
    private static final String EXTRA_ERR_CODE = "com.tencent.mm.opensdk.resp.ERR_CODE";
    private static final String EXTRA_ERR_STR = "com.tencent.mm.opensdk.resp.ERR_STR";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return appId != null && !appId.isEmpty();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            PayResp resp = payResponder.answer((PayReq) req);
            String packageName = context.getPackageName();
            Intent intent = new Intent()
                    .setClassName(packageName, packageName + ".wxapi.WXPayEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(EXTRA_TYPE, resp.getType())
                    .putExtra(EXTRA_ERR_CODE, resp.errCode)
                    .putExtra(EXTRA_ERR_STR, resp.errStr);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || intent.getIntExtra(EXTRA_TYPE, 0) != PayReq.TYPE) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            handler.onResp(resp);
            return true;
        }
    }
}
