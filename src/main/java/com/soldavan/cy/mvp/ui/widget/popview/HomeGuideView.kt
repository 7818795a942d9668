/*
 * Shows a full-width, bottom-anchored guide dialog whose one wired control, tv_1, writes 1 to the
 * enterHomePageTimes preference through Treasure and then dismisses. onCreate applies the
 * BottomDialog style before the dialog is built. onCreateView inflates pop_home_guideview and
 * binds that click. onStart, which runs once the dialog window exists, rewrites its dim, width,
 * height and gravity. Callers open it with show(FragmentManager), which supplies a fixed tag.
 */
package com.soldavan.cy.mvp.ui.widget.popview

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.baoyz.treasure.Treasure
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.PreferencesBean

class HomeGuideView : DialogFragment() {

    /**
     * HelpGuideView uses the same tag string, so both fragments register under one tag in a
     * FragmentManager.
     */
    private val TAG = "base_bottom_dialog"

    private val DEFAULT_DIM = 0.6f


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features have to be requested before content is added to the window, which is why
        // this runs here and not in onStart.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(cancelOutside)
        val view = inflater.inflate(R.layout.pop_home_guideview, container, false)
        bindView(view)
        return view
    }

    private fun bindView(view: View) {
        view.findViewById<TextView>(R.id.tv_1)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        Treasure.get(context, PreferencesBean::class.java).setEnterHomePageTimes(1)
                        this@HomeGuideView.dismiss()
                    }
                })

    }




    override fun onStart() {
        super.onStart()

        val dialog: Dialog = dialog
        val window = dialog.window!!
        val params = window.attributes
        params.dimAmount = dimAmount
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // getHeight returns MATCH_PARENT, which is -1, so this test fails and the branch below
        // sets WRAP_CONTENT: the dialog spans the width but is only as tall as its content.
        if (getHeight() > 0) {
            params.height = getHeight()
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    private val dimAmount: Float
        get() = DEFAULT_DIM

    private val fragmentTag: String
        get() = TAG

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, fragmentTag)
    }

    private val cancelOutside: Boolean
        get() = true


    fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }


}
