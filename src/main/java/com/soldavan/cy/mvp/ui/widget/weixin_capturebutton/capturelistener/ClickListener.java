/*
 * Single-method callback contract; implementers react when onClick is invoked.
 */
package com.soldavan.cy.mvp.ui.widget.weixin_capturebutton.capturelistener;

public interface ClickListener {
    void onClick();
}
