/*
 * Ends an upload started by UploadClickListener; both outcomes first hide the upload loading
 * indicator.
 */
package com.soldavan.cy.mvp.ui.activity

import com.soldavan.cy.app.listener.UploadVideoFileListener

class UploadResultListener internal constructor(private val owner: UploadClickListener) : UploadVideoFileListener {


    override fun onSuccess(url: String, id: String) {
        owner.activity.hideUploadFileLoading()
        // On success the url and id go to killOneSelfAndResultParams.
        owner.activity.killOneSelfAndResultParams(url,id)

    }

    override fun onError(errorMsg: String) {
        owner.activity.hideUploadFileLoading()
        // On failure the error message goes to showErrorToast with false.
        owner.activity.showErrorToast(errorMsg, false)

    }


}
