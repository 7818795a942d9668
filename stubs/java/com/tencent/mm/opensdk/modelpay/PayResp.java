/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), an outside payment service not rebuilt
 * here: only the members this app calls. See WXAPIFactory for how pay requests are answered. */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat's answer to a PayReq. */
public class PayResp extends BaseResp {

    @Override
    public int getType() {
        return PayReq.TYPE;
    }
}
