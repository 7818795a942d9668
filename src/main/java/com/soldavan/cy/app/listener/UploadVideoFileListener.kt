/*
 * Reports an upload outcome: a URL and id, or an error message.
 */
package com.soldavan.cy.app.listener

interface UploadVideoFileListener {

    fun onSuccess(url: String, id: String)

    fun onError(errorMsg: String)
}
