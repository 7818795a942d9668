/*
 * Lays out the capture bar and turns touches on the round button into recording events.
 * ACTION_DOWN posts startRecord after LONG_PRESS_TIME; ACTION_UP or ACTION_CANCEL removes it and,
 * if recording began, measures the time since recordStartTime. Short recordings go to recordShort
 * and leave the bar as it was; long ones hide the capture row, show cancel and confirm, and call
 * recordEnd. The recording flag is shared with CaptureButton, which repaints its core from it.
 */
package com.soldavan.cy.mvp.ui.widget.weixin_capturebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.soldavan.cy.R;
import com.soldavan.cy.mvp.ui.widget.weixin_capturebutton.capturelistener.CaptureListener;
import com.soldavan.cy.mvp.ui.widget.weixin_capturebutton.capturelistener.ClickListener;
import com.soldavan.cy.mvp.ui.widget.weixin_capturebutton.capturelistener.TypeListener;

/**
 * WeChat-style capture bar: a round capture button in the middle, a left button (closes, through
 * the left click listener) and an optional right icon. A long press records until release (the
 * screen sets only recording); a recording shorter than MIN_RECORD_TIME is reported as too short.
 * After a recording the bar shows cancel and confirm (TypeListener) until resetCaptureLayout().
 */
public class CaptureLayout extends FrameLayout {

    /** Shortest recording, in ms, that is kept. */
    private static final long MIN_RECORD_TIME = 10 * 1000;
    /** How long, in ms, the button must be held before recording starts. */
    private static final long LONG_PRESS_TIME = 500;

    private final CaptureButton captureButton;
    private final ImageView leftButton;
    private final ImageView rightIcon;
    private final ImageView cancelButton;
    private final ImageView confirmButton;

    private int iconRight;
    private boolean recording;
    /**
     * Uptime in ms at which startRecord ran; uptimeMillis does not jump when the wall clock is
     * changed, so the measured length is not thrown off by that.
     */
    private long recordStartTime;
    private TypeListener typeLisenter;
    private CaptureListener captureLisenter;
    private ClickListener leftClickListener;

    /**
     * Runs only if the finger is still down LONG_PRESS_TIME after ACTION_DOWN; a release before
     * that removes it, so a quick tap records nothing and sends no events.
     */
    private final Runnable startRecord = new Runnable() {
        @Override
        public void run() {
            recording = true;
            recordStartTime = SystemClock.uptimeMillis();
            captureButton.invalidate();
            if (captureLisenter != null) {
                captureLisenter.recordStart();
            }
        }
    };

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes in dp are converted to px by screen density; at density 3 the button is 240 px and
        // each icon 144 px.
        int button = dp(80);
        int icon = dp(48);
        int margin = dp(40);

        captureButton = new CaptureButton(context);
        addView(captureButton, new LayoutParams(button, button, Gravity.CENTER));

        leftButton = new ImageView(context);
        leftButton.setImageResource(R.drawable.ic_action_close);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        // Side buttons sit vertically centred, 40 dp in from their edge; cancel and confirm take
        // the same places but at the capture button's 80 dp size.
        addView(leftButton, iconParams(icon, Gravity.LEFT, margin));

        rightIcon = new ImageView(context);
        rightIcon.setVisibility(GONE);
        addView(rightIcon, iconParams(icon, Gravity.RIGHT, margin));

