/*
 * Shows a list of nearby places around the device's current position and returns the one the user
 * taps to the screen that opened this list. getGDList first asks LocationManager for a fix, then
 * in that callback builds the adapter once, sets the tap handler and starts the place search
 * through the model. The results fill the adapter, and loading is hidden when the request ends. A
 * tap turns the chosen PoisBean into a SearchCacheTipBean, posts it on the EventBus and closes the
 * view.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import com.amap.api.location.AMapLocation
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.LocationManager
import com.soldavan.cy.app.listener.MyLocationListener
import com.soldavan.cy.mvp.contract.LocationListContract
import com.soldavan.cy.mvp.model.data_bean.GD_List_Bean
import com.soldavan.cy.mvp.model.data_bean.PoisBean
import com.soldavan.cy.mvp.model.db_bean.SearchCacheTipBean
import com.soldavan.cy.mvp.ui.adapter.OrderDataListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class LocationListPresenter @Inject constructor(model: LocationListContract.Model, rootView: LocationListContract.View)
    : BasePresenter<LocationListContract.Model, LocationListContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    /**
     * Created only on the first location fix and reused afterwards, so the location given to its
     * constructor stays that of the first fix.
     */
    var orderDataListAdapter: OrderDataListAdapter? = null
    /**
     * Sent as the page argument of the search; pageInedx only chooses the keywords.
     */
    var page: Int = 0


    /**
     * Shows loading at once. All other work waits for the location callback, and if
     * LocationManager.getInstance() returns null nothing more happens.
     */
    fun getGDList(pageInedx: Int) {
        mRootView.showLoading()
        val instance = LocationManager.getInstance()
        instance?.startLocation(object : MyLocationListener {
            override fun onLocationResult(locationClient: AMapLocation) {

                if (orderDataListAdapter == null) {
                    orderDataListAdapter = OrderDataListAdapter(null, locationClient)
                    mRootView.setAdapter(orderDataListAdapter!!)
                }

                // Set again on every location fix, replacing the previous handler on the same
                // adapter.
                orderDataListAdapter?.setOnItemClickListener { adapter, view, position ->
                    val searchCacheTipBean = SearchCacheTipBean()
                    val bean = adapter.data[position] as PoisBean
                    var str = bean.cityname + bean.adname
                    var str1: ArrayList<String>? = null
                    try {
                        // When address is not an ArrayList this cast throws, the outer catch
                        // swallows it, and control falls through to the fallback that starts below
                        // the try.
                        str1 = bean.address as ArrayList<String>
                        // An empty address list means the place name is appended to the city and
                        // district names instead.
                        if (bean.address is ArrayList<*> && (bean.address as ArrayList<String>).size == 0) {
                            str = str + bean.name
                            try {
                                // location is "longitude,latitude"
                                searchCacheTipBean.name = bean.name
                                // dropLastWhile removes trailing empty pieces, so "116.48,39.99,"
                                // still gives index 0 = 116.48 and index 1 = 39.99.
                                searchCacheTipBean.lat = bean.location!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble()
                                searchCacheTipBean.lng = bean.location!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toDouble()
                                searchCacheTipBean.address = str

                                EventBusManager.getInstance().post(searchCacheTipBean)
                                mRootView.killMyself()
                                return@setOnItemClickListener
                            } catch (e: Exception) {

                            }
                        } else {
                            // A non-empty list supplies its first entry as the street part of the
                            // address.
                            searchCacheTipBean.name = bean.name
                            searchCacheTipBean.lat = bean.location!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble()
                            searchCacheTipBean.lng = bean.location!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toDouble()
                            searchCacheTipBean.address = str + str1!![0]
                            EventBusManager.getInstance().post(searchCacheTipBean)
                            mRootView.killMyself()
                            return@setOnItemClickListener
                        }
                    } catch (e: Exception) {
                    }
                    // Reached when the cast failed or the empty-list branch threw. A non-null
                    // address is appended in its string form, for example "BeijingChaoyang" plus a
                    // plain address string.
                    str = if (bean.address != null) {
                        str + bean.address
                    } else if (str1 != null && str1!!.size > 0) {
                        str + str1!![0]
                    } else {
                        str + bean.name
                    }
                    searchCacheTipBean.name = bean.name
                    searchCacheTipBean.lat = bean.location!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble()
                    searchCacheTipBean.lng = bean.location!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toDouble()
                    searchCacheTipBean.address = str
                    EventBusManager.getInstance().post(searchCacheTipBean)
                    mRootView.killMyself()
                }

                // The centre point is built longitude first, for example 116.48 and 39.99 give
                // "116.48,39.99". doOnSubscribe registers the subscription so it is disposed with
                // the presenter.
                mModel.getSendOrderListForGD(mModel.getKeyWords(pageInedx), locationClient.cityCode, page, "", locationClient.longitude.toString() + "," + locationClient.latitude).subscribeOn(Schedulers.io()).doOnSubscribe {
                    addDispose(it)
                }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally { mRootView.hideLoading() }.compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(object : ErrorHandleSubscriber<GD_List_Bean>(mErrorHandler) {
                    override fun onNext(data: GD_List_Bean) {
                        // Only the exact info value "OK" replaces the list data. Any other value
                        // leaves the old rows and shows an error toast.
                        if (data.info == "OK") {
                            orderDataListAdapter?.setNewData(data.pois)
                        } else {
                            AppHelper.getInstance()?.showErrorToast("数据异常请重试")
                        }
                    }
                })
            }

        })
    }


    /**
     * Adds nothing beyond the base presenter's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
