/*
 * Default header for refresh layouts without their own: a plain ClassicsHeader.
 */
package com.soldavan.cy

import android.content.Context

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

object ClassicsHeaderCreator : DefaultRefreshHeaderCreator {
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): ClassicsHeader {
        // Recolors the layout itself each time a header is created, with white as the primary
        // color and text_h as the accent.
        layout.setPrimaryColorsId(R.color.white, R.color.text_h)//全局设置主题颜色
        return ClassicsHeader(context)
    }
}
