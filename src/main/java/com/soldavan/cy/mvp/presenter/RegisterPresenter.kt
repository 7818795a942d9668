/*
 * Drives the registration screen. register sends the name, age and sex with the current user's
 * token through the model, and shows a loading indicator while the request runs. On a successful
 * response it copies those fields and the returned head URL into the cached user object, stores
 * that user in the database and on AppHelper, then opens MainActivity and closes the view. A
 * server-reported failure shows its message as a toast, and other errors go to the injected
 * RxErrorHandler.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.mvp.contract.RegisterContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.RegisterBean
import com.soldavan.cy.mvp.ui.activity.MainActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class RegisterPresenter
@Inject
constructor(model: RegisterContract.Model, rootView: RegisterContract.View) : BasePresenter<RegisterContract.Model, RegisterContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    public override fun onDestroy() {
        super.onDestroy()
    }

    fun register(name: String, age: Long, sex: Int) {
        // The user is read once before the request; if AppHelper or its user is null, the token's
        // !! throws before any request is sent.
        val user = AppHelper.getInstance()?.user
        Logger.d("开始注册：name:" + name + ",age:" + age + ",sex:" + sex)
        mModel.updataUserInfoForRegiser(name, age, sex,
                user?.token!!)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> addDispose(disposable);mRootView.showLoading() }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally{ mRootView.hideLoading()}
                .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<RegisterBean>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<RegisterBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<RegisterBean>) {
                        // A response with isSuccess false stops here and leaves the stored user
                        // unchanged; a null errMsg falls back to a fixed message.
                        if (!t.isSuccess) {
                            AppHelper.getInstance()?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            return
                        }
                        user.username = name
                        user.birthday = age
                        user.gendal = sex
                        // A missing result or head URL is stored as an empty string rather than
                        // null.
                        user.headUrl = t.result?.headUrl?:""
                        // The user is persisted and set on AppHelper before MainActivity starts,
                        // so the next screen sees the registered data.
                        DBManager.getInstance()?.insertUser(user)
                        AppHelper.getInstance()?.user = user
                        AppHelper.getInstance()?.showSuccToast("注册成功")
                        mRootView.launchActivity(Intent(mApplication, MainActivity::class.java))
                        mRootView.killMyself()
                    }
                })
    }
}
