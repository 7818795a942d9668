/*
 * Marks an expired login as a NullPointerException carrying a fixed re-login message.
 */
package com.soldavan.cy.app.app_tools

class Exception403 : NullPointerException("当前账户登录身份已失效，请重新登录")
