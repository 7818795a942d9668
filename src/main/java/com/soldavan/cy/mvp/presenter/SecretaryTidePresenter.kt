/*
 * Loads a paged list of messages into a list adapter, marks messages as read after each successful
 * page, and can clear the list on the server. initAdapter must run first, because getData and
 * clearMsg use the lateinit adapter. getData either reloads from the start or appends the next
 * page using the lastId cursor from the previous response. It then tells the view whether a
 * refresh, a load-more or the end of the list happened. Each request runs on io and updates the
 * view on the main thread. A failed response shows the server message as a toast.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.SecretaryTideContract
import com.soldavan.cy.mvp.model.adpter_bean.Msg_Dyn_ListBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.ui.adapter.MsgTideListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class SecretaryTidePresenter @Inject constructor(model: SecretaryTideContract.Model, rootView: SecretaryTideContract.View)
    : BasePresenter<SecretaryTideContract.Model, SecretaryTideContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    /**
     * Assigned only in initAdapter. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MsgTideListAdapter
    /**
     * Paging cursor taken from each successful response. A null value is sent as 0, which is the
     * same value a reload sends.
     */
    private var lastId: Int? = 0

    fun initAdapter() {
        adapter = MsgTideListAdapter(null)
        adapter.openLoadAnimation(2)
        // The view receives the same instance that getData and clearMsg later fill or empty.
        mRootView.setAdapter(adapter)
    }

    /**
     * Pass true to replace the list from the first page, or false to append the page after lastId.
     */
    fun getData(isReloadData: Boolean) {
        // For example, after a response with lastid 40, getData(false) requests from 40 and
        // getData(true) requests from 0.
        mModel.getMsg_TideData(if (isReloadData) 0 else lastId ?: 0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> addDispose(disposable) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<Msg_Dyn_ListBean>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Msg_Dyn_ListBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Msg_Dyn_ListBean>) {
                        if (!t.isSuccess) {
                            AppHelper.getInstance()?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            return
                        }
                        val data = t.result?.data
                        // A null result and an empty list are both treated as "no data".
                        if (data != null && data.size > 0) {
                            mRootView.setClearButtonIsShow(true)
                            if (isReloadData) {
                                // A reload replaces the list's contents, while a load-more appends
                                // below the existing items.
                                adapter.setNewData(data)
                                mRootView.refreshSuccess()
                            } else {
                                adapter.addData(data)
                                mRootView.loadMoreSuccess()
                            }
                        } else {
                            // An empty reload clears the list, shows the empty layout and hides
                            // the clear button.
                            if (isReloadData) {
                                adapter.setNewData(null)
                                adapter.setEmptyView(R.layout.incloud_empyt)
                                mRootView.refreshSuccess()
                                mRootView.setClearButtonIsShow(false)
                            } else {
                                // An empty load-more ends paging without touching the current
                                // items.
                                mRootView.loadMoreEnd()
                            }
                        }
                        // The cursor is overwritten even for an empty page, and it becomes null if
                        // the response has no result.
                        lastId = t.result?.lastid
                        // Runs after every successful response, including empty ones. A failed
                        // response returns before reaching this line.
                        doReadEnd()
                    }
                })
    }

    /**
     * Tells the server the messages are read. Only a failed response has a visible effect, an
     * error toast, and no loading indicator is shown.
     */
    private fun doReadEnd() {
        mModel.setMsgReaded()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> addDispose(disposable) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<Any>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        if (!t.isSuccess) {
                            AppHelper.getInstance()?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            return
                        }

                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Shows the loading indicator during the request. The local list is emptied only after the
     * server reports success.
     */
    fun clearMsg() {

        mModel.clearTideMsgList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    addDispose(disposable)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<Any>>(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        if (!t.isSuccess) {
                            AppHelper.getInstance()?.showErrorToast(t.errMsg ?: "服务器内部错误")
                            return
                        }
                        AppHelper.getInstance()?.showSuccToast("清除成功")
                        // After a successful clear, the list ends up in the same state as an empty
                        // reload: no items and the empty layout shown.
                        adapter.setNewData(null)
                        adapter.setEmptyView(R.layout.incloud_empyt)
                    }
                })
    }
}
