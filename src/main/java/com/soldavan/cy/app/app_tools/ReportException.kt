/*
 * Reports a non-fatal custom error to Bugly, labelling the message with the stored user id when
 * there is one.
 */
package com.soldavan.cy.app.app_tools

import com.jess.arms.integration.AppManager
import com.tencent.bugly.crashreport.CrashReport

class ReportException {

    companion object {

        fun report(msg: String){
            // With no current activity, the block is skipped and nothing is reported.
            AppManager.getAppManager().currentActivity?.apply {
                    // A missing user or id becomes an empty string, which selects the
                    // not-logged-in wording.
                    val userId = DBManager.getInstance(this)?.user?.userid ?: ""

                    CrashReport.postCatchedException(
                            Throwable(
                                    if (userId.isNullOrEmpty()) "未登陆用户上报的自定义错误:$msg "
                                    else "用户:\"$userId\"上报的自定义错误：$msg"
                            )
                    )
                }
        }

    }

    }