        cancelButton = new ImageView(context);
        cancelButton.setImageResource(R.drawable.ic_action_close);
        cancelButton.setVisibility(GONE);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeLisenter != null) {
                    typeLisenter.cancel();
                }
            }
        });
        addView(cancelButton, iconParams(button, Gravity.LEFT, margin));

        confirmButton = new ImageView(context);
        confirmButton.setImageResource(R.mipmap.gg);
        confirmButton.setVisibility(GONE);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeLisenter != null) {
                    typeLisenter.confirm();
                }
            }
        });
        addView(confirmButton, iconParams(button, Gravity.RIGHT, margin));
    }

    /** The screen's 0x102: recording only, which is all this bar does. */
    public void setButtonFeatures(int buttonFeatures) {
    }

    /** Icons of the left and right buttons; 0 keeps the close icon on the left, no icon on the right. */
    public void setIconSrc(int iconLeft, int iconRight) {
        // Kept so resetCaptureLayout can decide again whether the right icon is shown.
        this.iconRight = iconRight;
        leftButton.setImageResource(iconLeft != 0 ? iconLeft : R.drawable.ic_action_close);
        if (iconRight != 0) {
            rightIcon.setImageResource(iconRight);
            rightIcon.setVisibility(VISIBLE);
        } else {
            rightIcon.setVisibility(GONE);
        }
    }

    public void setTypeLisenter(TypeListener typeLisenter) {
        this.typeLisenter = typeLisenter;
    }

    public void setCaptureLisenter(CaptureListener captureLisenter) {
        this.captureLisenter = captureLisenter;
    }

    public void setLeftClickListener(ClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    /** Back to the capture button: cancel and confirm hidden, a running press forgotten. */
    public void resetCaptureLayout() {
        // Dropping the pending startRecord keeps a press in progress from starting a recording
        // after the reset.
        removeCallbacks(startRecord);
        recording = false;
        cancelButton.setVisibility(GONE);
        confirmButton.setVisibility(GONE);
        captureButton.setVisibility(VISIBLE);
        captureButton.invalidate();
        leftButton.setVisibility(VISIBLE);
        rightIcon.setVisibility(iconRight != 0 ? VISIBLE : GONE);
    }

    /**
     * Reached only for a recording of at least MIN_RECORD_TIME; the capture row stays GONE until
     * resetCaptureLayout().
     */
    private void showTypeButtons() {
        captureButton.setVisibility(GONE);
        leftButton.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
        cancelButton.setVisibility(VISIBLE);
        confirmButton.setVisibility(VISIBLE);
    }

    private void onPress() {
        postDelayed(startRecord, LONG_PRESS_TIME);
    }

    private void onRelease() {
        // The pending start is dropped on every release, so a press shorter than 500 ms leaves
        // recording false and nothing happens.
        removeCallbacks(startRecord);
        if (recording) {
            recording = false;
            captureButton.invalidate();
            long time = SystemClock.uptimeMillis() - recordStartTime;
            // Example: released 6000 ms after recording began, 6000 < 10000, so recordShort(6000)
            // fires and the capture button stays; at 12000 ms cancel and confirm appear and
            // recordEnd(12000) fires.
            if (time < MIN_RECORD_TIME) {
                if (captureLisenter != null) {
                    captureLisenter.recordShort(time);
                }
            } else {
                showTypeButtons();
                if (captureLisenter != null) {
                    captureLisenter.recordEnd(time);
                }
            }
        }
    }

    private LayoutParams iconParams(int size, int side, int margin) {
        // Both margins are set, but with LEFT or RIGHT gravity only the margin on that side moves
        // the view.
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER_VERTICAL | side);
        params.leftMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    private int dp(int value) {
        // Rounded to whole px; dp(48) at density 2.625 is 126 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** The round button: a white ring around a white core that turns red while recording. */
    private class CaptureButton extends View {
        private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint corePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CaptureButton(Context context) {
            super(context);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setColor(Color.WHITE);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every event is consumed; moves fall to the default branch, so sliding the finger off
            // the button does not end the recording, only UP or CANCEL does.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    onPress();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    onRelease();
                    return true;
                default:
                    return true;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Sized from the shorter side so both circles fit inside a view that is not square.
            float size = Math.min(getWidth(), getHeight());
            if (size <= 0) {
                return;
            }
            // Example: a 240 px button gives a 20 px ring; the ring's radius is 110 px, so its
            // stroke spans 100 to 120 px, and the core radius is 120 − 40 = 80 px, leaving a 20 px
            // gap inside the ring.
            float ring = size / 12f;
            ringPaint.setStrokeWidth(ring);
            // The core colour follows the shared recording flag, which is why startRecord and
            // onRelease call invalidate().
            corePaint.setColor(recording ? 0xffff4040 : Color.WHITE);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2f - ring / 2f, ringPaint);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2f - ring * 2f, corePaint);
        }
    }
}
