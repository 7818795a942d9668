/*
 * Location callback that sends an order-completion request to the presenter's model once a
 * position fix arrives. The coordinates come from the fix, the video URL and ID from the record
 * event, and the order number from the constructor. Three helper classes track the subscription,
 * hide the loader and read the reply.
 */
package com.soldavan.cy.mvp.presenter

import com.amap.api.location.AMapLocation
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.listener.MyLocationListener
import com.soldavan.cy.mvp.model.data_bean.EventBus_RecordSucc
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderDeatilPresenterCompletListener(val presenter: OrderDeatilPresenter,private val recordBean: EventBus_RecordSucc,private val orderNumber:String) :MyLocationListener {
    override fun onLocationResult(locationClient: AMapLocation) {
        // The request subscribes on the IO scheduler. The later main-thread subscribeOn runs the
        // subscription hook on the main thread, and results, loader teardown and the lifecycle
        // binding are handled there too.
        presenter.mModel.complete(locationClient.latitude,locationClient.longitude,recordBean.videoUrl,recordBean.videoID,orderNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(OrderDeatilPresenterLocationConsumer(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(OrderDeatilPresenterLocationAction(this))
                .compose(RxLifecycleUtils.bindToLifecycle(presenter.mRootView))
                .subscribe(OrderDeatilPresenterLocationSubscriber(this,presenter.mErrorHandler))
    }

}
