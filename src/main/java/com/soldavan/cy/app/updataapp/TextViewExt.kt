/*
 * Kotlin extensions that give a TextView a filled or outlined drawable background by delegating to
 * DrawableUtil.
 */
package com.soldavan.cy.app.updataapp

import android.widget.TextView
import com.soldavan.cy.app.updataapp.utils.ColorUtil
import com.soldavan.cy.app.updataapp.utils.DrawableUtil

/**
 * The default colour is drawn again on every call that omits it. DrawableUtil takes stroke width
 * and radius before colour.
 */
fun TextView.setSolidTheme(color: Int = ColorUtil.getRandomColor(), strokeWidth:Int = 6, cornerRadius:Int = 10) {
    DrawableUtil.setTextSolidTheme(this, strokeWidth, cornerRadius, color)
}

fun TextView.setStrokeTheme(color: Int = ColorUtil.getRandomColor(), strokeWidth:Int = 6, cornerRadius:Int = 10) {
    DrawableUtil.setTextStrokeTheme(this, strokeWidth, cornerRadius, color)
}
