/*
 * Runs the two-request submission for a service provider's audit. uploadImage sends the avatar
 * file, and its reply feeds the private startAuth along with the video's address and id. Both
 * requests use the same RxJava chain: the request runs on the io scheduler, a loading indicator
 * shows while it runs, and results arrive on the main thread. The chain is also registered through
 * addDispose and tied to the view's lifecycle. A reply with isSuccess false shows its errMsg as a
 * toast, while stream errors go to the injected RxErrorHandler through ErrorHandleSubscriber.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.CommitAuthContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * 提交服务者审核：先上传头像，再用头像地址和录好的视频提交审核。
 */
@ActivityScope
class CommitAuthPresenter @Inject constructor(model: CommitAuthContract.Model, rootView: CommitAuthContract.View) :
        BasePresenter<CommitAuthContract.Model, CommitAuthContract.View>(model, rootView) {
    /**
     * All four lateinit fields are set after the constructor, by the member setters; reading one
     * before that throws UninitializedPropertyAccessException.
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
     * @param path 裁剪后的头像文件
     * The upload answers with the avatar's address, which is then sent for audit together with the
     * video; a failed upload stops before the audit.
     */
    fun uploadImage(path: String, videoUrl: String, videoId: String) {
        // The first subscribeOn(io) decides where the upload runs. The later
        // subscribeOn(mainThread) moves the doOnSubscribe block onto the main thread, so
        // showLoading touches the view from the UI thread.
        mModel.uploadUserLogo(path)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Registers the subscription with the presenter so it can be cut off along
                    // with it. The lifecycle binding below also ends it when the view goes away.
                    addDispose(it)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    // doFinally calls hideLoading on completion, error or disposal, so the early
                    // return below still clears the indicator.
                    override fun onNext(t: BaseResponse<Any>) {
                        // A reply that arrives but reports failure is not an Rx error, so it has
                        // to be checked here. When errMsg is null, a fixed internal-server-error
                        // text is shown instead.
                        if (!t.isSuccess) {
                            AppHelper.getInstance()?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            return
                        }
                        // result is typed Any, so the template turns it into text before it is
                        // sent as the avatar address. For example, a result holding a URL string
                        // passes through unchanged.
                        startAuth("${t.result}", videoUrl, videoId)
                    }
                })
    }

    /**
     * On success the new avatar is saved with the stored user, the audit state page opens at
     * state 0 (submitted) and this page closes.
     */
    private fun startAuth(userLogoUrl: String, videoUrl: String, videoId: String) {
        // Reached only from a successful upload. The same thread and loading rules apply, so the
        // indicator shows again for this second request.
        mModel.startAuth(userLogoUrl, videoUrl, videoId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    addDispose(it)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        if (!t.isSuccess) {
                            AppHelper.getInstance()?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            return
                        }
                        // The stored user and the logo cache are updated before the state page
                        // opens, so the next screen starts from the new avatar. killMyself runs
                        // last, after navigation has been started.
                        mModel.upDataSaveUser(userLogoUrl)
                        mRootView.clearLogoCache()
                        mRootView.toAuthStateActivity(0)
                        mRootView.killMyself()
                    }
                })
    }
}
