/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), an outside payment service not rebuilt
 * here: only the members this app calls. See WXAPIFactory for how pay requests are answered. */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** A payment request for an order prepaid on the merchant's server. */
public class PayReq extends BaseReq {
    public static final int TYPE = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
