/*
 * Runs an order payment screen: it counts down the order's time limit, loads the user's balance to
 * choose a default payment mode, asks the server for WeChat or Alipay payment data, and launches
 * the matching client SDK. pay() sends each PayType to one of two request methods. Each request
 * either treats the order as paid when the server returns no payment data, or hands the data to a
 * client launcher. WeChat results arrive through onResult as an EventBus event; Alipay results
 * come from the SDK task's return value. The isUseBalanceByServiceReturn flag marks a server-side
 * balance deduction, so a later client failure lowers the shown price and reloads the balance.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import android.app.Activity

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.soldavan.cy.AppConfig
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.PayContract
import com.soldavan.cy.mvp.model.PayModel
import com.soldavan.cy.mvp.model.data_bean.AliPayResp
import com.soldavan.cy.mvp.model.data_bean.AliPayResult
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.PayResult
import com.soldavan.cy.mvp.model.data_bean.WechatDataBean
import com.soldavan.cy.mvp.model.data_bean.WechatPayBean

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import cn.pedant.SweetAlert.SweetAlertDialog

import com.alipay.sdk.app.PayTask

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmField

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

@ActivityScope
class PayPresenter
@Inject
constructor(model: PayContract.Model, rootView: PayContract.View) :
    BasePresenter<PayContract.Model, PayContract.View>(model, rootView) {
  // Injected and nullable; when it is null, startTimeOut subscribes to nothing and no countdown
  // text or timeout dialog appears.
  @Inject
  @JvmField
  var timer: Observable<Long>? = null
  @Inject
  lateinit var mErrorHandler: RxErrorHandler
  @Inject
  lateinit var mApplication: Application
  @Inject
  lateinit var mImageLoader: ImageLoader
  @Inject
  lateinit var mAppManager: AppManager

  // Last balance loaded by getUserBalance, 0.0 when the server sends none; it is subtracted from
  // the price after a client failure that follows a server-side deduction.
  var balance = 0.0

  // 服务端返回已使用余额抵扣,客户端支付失败时需补全尾款
  private var isUseBalanceByServiceReturn = false
  // Holds the countdown subscription so that both the tick handler and onDestroy can stop it.
  private var disposable: Disposable? = null

  //启动订单倒计时
  fun startTimeOut(payTimeOut: Long) {
    timer?.subscribe(object : Observer<Long>{
      override fun onSubscribe(d: Disposable) {
        disposable = d
        addDispose(disposable!!)
      }
      override fun onNext(aLong: Long) {
        val time = mModel.getTime(payTimeOut)
        // Each tick recomputes the remaining-time text from payTimeOut. When the tick equals 2 *
        // 60 * 60 = 7200 or getTime returns an empty string, the timeout dialog is shown and the
        // countdown is disposed, so the dialog appears only once.
        if (aLong != 2 * 60 * 60L && time.isNotEmpty())
        // 时间走完或时间为空时不再显示
        {
          mRootView.setTimeOutText(time)
        }
        else {
          // Confirming the dialog closes the view through killMyself.
          AppHelper.getInstance()?.showOrderTimeoutDialog(object : SweetAlertDialog.OnSweetClickListener {
            override fun onClick(sweetAlertDialog: SweetAlertDialog) {
              mRootView.killMyself()
            }
          })
          disposable?.dispose()
        }
      }

      override fun onError(e: Throwable) {}

      override fun onComplete() {}
    })
  }

  override fun onDestroy() {
    // Stops the countdown before base cleanup, because the subscription also holds a reference to
    // this presenter.
    disposable?.dispose()
    super.onDestroy()
  }

  //获取用户余额
  fun getUserBalance() {
    // The loading indicator appears on subscription and is hidden in doFinally on both success and
    // error. Failures go to mErrorHandler, and the stream is tied to the view's lifecycle.
    mModel.getUserBalance()
        .subscribeOn(Schedulers.io())
        .doOnSubscribe {
          addDispose(it)
          mRootView.showLoading()
        }
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally { mRootView.hideLoading() }//隐藏加载框
        .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<Double>>(mRootView))
        .subscribe(object :
          ErrorHandleSubscriber<BaseResponse<Double>>(mErrorHandler) {
          override fun onNext(result:
              BaseResponse<Double>) {
            if (result.isSuccess) {
              // A null balance becomes 0.0. The default payment mode is then derived from the
              // view's price and this balance.
              balance = if (result.result == null) 0.0 else result.result
              mRootView.setDefaultView(mModel.getDefaultPayModle(mRootView.getPrice(),
                  balance))
            } else {
              AppHelper.getInstance()?.showErrorToast(
                result.errMsg ?: "服务器内部错误")
            }
          }
        })
  }

  //进行支付
  fun pay(payMoudle: PayModel.PayType? = PayModel.PayType.Wechat_B, payType: Int, orderNumber: String) {
    // A null type does nothing. Both Alipay_B and Balance use the Alipay request with isUseBalance
    // true.
    if (payMoudle != null) {
      when (payMoudle) {
        //微信
        PayModel.PayType.WeChat  -> {
          //微信APP支付
          createWechatPayPayInfos(false, payType, orderNumber)
        }

        //微信余额
        PayModel.PayType.Wechat_B -> {
          createWechatPayPayInfos(true, payType, orderNumber)
        }

        //支付宝
        PayModel.PayType.Alipay  -> {
          //支付宝APP支付
          createAlipayPayInfos(false, payType, orderNumber)
        }

        //支付宝余额
        PayModel.PayType.Alipay_B -> createAlipayPayInfos(true, payType, orderNumber)

        //余额
        PayModel.PayType.Balance -> createAlipayPayInfos(true, payType, orderNumber)
      }
    }
  }

  /** 开始微信支付  */
  private fun createWechatPayPayInfos(isUseBalance: Boolean, payType: Int,
      orderNumber: String) {
    Logger.d("正在生成微信支付订单,isUseBalance = $isUseBalance")
    mModel.weChatPay(isUseBalance, orderNumber, payType)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe {
          addDispose(it)
          mRootView.showLoading()
        }
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally { mRootView.hideLoading() }//隐藏加载框
        .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<WechatPayBean>>(mRootView))
        .subscribe(object : ErrorHandleSubscriber<BaseResponse<WechatPayBean>>(
            mErrorHandler) {
          override fun onNext(result: BaseResponse<WechatPayBean>) {
            if (result.isSuccess) {
              // There are three outcomes. useBalance == 1 means the server already deducted
              // balance, so the flag is set and the client is still launched for the rest. No
              // result or no data counts as fully paid. Otherwise the WeChat client is launched.
              if (null != result.result && result.result.useBalance == 1) {
                Logger.d("提示，微信支付(余额抵扣)成功,但还需补全尾款")
                isUseBalanceByServiceReturn = true
                startWeChatPayClient(result.result.data)
              } else if (null == result.result || null == result.result.data) {
                //没有支付数据,直接视为支付成功
                mRootView.showPaySuccessDialog()
              } else {
                //结果有数据,需要去调起微信支付
                startWeChatPayClient(result.result.data)
              }
            } else {
              AppHelper.getInstance()?.showErrorToast(
                result.errMsg ?: "服务器内部错误")
            }
          }
        })
  }

  /** 调起微信客户端支付  */
  private fun startWeChatPayClient(result: WechatDataBean?) { // 将该app注册到微信
    // If registration fails, only a message is shown and no payment request is sent.
    val msgApi: IWXAPI =
        WXAPIFactory.createWXAPI(mApplication, AppConfig.pay_Key_Weixin_AppID)
    val resultBoolean: Boolean = msgApi.registerApp(
        AppConfig.pay_Key_Weixin_AppID)
    if (resultBoolean == false) { //微信注册失败
      mRootView.showMessage("微信支付注册失败，请稍后再试")
    } else { //微信注册成功，启动微信支付
      val req = PayReq()
      req.appId = AppConfig.pay_Key_Weixin_AppID
      // Missing fields from the server become empty strings instead of nulls. packageValue is the
      // fixed value the WeChat SDK expects for app payment.
      req.partnerId = result?.partnerid?: ""
      req.prepayId = result?.prepayid?: ""
      req.packageValue = "Sign=WXPay"
      req.nonceStr = result?.noncestr?: ""
      req.timeStamp = result?.timestamp?: ""
      req.sign = result?.sign?: ""
      msgApi.sendReq(req)
    }
  }

  /** 微信支付结果  */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onResult(result: Any) {
    // Receives every EventBus event on the main thread but handles only PayResult. It reacts after
    // a 500 ms delay on the main thread.
    if (result is PayResult) {
      Observable.timer(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
          .subscribe(object : ErrorHandleSubscriber<Long>(mErrorHandler) {
            override fun onNext(t: Long) {
              if (result.isSucc) {
                mRootView.showPaySuccessDialog()
              } else { //错误提示
                // After a server-side deduction, the shown price drops by the balance, for example
                // 100.0 − 30.0 = 70.0. The balance is then reloaded, and the flag is cleared so
                // that a later failure does not subtract again.
                if (isUseBalanceByServiceReturn) {
                  AppHelper.getInstance()?.showErrorToast("余额已扣除，请使用客户端补全剩余应付" + result.msg)
                  mRootView.setPrice(mRootView.getPrice() - balance)
                  mRootView.refreshPrice()
                  getUserBalance()
                  isUseBalanceByServiceReturn = false
                } else {
                  AppHelper.getInstance()?.showErrorToast(result.msg.toString())
                }
              }
            }
          })
    }
  }

  /** 开始支付宝支付  */
  private fun createAlipayPayInfos(isUseBalance: Boolean, payType: Int,
      orderNumber: String) {
    // Follows the same path as the WeChat request. The server's order string is passed to
    // startAlipayClient, and a null or empty string counts as already paid.
    mModel.alipay(isUseBalance, orderNumber, payType)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe {
          addDispose(it)
          mRootView.showLoading()
        }
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally { mRootView.hideLoading() }//隐藏加载框
        .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<AliPayResp>>(mRootView))
        .subscribe(object : ErrorHandleSubscriber<BaseResponse<AliPayResp>>(
            mErrorHandler) {
          override fun onNext(result: BaseResponse<AliPayResp>
          ) {
            if (result.isSuccess) {
              if (null != result.result && result.result.useBalance == 1) {
                Logger.d("提示，支付宝支付(余额抵扣)成功,但还需补全尾款")
                isUseBalanceByServiceReturn = true
                startAlipayClient(result.result.data)
              } else if (null == result.result || result.result.data.isNullOrEmpty()
              ) { //没有支付数据,直接视为支付成功
                mRootView.showPaySuccessDialog()
              } else {
                startAlipayClient(result.result.data)
              }
            } else {
              AppHelper.getInstance()?.showErrorToast(
                result.errMsg ?: "服务器内部错误")
            }
          }
        })
  }

  /** 调起支付宝客户端支付  */
  private fun startAlipayClient(payOrderStr: String?) {
    // payV2 blocks until the Alipay client returns, so the outer Completable runs on the io
    // scheduler. mRootView must be an Activity for the PayTask cast.
    Completable.fromAction {
      val alipay = PayTask(mRootView as Activity)

      Timber.d(
          "支付宝初始化成功，当前SDK、版本号：%s",
          alipay.version
      )
      val result = alipay.payV2(payOrderStr, true)
      // The result handling touches the view, so this inner Completable moves back to the main
      // thread.
      Completable.fromAction {
        val aliPayResult = AliPayResult(result)
        // Only status "9000" is treated as success. Any other status is turned into a message by
        // getAlipayResultErrorMsg.
        if (aliPayResult.resultStatus == "9000") {
          mRootView.showPaySuccessDialog()
        } else { //错误提示
          val error = mModel.getAlipayResultErrorMsg(
              aliPayResult.resultStatus)
          // Mirrors the WeChat failure path: the price is reduced by the balance, the balance is
          // reloaded, and the flag is reset.
          if (isUseBalanceByServiceReturn
          ) {
            AppHelper.getInstance()?.showErrorToast("余额已扣除，请使用客户端补全剩余应付,$error")
            mRootView.setPrice(mRootView.getPrice() - balance)
            mRootView.refreshPrice()
            getUserBalance()
            isUseBalanceByServiceReturn = false
          } else {
            AppHelper.getInstance()?.showErrorToast(error)
          }
        }
      }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }.subscribeOn(Schedulers.io()).subscribe()
  }
}
