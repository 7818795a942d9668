/* Stand-in for the NetEase NOS upload SDK (com.netease.cloud.nos.android.core), a storage
 * service client not rebuilt here: the result object an upload callback receives. */
package com.netease.cloud.nos.android.core;

public class CallRet {

    private final String callbackRetMsg;

    public CallRet(String callbackRetMsg) {
        this.callbackRetMsg = callbackRetMsg;
    }

    /** The body the storage server answered the upload with. */
    public String getCallbackRetMsg() {
        return callbackRetMsg;
    }
}
