/*
 * Callback contract with six methods; recordShort and recordEnd take a long time, recordZoom takes
 * a float.
 */
package com.soldavan.cy.mvp.ui.widget.weixin_capturebutton.capturelistener;

public interface CaptureListener {

    void takePictures();

    void recordShort(long time);

    void recordStart();

    void recordEnd(long time);

    void recordZoom(float zoom);

    void recordError();
}
