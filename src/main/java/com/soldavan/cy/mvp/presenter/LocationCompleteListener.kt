package com.soldavan.cy.mvp.presenter

import com.amap.api.location.AMapLocation
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.listener.MyLocationListener
import com.soldavan.cy.mvp.model.data_bean.EventBus_RecordSucc
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LocationCompleteListener(val presenter: OrderList_FPresenter,val recordBean :EventBus_RecordSucc): MyLocationListener {

    /**
     * The first subscribeOn keeps the complete request on the io thread. The later subscribeOn
     * only moves doOnSubscribe onto the main thread. The order number is used once.
     */
    override fun onLocationResult(locationClient: AMapLocation) {
        //完成订单
        presenter.mModel.complete(locationClient.latitude,locationClient.longitude,recordBean.videoUrl,recordBean.videoID,presenter.ordernumber?:"")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(DoOnSubscribeConsumer<Any>(this))
                .subscribeOn(AndroidSchedulers.mainThread()) //切换主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(DoFinallyAction(this))
                .compose(RxLifecycleUtils.bindToLifecycle(presenter.mRootView))
                .subscribe(CompleteObserver(this, presenter.mErrorHandler))
        presenter.ordernumber = null // a later recording is not sent for this order
    }
}
