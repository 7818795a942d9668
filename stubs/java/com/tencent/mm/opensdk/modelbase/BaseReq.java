/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), an outside payment service not rebuilt
 * here: only the members this app calls. See WXAPIFactory for how pay requests are answered. */
package com.tencent.mm.opensdk.modelbase;

/** A request the app sends to WeChat. */
public abstract class BaseReq {
}
