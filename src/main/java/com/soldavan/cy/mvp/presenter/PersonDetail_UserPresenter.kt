/*
 * Loads another user's profile and fills a read-only detail screen. A successful reply pushes the
 * name, logo, age, size, city, job, intro and star rating to the view and installs two tag
 * adapters. A failed reply shows a toast and closes the screen. The request runs on the io
 * scheduler and delivers on the main thread, with a loading indicator shown from the main thread,
 * and it is bound to the view lifecycle. The name is kept for the userName getter.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.PersonDetail_UserContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.GirlDetailsBean
import com.soldavan.cy.mvp.ui.adapter.PersonDetailsTag1Adapter
import com.soldavan.cy.mvp.ui.adapter.PersonDetailsTag2Adapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class PersonDetail_UserPresenter
@Inject
constructor(model: PersonDetail_UserContract.Model, rootView: PersonDetail_UserContract.View) :
    BasePresenter<PersonDetail_UserContract.Model, PersonDetail_UserContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    private lateinit var adapter1: PersonDetailsTag1Adapter
    private lateinit var adapter2: PersonDetailsTag2Adapter


    private lateinit var otherUserName: String
    private var userLogoUrl: String? = ""

    fun getPersonDetail(userId: String) {
        // The first subscribeOn puts the request on the io scheduler; the second only makes
        // doOnSubscribe, and so showLoading, run on the main thread.
        mModel.getServerPersonDetails(userId)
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
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<GirlDetailsBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<GirlDetailsBean>) {
                        // Only the profile and tags are shown here; no video playback is started.
                        if (!t.isSuccess) {
                            //网络请求真正成功,但是接口给我们的回复是失败的.吐司提示后关闭页面
                            AppHelper.instance?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            mRootView.killMyself()
                            return
                        }
                        //接口给我们的回复是成功的.那么才有后续的操作,
                        refreshView(t.result!!)
                        initAdapterAndRefreshView(t.result)
                    }
                })
    }

    private fun initAdapterAndRefreshView(result: GirlDetailsBean) {
        // Each successful load builds fresh adapters from the response's two tag lists.
        adapter1 = PersonDetailsTag1Adapter(result.tags)
        adapter2 = PersonDetailsTag2Adapter(result.othertags)
        mRootView.setTagAdapter(adapter1)
        mRootView.setOtherTagAdapter(adapter2)
    }

    private fun refreshView(result: GirlDetailsBean) {
        // A null username is stored as "".
        otherUserName = result.username ?: ""
        mRootView.setUserName(otherUserName)

        userLogoUrl = result.headUrl
        mRootView.setUserLogo(userLogoUrl ?: "")
        mRootView.setUserAge(result.age.toString())
        // For example, a height of 170 and a weight of 55 give "170CM·55KG".
        mRootView.setHightAndWight("${result.height}CM·${result.weight}KG")
        mRootView.setCity(result.city)
        mRootView.setJob(result.accupation)
        mRootView.setUserReadMeStr(result.intro)
        mRootView.setStarNumber(result.stars)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Throws until a load has succeeded, because otherUserName is an unset lateinit before
    // refreshView runs.
    val userName: String
        get() = otherUserName


}
