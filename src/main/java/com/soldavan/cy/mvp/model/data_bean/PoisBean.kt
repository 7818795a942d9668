/*
 * Every field is nullable and defaults to null, so a no-argument constructor exists; biz_ext and
 * photos nest BizExtBean and PhotosBean.
 */
package com.soldavan.cy.mvp.model.data_bean

data class PoisBean(
    var id: String? = null,
    var name: String? = null,
    var type: String? = null,
    var typecode: String? = null,
    var biz_type: Any? = null,
    var address: Any? = null,
    var location: String? = null,
    var biz_ext: BizExtBean? = null,
    var pname: String? = null,
    var cityname: String? = null,
    var adname: String? = null,
    var shopinfo: String? = null,
    var tel: Any? = null,
    var distance: Any? = null,
    var importance: List<*>? = null,
    var shopid: List<*>? = null,
    var poiweight: List<*>? = null,
    var photos: List<PhotosBean>? = null
)
