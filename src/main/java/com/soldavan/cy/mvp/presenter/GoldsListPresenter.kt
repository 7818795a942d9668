/*
 * Loads a paged list of gold records into a GoldsItemAdapter, either replacing the list on refresh
 * or appending to it on load-more. Paging uses a cursor, lastId, taken from each successful
 * response. A refresh always sends 0, while a load-more sends the stored cursor. The adapter is
 * created lazily and handed to the view on the first call. Empty pages turn into an empty view or
 * an end-of-list signal, and request errors go to refreshFailed or loadMoreFailed depending on the
 * mode.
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
import com.soldavan.cy.mvp.contract.GoldsListContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.GoldsBaseBean
import com.soldavan.cy.mvp.ui.adapter.GoldsItemAdapter
import com.galnelix.xlog.XLog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class GoldsListPresenter
@Inject
constructor(model: GoldsListContract.GoldsListModel, rootView: GoldsListContract.GoldsListView) : BasePresenter<GoldsListContract.GoldsListModel, GoldsListContract.GoldsListView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    // Public, and null until the first getGoldsList call creates it.
    var goldAdapter: GoldsItemAdapter? = null
    // Starts at 0, and after each successful response holds that response's lastid, or 0 if it is
    // absent.
    private var lastId: Int = 0




    fun getGoldsList(index: Int, isReloadData: Boolean) {
        XLog.log("数据对比，index:${index},isReloadData:${isReloadData},lastID:${lastId}")
        if (goldAdapter == null) {
            goldAdapter = GoldsItemAdapter()
            mRootView.setAdapter(goldAdapter)
        }
        // For example, a refresh sends id 0, while a load-more after a response whose lastid was
        // 57 sends 57.
        var id: Int = 0
        if (!isReloadData) {
            id = lastId
        }

        mModel.getGoldsList(index, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    addDispose(disposable)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<GoldsBaseBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<GoldsBaseBean>) {
                        // A non-success response returns here before lastId is updated, so the
                        // next load-more reuses the same cursor.
                        if (!t.isSuccess) {
                            AppHelper.getInstance(mApplication).showErrorToast(t.errMsg)
                            return
                        }
                        val list = t.result?.data
                        // Covers both a null result and an empty list.
                        if (list.isNullOrEmpty()){
                            if (isReloadData){
                                // On refresh, clearing the data and setting the empty layout makes
                                // the adapter show the placeholder instead of stale rows.
                                goldAdapter?.setNewData(null)
                                goldAdapter?.setEmptyView(R.layout.incloud_empyt)
                                // The "no more data" message is shown only when index is 0.
                                if (index==0){
                                    mRootView.showMessage("没有更多数据")
                                }
                                mRootView.finishRefresh()
                            }else{
                                // A load-more that returns nothing tells the view the list has
                                // ended.
                                mRootView.loadMoreEnd()
                            }

                        }else{
                            if (isReloadData) {
                                goldAdapter?.setNewData(list)
                                mRootView.finishRefresh()
                            } else {
                                goldAdapter?.addData(list)
                                mRootView.finishLoadMore()
                            }
                        }



                        // Runs for empty pages as well; a missing result or lastid sets the cursor
                        // to 0, which is the same value a refresh sends.
                        lastId = t.result?.lastid ?: 0
                    }

                    // The superclass handler processes the error first; lastId is left unchanged,
                    // and the failure callback is chosen by the same mode flag as the success
                    // path.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        if (isReloadData)
                            mRootView.refreshFailed()
                        else
                            mRootView.loadMoreFailed()
                    }
                })

    }


}
