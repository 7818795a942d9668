/*
 * Binds a cached search tip: name, district joined with address, and a distance label. A non-empty
 * stored km is shown as is. Otherwise the straight-line distance from locationClient to the item's
 * lat and lng is computed and labelled.
 */
package com.soldavan.cy.mvp.ui.adapter

import android.text.TextUtils

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldavan.cy.R
import com.soldavan.cy.mvp.model.db_bean.SearchCacheTipBean

import java.math.BigDecimal

class SearchBeanAdapter(data:List<SearchCacheTipBean>?,var locationClient: AMapLocation): BaseQuickAdapter<SearchCacheTipBean, BaseViewHolder>(R.layout.item_search,data){

    override fun convert(helper: BaseViewHolder, item: SearchCacheTipBean) {
        val km = if (TextUtils.isEmpty(item.km)) {
            val lat = item.lat
            val lng = item.lng
            val latLng = LatLng(locationClient.latitude,
                    locationClient.longitude)
            val calculateLineDistance = AMapUtils.calculateLineDistance(LatLng(lat, lng), latLng)
            val bigDecimal = BigDecimal(calculateLineDistance.toDouble())
            // The distance in metres is rounded half-up to one decimal before the thresholds are
            // checked.
            val m = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
            // For example, 56.3 gets the fixed under-100 text, 523.46 becomes 523.5 with the metre
            // suffix, and 2345.6 becomes 2.3 with the kilometre suffix after a second rounding.
            when {
                m < 100 -> "小于100米"
                100 <= m && m < 1000 -> m.toString() + "米"
                else -> BigDecimal((m / 1000).toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP).toFloat().toString() + "公里"
            }
        } else {
            item.km
        }

        helper.setText(R.id.tv_title,item.name)
                .setText(R.id.tv_subtitle,item.district+item.address)
                .setText(R.id.tv_km,km)
    }

}
