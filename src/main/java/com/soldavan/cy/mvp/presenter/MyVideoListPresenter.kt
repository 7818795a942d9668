/*
 * Runs a paged list of the user's videos that also has a multi-select delete mode. When the
 * lifecycle owner is created, the presenter builds the adapter, wires item clicks, gives the
 * adapter to the view and loads the first page. getMyVideoList either replaces or appends items,
 * depending on whether it is a reload, and keeps the returned lastid as the cursor for the next
 * page. Each item holds its own flags (isShowSelectView, isSelected), while the presenter keeps a
 * running seletedCount that drives the "selected/total" text. deleteImage sends the selected ids
 * and, on success, reloads from the start.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.mvp.contract.MyVideoListContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.MyVideoBean
import com.soldavan.cy.mvp.ui.adapter.MyVideoListAdpter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * @explain  视频列表的Presenter
 */
@ActivityScope
class MyVideoListPresenter @Inject
constructor(model: MyVideoListContract.Model, rootView: MyVideoListContract.View) :
    BasePresenter<MyVideoListContract.Model, MyVideoListContract.View>(model, rootView) {

    // Paging cursor: it starts at 0, is sent only for load-more requests, and is overwritten after
    // each successful response, falling back to 0 when the result is missing.
    private var lastID = 0

    //视频数据适配器
    lateinit var myAdapter: MyVideoListAdpter

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mAppManager: AppManager

    //图像管理器
    @Inject
    lateinit var mImageLoader: ImageLoader

    // myAdapter is lateinit, so this must run before any other method that touches it.
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onActivityCreate() {
        myAdapter = MyVideoListAdpter(null)
        myAdapter.openLoadAnimation(2)
        // In select mode a tap toggles the item; otherwise it opens the player with the whole list
        // and the tapped position.
        myAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

            if (myAdapter.data[position].isShowSelectView) {
                if (myAdapter.data[position].isSelected) {
                    myAdapter.data[position].isSelected = false
                    seletedCount--
                } else {
                    // This refuses to select the last unselected item. For example, with 3 items
                    // and 2 already selected, 2 == 3 - 1, so the third tap shows a toast instead.
                    if (canSelected()) {
                        myAdapter.data[position].isSelected = true
                        seletedCount++
                    } else {
                        AppHelper.getInstance(mApplication).showErrorToast("至少保留一个视频")
                        // Returning here skips both the item refresh and the count text update.
                        return@OnItemClickListener
                    }
                }
                myAdapter.notifyItemChanged(position)
            } else {
                mRootView.openVideo(mModel.getVideos(myAdapter), position)
            }
            mRootView.setSelectedCountText("$seletedCount/${myAdapter.data.size}")
        }
        mRootView.setAdapter(myAdapter)
        getMyVideoList(true)
    }

    /**
     * @explain   加载我的视频
     */
    fun getMyVideoList(isReloadData: Boolean) {
        // A reload always asks from 0, whatever lastID holds.
        mModel.loadMyVideoList(if (isReloadData) 0 else lastID)
            .subscribeOn(Schedulers.io())
            //显示loading
            .doOnSubscribe { disposable ->
                addDispose(disposable)
                //显示进度条
                mRootView.showLoading()
            }
            //指定线程
            .subscribeOn(AndroidSchedulers.mainThread())
            //主线程处理
            .observeOn(AndroidSchedulers.mainThread())
            //隐藏加载条
            .doFinally { mRootView.hideLoading() }
            //让 Rxjava 相应生命周期
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<MyVideoBean>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<MyVideoBean>) {
                    if (t.isSuccess) {
                        val videoList = t.result?.videos
                        // A non-empty page replaces the list on reload and is appended on
                        // load-more; each path closes its own refresh or load-more state.
                        if (videoList != null && videoList.size > 0) {
                            if (isReloadData) {
                                myAdapter.setNewData(videoList)
                                mRootView.refreshComplete()
                            } else {
                                myAdapter.addData(videoList)
                                mRootView.loadMoreComplete()
                            }
                        } else {
                            // An empty reload clears the list and shows the empty layout, while an
                            // empty load-more tells the view the end has been reached.
                            if (isReloadData) {
                                myAdapter.setNewData(null)
                                //无数据
                                myAdapter.setEmptyView(R.layout.incloud_empyt)
                                mRootView.refreshComplete()
                                mRootView.onEmptyData()
                            } else {
                                mRootView.loadMoreEnd()
                                mRootView.onNoMoreData()
                            }
                        }
                        // This is stored even when the page is empty, so the next load-more uses
                        // whatever lastid the server returned.
                        lastID = t.result?.lastid ?: 0
                    } else {
                        AppHelper.getInstance(mApplication).showErrorToast(t.errMsg)
                    }
                }

                // super hands the error to the shared error handler first; then the view's refresh
                // or load-more state is closed as failed.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (isReloadData) {
                        mRootView.refreshFailed()
                    } else {
                        mRootView.loadMoreFailed()
                    }
                }

            })
    }

    // The count is never recomputed from the data; it changes only through item taps and
    // setShowSeletView(false).
    private var seletedCount = 0
    fun getSelectedCount(): Int {
        return seletedCount
    }

    /**
     * @explain   是否能选择   至少保留一个视频
     */
    private fun canSelected(): Boolean {
        // True unless the selected count is one short of the list size.
        return seletedCount != myAdapter.data.size - 1
    }

    /**
     * @explain  设置为非被选状态
     */
    fun setDataUnSeleted() {
        for (item in myAdapter.data) {
            item.isSelected = false
        }
        myAdapter.notifyDataSetChanged()
    }

    /**
     * 设置是否显示  chebox;
     */
    fun setShowSeletView(isShow: Boolean) {
        // Hiding the checkboxes resets the count to 0, while showing them keeps the current count.
        if (!isShow) {
            seletedCount = 0
        }
        for (item in myAdapter.data) {
            item.isShowSelectView = isShow
        }
        mRootView.setSelectedCountText("$seletedCount/${myAdapter.data.size}")
        myAdapter.notifyDataSetChanged()
    }

    /**
     * @explain 删除选中的视频
     */
    fun deleteImage() {
        // Selected ids are joined with a trailing comma, so ids 5 and 9 give "5,9,".
        val buffer = StringBuffer()
        for (i in myAdapter.data.indices) {
            if (myAdapter.data[i].isSelected) {
                buffer.append(myAdapter.data[i].id).append(",")
            }
        }
        val ids = buffer.toString()
        mModel.deleteVideos(ids)
            .subscribeOn(Schedulers.io())
            //显示loading
            .doOnSubscribe { disposable ->
                addDispose(disposable)
                //显示进度条
                mRootView.showLoading()
            }
            //指定线程
            .subscribeOn(AndroidSchedulers.mainThread())
            //主线程处理
            .observeOn(AndroidSchedulers.mainThread())
            //隐藏加载条
            .doFinally { mRootView.hideLoading() }
            //让 Rxjava 相应生命周期
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<Any>) {
                    if (t.isSuccess) {
                        AppHelper.getInstance(mApplication).showSuccToast("删除成功")
                        // After a successful delete, the list reloads from the first page so the
                        // items and lastID match the server.
                        getMyVideoList(true)
                    } else {
                        AppHelper.getInstance(mApplication).showErrorToast(t.errMsg)
                    }
                }

            })
    }
}
