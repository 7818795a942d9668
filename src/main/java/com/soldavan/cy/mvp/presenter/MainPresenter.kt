/*
 * Activity-scoped presenter for the main screen that hands the injected bottom-tab entries and
 * pager adapter to the view on create, and runs two model requests. getHot sums three counters
 * from the server result into one badge number and passes the raw result to the view; downloadApk
 * fetches a response body while a loading indicator is shown. Both requests share one pipeline
 * shape: source work on the IO scheduler, subscription bookkeeping and delivery on the main
 * thread, disposables registered with the presenter, the stream bound to the view's lifecycle, and
 * errors routed to the injected RxErrorHandler.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent

import com.flyco.tablayout.listener.CustomTabEntity
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.MainContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.MySelfNumber
import com.soldavan.cy.mvp.ui.adapter.HomeViewPagerAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import javax.inject.Inject

import kotlin.jvm.JvmField

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import okhttp3.ResponseBody

@ActivityScope
class MainPresenter
@Inject
constructor(model: MainContract.Model, rootView: MainContract.View) : BasePresenter<MainContract.Model, MainContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    // @JvmField makes this a plain field the injector can set directly; it stays null until
    // injection, and onActivityCreate dereferences it with !!.
    @Inject
    @JvmField
    var mTabEntities: ArrayList<CustomTabEntity>? = null
    @Inject
    @JvmField
    var homeAdapter: HomeViewPagerAdapter? = null


    // Runs when the observed lifecycle reaches ON_CREATE, so both injected fields must already be
    // set or the !! throws.
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onActivityCreate() {

        // 设置底部标签
        mRootView.setTabData(mTabEntities!!, homeAdapter!!)

    }

    fun getHot() {
        // The first subscribeOn puts the model's source on IO; the later subscribeOn(mainThread)
        // makes the doOnSubscribe callback run on the main thread.
        val hot = mModel.getMyselfPortNumber()!!
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    addDispose(disposable)
                }.subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<MySelfNumber>>(RxLifecycleUtils.bindToLifecycle<BaseResponse<MySelfNumber>>(mRootView))
        // ErrorHandleSubscriber passes onError to mErrorHandler, so only onNext needs handling
        // here.
        hot.subscribe(object : ErrorHandleSubscriber<BaseResponse<MySelfNumber>>(mErrorHandler) {
            override fun onNext(mySelfNumberBaseResponse: BaseResponse<MySelfNumber>) {
                // A response that arrives but is flagged unsuccessful shows errMsg, or a fallback
                // text when it is null, and leaves the view untouched.
                if (!mySelfNumberBaseResponse.isSuccess) {
                    //请求失败
                    val appHelper = AppHelper.getInstance()
                    appHelper?.showErrorToast(mySelfNumberBaseResponse.errMsg ?: "服务器内部错误")
                    return
                }
                val result = mySelfNumberBaseResponse.result
                // Missing counters count as zero, e.g. order 2, message 3, account null gives 5; a
                // null result gives 0.
                mRootView.setHot((result?.order ?: 0) + (result?.message ?: 0) + (result?.account ?: 0))
                // The fragment update is skipped when the result is null, though the badge is
                // still set to 0 above.
                result?.let { mRootView.addFragmentHot(it) }
            }
        })

    }

    fun downloadApk() {
        val download = mModel.downloadApk()!!
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    addDispose(disposable)
                    // Runs on the main thread because of the following subscribeOn, so showing the
                    // loader here is a UI call made at subscription time.
                    mRootView.showLoading()//显示进度条
                }.subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }//隐藏进度条
                .compose<ResponseBody>(RxLifecycleUtils.bindToLifecycle<ResponseBody>(mRootView))
        download.subscribe(object : ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
            override fun onNext(responseBody: ResponseBody) {
                Logger.d("")
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
