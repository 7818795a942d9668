/*
 * Holds shared string keys for passing values between screens. Each value is its own field name,
 * except KEY_URL_WEBVIEW, whose value has no KEY_ prefix.
 */
package com.soldavan.cy.app.app_tools

class Key{
    companion object{
        @JvmField var KEY_URL_WEBVIEW="URL_WEBVIEW"
        @JvmField var KEY_SENDORDER_TYPE="KEY_SENDORDER_TYPE"
        @JvmField var KEY_ORDER_NUMBER="KEY_ORDER_NUMBER"
        @JvmField var KEY_ORDER_PAY_TYPE="KEY_ORDER_PAY_TYPE"
        @JvmField var Key_Intent_ORDER_MONEY="Key_Intent_ORDER_MONEY"
        @JvmField var Key_Intent_ORDER_TIMEOUT="Key_Intent_ORDER_TIMEOUT"
        @JvmField var Key_Intent_USER_ID="Key_Intent_USER_ID"
        @JvmField var Key_Intent_USER_NAME="Key_Intent_USER_NAME"
        @JvmField var Key_Intent_USER_BALANCE="Key_Intent_USER_BALANCE"
        @JvmField var Key_Intent_USER_LOGO_URL="Key_Intent_USER_LOGO_URL"
        @JvmField var Key_Intent_DISTANCE="Key_Intent_DISTANCE"
        @JvmField var INTENT_AUTHCARD_TYPE="INTENT_AUTHCARD_TYPE"
        @JvmField var INTENT_AUTHSTAE="INTENT_AUTHSTAE"
        @JvmField var INTENT_AUTHERROR_MSG="INTENT_AUTHERROR_MSG"
        @JvmField var INTENT_AUTHERROR_VIDEOURL="INTENT_AUTHERROR_VIDEOURL"
    }
}
