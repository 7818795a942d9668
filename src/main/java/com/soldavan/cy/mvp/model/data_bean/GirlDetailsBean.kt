/*
 * Holds a profile whose nested objects and lists get non-null defaults, so an object built without
 * them still has an empty SimilarityBean, VideoBean and lists. The numbers default to 0 and the
 * text fields to null.
 */
package com.soldavan.cy.mvp.model.data_bean

/**
 * 用户（服务者或下单人）的资料。similarity, video, tags and othertags are never null.
 */
data class GirlDetailsBean(
        var username: String? = null,
        var headUrl: String? = null,
        var age: Int = 0,
        var height: Int = 0,
        var weight: Int = 0,
        var city: String? = null,
        var accupation: String? = null,
        var intro: String? = null,
        //评分
        var stars: Double = 0.0,
        //是否已通过认证
        var isAuthenticated: Boolean = false,
        var gendal: Int = 0,
        //视频相符程度
        var similarity: SimilarityBean = SimilarityBean(),
        //介绍视频
        var video: VideoBean = VideoBean(),
        var tags: List<String> = ArrayList(),
        var othertags: List<OtherTags> = ArrayList()
) {
    /**
     * Holds three Double rates, each 0.0 by default.
     */
    data class SimilarityBean(
            var videorate_l: Double = 0.0,
            var videorate_m: Double = 0.0,
            var videorate_h: Double = 0.0
    )

    /**
     * sdMp4Url is non-null with a blank default, while snapshotUrl may be null.
     */
    data class VideoBean(
            var sdMp4Url: String = "",
            var snapshotUrl: String? = null
    )
}
