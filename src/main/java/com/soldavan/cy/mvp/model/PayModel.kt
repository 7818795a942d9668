/*
 * Gives the payment screen's presenter its payment choices and server calls. getDefaultPayModle
 * picks a starting payment method locally. weChatPay, alipay and getUserBalance return Retrofit
 * Observables that carry the user's token, or an empty string when there is no user. getTime and
 * getAlipayResultErrorMsg turn a timestamp into a countdown and a result status into a message.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.PayContract
import com.soldavan.cy.mvp.model.data_bean.AliPayResp
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.WechatPayBean

import io.reactivex.Observable

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

@ActivityScope
class PayModel : BaseModel, PayContract.Model {
    @Inject lateinit var mGson: Gson
    @Inject lateinit var mApplication: Application

    @Inject constructor(repositoryManager: IRepositoryManager) : super(repositoryManager)

    override fun onDestroy() {
        super.onDestroy()
    }


    // 判断是否使用余额
    override fun getDefaultPayModle(price: Double, balance: Double): PayBean {
        // Both branches overwrite these starting values, so only the comparison decides the
        // result, and a price equal to the balance counts as fully covered. For price 50 and
        // balance 80 the result is Balance with useBalance 50. For price 100 and balance 30 it is
        // WeChat, with isUseBalance false and useBalance 30.
        val bean = PayBean(false, PayType.WeChat, 0.00)
        if (price <= balance) {
            bean.payType = PayType.Balance
            bean.isUseBalance = true
            bean.useBalance = price
        } else {
            bean.payType = PayType.WeChat
            bean.isUseBalance = false
            bean.useBalance = balance
        }
        return bean
    }

    // 微信预支付
    override fun weChatPay(isUseBalance: Boolean, ordernum: String, balancePayType: Int): Observable<BaseResponse<WechatPayBean>> {
        return mRepositoryManager
                .obtainRetrofitService(ApiService::class.java)
                .weChatPay(isUseBalance, AppHelper.getInstance()?.user?.getToken() ?:"", ordernum, balancePayType)
    }

    // 支付宝预支付
    override fun alipay(isUseBalance: Boolean, ordernum: String, balancePayType: Int): Observable<BaseResponse<AliPayResp>> {
        return mRepositoryManager
                .obtainRetrofitService(ApiService::class.java)
                .alipay(isUseBalance, AppHelper.getInstance()?.user?.getToken() ?:"", ordernum, balancePayType)
    }

    /**
     * 获取订单倒计时时间
     */
    override fun getTime(time: Long): String {
        // The deadline is the given millisecond timestamp plus two hours, and an empty string is
        // returned once that deadline has passed. For an order made 30 minutes ago, the result is
        // the span until one second before the deadline, about 1 h 29 min 59 s, formatted by
        // TimeUtils to at most 4 units.
        val mCalendar = Calendar.getInstance()
        mCalendar.timeInMillis = time
        mCalendar.add(Calendar.HOUR, 2)

        if (Date(mCalendar.time.time).time < Date().time)
            return ""

        return TimeUtils.getFitTimeSpanByNow(mCalendar.time.time - 1000, 4)
    }

    override fun getAlipayResultErrorMsg(resultStatus: String?): String {
        // A null status, or any code not listed here, falls through to the generic message.
        return when (resultStatus) {
            "4000" -> "订单支付失败"
            "5000" -> "重复请求"
            "6001" -> "用户中途取消"
            "6002" -> "网络连接出错"
            "6004" -> "支付结果未知,请查询订单列表中订单的支付状态"
            "8000" -> "正在处理中"
            else -> "未知的支付结果，请稍后再试"
        }
    }

    /**
     * 获取用户账户余额
     */
    override fun getUserBalance(): Observable<BaseResponse<Double>> {
        return mRepositoryManager
                .obtainRetrofitService(ApiService::class.java)
                .getUserBalance(AppHelper.getInstance()?.user?.getToken() ?: "")
    }

    data class PayBean(var isUseBalance: Boolean, var payType: PayType,var useBalance:Double)
    enum class PayType {
        Alipay, WeChat, Balance, Alipay_B,Wechat_B
    }
}
