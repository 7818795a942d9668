/*
 * Drives the phone-binding screen for a third-party sign-in. It sends a verification code and runs
 * a resend countdown. It then binds the account in order: boundAccount takes one location fix,
 * reg_other posts the third-party profile with the phone and code and stores the returned user,
 * and LoginWyy logs in to the NetEase IM service before opening the main screen. sendMsgCode
 * stands apart from that chain. Network calls are subscribed on the io scheduler, results are
 * handled on the main thread, and subscriptions are registered with addDispose.
 */
package com.soldavan.cy.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.b.a.d
import com.github.zackratos.rxlocation.RxLocation
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.netease.nim.avchatkit.AVChatKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.soldavan.cy.AppConfig
import com.soldavan.cy.BuildConfig
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.app.app_tools.PreferencesBean
import com.soldavan.cy.app.app_tools.TAG
import com.soldavan.cy.mvp.contract.BoundPhoneContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.OtherRegisterBean
import com.soldavan.cy.mvp.model.db_bean.User
import com.soldavan.cy.mvp.ui.activity.BoundPhoneActivity
import com.soldavan.cy.mvp.ui.activity.MainActivity
import com.soldavan.cy.mvp.ui.activity.RegisterActivity
import com.soldavan.cy.mvp.ui.activity.SignActivity
import com.galnelix.xlog.j
import es.dmoral.toasty.Toasty
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Built with its model and view, while its other dependencies are lateinit fields, so they are
 * usable only after injection has run.
 */
