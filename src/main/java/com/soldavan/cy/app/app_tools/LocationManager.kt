/*
 * Runs a one-shot location fix and hands the first successful result to the caller's listener. The
 * client reports to LocationListener, which posts error-free fixes on the shared event bus. This
 * object registers on that bus when built, stops the client and forwards the fix. The single
 * instance is built from the Context of the first getInstance(Context) call.
 */
package com.soldavan.cy.app.app_tools

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.jess.arms.integration.EventBusManager
import com.orhanobut.logger.Logger
import com.soldavan.cy.app.listener.LocationListener
import com.soldavan.cy.app.listener.MyLocationListener
import org.greenrobot.eventbus.Subscribe

class LocationManager private constructor(mContext: Context){
    /**
     * 声明AMapLocationClient类对象
     */
    private val mLocationClient: AMapLocationClient

    private var locationListener: MyLocationListener?=null


    init {
        mLocationClient = AMapLocationClient(mContext)
        val option = AMapLocationClientOption()
        // Asks for a fix every 800 ms, but onLocationResult stops the client after the first one
        // delivered.
        option.setInterval(800)
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
        mLocationClient.setLocationOption(option)

        // 设置定位监听

        mLocationClient.setLocationListener(LocationListener())
        EventBusManager.getInstance().register(this)
    }



    /**
     * The parameter is Any, so every bus event arrives here; only AMapLocation objects are
     * handled.
     */
    @Subscribe
    fun onLocationResult(client: Any){
        if(client is AMapLocation){
            synchronized(LocationManager::class.java){
                mLocationClient.stopLocation()
                locationListener?.onLocationResult(client)
                Logger.t("LocationManager").d("定位成功，并关闭定位")
            }
        }
    }

    /**
     * 开始定位
     * @param locationListener 获得回调消息
     */
    fun startLocation(locationListener: MyLocationListener){
        // Set before starting so the first fix has a target; a later call replaces it, and only
        // the newest caller is told.
        this.locationListener=locationListener
        mLocationClient.startLocation()
    }






    companion object {
        @Volatile
        var instance: LocationManager? = null

        /**
         * 获取单例引用
         */
        fun getInstance(mContext: Context): LocationManager? {
            if (instance == null) {
                synchronized(LocationManager::class) {
                    if (instance == null) {
                        instance =
                            LocationManager(mContext)
                    }
                }
            }
            return instance
        }

        /**
         * The instance made by getInstance(mContext), or null before that first call.
         */
        @JvmName("getInstanceOrNull")
        fun getInstance(): LocationManager? {
            return instance
        }
    }


}
