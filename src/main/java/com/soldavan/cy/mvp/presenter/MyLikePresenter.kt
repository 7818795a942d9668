/*
 * Drives the "my likes" screen: it loads the liked-person list page by page from the model into
 * MyLikeAdapter and handles each row's unlike button and detail tap. On every resume, onResume
 * reloads page 1, attaches the adapter to the view and sets the child-click listener.
 * getMyLikeList and unLikeThisPerson both run the model call on the IO scheduler and deliver the
 * result on the main thread. Each call shows loading while it runs, is tied to the view's
 * lifecycle, and reports the result back to the view or the adapter. The page counter is the only
 * state shared between the refresh and load-more paths.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.contract.MyLikeContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.GirlListBean
import com.soldavan.cy.mvp.model.data_bean.LikeBean
import com.soldavan.cy.mvp.ui.activity.MyLikeActivity
import com.soldavan.cy.mvp.ui.activity.PersonDetailActivity
import com.soldavan.cy.mvp.ui.activity.PersonDetail_UserActivity
import com.soldavan.cy.mvp.ui.widget.MyLikeAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.startActivity

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import javax.inject.Inject

@ActivityScope
class MyLikePresenter @Inject
constructor(model: MyLikeContract.Model, rootView: MyLikeContract.View) : BasePresenter<MyLikeContract.Model, MyLikeContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var myLikeAdapter: MyLikeAdapter


    // Next page to request. A reload resets it to 1, and it goes up by one only after a page
    // returns rows, so reload sends 1 and sets it to 2, and the next load-more sends 2.
    private var page = 1
    // Runs on every resume, so the list is fetched again each time the screen comes back, and the
    // adapter and listener are set again.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        getMyLikeList(true)
        mRootView.setAdapter(myLikeAdapter)
        myLikeAdapter.setOnItemChildClickListener(object :BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
                // The unlike button closes the row's SwipeMenuLayout and sends the unlike for that
                // row's userid.
                if (view.id == R.id.btnTop) {
                    val mSwipeMenuLayout = adapter!!.getViewByPosition(position,R.id.viii) as SwipeMenuLayout
                    mSwipeMenuLayout.c()
                    val userid = (myLikeAdapter.data.get(position) as GirlListBean).userid
                    unLikeThisPerson(userid!!,position)
                }
                // A tap on the row content opens a detail screen, picking the activity by
                // userType: 0 opens PersonDetail_UserActivity and any other value opens
                // PersonDetailActivity. Both receive the userid under Key_Intent_USER_ID.
                if (view.id ==  R.id.contentView_) {
                    if ((myLikeAdapter.data.get(position) as GirlListBean).userType == 0){
                        (mRootView as MyLikeActivity).startActivity<PersonDetail_UserActivity>( Key.Key_Intent_USER_ID to (myLikeAdapter.data.get(position) as GirlListBean).userid)
                    }else{
                        (mRootView as MyLikeActivity).startActivity<PersonDetailActivity>( Key.Key_Intent_USER_ID to (myLikeAdapter.data.get(position) as GirlListBean).userid )
                    }
                }
            }
        })
    }

    // isReloadData true means pull-to-refresh: it requests page 1 and replaces the adapter's rows.
    // False means load-more: it requests the current page and appends the rows.
    fun getMyLikeList(isReloadData : Boolean) {
        if (isReloadData){
            page = 1
        }
        mModel.getMyLikeList(page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    addDispose(disposable)
                    // Because of the later subscribeOn(mainThread), this doOnSubscribe runs on the
                    // main thread, so showLoading can touch the UI. The earlier subscribeOn(io)
                    // still decides where the model call runs.
                    mRootView.showLoading()//显示下拉刷新的进度条
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }//隐藏下拉刷新的进度条
                .compose<BaseResponse<LikeBean>>(RxLifecycleUtils.bindToLifecycle<BaseResponse<LikeBean>>(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<LikeBean>>(mErrorHandler) {
                    override fun onNext(likeBeanBaseResponse: BaseResponse<LikeBean>) {
                        // When the server reports failure, the errMsg is shown as a toast and the
                        // list, page and indicators stay as they are.
                        if (!likeBeanBaseResponse.isSuccess()){
                            AppHelper.getInstance(mApplication).showErrorToast(likeBeanBaseResponse.errMsg)
                            return
                        }
                        val likeBean = likeBeanBaseResponse.result
                        val data = likeBean?.data
                        // A non-empty page is stored, its indicator is finished and the page
                        // number moves forward.
                        if (data!=null && data.size>0){
                            if (isReloadData){
                                myLikeAdapter.setNewData(data)
                                mRootView.finishRefresh()
                                page++
                            }else{
                                myLikeAdapter.addData(data)
                                mRootView.finishLoadMore()
                                page++
                            }
                        }else{
                            // An empty or missing page on reload clears the list and shows the
                            // empty layout. On load-more it marks that no more data exists and
                            // leaves page unchanged.
                            if (isReloadData){
                                myLikeAdapter.setNewData(null)
                                myLikeAdapter.setEmptyView(R.layout.incloud_empyt)
                                mRootView.finishRefresh()
                            }else{
                                mRootView.finishLoadMoreWithNoMoreData()
                            }
                        }


                    }

                    override fun onError(t: Throwable) {
                        // super.onError passes the error to RxErrorHandler first, then the
                        // indicator for the same mode is stopped in its error state.
                        super.onError(t)
                        if (isReloadData){
                            mRootView.finishRefreshWithError()
                        }else{
                            mRootView.finishLoadMoreWithError()
                        }
                    }
                })
    }

    private fun unLikeThisPerson(userId: String, position: Int) {
        mModel.unLikeThisPerson(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    addDispose(disposable)
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose<BaseResponse<*>>(RxLifecycleUtils.bindToLifecycle<BaseResponse<*>>(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<*>>(mErrorHandler) {
                    override fun onNext(baseResponse: BaseResponse<*>) {
                        if (!baseResponse.isSuccess()){
                            AppHelper.getInstance(mApplication).showErrorToast(baseResponse.errMsg)
                            return
                        }
                        // The row is found by userid when the response arrives, so the row removed
                        // is the one with that id even if rows moved meanwhile. If it is no longer
                        // in the list, nothing changes.
                        val index = myLikeAdapter.data.indexOfFirst { (it as? GirlListBean)?.userid == userId }
                        if (index < 0) {
                            return
                        }
                        myLikeAdapter.remove(index)
                        myLikeAdapter.notifyItemMoved(index,index)
                        // Once the last liked person is removed, the empty layout is shown.
                        if (myLikeAdapter.data.size == 0){
                            myLikeAdapter.setEmptyView(R.layout.incloud_empyt)
                        }
                    }
                })
    }
}
