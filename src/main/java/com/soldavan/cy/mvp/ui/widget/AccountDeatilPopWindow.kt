/*
 * A popup that shows five account-detail filter labels in a three-column grid, with the first
 * label selected at the start. Tapping a label moves the single selection to it and redraws the
 * affected cells. It then waits 300 ms on the main thread, dismisses the popup and hands the
 * tapped title to the listener. When shown, the popup fades in while shaking.
 */
package com.soldavan.cy.mvp.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import com.soldavan.cy.R
import com.soldavan.cy.app.listener.ErrorSubscrib
import com.soldavan.cy.mvp.model.adpter_bean.PopBean_Account_Details_Choice
import com.soldavan.cy.mvp.ui.adapter.PopAdapter_Account_Details_Choice
import com.soldavan.cy.mvp.ui.widget.item_decoration.GridSpacingItemDecoration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import razerdp.basepopup.BasePopupWindow
import java.util.concurrent.TimeUnit

class AccountDeatilPopWindow(context: Context, val listener: AccountDeatilPopWindow.OnItemClickListener) : BasePopupWindow(context) {

    /**
     * Receives the title of the tapped entry, after dismiss has already been called.
     */
    interface OnItemClickListener{
        fun onItemClick(title:String)
    }

    @SuppressLint("InflateParams")
    override fun onCreatePopupView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.popu_account_details_choice, null)
        val rv = view.findViewById<RecyclerView>(R.id.rv_popu)
        initAdapter(rv)
        return view
    }

    private fun initAdapter(rv: RecyclerView) {
        // Only the first entry starts selected, so exactly one cell is highlighted when the grid
        // first appears.
        val adapter = PopAdapter_Account_Details_Choice(listOf(PopBean_Account_Details_Choice("全部", true),
                PopBean_Account_Details_Choice( "收入",false),
                PopBean_Account_Details_Choice("支出",false),
                PopBean_Account_Details_Choice( "充值",false),
                PopBean_Account_Details_Choice( "提现",false)
        ))
        // Five entries in three columns lay out as rows of 3 and 2. The spacing decoration is
        // given the same span count so its gaps line up with the columns.
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.addItemDecoration(GridSpacingItemDecoration(3,20,true))
        rv.adapter = adapter
        // Clears every selected flag, notifying each cleared cell, before marking the tapped one,
        // so at most one entry stays selected. Tapping the entry that is already selected marks it
        // again and still closes the popup.
        adapter.setOnItemClickListener { _, _, position ->
            for (i in 0 until adapter.data.size) {
                if ((adapter.data[i] as PopBean_Account_Details_Choice).isSected) {
                    (adapter.data[i] as PopBean_Account_Details_Choice).isSected = false
                    adapter.notifyItemChanged(i)
                }
            }
            (adapter.data[position] as PopBean_Account_Details_Choice).isSected = true
            adapter.notifyItemChanged(position)
            // close the popup shortly after the selection change so it stays visible
            Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(object : ErrorSubscrib {
                        override fun onNext() {
                          dismiss()
                            // Reads the title through the position captured at tap time, after
                            // dismiss has been called.
                            listener.onItemClick((adapter.data[position] as PopBean_Account_Details_Choice).title)
                        }
                    })
        }
    }

    override fun initAnimaView(): View {
        return View(context)
    }

    @SuppressLint("WrongViewCast")
    override fun getClickToDismissView(): View {
        // A click on the view_r view of the inflated layout closes the popup.
        return findViewById(R.id.view_r)
    }

    override fun initShowAnimation(): Animation {
        val set = AnimationSet(false)
        // Rotates up to 15 degrees around the view's centre. CycleInterpolator(5f) runs a sine
        // over five cycles in 500 ms, so the view swings between -15 and +15 degrees like a shake.
        val shakeAnimation = RotateAnimation(0f, +15f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f)
        shakeAnimation.interpolator = CycleInterpolator(5f)
        shakeAnimation.duration = 500
        set.addAnimation(defaultAlphaAnimation)
        set.addAnimation(shakeAnimation)
        return set
    }

}
