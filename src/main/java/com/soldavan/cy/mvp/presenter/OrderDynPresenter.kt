/*
 * Fragment-scoped presenter that pages a message list from the model into a MsgDynListAdapter and
 * then tells the server the messages were read. initAdapter must run before any load, because
 * getData's success path writes into the lateinit adapter. getData either reloads from id 0 or
 * continues from the cursor the server last returned, and each successful response triggers
 * doReadEnd. Both requests are tracked with addDispose, bound to the view's lifecycle and handled
 * on the main thread.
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
import com.soldavan.cy.mvp.contract.OrderDynContract
import com.soldavan.cy.mvp.model.adpter_bean.Msg_Dyn_ListBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.ui.adapter.MsgDynListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@FragmentScope
class OrderDynPresenter @Inject constructor(model: OrderDynContract.Model, rootView: OrderDynContract.View) :
        BasePresenter<OrderDynContract.Model, OrderDynContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mApplication: Application
    /**
     * Set only by initAdapter; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MsgDynListAdapter
    /**
     * Paging cursor holding the server's lastid from the latest successful response. It is null
     * when that response had no result, and the next load-more then falls back to 0.
     */
    private var lastId: Int? = 0

    override fun onDestroy() {
        super.onDestroy()
    }

    fun initAdapter() {
        adapter=MsgDynListAdapter(null)
        adapter.openLoadAnimation(2)
        // Hands the adapter to the view, so the list shows whatever getData later sets or appends.
        mRootView.setAdapter(adapter)
    }

    fun getData(isReloadData: Boolean) {
        // A reload always asks for id 0, while a load-more sends lastId. For example, a first
        // reload that returns lastid 57 makes the next load-more request 57.
        this.mModel.getMes_DynData(if (isReloadData) 0 else ((this.lastId) ?: 0)).subscribeOn(Schedulers.io()).doOnSubscribe(object : Consumer<Disposable> {
            override fun accept(disposable: Disposable) {
                this@OrderDynPresenter.addDispose(disposable)
                // Runs on the main thread because of the subscribeOn below it, so the view's
                // loader can be shown from here.
                this@OrderDynPresenter.mRootView.showLoading()
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(object : Action {
            override fun run() {
                this@OrderDynPresenter.mRootView.hideLoading()
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(this@OrderDynPresenter.mRootView)).subscribe(object : ErrorHandleSubscriber<BaseResponse<Msg_Dyn_ListBean>>(mErrorHandler) {
            override fun onNext(t: BaseResponse<Msg_Dyn_ListBean>) {
                // A failed response leaves lastId unchanged and skips the read marking.
                if (!t.isSuccess) {
                    AppHelper.getInstance()?.showErrorToast(t.errMsg?:"服务器内部错误")
                    return
                }
                val mData:MutableList<Msg_Dyn_ListBean.DataBean>?=t.result?.data
                // For a non-empty page, a reload replaces the list and a load-more appends to it.
                if (!(mData==null||mData.size<=0)) {
                    if (isReloadData) {
                        this@OrderDynPresenter.adapter.setNewData(mData)
                        this@OrderDynPresenter.mRootView.refreshSuccess()
                    } else {
                        this@OrderDynPresenter.adapter.addData(mData)
                        this@OrderDynPresenter.mRootView.loadMoreSuccess()
                    }
                } else if (isReloadData) {
                    // An empty reload clears the list and shows the empty layout instead.
                    this@OrderDynPresenter.adapter.setNewData(null)
                    this@OrderDynPresenter.adapter.setEmptyView(R.layout.incloud_empyt)
                    this@OrderDynPresenter.mRootView.refreshSuccess()
                } else {
                    // An empty load-more means there are no further pages, so the view is told
                    // loading has ended.
                    this@OrderDynPresenter.mRootView.loadMoreEnd()
                }
                // Updated even for empty pages, so the cursor always follows the server's latest
                // lastid.
                this@OrderDynPresenter.lastId = t.result?.lastid
                // Runs after every successful page, including empty ones.
                doReadEnd()
            }
        })
    }

    /**
     * Marks messages as read without showing a loader. Only a failed server response is shown as a
     * toast; transport errors go to the error handler.
     */
    private fun doReadEnd() {
         this.mModel.setMsgReaded().subscribeOn(Schedulers.io()).doOnSubscribe(object : Consumer<Disposable> {
             override fun accept(disposable: Disposable) {
                 this@OrderDynPresenter.addDispose(disposable)
             }
         }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(this@OrderDynPresenter.mRootView)).subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
             override fun onNext(t: BaseResponse<Any>) {
                 if (!t.isSuccess) {
                     AppHelper.getInstance()?.showErrorToast(t.errMsg?:"服务器内部错误")
                 }
             }
         })
    }

}
