/*
 * Presenter for a recharge screen that reads the account balance and starts WeChat or Alipay
 * payments through the model, reporting outcomes to the view. pay() stores the amount, then
 * requests a server order for the chosen channel and hands the returned data to the payment SDK.
 * Alipay results are read directly from the SDK call. PayResult events arriving over EventBus are
 * handled separately in onResult. Both success paths report the amount to the view in hundredths,
 * taken from the shared price field.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Activity
import android.app.Application
import c.a.a_2
import com.alipay.sdk.app.PayTask
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.soldavan.cy.AppConfig
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.ReportException
import com.soldavan.cy.mvp.contract.addgolds.AddGoldsModel
import com.soldavan.cy.mvp.contract.addgolds.AddGoldsView
import com.soldavan.cy.mvp.model.data_bean.AliPayResp
import com.soldavan.cy.mvp.model.data_bean.AliPayResult
import com.soldavan.cy.mvp.model.data_bean.BalanceBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.PayResult
import com.soldavan.cy.mvp.model.data_bean.WechatDataBean
import com.soldavan.cy.mvp.model.data_bean.WechatPayBean
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ActivityScope
class AddGoldsPresenter @Inject
constructor(model: AddGoldsModel, rootView: AddGoldsView)
    : BasePresenter<AddGoldsModel, AddGoldsView>(model, rootView) {
    // Field-injected after construction, so touching any of these four before injection throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    // Last amount passed to pay(); onResult reads it later, so a second pay() before an event
    // arrives changes the amount that event reports.
    private var price: Double = 0.0

    // Receives every EventBus post on the main thread but acts only on PayResult; after a 500 ms
    // timer it reports success with price in hundredths (12.5 gives 1250) or toasts the event's
    // message.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResult(result: Any) {
        if (result is PayResult) {
            val observable = Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            observable.subscribe(object : ErrorHandleSubscriber<Long>(mErrorHandler) {
                override fun onNext(o: Long) {
                    if (result.isSucc) {
                        mRootView.paySuccess((price * 100).toInt())
                    } else {
                        AppHelper.getInstance(mApplication).showErrorToast(result.msg.toString())
                    }

                }
            })

        }
    }

    /**
     * 网络请求获取余额
     */
    fun getBalance() {
        // The first subscribeOn puts the request on the io scheduler, while the later mainThread
        // subscribeOn makes doOnSubscribe run there, so showLoading touches the view on the UI
        // thread.
        val observable = mModel.loadBalance()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer { disposable ->
                    addDispose(disposable)
                    // addDispose passes the subscription to BasePresenter, and bindToLifecycle
                    // ends the stream with the view.
                    mRootView.showLoading()
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action {
                    // doFinally hides the loader on success, error or disposal alike.
                    mRootView.hideLoading()
                })
                .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<BalanceBean>>(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<BalanceBean>>(mErrorHandler) {
            override fun onNext(t: BaseResponse<BalanceBean>) {
                // A response flagged unsuccessful shows the server message, or the fixed fallback
                // when errMsg is null, and skips the balance update.
                if (!t.isSuccess) {
                    AppHelper.getInstance(mApplication).showErrorToast(t.errMsg ?: "服务器内部错误")
                    return
                }
                // A missing result or credits value is shown as 0.
                mRootView.showBalance(t.result?.credits ?: 0)
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 发起充值订单
     */
    fun pay(payType: Int, price: Double) {
        // The price is stored before dispatch, so even a payType outside 0 and 1, which starts no
        // payment, still replaces it.
        this.price = price
        when (payType) {
            0 -> payByWxPay(price)
            1 -> payByAlipay(price)
        }
    }

    /**
     * 发起支付宝支付
     */
    private fun payByAlipay(price: Double) {
        // Same threading and loading pattern as getBalance, but for the Alipay order request.
        val observable = mModel.requestAlipayOrder(price)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer { disposable ->
                    addDispose(disposable)
                    mRootView.showLoading()
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action { mRootView.hideLoading() })
                .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<AliPayResp>>(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<AliPayResp>>(mErrorHandler) {
            override fun onNext(t: BaseResponse<AliPayResp>) {
                if (!t.isSuccess) {
                    AppHelper.getInstance(mApplication).showErrorToast(t.errMsg)
                    return
                }
                // A null order string makes !! throw; the catch only reports the exception and
                // shows the user nothing.
                try {
                    val data = t.result?.data
                    startAlipay(data!!, price)
                } catch (e: Exception) {
                    ReportException.report("掉起支付宝支付时异常，后台返回的支付字符串为空")
                }

            }
        })
    }

    /**
     * 拉起支付宝客户端
     */
    private fun startAlipay(signStr: String, price: Double) {
        // payV2 blocks until the Alipay flow ends, so the outer Completable runs it on the io
        // scheduler; mRootView must be an Activity or the cast fails.
        Completable.fromAction {
            val mActivity = mRootView as Activity
            val alipay = PayTask(mActivity)
            a_2.a("支付宝初始化成功，当前SDK、版本号：%s",
                    alipay.version)
            //调用支付接口
            val mResult = alipay.payV2(signStr, true)
            // The nested Completable moves result handling back to the main thread before touching
            // the view.
            Completable.fromAction {
                //调用支付宝结果
                val pR = AliPayResult(mResult)
                // Only this exact status counts as success; any other status is turned into a
                // message by the model.
                if (pR.resultStatus == "9000") {
                    //成功
                    mRootView.paySuccess((price * 100).toInt())
                } else {
                    val msg = mModel.getAlipayErrorMsg(pR.resultStatus)
                    AppHelper.getInstance(mApplication).showErrorToast(msg)

                }
            }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe()
        }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * 发起微信支付
     */
    private fun payByWxPay(price: Double) {
        // Requests a WeChat prepay order with the same loading, threading and lifecycle handling
        // as the Alipay path.
        val observable = mModel.requestWechatOrder(price)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer { disposable ->
                    addDispose(disposable)
                    mRootView.showLoading()
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action { mRootView.hideLoading() })
                .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<WechatPayBean>>(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<WechatPayBean>>(mErrorHandler) {
            override fun onNext(t: BaseResponse<WechatPayBean>) {
                if (!t.isSuccess) {
                    AppHelper.getInstance(mApplication).showErrorToast(t.errMsg)
                    return
                }
                // A null payment entity throws on !! and is reported, with no toast to the user.
                try {
                    val data = t.result?.data
                    startWeChatPayClient(data!!)
                } catch (e: Exception) {
                    ReportException.report("发起微信支付时异常，后台返回的支付实体为空")
                }

            }
        })
    }

    /**
     * 拉起微信客户端
     */
    private fun startWeChatPayClient(bean: WechatDataBean) {
        // The API is created and registered with AppConfig.wxAppId, the same id written into the
        // request below.
        val api = WXAPIFactory.createWXAPI(mApplication, AppConfig.wxAppId)
        // Stops with a toast when WeChat is not installed, before registration is tried.
        if (!api.isWXAppInstalled) {
            AppHelper.getInstance(mApplication).showErrorToast("请安装微信客户端")
            return
        }
        if (!api.registerApp(AppConfig.wxAppId)) {
            mRootView.showMessage("微信支付注册失败，请稍候再试")
            return
        }
        // Null fields from the server become empty strings, so the request is still sent.
        val req = PayReq()
        req.appId = AppConfig.wxAppId
        req.partnerId = bean.partnerid ?: ""
        req.prepayId = bean.prepayid ?: ""
        req.packageValue = "Sign=WXPay"
        req.nonceStr = bean.noncestr ?: ""
        req.timeStamp = bean.timestamp ?: ""
        req.sign = bean.sign ?: ""
        // sendReq only hands the request to WeChat; this method reads no payment outcome.
        api.sendReq(req)
    }
}
