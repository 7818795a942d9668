package com.soldavan.cy.mvp.ui.widget.video.sdk.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

import com.soldavan.cy.mvp.ui.widget.video.sdk.model.VideoScaleMode;

/**
 * Render view of one player. The video frame is fitted into the view by the scale mode:
 * FIT shows it whole (letterboxed), FULL fills the view and crops, FILL stretches it,
 * NONE keeps its own size, centred.
 */
public class AdvanceSingleTextureView extends TextureView {

    private VideoScaleMode scaleMode = VideoScaleMode.FIT;
    private int videoWidth;
    private int videoHeight;

    public AdvanceSingleTextureView(Context context) {
        super(context);
    }

    public AdvanceSingleTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvanceSingleTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScaleMode(VideoScaleMode scaleMode) {
        this.scaleMode = scaleMode;
        applyScale();
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        applyScale();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyScale();
    }

    private void applyScale() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            return;
        }
        // The texture is stretched over the whole view by default; these factors undo or adjust that.
        float sx;
        float sy;
        switch (scaleMode) {
            case NONE:
                sx = (float) videoWidth / viewWidth;
                sy = (float) videoHeight / viewHeight;
                break;
            case FILL:
                sx = 1f;
                sy = 1f;
                break;
            case FULL: {
                float scale = Math.max((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
                sx = videoWidth * scale / viewWidth;
                sy = videoHeight * scale / viewHeight;
                break;
            }
            case FIT:
            default: {
                float scale = Math.min((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
                sx = videoWidth * scale / viewWidth;
                sy = videoHeight * scale / viewHeight;
                break;
            }
        }
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }
}
