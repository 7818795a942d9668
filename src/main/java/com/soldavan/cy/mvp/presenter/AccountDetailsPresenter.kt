/*
 * Presents a paged list of account details, using a timestamp cursor to request each page. Call
 * initAdapter before getData, because the response callbacks use the lateinit adapter. getData
 * sends the page index and a time to the model on the io scheduler and delivers results on the
 * main thread. A result either replaces the adapter data or is appended to it, and the view is
 * told how the refresh or load-more ended. The cursor lastTime is shared between calls and is
 * replaced after each successful response.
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
import com.soldavan.cy.mvp.contract.AccountDetailsContract.AccountDetailsModel
import com.soldavan.cy.mvp.contract.AccountDetailsContract.AccountDetailsView
import com.soldavan.cy.mvp.model.data_bean.AccoutDetailsBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.ui.adapter.AccountDetailsAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.Date
import javax.inject.Inject

@FragmentScope
class AccountDetailsPresenter @Inject
constructor(
        model: AccountDetailsModel, rootView: AccountDetailsView) : BasePresenter<AccountDetailsModel, AccountDetailsView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    lateinit var accountDetailsAdapter: AccountDetailsAdapter

    // Holds the cursor for load-more requests; it starts at the time this presenter was built.
    var lastTime: Long = Date().time


    override fun onDestroy() {
        super.onDestroy()
    }

    fun initAdapter(){
        accountDetailsAdapter= AccountDetailsAdapter(null)
        accountDetailsAdapter.openLoadAnimation(2)
        // After this, accountDetailsAdapter is initialised; if getData's callbacks ran first, they
        // would throw UninitializedPropertyAccessException.
        mRootView.setAdapter(accountDetailsAdapter)
    }
    fun getData(index: Int, isReloadData: Boolean) {
        // A reload sends the current time, so the list starts over; a load-more sends the lasttime
        // saved from the previous successful response.
        mModel.getAccountDetails(index, if (isReloadData) Date().time else lastTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    //将 Disposable 添加到 CompositeDisposable 中统一管理
                    addDispose(disposable)
                    //显示进度条
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {

                    //隐藏进度条
                    mRootView.hideLoading()
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<AccoutDetailsBean>>(mErrorHandler) {

                    /**
                     * 当请求发生错误时, 由此回调通知
                     */
                    override fun onError(e: Throwable) {
                        // The super call passes the error to mErrorHandler; the branch then ends
                        // the refresh or load-more state the view started.
                        super.onError(e)
                        if (isReloadData){
                            mRootView.refreshError()
                        }else{
                            mRootView.loadMoreError()
                        }
                    }

                    override fun onNext(t: BaseResponse<AccoutDetailsBean>) {
                        if (t.isSuccess){
                            // A null list and a zero-size list both take the no-data branch.
                            if (t.result?.data !=null&&t.result!!.data!!.size>0){
                                if (isReloadData){
                                    accountDetailsAdapter.setNewData(t.result!!.data)
                                    mRootView.refreshComplete()
                                }else{
                                    accountDetailsAdapter.addData(t.result!!.data!!)
                                    mRootView.loadMoreComplete()
                                }
                            }else{
                                if (isReloadData){
                                    // Clears any old rows so that the empty layout can show on
                                    // reload.
                                    accountDetailsAdapter.setNewData(null)
                                    accountDetailsAdapter.setEmptyView(R.layout.incloud_empyt)
                                    mRootView.refreshComplete()
                                }else{
                                    // An empty page on load-more means no more data, so paging
                                    // stops.
                                    mRootView.loadMoreEnd()
                                }
                            }
                            // Runs on every success, even when the page is empty; if the server
                            // omits lasttime, the cursor falls back to the current time.
                            lastTime = t.result?.lasttime ?: Date().time
                        }else{
                            // A failed response leaves lastTime unchanged and shows errMsg, or a
                            // default message when errMsg is null.
                            AppHelper.getInstance(mApplication).showErrorToast(t.errMsg?:"服务器内部错误")
                        }
                    }

                })
    }
}
