package com.soldavan.cy.mvp.model.data_bean

/**
 * All four fields are non-null Strings with no defaults, so each must be given.
 */
data class SendMsgResult(var msgid: String,                     //Message id
                         var result: String,
                         var desc: String,                      //description of other information
                         var failPhones: String)
