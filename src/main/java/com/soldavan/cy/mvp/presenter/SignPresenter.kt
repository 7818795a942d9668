/*
 * Handles the phone-number sign-in screen. doSign checks the phone and code, waits for a device
 * location, posts both to the model, then sends the returned user to registration or the main
 * screen. sendMsgCode requests an SMS code and, on success, drives a countdown on the view from
 * the injected timer stream. Both network chains subscribe on io, deliver on the main thread, show
 * loading while they run and are bound to the view's lifecycle. The disposable field is the only
 * state shared between calls, and it holds the current countdown so the next send can cancel it.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.RegexUtils
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.app.app_tools.LocationManager
import com.soldavan.cy.app.listener.MyLocationListener
import com.soldavan.cy.mvp.contract.SignContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.SendMsgResult
import com.soldavan.cy.mvp.model.db_bean.User
import com.soldavan.cy.mvp.ui.activity.MainActivity
import com.soldavan.cy.mvp.ui.activity.RegisterActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class SignPresenter @Inject constructor(model: SignContract.Model, rootView: SignContract.View): BasePresenter<SignContract.Model, SignContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    /**
     * Injected tick source for the resend countdown; each emitted value is read as the elapsed
     * count, and 60 ends the countdown.
     */
    @Inject
    lateinit var msgCodeTimer: Observable<Long>
    /**
     * Current countdown subscription, replaced each time a code is sent successfully.
     */
    private var disposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * An empty phone or code shows a toast and returns before any location or network work starts.
     */
    fun doSign(phoneNumber: String, msgCode: String) {
        if (TextUtils.isEmpty(phoneNumber)) {
            AppHelper.getInstance()?.showErrorToast("电话号码不能为空")
            return
        }

        if (TextUtils.isEmpty(msgCode)) {
            AppHelper.getInstance()?.showErrorToast("验证码不能为空")
            return
        }
        // Loading covers the wait for a location fix; it is hidden when the fix arrives and shown
        // again when the sign request subscribes.
        mRootView.showLoading()
        LocationManager.getInstance()?.startLocation(object : MyLocationListener {
            override fun onLocationResult(locationClient: AMapLocation) {
                mRootView.hideLoading()
                // The later subscribeOn(mainThread) makes the doOnSubscribe block run on the main
                // thread where it touches the view, while the first subscribeOn still moves the
                // request itself onto io.
                mModel.doSign(locationClient.latitude, locationClient.longitude, locationClient.city, locationClient.province, locationClient.district, phoneNumber, msgCode)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { disposable ->
                            addDispose(disposable)
                            mRootView.showLoading()
                        }.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            mRootView.hideLoading()
                        }.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe(object : ErrorHandleSubscriber<BaseResponse<User>>(mErrorHandler) {
                            override fun onNext(t: BaseResponse<User>) {
                                // A failed response shows the server message, or fallback text
                                // when it is null, and skips navigation.
                                if (!t.isSuccess) {
                                    AppHelper.getInstance()?.showErrorToast(t.errMsg ?: "服务器内部错误")
                                    return
                                }
                                val user = t.result!!
                                // gendal 0 marks a newly registered user, who is kept only in
                                // AppHelper for the registration screen; any other value is stored
                                // in the database, and the sign screen closes after opening the
                                // main screen.
                                if (user.gendal == 0) {
                                    //新注册的用户, 保存起来
                                    AppHelper.getInstance()?.user = user
                                    mRootView.launchActivity(Intent(mApplication, RegisterActivity::class.java))
                                } else {
                                    //正常的用户, 保存后直接进入主页
                                    DBManager.getInstance()?.insertUser(user)
                                    mRootView.launchActivity(Intent(mApplication, MainActivity::class.java))
                                    mRootView.killMyself()
                                }
                            }
                        })
            }
        })


    }

    fun sendMsgCode(phoneNumber: String) {
        // Requires a non-empty number that passes RegexUtils.isMobileExact; a malformed number
        // shows the toast and sends nothing.
        if (TextUtils.isEmpty(phoneNumber) || !RegexUtils.isMobileExact(phoneNumber)) {
            AppHelper.getInstance()?.showErrorToast("电话号码不能为空或格式不正确")
            return
        }
        mModel.getMsgCode(phoneNumber).subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    addDispose(it)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mRootView.hideLoading()
                }.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<SendMsgResult>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<SendMsgResult>) {
                        if (!t.isSuccess) {
                            mRootView.showMessage(t.errMsg ?: "")
                            return
                        }
                        mRootView.showMessage("发送成功")
                        //更新view
                        mRootView.setSendMsgCodeBottonEnabled(false)
                        // Cancels a countdown still running from an earlier send, so two timers
                        // don't write to the same button text.
                        if (disposable != null && !disposable!!.isDisposed) {
                            disposable?.dispose()

                        }
                        // The new subscription goes into the presenter's disposables and into the
                        // field, so the next successful send can cancel it.
                        msgCodeTimer.doOnSubscribe { disposable ->
                                    addDispose(disposable)
                                    this@SignPresenter.disposable = disposable
                        }.subscribe(object : ErrorHandleSubscriber<Long>(mErrorHandler) {
                            override fun onNext(aLong: Long) {
                                // Ticks below 60 show the remaining count, e.g. tick 15 shows 45;
                                // at 60 or more the label resets and the button is enabled again.
                                if (aLong >= 60) {
                                    mRootView.setMsgCodeText("获取动态密码")
                                    mRootView.setSendMsgCodeBottonEnabled(true)
                                    return
                                }
                                try {
                                    // Exceptions thrown while updating the view are only logged,
                                    // so they don't reach the error handler.
                                    mRootView.setMsgCodeText((60 - aLong).toString() + "秒后重新获取")
                                } catch (e: Exception) {
                                    Logger.e("拦截的奔溃异常")
                                }

                            }
                        })
                    }
                })

    }

}
