/*
 * Draws a translucent filled disc with a green ring that pulses outward from the centre, plus two
 * lines of white caption text below the centre. The drawing state lives in mutable fields that
 * three RxJava interval timers change on the main thread, with each tick calling invalidate() so
 * that onDraw repaints from the new values. start() runs the ring pulse, startSco() moves
 * everything upward and then stops the pulse and notifies the listener, and refreshText() counts
 * the second caption up to a target. Each timer keeps its Disposable in its own field so that
 * stop() and stopAll() can cancel it.
 */
package com.soldavan.cy.mvp.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.SizeUtils
import com.galnelix.xlog.XLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class GirlMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0):
    View(context, attrs, defStyleAttr) {
    /**
     * Outer filled circle, centred horizontally and SizeUtils.dp2px(20f) below the screen middle, with
     * radius half the screen width less SizeUtils.dp2px(20f).
     */
    private var x_r_1 = 0f
    private var y_r_1 = 0f
    private var radius_r_1 = 0f

    /**
     * Green ring that shares the outer circle's centre; start() grows its radius from zero.
     */
    private var x_r_2 = 0f
    private var y_r_2 = 0f
    private var radius_r_2 = 0f

    /**
     * Caption baselines are placed 25dp and 30dp left of the screen centre, and 45dp and 70dp
     * below it, so they sit inside the lower half of the disc.
     */
    private var x_text_1 = 0f
    private var y_text_1 = 0f

    private var x_text_2 = 0f
    private var y_text_2 = 0f


    /**
     * Each field is set in doOnSubscribe before the first tick, so the timer's own consumer can
     * already dispose of it.
     */
    private var disposable_: Disposable? = null
    private var disposable_sc: Disposable? = null
    private var disposable_text: Disposable? = null

    private var onViewAnimPlayEndListener:OnViewAnimPlayEndListener? =null

    /**
     * Holds the count caption; number keeps the last target reached so the next refreshText call
     * can continue from it.
     */
    private var text:String

    private var number = 0

    val mContext = context

    init {
        // Positions use the full display size rather than the view's measured size, but they are
        // drawn in view coordinates, so they match the screen only when the view starts at its
        // top-left corner.
        val manager: WindowManager = (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        x_r_1 = manager.defaultDisplay.width / 2f
        y_r_1 = (manager.defaultDisplay.height / 2).toFloat() + SizeUtils.dp2px(20f)
        radius_r_1 = (manager.defaultDisplay.width / 2).toFloat() - SizeUtils.dp2px(20f)

        x_r_2 = manager.defaultDisplay.width / 2f
        y_r_2 = (manager.defaultDisplay.height / 2).toFloat() + SizeUtils.dp2px(20f)
        radius_r_2 =  0f

        x_text_1 = (manager.defaultDisplay.width / 2).toFloat() - SizeUtils.dp2px(25f)
        y_text_1 = (manager.defaultDisplay.height / 2).toFloat() + SizeUtils.dp2px(45f)

        x_text_2 = (manager.defaultDisplay.width / 2).toFloat() - SizeUtils.dp2px(30f)
        y_text_2 = (manager.defaultDisplay.height / 2).toFloat() + SizeUtils.dp2px(70f)
        text = "0位用户"
    }
    /**
     * The filled disc is drawn first, then the ring and both captions on top of it.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val paint: Paint = Paint()
        paint.setAntiAlias(true)
        paint.color =  Color.parseColor("#90C7C7CC")
        canvas?.drawCircle(x_r_1,y_r_1,radius_r_1,paint)

        val paint_db: Paint = Paint()
        paint_db.strokeWidth = 5f
        paint_db.setStyle(Paint.Style.STROKE)
        paint_db.setAntiAlias(true)
        paint_db.color =  Color.parseColor("#5fb336")
        canvas?.drawCircle(x_r_2,y_r_2,radius_r_2,paint_db)

        val paint_text:Paint = Paint()
        paint_text.setColor(Color.WHITE)
        paint_text.setTextSize(SizeUtils.dp2px(18f).toFloat())
        canvas?.drawText("已通知",x_text_1,y_text_1,paint_text)
        canvas?.drawText(text,x_text_2,y_text_2,paint_text)
    }

    /**
     * 启动动画
     */
    @SuppressLint("CheckResult")
    fun start() {
        XLog.d("开始播放动画")
        var vm: WindowManager  = (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        // Uses a 20 ms tick and adds 10 px each time, so if dp2px(20f) returns 60 on a 1080 px
        // wide display, the ring resets after 48 ticks, about 0.96 s, and then repeats until
        // disposed.
        Observable.interval(20, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnSubscribe(object:Consumer<Disposable>{
                override fun accept(t: Disposable?) {
                    disposable_ = t
                }
            })
            .subscribe {
                radius_r_2 += 10
                // The limit equals radius_r_1 as set in init, so the ring resets when it reaches
                // the edge of the disc.
                if(radius_r_2>=(vm.defaultDisplay.width/2).toFloat() - SizeUtils.dp2px(20f)){
                    radius_r_2 = 0f
                    XLog.d("动画播放结束")
                }
                invalidate()
            }
    }


    /**
     * Each dispose has its own try, so an exception from one cannot stop the other timers from
     * being cancelled.
     */
    fun stopAll(){
        try {
            disposable_?.dispose()
        }catch (e:Exception){}
        try {
            disposable_sc?.dispose()
        }catch (e:Exception){}
        try {
            disposable_text?.dispose()
        }catch (e:Exception){}
    }

    /**
     * start View slide up
     */
    @SuppressLint("CheckResult")
    fun startSco() {
        // The 10 ms tick means the view rises 20dp every 10 ms.
        var observable:Observable<Long> = Observable.interval(10, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        XLog.d("开始移动View")
        observable.doOnSubscribe(object : Consumer<Disposable> {
            override fun accept(t: Disposable?) {
                disposable_sc = t
            }
        })
            .subscribe(object :Consumer<Long>{
                override fun accept(t: Long?) {
                    // Every 10 ms all four y values rise by the same SizeUtils.dp2px(20f), which keeps the
                    // circles and captions aligned.
                    y_r_1 -= SizeUtils.dp2px(20f)
                    y_r_2 -= SizeUtils.dp2px(20f)
                    y_text_1 -= SizeUtils.dp2px(20f)
                    y_text_2 -= SizeUtils.dp2px(20f)
                    // The move stops once the outer centre is no lower than status bar height +
                    // SizeUtils.dp2px(45f) + SizeUtils.dp2px(25f); the last step can overshoot that line.
                    if(y_r_1 > getStatusBarHeight(mContext) + SizeUtils.dp2px(45f) + SizeUtils.dp2px(25f)){
                        invalidate()
                    }else{
                        //移动结束
                        radius_r_2 = 0f
                        // Ending the slide also ends the ring pulse, and the listener is called
                        // after the last repaint.
                        disposable_?.dispose()
                        disposable_sc?.dispose()
                        invalidate()
                        onViewAnimPlayEndListener?.onloadEnd()
                        XLog.d("View移动结束")
                    }
                }
            })
    }

    /**
     * 获取屏幕状态栏高度
     */
    private fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        try {
            // The height stays 0 if the dimension is absent, and the stop line then rests on the
            // SizeUtils.dp2px offsets alone.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        return statusBarHeight
    }


    /**
     * Cancels only the ring pulse and leaves the slide and the count timers running.
     */
    fun stop(){
        disposable_?.dispose()
    }

    fun setListener(onViewAnimPlayEndListener:OnViewAnimPlayEndListener){
        this.onViewAnimPlayEndListener = onViewAnimPlayEndListener
    }


    /**
     * 更新数字
     */
    @SuppressLint("CheckResult")
    fun refreshText(number: Int,isRefreshNumber:Boolean) {
        // Cancels any count still in progress so that two timers never write text at the same
        // time.
        disposable_text?.dispose()
        // With isRefreshNumber true, counting restarts from 0; otherwise it resumes from the
        // previous target.
        if(isRefreshNumber){
            this.number = 0
        }
        var observable:Observable<Long> = Observable.interval(20, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        observable.doOnSubscribe(object : Consumer<Disposable> {
            override fun accept(t: Disposable?) {
                disposable_text = t
            }
        })
            .subscribe(object :Consumer<Long>{
                override fun accept(t: Long) {
                    // The parameter number hides the field, so the field is named explicitly; the
                    // shown value is the tick index plus the old target. For example, going from 5
                    // to 8 shows 5, 6, 7 and 8, and tick 4 stops the count. If the new target is
                    // below the old one, the first tick stops at once and the caption is not
                    // changed.
                    if(number >= (t+this@GirlMapView.number)){
                        text = "${(t+this@GirlMapView.number).toString()}位用户"
                        invalidate()
                    }else{
                        // The stored target moves to the new value only when counting ends, so a
                        // call to dispose() before that leaves the old base in place.
                        disposable_text?.dispose()
                        this@GirlMapView.number = number
                    }
                }
            })
    }


    /**
     * Called once when startSco() reaches its stop line.
     */
    interface OnViewAnimPlayEndListener{
        fun onloadEnd()
    }
}
