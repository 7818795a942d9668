/*
 * Draws a horizontal recording progress bar and moves it forward on a 100 ms main-thread timer
 * while recording is on. startRecording subscribes the timer, and each tick adds to progress and
 * invalidates the view. onDraw then paints the background, a red minimum-length marker, the filled
 * bar and white pause markers, and ends the recording once the bar reaches the full width.
 * pauseRecord, delete and stopRecord share the progress value, the timer disposable and the pause
 * list, and report each change through the OnRecordListener.
 */
package com.soldavan.cy.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.soldavan.cy.R;
import com.galnelix.xlog.j;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProgressView extends View {
    private OnRecordListener onRecordListener;
    private Paint mBgPaint;
    private Paint mProgressPaint;
    private Paint mProgressEndPaint;
    private float left = 0;
 private float startX = 0;
    /**
     * Progress is in pixels: it is the right edge of the filled bar, and onDraw compares it
     * against width and min_x_start.
     */
    private float progress = (float) 0; // 当前进度
    /**
     * Maximum recording time in milliseconds, because each 100 ms tick adds px1*100 pixels, so the
     * full width is reached after 300 ticks.
     */
    private float maxLength = (float) 30000.0;   //最大长度
    private Paint mMinPaint;
    /**
     * Set only inside onDraw, so it follows the measured width of the latest draw.
     */
    float min_x_start ;
    float width = 0;
    /**
     * Pixels per millisecond of recording, recomputed on each draw.
     */
    float px1 = 0;
    private boolean isRecording;//是否正在录制
    private Paint pausePaint;
    private Disposable timer;
    /**
     * Holds one entry per pause, in order; the last entry is the one that delete(false) removes.
     */
    private List<ProgressBean> beanList = new ArrayList<>();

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

    /**
     * Recording may be committed once the bar has reached the minimum-length marker.
     */
    public boolean isCanCommit() {
        return progress >= min_x_start;
    }

    public void setListener(OnRecordListener listener) {
        this.onRecordListener = listener;

    }

    private void init() {
        // 第一步 画圆角背景

        mBgPaint = new Paint();
        mBgPaint.setColor(getResources().getColor(R.color.progress_bg));
        mBgPaint.setStyle(Paint.Style.FILL);    // 实心
        mBgPaint.setAntiAlias(true);    // 抗锯齿

        left = 0;

        mMinPaint = new Paint();
        mMinPaint.setColor(Color.RED);
        mMinPaint.setStyle(Paint.Style.FILL);


        //画进度条
        isRecording = false;
        mProgressPaint = new Paint();
        mProgressPaint.setColor(getResources().getColor(R.color.yellow)); // 进度中的颜色
        mProgressPaint.setStyle(Paint.Style.FILL); // 实心
        mProgressPaint.setAntiAlias(true); // 抗锯齿


        //画进度条
        mProgressEndPaint = new Paint();
        mProgressEndPaint.setColor(getResources().getColor(R.color.sex_girl)); // 进度结束的颜色
        mProgressEndPaint.setStyle(Paint.Style.FILL); // 实心
        //pausePaint
        pausePaint = new Paint();
        pausePaint.setColor(getResources().getColor(R.color.white)); // 暂停的颜色
        pausePaint.setStyle(Paint.Style.FILL); // 实心


    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //获得view的宽高

        width = getMeasuredWidth();
        // Example: a width of 900 px gives px1 = 0.03, so each 100 ms tick moves the bar 3 px.
        px1 = width / maxLength;
        //设置最小时长位置
        min_x_start =  width / maxLength *1000*10;
        //设置最小时长标记的宽度
        int min_length = 5;
        //设置结束位置
        float end_min_length = min_x_start + min_length;

        //画进度条布局
        RectF rectf = new RectF(left, 0, width, getMeasuredHeight());
        // Corner radius 40 is used for both the background and the recording bar, so the bar's
        // ends follow the rounded background.
        canvas.drawRoundRect(rectf, 40, 40, mBgPaint);
        if (!isRecording) { //删除时画原始进度条
            // When not recording, the bar is drawn with square corners and pause markers are not
            // drawn.
            canvas.drawRect(startX+0, 0, progress, getMeasuredHeight(), mProgressPaint);//绘制上次结束位置
            //画最短时长
            canvas.drawRect(min_x_start, 0, end_min_length, getMeasuredHeight(), mMinPaint);
        } else {
            // Below the minimum, the red marker is drawn on top of the background before the bar,
            // so the bar covers it once it grows past the marker.
            if (progress <= min_x_start) {//录制时小于最短时长时所画的布局
                //画最短时长时间

                canvas.drawRect(min_x_start, 0, end_min_length, getMeasuredHeight(), mMinPaint);
                rectf = new RectF(startX, 0, progress, getMeasuredHeight());//绘制当前录制长度
                canvas.drawRoundRect(rectf, 40, 40, mProgressPaint);
            } else if (progress < width) {
                rectf = new RectF(startX, 0, progress, getMeasuredHeight());//绘制当前录制长度
                canvas.drawRoundRect(rectf, 40, 40, mProgressPaint);
            } else if (progress >= width) {
                // At or past the full width the bar is clamped to width and drawn in the end
                // colour instead of the progress colour.
                rectf = new RectF(startX, 0, width, getMeasuredHeight());//绘制当前录制长度
                canvas.drawRoundRect(rectf, 40, 40, mProgressEndPaint);

                j.b("绘制结束");

                // Stopping the timer here ends the ticks, so progress no longer grows beyond the
                // width.
                if (timer != null && !timer.isDisposed()) {
                        timer.dispose();
                }

                if (onRecordListener != null) {
                    onRecordListener.onRecordStop();
                }
                // Progress and the recording flag are reset without another invalidate, so the
                // full end-coloured bar stays visible until the next redraw.
                progress = 0;
                isRecording = false;

            }
            // Pause markers are painted last so they sit on top of the bar.
            if (null == beanList || beanList.size() <= 0) return;
            for (int i = 0; i < beanList.size(); i++) {
                float startx = beanList.get(i).getStartX();
                float endx = beanList.get(i).getEndX();
                canvas.drawRect(startx, 0, endx, getMeasuredHeight(), pausePaint);
            }

        }

    }

    /**
     * 重置所有参数
     */
    public void resetProgress() {
        progress = 0;
        isRecording = false;
        // The pause list is replaced with a new one rather than cleared.
        beanList = new ArrayList<>();
        invalidate();

    }

    /**
     * 暂停录制
     */
    public void pauseRecord() {
        if (timer != null) {
            if (!timer.isDisposed()) {
                timer.dispose();
            }
        }
        if (beanList.size() == 0) { //第一次暂停
            // The first segment starts at 0; the marker is a 5 px strip ending at the pause
            // position.
            beanList.add(new ProgressBean(progress - 5, progress, new ProgressBean.Bean(0, progress)));
        } else {
            // Each later segment starts where the previous pause marker ended, so the segments
            // together cover the bar from 0 to progress.
            beanList.add(new ProgressBean(progress - 5, progress, new ProgressBean.Bean(beanList.get(beanList.size() - 1).getEndX(), progress)));
        }
        invalidate();
        if (onRecordListener != null) onRecordListener.onRecordPause();

    }

    /**
     * 停止录制 回复初始化
     */
    public void stopRecord() {
        if (timer != null) {
            if (!timer.isDisposed()) {
                timer.dispose();
            }
        }
        if (onRecordListener != null) {
            onRecordListener.onRecordStop();
        }
        resetProgress();

    }

    /**
     * 取消本次录制
     *
     * @param isDeleteAll true--删除所有  false--删除分段
     */
    public void delete(boolean isDeleteAll) {
        if (timer != null) {
            if (!timer.isDisposed()) {
                timer.dispose();
            }
        }
        if (isDeleteAll) {
            beanList = new ArrayList<>();
            resetProgress();
            if (onRecordListener != null) onRecordListener.onDeleteAll();
        } else {
            if (null != beanList && beanList.size() > 0) {
                // Progress rolls back to the start of the last segment, and that segment is then
                // removed; the listener receives the count of segments left.
                float startX = beanList.get(beanList.size() - 1).getBean().getStartX();
                progress = startX;
                beanList.remove(beanList.size() - 1);
                invalidate();
                if (onRecordListener != null) onRecordListener.onDelete(beanList.size());
            } else {
                // With no segments recorded, a partial delete acts like deleting everything.
                resetProgress();
                if (onRecordListener != null) onRecordListener.onDeleteAll();
            }
        }

    }

    public boolean isRecording() {
        return isRecording;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer is disposed on detach so its ticks no longer invalidate a view that has left
        // the window.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 开始进度绘制
     */
    public void startRecording() {
        isRecording = true;
        if (onRecordListener != null) {
            onRecordListener.onRecordStart();
        }

        // The interval emits on the main thread, so progress and invalidate() are only touched
        // from the UI thread.
        Observable.interval(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is kept so that pausing, stopping, deleting, detaching or
                // reaching the full width can cancel the ticks.
                timer = d;


            }

            @Override
            public void onNext(Long aLong) {
                // Adds 100 ms worth of pixels per tick.
                progress = progress + px1*100;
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
     * dip转为PX
     */
    public int dip2px(int dipValue) {
        float fontScale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.0
        // gives 20.5, which becomes 20.
        return (int) (dipValue * fontScale + 0.5);
    }


    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     *
     * @param pxValue 尺寸的px值
     */
    public int px2dip(int pxValue) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     */
    public int px2sp(int pxValue) {
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity rather than density, so the user's font-size setting is taken into
        // account.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public int sp2px(int spValue) {
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
