/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), an outside payment service not rebuilt
 * here: only the members this app calls. See WXAPIFactory for how pay requests are answered. */
package com.tencent.mm.opensdk.modelbase;

/** WeChat's answer to a request. */
public abstract class BaseResp {

    public interface ErrCode {
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;

    /** The command type of the request this answers. */
    public abstract int getType();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + getType() + ", errCode=" + errCode + ", errStr=" + errStr + "}";
    }
}
