/*
 * Checks which button titles OrderStateUtils gives for an order state, depending on whether the
 * caller bought the order and whether it was already rated. buyer passes true and provider passes
 * false. notAppraised defaults to true, the unrated case.
 */
package com.soldavan.cy.app.app_tools

import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** The order list and the order detail show the buttons these rules give for a state and a role. */
class OrderStateUtilsTest {

    // the screens pass isFrom (true = the caller bought the order)
    private fun buyer(statue: Int, notAppraised: Boolean = true) = OrderStateUtils(true, notAppraised).getButtons(statue).titles
    /**
     * Same as buyer, but for the side that provides the order.
     */
    private fun provider(statue: Int, notAppraised: Boolean = true) = OrderStateUtils(false, notAppraised).getButtons(statue).titles

    @Test
    fun buttonsFollowStateAndRole() {
        assertArrayEquals(arrayOf("取消订单", "付诚意金"), buyer(0))
        assertArrayEquals(arrayOf("取消订单", "付全款"), buyer(2))
        assertArrayEquals(arrayOf("取消赴约", "同意赴约"), provider(2))
        assertArrayEquals(arrayOf("取消订单"), buyer(5))
        assertArrayEquals(arrayOf("取消订单", "约会完成"), provider(10))
        // In state 10, the provider gets a second button but the buyer gets only the cancel title.
        assertArrayEquals(arrayOf("取消订单"), buyer(10))
        assertArrayEquals(arrayOf("申请退款", "删除订单"), buyer(20))
        assertArrayEquals(arrayOf("删除订单"), provider(20))
        // The refund states 200, 210 and 230 give status texts as titles, one or two per state.
        assertArrayEquals(arrayOf("退款审核中"), buyer(200))
        assertArrayEquals(arrayOf("对方已发起退款申请"), provider(210))
        assertArrayEquals(arrayOf("删除订单", "退款成功"), buyer(230))
        assertArrayEquals(arrayOf("删除订单"), provider(105))
    }

    @Test
    fun appraisalButtonsDependOnWhetherRated() {
        assertArrayEquals(arrayOf("申请退款", "评价"), buyer(15))
        assertArrayEquals(arrayOf("评价"), provider(18))
        // Once rated, the rating title is replaced by a waiting text. The buyer keeps the refund
        // title.
        assertArrayEquals(arrayOf("申请退款", "等待对方评价"), buyer(15, notAppraised = false))
        assertArrayEquals(arrayOf("等待对方评价"), provider(18, notAppraised = false))
    }

    @Test
    fun unknownStateGivesPlaceholders() {
        // State 7 matches no rule, so both titles come back as the "Bug" placeholder.
        assertArrayEquals(arrayOf("Bug", "Bug"), buyer(7))
    }
}
