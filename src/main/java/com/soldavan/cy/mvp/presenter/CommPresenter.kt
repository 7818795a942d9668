/*
 * Drives the order appraisal screen. getTags fetches selectable tags through the model and keeps
 * them in one CommTagsAdapter, which it gives to the view, and commSubmit reads the checked tags
 * back out of that adapter. This means tags are sent only after a getTags call has succeeded. Both
 * requests run on an IO thread, show and hide the view's loading indicator, are bound to the
 * view's lifecycle and pass stream errors to mErrorHandler. A response whose isSuccess is false
 * only shows a toast.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.EventBusTag
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.CommContract
import com.soldavan.cy.mvp.model.OrderResult
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.CommTagBean
import com.soldavan.cy.mvp.ui.adapter.CommTagsAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * 评价：取一批可选的标签，提交评分、视频相符程度、选中的标签和评价内容。
 */
@ActivityScope
class CommPresenter @Inject constructor(model: CommContract.Model, rootView: CommContract.View) :
        BasePresenter<CommContract.Model, CommContract.View>(model, rootView) {
    /**
     * Set by the injector after the constructor returns; reading one of these lateinit fields
     * before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Null until the first successful getTags; commSubmit treats null as no tags picked.
     */
    private var commTagsAdapter: CommTagsAdapter? = null

    override fun onDestroy() {
        commTagsAdapter = null
        super.onDestroy()
    }

    /**
     * The first batch creates the tag grid; "换一批" replaces its tags, which also drops the ones
     * picked so far. Tapping a tag picks or unpicks it.
     */
    fun getTags(orderNumber: String) {
        mModel.getTags(orderNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    addDispose(it)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<ArrayList<CommTagBean>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<ArrayList<CommTagBean>>) {
                        if (!t.isSuccess) {
                            AppHelper.getInstance()?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            return
                        }
                        // A null result becomes an empty list, so the grid is still created, or
                        // emptied, rather than skipped.
                        val tags: MutableList<CommTagBean> = t.result ?: ArrayList()
                        // Only the first successful response builds the adapter and its click
                        // listener and hands them to the view. Later responses swap the data with
                        // setNewData, so the view keeps a single adapter object.
                        if (commTagsAdapter == null) {
                            commTagsAdapter = CommTagsAdapter(tags)
                            commTagsAdapter?.setOnItemClickListener { adapter, _, position ->
                                val tag = adapter.data[position] as CommTagBean
                                // The pick is stored on the bean itself, and that flag is what
                                // commSubmit filters on.
                                tag.isChecked = !tag.isChecked
                                adapter.notifyItemChanged(position)
                            }
                            // Not null here, because it was assigned just above on the same
                            // thread.
                            mRootView.setTagAdapter(commTagsAdapter!!)
                        } else {
                            commTagsAdapter?.setNewData(tags)
                        }
                    }
                })
    }

    /**
     * @param video 视频相符程度 0/1/2
     * @param date 评分
     * The picked tags go as their ids joined by ",", e.g. "3,7"; none picked gives "". After a
     * successful appraisal every order list reloads and this page closes.
     */
    fun commSubmit(video: Int, date: Int, content: String, orderNumber: String) {
        // A null adapter, meaning getTags never succeeded, also yields "". Ids follow the
        // adapter's order, not the order of tapping: tapping 7 and then 3 still sends "3,7" if 3
        // is listed first.
        val tags = commTagsAdapter?.data?.filter { it.isChecked }?.joinToString(",") { it.tagid.toString() } ?: ""
        // Arguments are positional, and video and date are both Int, so swapping them would
        // compile but send the wrong values.
        mModel.comm(video, date, tags, content, orderNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    addDispose(it)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderResult>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<OrderResult>) {
                        // On failure the page stays open and no event is posted.
                        if (!t.isSuccess) {
                            AppHelper.getInstance()?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            return
                        }
                        AppHelper.getInstance()?.showSuccToast("评价成功")
                        // Posted before killMyself, so the event goes out before this view is
                        // closed.
                        EventBusManager.getInstance().post(EventBusTag(3))
                        mRootView.killMyself()
                    }
                })
    }
}
