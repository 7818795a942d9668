/*
 * Wraps the upload callback. Its defaults keep ret and vid non-null.
 */
package com.soldavan.cy.mvp.model.data_bean

/**
 * 网易云视频上传回调的内容：{"ret":{"vid":...}}
 */
data class WyyVideoBean(
        var ret: RetBean = RetBean()
) {
    data class RetBean(
            var vid: String = ""
    )
}
