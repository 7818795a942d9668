/*
 * Runs a screen that lists service staff near the user's location, lets one of them be selected,
 * and submits that choice for an order. On ON_CREATE it builds the list adapter, hands it to the
 * view and starts a first load. Every load first needs a location fix, which is fetched once and
 * then reused, and then requests a page using the last returned farthestDistance as the paging
 * cursor. The chosen id lives in serviceUserID: the first result sets it by default, and tapping
 * the select icon or a row changes it. commitUser sends that id. The counters and the cursor carry
 * over across pages and are reset only when a reload is requested.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Intent
import android.view.View

import cc.shinichi.library.bean.ImageInfo

import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.app.app_tools.LocationManager
import com.soldavan.cy.app.listener.MyLocationListener
import com.soldavan.cy.mvp.contract.ServiceGirlListContract
import com.soldavan.cy.mvp.model.OrderResult
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.GirlListBean
import com.soldavan.cy.mvp.model.data_bean.GrilListBeanBase
import com.soldavan.cy.mvp.ui.activity.ChooseServerSuccessActivity
import com.soldavan.cy.mvp.ui.activity.PersonDetailActivity
import com.soldavan.cy.mvp.ui.adapter.ChooseGirlAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.jetbrains.anko.startActivity

/**
 * 选择女孩 列表界面
 *
 * 重写onItemClick事件 和 添加类似多选恢复

 */
@ActivityScope
class ServiceGirlListPresenter
/**
 * Model and view are injected and passed to BasePresenter, which the code then reaches through
 * mModel and mRootView.
 */
