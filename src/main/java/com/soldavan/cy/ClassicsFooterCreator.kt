/*
 * Supplies the default footer for refresh layouts that set none of their own: a ClassicsFooter
 * with its icon drawn at size 20.
 */
package com.soldavan.cy

import android.content.Context

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

object ClassicsFooterCreator : DefaultRefreshFooterCreator {
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): ClassicsFooter {
        // setDrawableSize 图标大小
        return ClassicsFooter(context).setDrawableSize(20f)
    }
}
