/*
 * Fragment-scoped presenter for the personal page. initList builds the list adapter once through
 * the model. initDefaultContent reads the logo URL, ID-card auth state and user name from the
 * model, caches the first two and pushes all three to the view. upIDCardInfos submits an ID number
 * and name: on success it updates the stored auth state and shows a dialog whose confirm button
 * reruns initDefaultContent, and on failure it shows an error dialog that can lead to the auth
 * page. preViewBigLogo reuses the cached logo URL, so initDefaultContent must run before it.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Activity
import android.app.Application

import cc.shinichi.library.bean.ImageInfo

import cn.pedant.SweetAlert.SweetAlertDialog

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.listener.OnButtonListener
import com.soldavan.cy.mvp.contract.MySelfContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.CheckRsult
import com.soldavan.cy.mvp.ui.adapter.MySelfAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class MySelfPresenter
@Inject
constructor(model: MySelfContract.Model, rootView: MySelfContract.View) : BasePresenter<MySelfContract.Model, MySelfContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    // Null until initList runs; afterwards the same adapter instance is kept for the presenter's
    // lifetime.
    var myslefAdapter: MySelfAdapter? = null

    /**
     * 初始化列表
     */
    fun initList() {
        // Guard so repeated calls reuse the existing adapter instead of building and setting a new
        // one.
        if (myslefAdapter == null) {
            myslefAdapter = mModel!!.getMySelfAdapter()
            mRootView.setAdapter(myslefAdapter!!)
        }
    }

    // Cached auth state, refreshed only by initDefaultContent.
    private var isAuthCard: Boolean = false

    /**
     * 身份证认证
     *
     * @param certid 身份证号
     * @param name   身份证姓名
     */

    fun upIDCardInfos(certid: String, name: String) {
        // The model takes name first and ID number second, the reverse of this method's parameter
        // order.
        val authCard = mModel!!.authCard(name, certid)!!.subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    addDispose(disposable)
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        authCard.subscribe(object : ErrorHandleSubscriber<BaseResponse<CheckRsult>>(mErrorHandler) {
            override fun onNext(checkRsultBaseResponse: BaseResponse<CheckRsult>) {
                // A response flagged unsuccessful shows errMsg or a fallback text and opens
                // neither dialog.
                if (!checkRsultBaseResponse.isSuccess) {
                    //请求失败
                    val appHelper = AppHelper.getInstance()
                    appHelper?.showErrorToast(checkRsultBaseResponse.errMsg ?: "服务器内部错误")
                    return
                }
                val result = checkRsultBaseResponse.result
                // Both a non-null result and its success flag are required; a null result falls to
                // the failure branch.
                if (result != null && result.success) {
                    // The auth state is stored before the dialog, so initDefaultContent run from
                    // the confirm button reads the new state.
                    mModel!!.upDataUserAuthState()
                    val appHelper = AppHelper.getInstance()
                    if (appHelper != null) {
                        // The cast throws if getAty returns something other than an Activity.
                        val aty = mRootView.getAty() as Activity
                        appHelper.showAuthcardSuccessDialog(aty, SweetAlertDialog.OnSweetClickListener {
                            // UI 重新初始化
                            initDefaultContent()
                        })
                    }
                } else {
                    val appHelper = AppHelper.getInstance()
                    if (appHelper != null) {
                        // The default failure text is used when the result or its message is null.
                        var msg = "认证失败"

                        if (result != null && result.message != null) {
                            msg = result.message
                        }
                        // Confirm sends the user to the ID-card auth page; cancel just closes the
                        // dialog.
                        appHelper.showAuthcardErrorDialog(msg, mRootView.getAty(), object : OnButtonListener {
                            override fun onCommit() {
                                mRootView.toAuthcardPage()
                            }

                            override fun onCancel() {

                            }
                        })
                    }
                }

            }
        })
    }


    /**
     * 初始化默认内容
     */
    fun initDefaultContent() {
        // Both values are cached before the view is updated, so later calls such as preViewBigLogo
        // read the same data the view shows.
        userLogoUrl = mModel!!.getUserLogoUrl()
        isAuthCard = mModel!!.isAuthCardSucc()
        mRootView.setUserLogo(userLogoUrl)
        mRootView.refreshAuthView(isAuthCard)
        mRootView.setUserName(mModel!!.getUserName())
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    // Set only by initDefaultContent; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var userLogoUrl: String


    fun preViewBigLogo(context: Activity) {

        val imageInfos = ArrayList<ImageInfo>()
        // The preview gets a one-item list whose original and thumbnail URLs are both the cached
        // logo URL.
        val imageInfo = ImageInfo()
        imageInfo.originUrl = userLogoUrl
        imageInfo.thumbnailUrl = userLogoUrl
        imageInfos.add(imageInfo)

        val appHelper = AppHelper.getInstance()
        appHelper?.prevideBigImage(imageInfos, context)
    }
}
