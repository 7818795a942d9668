/* Stand-in for XG push (com.tencent.android.tpush), an outside push service not rebuilt here: only
 * the members this app calls. See XGPushBaseReceiver for the broadcasts that drive it. */
package com.tencent.android.tpush;

/** The answer to a push registration: the device token. */
public class XGPushRegisterResult {
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult{token=" + token + "}";
    }
}
