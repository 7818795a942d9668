/*
 * Starts one location request when the service initialises, and on each location result stores the
 * coordinates and address parts and reads the push token and the logged-in user's token. If a user
 * token is present it uploads at once; otherwise it polls for a token and uploads once one
 * appears. An upload sends the push-token request and then the location request, one after the
 * other. The `timeDown` poll handle is shared by the poll callback, the location callback and
 * `onDestroy`.
 */
package com.soldavan.cy.app.service

import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.jess.arms.base.App
import com.jess.arms.base.BaseService
import com.jess.arms.integration.IRepositoryManager
import com.orhanobut.logger.Logger
import com.soldavan.cy.ApiService
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.app.app_tools.LocationManager
import com.soldavan.cy.app.listener.MyLocationListener
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 *    desc   : 上送当前用户位置信息和deviceID
 */
class UploadLocationAndDeviceIDService : BaseService(), MyLocationListener {

    private var pushToken = ""
    private var userToken = ""
    private var lat = 0.0
    private var lng = 0.0
    private var city = ""
    private var province = ""
    private var district = ""

    private lateinit var repositoryManager: IRepositoryManager

    override fun init() {
        // This must run before any upload, because both requests are built from
        // `repositoryManager`; the cast assumes the application is an `App`.
        repositoryManager = (application as App).appComponent.repositoryManager()
        Logger.d("服务启动成功，开始定位")
        val instance = LocationManager.getInstance()
        if (instance != null) {
            // Passing `this` as the listener routes every fix into `onLocationResult`, and each
            // fix can trigger another upload.
            instance.startLocation(this)
        } else {
            Logger.e("发起定位失败")
        }
    }

    override fun onLocationResult(locationClient: AMapLocation) {
        //获取定位回调
        lat = locationClient.latitude
        lng = locationClient.longitude
        city = locationClient.city
        province = locationClient.province
        district = locationClient.district
        //获取push token
        pushToken = AppHelper.getInstance()?.PUSH_TOKEN ?: ""
        userToken = getUserToken()

        Logger.d("定位成功，lat:" + lat + " - lng:" + lng + " - city:" + city + " - province:"
                + province + " - district:" + district + ",pushToken = " + pushToken)
        if (TextUtils.isEmpty(userToken)) {
            Logger.e("监测到当前没有用户登录，user token为空，延迟5s 后再次监测")
            // Checks again every 5 s on the main thread, with the first check after 5 s, and stops
            // once a token is found or a newer check takes its place.
            if (::timeDown.isInitialized) timeDown.dispose()
            Observable.interval(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Long> {
                        override fun onComplete() {
                            Logger.d("Service倒计时结束")
                        }

                        override fun onSubscribe(d: Disposable) {
                            // `onSubscribe` runs before the first `onNext`, so `timeDown` is
                            // already set when the poll disposes itself.
                            timeDown = d
                        }

                        override fun onNext(t: Long) {
                            Logger.d("...Service - 延时")
                            userToken = getUserToken()
                            if (!TextUtils.isEmpty(userToken)) {
                                // Disposing before the upload stops the poll; without it the data
                                // would be uploaded again every 5 s.
                                timeDown.dispose()
                                uploadDataToService()
                            }
                        }

                        override fun onError(e: Throwable) {
                            Logger.e("Service倒计时失败", e)
                        }

                    })
        }else{
            uploadDataToService()
        }
    }

    /**
     * This is set only once polling starts, so every use outside the poll is guarded by
     * `isInitialized`.
     */
    private lateinit var timeDown: Disposable

    private fun getUserToken(): String {
        // Returns an empty string when there is no database instance, no stored user or no token;
        // callers treat empty as not logged in.
        return DBManager.getInstance()?.user?.token ?: ""
    }

    private fun uploadDataToService() {
        // `concat` subscribes to the location request only after the push-token request completes,
        // and an error in the first request skips the second. Both requests take the field values
        // as they stand at this call.
        val uploadObservable = Observable.concat(repositoryManager.obtainRetrofitService(ApiService::class.java)
                .uploadPushToken(userToken, "1", pushToken), getSendLocationObsever())
        uploadObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    Logger.d("开始上送数据lat:" + lat + " - lng:" + lng + " - city:" + city + " - province:"
                            + province + " - district:" + district + ",pushToken = " + pushToken)
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseResponse<Any>> {
                    override fun onNext(t: BaseResponse<Any>) {
                        Logger.d("日常上送完成:" + t)
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    // Failures are only logged; nothing retries the upload.
                    override fun onError(e: Throwable) {
                        Logger.e("日常上送失败", e)
                    }

                })
    }

    //发送定位、地址信息请求
    private fun getSendLocationObsever(): Observable<BaseResponse<Any>> {
        return repositoryManager.obtainRetrofitService(ApiService::class.java)
                .uploadLocation(lat, lng, province, city, district, userToken)
    }

    override fun onDestroy() {
        // Stops any pending poll, so no upload is started after the service is destroyed.
        if (::timeDown.isInitialized) timeDown.dispose()
        super.onDestroy()
        Logger.d("服务已被销毁")
    }
}
