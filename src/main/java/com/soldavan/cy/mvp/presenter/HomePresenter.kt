/*
 * Fetches short platform activity texts for the home screen's marquee and passes them to the view.
 * getHomeDynText runs on the io scheduler and its result is delivered on the main thread. The
 * subscription is registered through addDispose and bound to the view's lifecycle, and errors go
 * to the injected RxErrorHandler. The four @Inject fields are set only after construction.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.mvp.contract.HomeContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.HomeDynListBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * 首页：平台动态的滚动文字
 */
@ActivityScope
class HomePresenter @Inject constructor(model: HomeContract.Model, rootView: HomeContract.View) :
        BasePresenter<HomeContract.Model, HomeContract.View>(model, rootView) {
    /**
     * Set after the constructor by HomePresenter_MembersInjector or HomePresenter_Factory, so none
     * of these fields may be read during construction.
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

    /**
     * Loads the latest activity texts and hands them to the view two per line. The marquee runs
     * in the background, so no loading dialog is shown and a failed answer leaves it as it was.
     */
    fun getTextBanner() {
        // The fixed argument 20 is passed to the model unchanged. As in the other presenters, the
        // doOnSubscribe block runs on the main thread because of the second subscribeOn.
        mModel.getHomeDynText(20)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { addDispose(it) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<HomeDynListBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<List<HomeDynListBean>>) {
                        val list = t.result
                        // Failure, a null list and an empty list are all dropped the same way, so
                        // the view is only updated with at least one item. For example, a success
                        // with an empty list leaves the current text in place.
                        if (!t.isSuccess || list == null || list.isEmpty()) {
                            return
                        }
                        // The model's spliteDynText does the grouping, and the view gets its
                        // result as is.
                        mRootView.setTextDynData(mModel.spliteDynText(list))
                    }
                })
    }
}
