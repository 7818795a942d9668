/*
 * Two-method callback contract; implementers handle cancel and confirm, neither takes arguments
 * nor returns values.
 */
package com.soldavan.cy.mvp.ui.widget.weixin_capturebutton.capturelistener;

/**
 * ====================================================
 * describe:录制类型监听
 * <p>
 * ====================================================
 */

public interface TypeListener {
    void cancel();

    void confirm();
}
