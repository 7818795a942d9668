/*
 * Pairs a file name and path with a mutable canUse flag.
 */
package com.soldavan.cy.mvp.model.data_bean

data class RecordMp4Bean(   val fileName: String,
                            val filePath: String,
                            var canUse: Boolean)
