/*
 * Binds PoisBean places to item_locationlist rows with name, type, first photo, star rating,
 * per-person cost and straight-line distance from the location given to the constructor. Each
 * optional field is read inside its own try block, so a missing or malformed value is logged with
 * Timber and replaced by a default instead of stopping the bind. Distance is rounded to one
 * decimal and shown in metres below 1000 and in kilometres from 1000 up.
 */
package com.soldavan.cy.mvp.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.http.imageloader.glide.GlideArms
import com.soldavan.cy.R
import com.soldavan.cy.mvp.model.data_bean.PoisBean
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import timber.log.Timber
import java.math.BigDecimal

/**
 * locationClient is fixed when the adapter is built; distances use that position until a new
 * adapter is created.
 */
class OrderDataListAdapter(data: MutableList<PoisBean>?, val locationClient: AMapLocation) : BaseQuickAdapter<PoisBean, BaseViewHolder>
(R.layout.item_locationlist, data) {
    override fun convert(helper: BaseViewHolder, item: PoisBean) {


        var url: String? = ""
        var descStr = ""
        var rating = 0.0f
        try {
            // An empty photo list makes get(0) throw; the catch leaves url as an empty string.
            url = item.photos?.get(0)?.url
        } catch (e: Exception) {
            Timber.e("当前item无返回图片，index:%s", helper.layoutPosition)
        }

        try {
            val a1 = item.biz_ext?.rating.toString()
            if (a1 != "[]" && !TextUtils.isEmpty(a1))
                // A rating whose text is empty or "[]" stays 0; a null rating becomes the text
                // "null", fails toFloat and is caught, setting -1.
                rating = a1.toFloat()
        } catch (e: Exception) {
            Timber.e("当前item无返回评分，index:%s", helper.layoutPosition)
            rating = -1f
        }
        // biz_ext.cost
        try {
            descStr = item.biz_ext?.cost?.toString() ?: ""
        } catch (e: Exception) {
            Timber.e("当前item无返回人均消费，index:%s", helper.layoutPosition)
        }

        helper.setText(R.id.tv_name, item.name)?.setText(R.id.tv_tag, item.type)

        val tvRj = helper.getView<TextView>(R.id.tv_rj)
        if (!TextUtils.isEmpty(descStr) && descStr != "[]") {
            tvRj.visibility = View.VISIBLE
            tvRj.text = "人均：${descStr}/人"
        } else {
            tvRj.visibility = View.INVISIBLE
        }

        val load = GlideArms.with(mContext).load(url)
                .placeholder(R.mipmap.default_image)
        load.into(helper.getView<ImageView>(R.id.iv))

        val ra = helper.getView<MaterialRatingBar>(R.id.rating_bar)
        // -1 marks a failed parse and ends up as zero stars, the same as an absent rating.
        if (rating != -1f) {
            ra.rating = rating
        } else {
            ra.rating = 0f
        }

        val tvMi = helper.getView<TextView>(R.id.tv_mi)
        if (TextUtils.isEmpty(item.location)) {
            Timber.e("当前item无返回经纬度，index:%s", getParentPosition(item))
            tvMi.visibility = View.GONE
            return
        }
        tvMi.visibility = View.VISIBLE
        var dis: Float = 0f
        //当前用户所在位置与获取的位置距离
        val currentLatLng = LatLng(locationClient.latitude, locationClient.longitude)
        // location holds "longitude,latitude", so index 1 is latitude: "116.48,39.99" gives
        // LatLng(39.99, 116.48).
        val targetLatLng = LatLng(item.location?.split(",".toRegex())!!.dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(), item.location?.split(",".toRegex())!!.dropLastWhile { it.isEmpty() }.toTypedArray()[0].toDouble())
        dis = AMapUtils.calculateLineDistance(currentLatLng, targetLatLng)
        // calculateLineDistance returns metres; rounding half-up to one decimal turns 850.26 into
        // 850.3.
        val b1 = BigDecimal(dis.toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP)
        dis = b1.toFloat()
        // 850.3 shows "850.3米" and 2345.6 shows "2.3公里".
        if (dis < 100) {
            tvMi.text = "小于100米"
        } else if (100 <= dis && dis < 1000) {
            tvMi.text = "${dis}米"
        } else {
            // The already rounded metres are divided and rounded again, so 12345.6 gives 12.3456
            // and shows "12.3公里".
            val b = BigDecimal((dis / 1000).toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP)
            tvMi.text = "${b.toFloat()}公里"
        }
    }
}
