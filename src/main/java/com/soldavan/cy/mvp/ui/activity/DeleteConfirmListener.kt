/*
 * Receives the delete dialog's answer: on confirm it calls delete(false) on the activity's
 * progress_view and then setView(true); cancel does nothing.
 */
package com.soldavan.cy.mvp.ui.activity

import com.soldavan.cy.ProgressView
import com.soldavan.cy.R
import com.soldavan.cy.app.listener.OnButtonListener

class DeleteConfirmListener internal constructor(private val owner: DeleteClickListener) : OnButtonListener {

    override fun onCommit() {
        owner.activity.findViewById<ProgressView>(R.id.progress_view).delete(false)
        owner.activity.setView(true)
    }

    override fun onCancel() {

    }
}
