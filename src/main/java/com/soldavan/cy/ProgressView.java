/*
 * Draws a recording progress bar whose full width stands for 30 seconds, with a red marker at the
 * 10-second point. startRecording starts a 100 ms main-thread interval that advances progress and
 * redraws. pauseRecord stops the interval and records a pause segment, delete rolls progress back
 * one segment or clears them all, and stopRecord resets everything. onDraw both paints the bar
 * and, once progress reaches the width, stops the timer and resets itself. Each change is reported
 * through the optional OnRecordListener.
 */
package com.soldavan.cy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProgressView extends View {
    private Paint mBgPaint;
    private Paint mProgressPaint;
    private Paint mProgressEndPaint;
    private Paint mMinPaint, pausePaint;
    private Disposable timer;
    private float left = 0;
    private float startX = 0;
    private boolean isRecording;
    private float progress = 0;
    /**
     * Duration in milliseconds that the full width represents.
     */
    private float maxLength = 30 * 1000;
    /**
     * Pause segments in order. Each holds the 5 px mark to paint and, in its Bean, the span back
     * to the previous pause, which delete uses to roll back.
     */
    private List<ProgressBean> beanList = new ArrayList<>();
    private OnRecordListener onRecordListener;

    /**
     * True once progress has reached the 10-second marker. min_x_start is only computed in onDraw,
     * so before the first draw it is 0 and this returns true.
     */
    public boolean isCanCommit() {
        return progress >= min_x_start;
    }

    public void setListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBgPaint = new Paint();
        mBgPaint.setColor(getResources().getColor(R.color.progress_bg));
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);
        left = 0;
        mMinPaint = new Paint();
        mMinPaint.setColor(Color.RED);
        mMinPaint.setStyle(Paint.Style.FILL);
        isRecording = false;
        mProgressPaint = new Paint();
        mProgressPaint.setColor(getResources().getColor(R.color.yellow));
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setAntiAlias(true);

        mProgressEndPaint = new Paint();
        mProgressEndPaint.setColor(getResources().getColor(R.color.sex_girl));
        mProgressEndPaint.setStyle(Paint.Style.FILL);


        pausePaint = new Paint();
        pausePaint.setColor(getResources().getColor(R.color.white));
        pausePaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Recomputed on every draw from the measured width; px1 is pixels per millisecond.
     */
    float width = 0, px1 = 0;
    float min_x_start;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a width of 600 px, px1 is 0.02, so each 100 ms tick adds 2 px; the marker sits at
        // 200 px and the bar fills after 300 ticks.
        width = getMeasuredWidth();
        //每毫秒对应的像素
        px1 = (width / maxLength);
        //10s
        min_x_start = (width / maxLength) * 10 * 1000;

        // The marker is a 5 px wide bar that starts at the 10-second point.
        float min_x_end = min_x_start + 5;
        //绘制固定背景
        canvas.drawRoundRect(new RectF(left, 0, width, getMeasuredHeight()), 40, 40, mBgPaint);
        // Outside recording, the bar has square edges and the marker always shows. Pause marks are
        // drawn only in the recording branch; pauseRecord leaves isRecording true, so they stay
        // visible while paused.
        if (!isRecording) {
            //绘制进度条
            canvas.drawRect(startX, 0, progress, getMeasuredHeight(), mProgressPaint);
            //绘制固定10s标识
            canvas.drawRect(min_x_start, 0, min_x_end, getMeasuredHeight(), mMinPaint);
        } else {
            // The marker is drawn first, so the rounded progress bar covers it as it grows toward
            // the marker.
            if (progress <= min_x_start) {
                canvas.drawRect(min_x_start, 0, min_x_end, getMeasuredHeight(), mMinPaint);
                canvas.drawRoundRect(new RectF(startX, 0, progress, getMeasuredHeight()), 40, 40, mProgressPaint);
            } else if (progress < width) {
                canvas.drawRoundRect(new RectF(startX, 0, progress, getMeasuredHeight()), 40, 40, mProgressPaint);
            } else if (progress >= width) {
                //强制结束录制
                canvas.drawRoundRect(new RectF(startX, 0, width, getMeasuredHeight()), 40, 40, mProgressEndPaint);
                Logger.d("绘制结束");
                // The forced stop happens during drawing: the timer is disposed, the listener is
                // told, then progress and the flag are reset. beanList is kept here, while
                // stopRecord clears it through resetProgress.
                if (timer != null && !timer.isDisposed()) {
                    timer.dispose();
                }
                if (onRecordListener != null) {
                    onRecordListener.onRecordStop();
                }
                progress = 0;
                isRecording = false;
            }
            if (beanList != null && beanList.size() > 0) {
                for (int i = 0; i < beanList.size(); i++) {
                    canvas.drawRect(beanList.get(i).getStartX(), 0, beanList.get(i).getEndX(), getMeasuredHeight(), pausePaint);
                }
            }

        }


    }

    ///全部清除
    public void resetProgress() {
        progress = 0;
        isRecording = false;
        // startX is never changed, so after a reset the bar restarts at the left edge.
        beanList = new ArrayList<>();
        invalidate();
    }

    ///暂停
    public void pauseRecord() {
        // Only the timer stops. isRecording stays true, so a later startRecording continues from
        // the current progress.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        if (beanList.size() == 0) {
            // A mark covers the 5 px before the current progress, and its Bean keeps the previous
            // mark's end. For pauses at 100 and 250, the marks are [95,100] with Bean(0,100) and
            // [245,250] with Bean(100,250).
            beanList.add(new ProgressBean(progress - 5, progress, new ProgressBean.Bean(0, progress)));
        } else {
            beanList.add(new ProgressBean(progress - 5, progress, new ProgressBean.Bean(beanList.get(beanList.size() - 1).getEndX(), progress)));
        }
        invalidate();
        if (onRecordListener != null) {
            onRecordListener.onRecordPause();
        }
    }

    ///正常结束
    public void stopRecord() {
        // The listener is notified before resetProgress, so it runs while progress and segments
        // are still as recorded.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        if (onRecordListener != null) {
            onRecordListener.onRecordStop();
        }
        resetProgress();

    }

    ///删除一个段
    public void delete(boolean all) {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        // resetProgress clears beanList again, and also zeroes progress and redraws.
        if (all) {
            beanList = new ArrayList<>();
            resetProgress();
            if (onRecordListener != null) {
                onRecordListener.onDeleteAll();
            }
        } else {
            if (beanList != null && beanList.size() > 0) {
                // Rolls back to the last Bean's start. With the pause example above, one delete
                // sets progress to 100 and a second sets it to 0.
                progress = beanList.get(beanList.size() - 1).getBean().getStartX();
                beanList.remove(beanList.size() - 1);
                invalidate();
                if (onRecordListener != null) {
                    // Passes the number of segments left after removal, for example 1 when
                    // deleting the second of two pauses.
                    onRecordListener.onDelete(beanList.size());
                }
            } else {
                //如果没有选段则直接删除全部
                resetProgress();
                if (onRecordListener != null) {
                    onRecordListener.onDeleteAll();
                }
            }

        }
    }

    public boolean isRecording() {
        return isRecording;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the interval when the view leaves the window, so ticks no longer advance a
        // detached view.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        super.onDetachedFromWindow();
    }


    public void startRecording() {
        isRecording = true;
        if (onRecordListener != null) {
            onRecordListener.onRecordStart();
        }
        // Ticks arrive on the main thread, so progress changes and invalidate happen on the same
        // thread as onDraw. The timer is captured in onSubscribe so the other methods can dispose
        // it.
        Observable.interval(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timer = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                        // Adds 100 ms worth of pixels per tick. onDraw, not this method, detects
                        // when progress reaches the width.
                        progress += (px1 * 100);
                        invalidate();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(int dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest whole pixel; for example, 5 dp at
        // density 1.5 gives 7.5, plus 0.5, which is 8.
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * 根据手机分辨率从px(像素)的单位转换为dp
     */
    public int px2dip(int pxValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 8 px at density 1.5 gives 5.33, plus 0.5, truncated to 5.
        return (int) (pxValue / scale + 0.5f);
    }


    public int px2sp(int pxValue) {
        // Uses scaledDensity, which includes the user's font size setting, instead of density.
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);

    }


    public int sp2px(int spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

}
