/*
 * A bottom dialog that lists the given phone entries in a vertical RecyclerView and hands the
 * tapped entry to an optional listener. bindView creates a CallPhoneAdapter from list, stores it
 * in the adapter field, and wires cancel and item clicks. Tapping an item dismisses the dialog
 * first and then reports the entry at that position.
 */
package com.soldavan.cy.mvp.ui.widget.popview

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.soldavan.cy.R
import com.soldavan.cy.mvp.model.data_bean.PhoneNumberInfo
import com.soldavan.cy.mvp.ui.adapter.CallPhoneAdapter
import kotlinx.android.synthetic.main.popu_callphone.view.*
import me.shaohui.bottomdialog.BaseBottomDialog
import java.util.ArrayList

@SuppressLint("ValidFragment")
class CallPhonePop @SuppressLint("ValidFragment") constructor(
    private val onCallResultListener: OnCallResultListener?,
    val list: ArrayList<PhoneNumberInfo>
) :
    BaseBottomDialog() {

    override fun getLayoutRes(): Int {
        return R.layout.popu_callphone
    }

    override fun bindView(view: View) {
        val rvPop = view.findViewById<RecyclerView>(R.id.rv_pop)
        view.tv_cancel.setOnClickListener { dismiss() }
        adapter = CallPhoneAdapter(list)
        rvPop.layoutManager = LinearLayoutManager(context)
        rvPop.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            dismiss()
            // With a null listener, a tap only dismisses the dialog. The cast expects the
            // adapter's data to hold the PhoneNumberInfo entries it was given.
            onCallResultListener?.onResult((adapter!!.data[position]) as PhoneNumberInfo)
        }
        // Lets the back key dismiss the dialog.
        isCancelable = true
    }

    /**
     * This stays null until bindView runs, and the click handler's non-null assertion depends on
     * that assignment.
     */
    var adapter: CallPhoneAdapter? = null
}
