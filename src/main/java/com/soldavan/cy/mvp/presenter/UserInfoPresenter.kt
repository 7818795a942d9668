/*
 * Drives a user profile screen: on each resume it copies the stored profile fields from the model
 * into the view. It also runs three network actions: ID card verification, a profile update and an
 * avatar upload. All three build the same Rx chain: the model call runs on an IO thread,
 * subscribing registers the Disposable and shows loading, and results and hideLoading arrive on
 * the main thread. Each stream is also bound to the view's lifecycle. Responses go to an
 * ErrorHandleSubscriber backed by the injected RxErrorHandler. A false isSuccess shows the server
 * message as an error toast and stops; success paths update local state before the view.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.app.Activity

import cn.pedant.SweetAlert.SweetAlertDialog

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.app.listener.ErrorSubscrib
import com.soldavan.cy.app.listener.OnButtonListener
import com.soldavan.cy.mvp.contract.UserInfoContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.CheckRsult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class UserInfoPresenter @Inject constructor(model: UserInfoContract.Model, rootView: UserInfoContract.View)
    : BasePresenter<UserInfoContract.Model, UserInfoContract.View>(model, rootView) {
    /**
     * Passed to every ErrorHandleSubscriber below, so stream errors go to this handler and not to
     * the onNext branches.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }

    fun upIDCardInfos(certid:String,name:String){
        Logger.d(certid+","+ name)
        // The later subscribeOn(mainThread) sits below doOnSubscribe, so showLoading runs on the
        // main thread, while the earlier subscribeOn(io) decides where the model request itself
        // runs.
        var observable = mModel.authCard(name,certid).subscribeOn(Schedulers.io()).
                doOnSubscribe {
                    // Registering the Disposable with the presenter lets its teardown cancel a
                    // request that is still running.
                    addDispose(it)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after completion, error or disposal, so the loading indicator
                    // is hidden on every exit path.
                    mRootView.hideLoading()
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object :ErrorHandleSubscriber<BaseResponse<CheckRsult>>(mErrorHandler){
            override fun onNext(t: BaseResponse<CheckRsult>) {
                if(!t.isSuccess){
                    AppHelper.getInstance()?.showErrorToast(t.errMsg?:"服务器内部错误")
                    return
                }
                // Only an explicit true counts as verified; a null result or a false flag falls
                // through to the error dialog, which uses the server message or the fallback text.
                if(t.result?.success == true ){
                    // The model records the verified state first, so the dialog's click handler
                    // can call onResume and have isAuthedSuccess pick up the new value.
                    mModel.upDataUserAuthState()
                    AppHelper.getInstance()?.showAuthcardSuccessDialog(mRootView.getAty() as Activity,
                            SweetAlertDialog.OnSweetClickListener { onResume() })
                    return

                }
                // Confirming sends the user to the ID card page, and cancelling leaves the screen
                // as it is.
                AppHelper.getInstance()?.showAuthcardErrorDialog(t.result?.message?:"认证失败",mRootView.getAty(),object :OnButtonListener{
                    override fun onCommit() {
                        mRootView.toAuthcardPage()
                    }
                    override fun onCancel() {

                    }
                })
            }
        })

    }

    /**
     * Runs on each ON_RESUME of the observed lifecycle and is also called directly after a
     * successful verification, so it must only read model state.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume(){
        mRootView.setUserLogo(mModel.getUserLogoUrl())
        mRootView.setUserName(mModel.getUserName())
        mRootView.setAge(mModel.getUserAge())
        mRootView.setHight(mModel.getUserHight())
        mRootView.setWeight(mModel.getUserWeight())
        mRootView.setJob(mModel.getUserJob())
        mRootView.setInto(mModel.getInto())
        mRootView.isAuthedSuccess(mModel.isAuthSucc())

    }
    /**
     * The values are sent to the server first and are copied into the local user record only after
     * the response reports success.
     */
    fun upDataUserInfos(username: String, height: Int, accupation: String, intro: String, weight: Int,birthday:Long) {
        val observable =mModel.updataUserInfoForSetting(username,height,accupation,intro,weight,birthday)
            .subscribeOn(Schedulers.io()).doOnSubscribe {
                    addDispose(it)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mRootView.hideLoading()
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object :ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler){
            override fun onNext(t: BaseResponse<Any>) {
                if(!t.isSuccess){
                    AppHelper.getInstance()?.showErrorToast(t.errMsg?:"服务器内部错误")
                    return
                }
                // The cached user is overwritten field by field with the same arguments that were
                // sent, so the local copy matches what the server accepted.
                var u = DBManager.getInstance()?.user
                u?.username = username
                u?.height = height
                u?.accupation = accupation
                u?.intro = intro
                u?.weight = weight
                u?.birthday = birthday
                DBManager.getInstance()?.insertUser(u!!)
                AppHelper.getInstance()?.showSuccToast("资料更新成功")
                // close the page shortly after the success toast
                Observable.timer(500,TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(object :ErrorSubscrib{
                    override fun onNext() {
                        // The timer emits on the main-thread scheduler, so closing the view
                        // happens on the UI thread.
                        mRootView.killMyself()
                    }
                })

            }
        })
    }

    /**
     * compressPath is the local image file handed to the model for upload.
     */
    fun uploadImage(compressPath: String) {
        val observable =mModel.uploadUserLogo(compressPath)
            .subscribeOn(Schedulers.io()).doOnSubscribe {
                    addDispose(it)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mRootView.hideLoading()
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object :ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler){
            override fun onNext(t: BaseResponse<Any>) {
                if(!t.isSuccess){
                    AppHelper.getInstance()?.showErrorToast(t.errMsg?:"服务器内部错误")
                    return
                }
                // The response result is turned into text and used as the new logo address. It is
                // saved through the model first, then the logo cache is cleared before the view
                // shows the new address.
                mModel.upDataSaveUser("${t.result}")
                AppHelper.getInstance()?.showSuccToast("上传成功")
                mRootView.clearLogoCache()
                mRootView.setUserLogo("${t.result}")
            }
        })
    }


}