@ActivityScope
class BoundPhonePresenter(
    model: BoundPhoneContract.Model,
    rootView: BoundPhoneContract.View
) :
    BasePresenter<BoundPhoneContract.Model, BoundPhoneContract.View>(
        model,
        rootView
    ) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Countdown source shared by every successful code request, whose Long emissions sendMsgCode
     * maps onto the resend button text and state.
     */
    @Inject
    lateinit var msgCodeTimer: Observable<Long>
    /**
     * Subscription of the current countdown, kept so that a later successful send can cancel the
     * earlier one.
     */
    private var disposable: Disposable? = null

    fun sendMsgCode(phoneNumber: String) {
        // A blank number, or one that fails the check through com.blankj.utilcode.util.g.a, stops
        // here with an error toast and no request.
        if (TextUtils.isEmpty(phoneNumber) || !com.blankj.utilcode.util.g.a(phoneNumber)) {
            AppHelper.getInstance(mApplication).showErrorToast("电话号码不能为空或格式不正确")
            return
        }
        mModel.getMsgCode(phoneNumber)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                addDispose(it)
                mRootView.showLoading()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView.hideLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onNext(data: BaseResponse<Any>) {
                    // An unsuccessful response only shows the server message, or an empty one when
                    // errMsg is null, and the button stays enabled.
                    if (!data.isSuccess) {
                        mRootView.showMessage(data.errMsg ?: "")
                        return
                    }
                    mRootView.showMessage("发送成功")
                    mRootView.setCodeButtonEnabled(false)
                    // Cancels a countdown still running from an earlier send, so two timers never
                    // write the button text at once.
                    if (disposable != null && disposable?.isDisposed == false) {
                        disposable?.dispose()
                    }
                    msgCodeTimer
                        .doOnSubscribe {
                            addDispose(it)
                            disposable = it
                        }
                        .subscribe(object : ErrorHandleSubscriber<Long>(mErrorHandler) {
                            override fun onNext(t: Long) {
                                // An emission of 60 or more restores the button. Below that, the
                                // text shows 60 minus the value, so an emission of 15 reads 45.
                                if (t >= 60) {
                                    mRootView.setCodeButtonText("获取动态密码")
                                    mRootView.setCodeButtonEnabled(true)
                                } else {
                                    // An exception from the view while setting the text is logged
                                    // and swallowed, so the subscriber keeps receiving emissions.
                                    try {
                                        mRootView.setCodeButtonText("${60 - t}秒后重新获取")
                                    } catch (e: Exception) {
                                        j.c("绑定页面在设置倒计时数据时奔溃")
                                    }
                                }
                            }
                        })
                }
            })
    }

    @SuppressLint("CheckResult")
    fun boundAccount(otherRegisterBean: OtherRegisterBean, phoneNumber: String, vCode: String) {
        // Both fields must be non-empty, or no location request starts.
        if (phoneNumber.isEmpty() || vCode.isEmpty()) {
            AppHelper.getInstance(mApplication).showErrorToast("电话号码或验证码为空")
            return
        }
        mRootView.showLoading()
        // Asks for a high-accuracy fix with address details, with cached and mock locations
        // allowed, bounded by BuildConfig.LOCATION_TIMEOUT.
        val rxLocation = RxLocation.newBuilder(mApplication)
            .mode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            .cache(true)
            .onceLocationLatest(true)
            .needAddress(true)
            .mockEnable(true)
            .wifiScan(false)
        rxLocation.timeout(BuildConfig.LOCATION_TIMEOUT)
            .build()
            .locate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mRootView.hideLoading()
                reg_other(it, otherRegisterBean, phoneNumber, vCode)
            }, {
                mRootView.hideLoading()
                reg_other(null, otherRegisterBean, phoneNumber, vCode)
            })
    }

    private fun reg_other(
        location: AMapLocation?,
        bean: OtherRegisterBean,
        phoneNumber: String,
        vCode: String
    ) {
        // with(bean) lets openID, username, birthday and the other profile fields be passed by
        // their bare names.
        with(bean) {
            // 999.0 stands for an unknown position
            val latitude = location?.latitude ?: 999.0
            val longitude = location?.longitude ?: 999.0
            val province = location?.province ?: ""
            val city = location?.city ?: ""
            val district = location?.district ?: ""
            mModel.registerOther(
                openID, username, birthday, gendal, phoneNumber, vCode,
                openIdType, intro, latitude, longitude, province, city, district, userLogo
            )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    addDispose(it)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mRootView.hideLoading()
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<User>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<User>) {
                        // On an unsuccessful response, the server message is shown as an error and
                        // nothing is stored.
                        if (!t.isSuccess) {
                            AppHelper.getInstance(mApplication).showErrorToast(t.errMsg)
                            return
                        }
                        // The returned user is stored locally before any navigation, and this
                        // branch relies on result being non-null.
                        val instance = DBManager.getInstance(mApplication)
                        instance.insertUser(t.result!!)
                        val instance1 = AppManager.getAppManager()
                        // The PreferencesBean obtained from d.a for the current activity gets the
                        // bound phone number.
                        val bean1: PreferencesBean = d.a(instance1.currentActivity, PreferencesBean::class.java)
                        bean1.inputPhoneNumber = phoneNumber
                        // A gendal of 0 sends the user to RegisterActivity and closes this screen,
                        // skipping the IM login; any other value continues to LoginWyy.
                        if (t.result!!.gendal == 0) {
                            AppHelper.getInstance(mApplication).showErrorToast("请完善资料")
                            mRootView.launchActivity(Intent(mApplication, RegisterActivity::class.java))
                            mRootView.killMyself()
                        } else {
                            LoginWyy(t.result)
                        }
                    }
                })
        }
    }

    @SuppressLint("CheckResult")
    private fun LoginWyy(user: User?) {
        // A missing user or empty IM credentials skip the IM login but still finish binding after
        // a warning toast. The cast requires the view to be a BoundPhoneActivity.
        if (user == null || user.yxvideo_accid.isNullOrEmpty() || user.yxvideo_token.isNullOrEmpty()) {
            Toasty.c(mRootView as BoundPhoneActivity, "登陆到IM平台失败，您可能无法正常视频").show()
            // The finishing steps run 500 ms later on the main thread: success toast,
            // MainActivity, closing SignActivity if it is live, then this screen.
            Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    AppHelper.getInstance(mApplication).showSuccToast("绑定成功")
                    mRootView.launchActivity(Intent(mApplication, MainActivity::class.java))
                    if (AppManager.getAppManager().activityClassIsLive(SignActivity::class.java))
                        AppManager.getAppManager().killActivity(SignActivity::class.java)
                    mRootView.killMyself()
                }
            return
        }
        // Credentials come from the user's yxvideo account and token plus the app key in
        // AppConfig.
        val loginInfo = LoginInfo(user.yxvideo_accid, user.yxvideo_token, AppConfig.NIM_APP_KEY)

        j.a(TAG.VideoInfos.name, "将登陆到网易云信平台的用户：" + "account:${user.yxvideo_accid}")
        NIMClient.getService(AuthService::class.java).login(loginInfo)
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo) {
                    j.a(TAG.VideoInfos.name, "登陆到网易云信平台成功")
                    // Registers the logged-in account with AVChatKit before leaving for the main
                    // screen.
                    AVChatKit.setAccount(param.account)
                    AppHelper.getInstance(mApplication).showSuccToast("绑定成功")
                    mRootView.launchActivity(Intent(mApplication, MainActivity::class.java))
                    if (AppManager.getAppManager().activityClassIsLive(SignActivity::class.java))
                        AppManager.getAppManager().killActivity(SignActivity::class.java)
                    mRootView.killMyself()
                }

                // The binding is already stored at this point, so a failed code or an exception
                // from the IM login ends through finishBindingWithoutIm, which still opens the
                // main screen.
                override fun onFailed(code: Int) {
                    j.b(TAG.VideoInfos.name, "登陆到IM平台失败，code ：$code")
                    finishBindingWithoutIm()
                }

                override fun onException(exception: Throwable?) {
                    j.b(TAG.VideoInfos.name, "登陆到IM平台失败，code ：$exception")
                    finishBindingWithoutIm()
                }

                // Warns that video may not work, then finishes binding as a successful IM login does.
                fun finishBindingWithoutIm() {
                    Toasty.c(mRootView as BoundPhoneActivity, "登陆到IM平台失败，您可能无法正常视频").show()
                    Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe {
                            AppHelper.getInstance(mApplication).showSuccToast("绑定成功")
                            mRootView.launchActivity(Intent(mApplication, MainActivity::class.java))
                            if (AppManager.getAppManager()
                                    .activityClassIsLive(SignActivity::class.java)
                            )
                                AppManager.getAppManager().killActivity(SignActivity::class.java)
                            mRootView.killMyself()
                        }
                }
            })
    }
}
