/*
 * A BaseTextureView subclass that adds no behavior of its own. Its three constructors forward to
 * the matching super constructors, so it can be created in code or inflated from XML, with or
 * without a default style attribute.
 */
package com.soldavan.cy.app.playerkit.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import com.soldavan.cy.app.playerkit.core.view.BaseTextureView;

public class AdvanceTextureView extends BaseTextureView {

    public AdvanceTextureView(Context context) {
        super(context);
    }

    public AdvanceTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvanceTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
