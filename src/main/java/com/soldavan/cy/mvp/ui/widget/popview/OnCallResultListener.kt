/*
 * Callback interface that hands a PhoneNumberInfo object back to its implementer.
 */
package com.soldavan.cy.mvp.ui.widget.popview

import com.soldavan.cy.mvp.model.data_bean.PhoneNumberInfo

interface OnCallResultListener {
    fun onResult(phoneNumberInfo: PhoneNumberInfo)
}