@Inject constructor(model: ServiceGirlListContract.Model, rootView: ServiceGirlListContract.View)
    : BasePresenter<ServiceGirlListContract.Model, ServiceGirlListContract.View>(model, rootView), BaseQuickAdapter.OnItemClickListener {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    // Created in onCreate, so nothing may touch it before the ON_CREATE event.
    private lateinit var chooseGirlAdapter: ChooseGirlAdapter

    //需要 获取到 服务技师的id

    private lateinit var serviceUserID: String

    // 最大服务人数 相加 上一页的最大人数
    private var maxListSize: Int = 0

    // 接口每次 传给我的 。
    private var farthestDistance: Int? = 0

    // 起始位置第一个

    private var firstBean: GirlListBean? = null

    // The last location fix; null means none yet. It is never cleared, so every later load reuses
    // the first fix.
    private var locationClient: AMapLocation? = null

    // Runs when the lifecycle owner reaches ON_CREATE; the adapter must be set up here before any
    // load result arrives.
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        chooseGirlAdapter = ChooseGirlAdapter(null)
        chooseGirlAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        chooseGirlAdapter.onItemClickListener = this
        chooseGirlAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The adapter only ever holds GirlListBean items, so the cast holds for any
                // position it reports.
                val bean = adapter.data[position] as GirlListBean
                when (view.id) {
                    R.id.iv_select -> {
                        mRootView.setSelectedName(bean.username)
                        // A null userid becomes an empty string, so serviceUserID is always
                        // initialised after a pick.
                        serviceUserID = bean.userid ?: ""

                        // 只保留当前点击项为选中状态
                        val clickGirl = adapter.getItem(position) as GirlListBean
                        clickGirl.isSelected = true
                        // Single selection: if item 2 was selected and item 5 is tapped, item 2 is
                        // cleared and refreshed here, and item 5 is refreshed after the loop.
                        for (i in 0 until adapter.data.size) {
                            val itemBean = adapter.data[i] as GirlListBean
                            if (itemBean.isSelected && i != position) {
                                val bean1 = adapter.data[i] as GirlListBean
                                bean1.isSelected = false
                                adapter.notifyItemChanged(i)
                            }
                        }
                        adapter.notifyItemChanged(position)
                    }
                    // Builds a one-item list that uses the head URL as both thumbnail and
                    // original, then opens the large-image preview.
                    R.id.iv_icon -> {
                        Logger.d("预览头像")
                        val list = ArrayList<ImageInfo>()
                        val imageInfo = ImageInfo()
                        imageInfo.thumbnailUrl = bean.headUrl
                        imageInfo.originUrl = bean.headUrl
                        list.add(imageInfo)
                        AppHelper.instance?.prevideBigImage(list, mRootView.getAty())
                    }

                    else -> {
                    }
                }
            }

        }

        mRootView.setAdapater(chooseGirlAdapter)
        // true marks this as a fresh load, resetting the cursor and the counter.
        getServicePersons(true)
    }

    fun commitUser(orderNumber: String) {
        // Needs serviceUserID to have been set by a successful load or a user pick. The loading
        // indicator shows on subscribe and hides in doFinally whatever the outcome.
        val observable = mModel.selectGirls(orderNumber, serviceUserID)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    addDispose(disposable)
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderResult>>(mErrorHandler) {
            override fun onNext(t: BaseResponse<OrderResult>) {
                //点击完毕 -》退出该界面
                if (!t.isSuccess) {
                    AppHelper.instance?.showErrorToast(t.errMsg?:"服务器内部错误")
                    return
                }
                mRootView.launchActivity(Intent(mRootView.getAty(), ChooseServerSuccessActivity::class.java))
                mRootView.killMyself()
            }
        })
    }


    /**
     * @param isReloadData 是否刷新数据
     */
    fun getServicePersons(isReloadData: Boolean) {
        // A reload starts paging from distance 0 and restarts the visible count.
        if (isReloadData) {
            farthestDistance = 0
            maxListSize = 0
        }

        // The loading indicator is shown here, before the location callback, and is hidden by
        // doFinally in the loadData call that follows the fix.
        if (locationClient == null) {
            mRootView.showLoading()
            LocationManager.instance?.startLocation(object : MyLocationListener {
                override fun onLocationResult(aMapLocation: AMapLocation) {
                    locationClient = aMapLocation
                    loadData(isReloadData)
                }
            })
            return
        }

        loadData(isReloadData)
    }

    fun loadData(isReloadData: Boolean) {
        // Falls back to 0.0 when there is no fix, which the check in getServicePersons normally
        // prevents.
        var lat = locationClient?.latitude ?: 0.0
        var lng = locationClient?.longitude ?: 0.0
        // farthestDistance acts as the cursor: the server is asked for staff beyond the distance
        // it returned last time, and null is sent as 0.
        val observable = mModel.getServerPersons(lat, lng, farthestDistance?:0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> addDispose(disposable) }
                //重新切到主线程处理，ui操作
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<GrilListBeanBase>>(mErrorHandler) {

            override fun onNext(t: BaseResponse<GrilListBeanBase>) {
                if (!t.isSuccess) {
                    AppHelper.instance?.showErrorToast(t.errMsg?:"服务器内部错误")
                    // A failed response ends whichever state the view is in, refresh or load-more.
                    if (isReloadData) mRootView.refreshError() else mRootView.loadMoreError()
                    return
                }

                val baseBean = t.result

                val result = baseBean?.serverPersonListData
                // 默认选中第一项
                if (firstBean == null || isReloadData) {
                    firstBean = result?.firstOrNull()
                    firstBean?.isSelected = true
                    serviceUserID = firstBean?.userid ?: ""

                    mRootView.setSelectedName(firstBean?.username)
                }

                // Running total of loaded items. A page of 10 followed by a page of 8 shows "18",
                // and a reload resets it to 0 first.
                maxListSize += (result?.size ?: 0)
                mRootView.setCount(maxListSize.toString())
                // A non-empty page replaces the list on reload or is appended otherwise, and its
                // farthestDistance becomes the next cursor.
                if (result != null && !result.isEmpty()) {
                    if (isReloadData) {
                        chooseGirlAdapter.setNewData(result)
                        mRootView.refreshSuccess()
                        farthestDistance = baseBean?.farthestDistance
                    } else {
                        chooseGirlAdapter.addData(result)
                        mRootView.loadMoreSuccess()
                        farthestDistance = baseBean?.farthestDistance
                    }
                    return
                } else {
                    // An empty reload clears the list and shows the empty layout. An empty later
                    // page tells the view that no more data exists.
                    if (isReloadData) {
                        chooseGirlAdapter.setNewData(null)
                        chooseGirlAdapter.setEmptyView(R.layout.incloud_empyt)
                        mRootView.refreshSuccess()
                    } else {
                        mRootView.loadMoreEnd()
                    }
                    // The cursor is still updated from the response, even when it carries no
                    // items.
                    farthestDistance = baseBean?.farthestDistance
                }

            }

            // The base handler reports the error first; then the matching refresh or load-more
            // state is ended so the list stops spinning.
            override fun onError(t: Throwable) {
                super.onError(t)
                if (isReloadData) {
                    mRootView.refreshError()
                } else {
                    mRootView.loadMoreError()
                }
            }
        })
    }


    // Selects the tapped row the same way the select icon does, then opens its detail screen.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as GirlListBean

        mRootView.setSelectedName(bean.username)
        serviceUserID = bean.userid ?: ""

        // 只保留当前点击项为选中状态
        val clickGirl = adapter.getItem(position) as GirlListBean
        clickGirl.isSelected = true
        // Clears any other selected row so that exactly the tapped one stays selected.
        for (i in 0 until adapter.data.size) {
            val itemBean = adapter.data[i] as GirlListBean
            if (itemBean.isSelected && i != position) {
                val bean1 = adapter.data[i] as GirlListBean
                bean1.isSelected = false
                adapter.notifyItemChanged(i)
            }
        }
        // After the refresh, the detail screen receives the chosen id, the view's order number and
        // the row's distance. mRootView must be an Activity for the cast below.
        adapter.notifyItemChanged(position)
        (mRootView as Activity).startActivity<PersonDetailActivity>(
                Key.Key_Intent_USER_ID to serviceUserID,
                Key.KEY_ORDER_NUMBER to mRootView.getOrderNumber(),
                Key.Key_Intent_DISTANCE to bean.distance)

    }

    // Adds nothing beyond the base cleanup; disposables registered through addDispose belong to
    // BasePresenter.
    override fun onDestroy() {
        super.onDestroy()
    }

}
