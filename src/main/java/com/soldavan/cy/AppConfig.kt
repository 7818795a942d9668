package com.soldavan.cy

import android.os.Environment
import com.baoyz.treasure.Treasure
import com.blankj.utilcode.util.Utils
import com.soldavan.cy.app.app_tools.PreferencesBean

/**
 * App-wide settings: database name, cache folder, the media/H5 addresses and the keys of the outside
 * SDKs. The media and H5 pages are served by the backend the app uses (files/app/ of its base URL).
 */
object AppConfig {

    /**
     * The backend the app talks to, as CyApplication reads it: the server switch's saved URL, else
     * BuildConfig.BASE_URL.
     */
    private val baseUrl: String
        get() = Treasure.get(Utils.getApp(), PreferencesBean::class.java).baseURL.takeUnless { it.isNullOrEmpty() } ?: BuildConfig.BASE_URL

    /**
     * greenDAO 数据库名
     */
    const val DB_NAME = "cy.db"

    /**
     * 缓存目录（录制的视频等），设置页的“清除缓存”清空它。
     * Worked out on each read, so it follows the storage the system reports at that moment.
     */
    val CACHE_FILE_PATH: String
        get() = Environment.getExternalStorageDirectory().absolutePath + "/soldavan_cy_cache"

    /**
     * 订单类型图片的地址前缀，后接 类型序号 + ".png"
     */
    val ADD_TAG_IMAGE_URL_BASE get() = baseUrl + "files/app/tags/"

    /**
     * 使用条款 / 关于我们的 H5 页面
     */
    val REDEME_H5_URL get() = baseUrl + "files/app/h5/readme.html"

    /**
     * 首页介绍视频
     */
    val HOME_VIDEO_URL get() = baseUrl + "files/app/video/home.mp4"

    /**
     * 首页轮播图（两页）
     */
    val HOME_VIEW_URL_1 get() = baseUrl + "files/app/banner/home_1.png"
    val HOME_VIEW_URL_2 get() = baseUrl + "files/app/banner/home_2.png"

    /**
     * 加入服务页面的轮播：图片、标题、副标题按下标一一对应
     */
    val ADD_SERVICE_IMAGES_1 get() = baseUrl + "files/app/banner/service_1.png"
    val ADD_SERVICE_IMAGES_2 get() = baseUrl + "files/app/banner/service_2.png"
    val ADD_SERVICE_IMAGES_3 get() = baseUrl + "files/app/banner/service_3.png"
    const val ADD_SERVICE_TITLE_1 = "成为服务者"
    const val ADD_SERVICE_TITLE_2 = "视频认证"
    const val ADD_SERVICE_TITLE_3 = "审核通过后接单"
    const val ADD_SERVICE_SUB_TITLE_1 = "分享你的技能，赴约赚取收入"
    const val ADD_SERVICE_SUB_TITLE_2 = "录制一段真实的视频，提交审核"
    const val ADD_SERVICE_SUB_TITLE_3 = "审核通过后即可被邀约"

    /**
     * 网易云视频（录制、转码、上传）的 AppKey；上传后的地址为 WYYUrlHead + 对象名
     * (the backend serves uploads under nos/file/ of the base URL the app uses, as CyApplication reads it;
     * read while the uploading screen is on top)
     */
    const val Key_WYY_AppKey = "wyy-app-key"
    val WYYUrlHead: String
        get() = baseUrl + "nos/file/"

    /**
     * 高德 Web 服务（周边搜索）的 key
     */
    const val GD_WEB_KEY = "amap-web-key"

    /**
     * 微信支付 / 微信开放平台的 AppID
     */
    const val pay_Key_Weixin_AppID = "wx-app-id"

    /**
     * true while the pay flow was opened from SendOrderActivity (set when the order is created,
     * cleared by the screens that end that flow).
     */
    var isPageFromSendOrderAty = false
}
