/*
 * Loads another user's profile, fills the detail screen with it, and then lets the current user
 * submit an order that selects that user. getPersonDetail stores the user id. On a successful
 * reply it pushes the profile fields, two tag adapters and the video URL to the view, and keeps
 * the name and logo URL for later. commitUser reuses the stored id, so getPersonDetail must be
 * called first; a successful commit opens the success screen and closes this one. Both requests
 * show a loading indicator while they run, deliver on the main thread and are bound to the view's
 * lifecycle.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Activity
import android.app.Application
import android.content.Intent

import cc.shinichi.library.bean.ImageInfo

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.PersonDetailContract
import com.soldavan.cy.mvp.model.OrderResult
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.GirlDetailsBean
import com.soldavan.cy.mvp.ui.activity.ChooseServerSuccessActivity
import com.soldavan.cy.mvp.ui.adapter.PersonDetailsTag1Adapter
import com.soldavan.cy.mvp.ui.adapter.PersonDetailsTag2Adapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class PersonDetailPresenter
@Inject
constructor(model: PersonDetailContract.Model, rootView: PersonDetailContract.View) :
    BasePresenter<PersonDetailContract.Model, PersonDetailContract.View>(model, rootView) {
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

    // Set as soon as getPersonDetail is called, before any reply arrives, and read by commitUser;
    // calling commitUser first throws because this lateinit field is still unset.
    private lateinit var otherUserID: String
    private lateinit var otherUserName: String
    // Starts as an empty string and is replaced on each successful load by the server's head URL,
    // which may be null.
    private var userLogoUrl: String? = ""

    fun getPersonDetail(userId: String) {
        otherUserID = userId
        // The first subscribeOn runs the request on the io scheduler; the later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, so showLoading is called
        // on the main thread.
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
                        if (!t.isSuccess) {
                            //网络请求真正成功,但是接口给我们的回复是失败的.吐司提示后关闭页面
                            AppHelper.instance?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            mRootView.killMyself()
                            return
                        }
                        //接口给我们的回复是成功的.那么才有后续的操作,
                        refreshView(t.result!!)
                        // New adapters are built from each successful response and replace any
                        // earlier ones.
                        initAdapterAndRefreshView(t.result)
                        // Playback starts with the response's SD MP4 URL.
                        mRootView.startPlay(t.result.video.sdMp4Url)
                    }
                })
    }

    private fun initAdapterAndRefreshView(result: GirlDetailsBean) {
        adapter1 = PersonDetailsTag1Adapter(result.tags)
        adapter2 = PersonDetailsTag2Adapter(result.othertags)
        mRootView.setTagAdapter(adapter1)
        mRootView.setOtherTagAdapter(adapter2)
    }

    private fun refreshView(result: GirlDetailsBean) {
        // A null username is stored as "", so userName returns a string once a load has succeeded.
        otherUserName = result.username ?: ""
        mRootView.setUserName(otherUserName)

        userLogoUrl = result.headUrl
        mRootView.setUserLogo(userLogoUrl ?: "")
        mRootView.setUserAge(result.age.toString())
        // For example, a height of 165 and a weight of 48 become "165CM·48KG".
        mRootView.setHightAndWight("${result.height}CM·${result.weight}KG")
        mRootView.setCity(result.city)
        mRootView.setJob(result.accupation)
        mRootView.setUserReadMeStr(result.intro)
        mRootView.setProgress1(result.similarity.videorate_l)
        mRootView.setProgress2(result.similarity.videorate_m)
        mRootView.setProgress3(result.similarity.videorate_h)
        mRootView.setStarNumber(result.stars)
        mRootView.isAuthenticated(result.isAuthenticated)
        mRootView.setSex(result.gendal)


        // A missing video or snapshot URL falls back to an empty string.
        mRootView.setPrevideImage(result.video?.snapshotUrl ?: "")


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Readable only after a successful getPersonDetail; before that, otherUserName is an unset
    // lateinit and Kotlin throws.
    val userName: String
        get() = otherUserName

    fun commitUser(orderNumber: String) {
        // Sends the order number together with the id stored by getPersonDetail, using the same
        // threading and loading handling.
        mModel.selectGirls(orderNumber, otherUserID)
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
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderResult>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<OrderResult>) {
                        // A failed reply only shows a toast and leaves the screen open, while a
                        // failed profile load closes it.
                        if (!t.isSuccess) {
                            //网络请求真正成功,但是接口给我们的回复是失败的.直接吐司提示即可.无需再处理
                            AppHelper.instance?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            return
                        }
                        // The success screen is launched before this one closes, while
                        // mRootView.getAty() is still usable as the Intent context.
                        mRootView.launchActivity(Intent(mRootView.getAty(), ChooseServerSuccessActivity::class.java))
                        mRootView.killMyself()
                    }
                })
    }

    /**
     * 点击用户logo查看大图
     */
    fun preViewBigLogo(context: Activity) {
        // Builds a one-item list in which the original and the thumbnail share the logo URL; that
        // URL is empty or null if no load has succeeded.
        val list = ArrayList<ImageInfo>()
        val info = ImageInfo()
        info.originUrl = userLogoUrl
        info.thumbnailUrl = userLogoUrl
        list.add(info)
        AppHelper.instance?.prevideBigImage(list, context)
    }
}
