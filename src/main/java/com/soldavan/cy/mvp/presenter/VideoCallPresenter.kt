/*
 * Charges a video call per minute through the model, warns the user as the coin balance runs low,
 * and hangs up when funds run out or a screenshot is reported. deductionGlods requests on the IO
 * thread, handles results on the main thread and is bound to the view's lifecycle. On success it
 * compares the returned balance with the per-minute cost: it shows a two-minute warning, or a
 * one-minute warning plus two chained timers that end in hangUp. time_ms is measured once and
 * shortens later countdowns. eclearPriceTimer and onDestroy cancel those timers, and
 * uploadImageData uploads an image, reports it and always hangs up afterwards.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.TAG
import com.soldavan.cy.mvp.contract.VideoCallContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.CallBean
import com.soldavan.cy.mvp.ui.activity.AddGoldsActivity
import com.soldavan.cy.mvp.ui.activity.VideoCallActivity
import com.soldavan.cy.mvp.ui.widget.InsufficientBalanceDialog
import com.galnelix.xlog.LogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ActivityScope
class VideoCallPresenter
@Inject
constructor(model: VideoCallContract.Model, rootView: VideoCallContract.View)
    : BasePresenter<VideoCallContract.Model, VideoCallContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    /**
     * 连接失败的计数
     */
    private var errorTimers: Int = 0
    /**
     * 余额不足时挂断倒计时的disposable
     */
    private var disposable: Disposable? = null
    // Inner one-second timer started when the main countdown ends; it is kept apart so it can
    // still be cancelled during its last second.
    private var disposable_1000: Disposable? = null
    /**
     * 计费接口回调与频道建立时候的时间差
     */
    private var time_ms: Long = 0L

    // Cancels both countdowns before base teardown, since neither timer is registered with
    // addDispose or the lifecycle binding and would otherwise still call hangUp later.
    override fun onDestroy() {
        disposable?.dispose()
        disposable_1000?.dispose()
        LogUtils.i("关闭挂断视频的倒计时")
        super.onDestroy()
    }
    // Same cancellation as onDestroy, but the presenter stays usable; a null timer is skipped and
    // disposing an already finished timer does nothing.
    fun eclearPriceTimer() {
        disposable?.dispose()
        disposable_1000?.dispose()
        LogUtils.i("关闭挂断视频的倒计时")
    }

    /**
     * 调用接口扣费, 传递过来的callCost是 每分钟的通话费用
     */
    fun deductionGlods(userid: String, channelID: Long, callCost: Int) {
        // The second subscribeOn only moves doOnSubscribe onto the main thread, while the request
        // itself still runs on IO.
        mModel.deductGolds(userid, channelID, callCost)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> addDispose(disposable) }//这里会在订阅后立即执行
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<CallBean>>(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<CallBean>>(mErrorHandler) {
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // The counter is never reset, so a hang-up happens only on the second
                        // failure in this presenter's life; later failures just go to the error
                        // handler.
                        errorTimers += 1
                        if (errorTimers == 2) {
                            AppHelper.getInstance(mApplication).showErrorToast("连接超时，请重试...")
                            LogUtils.e("调用扣费接口超时2次，自动挂断")
                            mRootView?.hangUp(2)
                        }
                    }
                    override fun onNext(baseResponseData: BaseResponse<CallBean>) {
                        // A response that is not successful ends the call with its error message,
                        // and balance checks are skipped.
                        if (!baseResponseData.isSuccess) {
                            AppHelper.getInstance(mApplication).showErrorToast(baseResponseData.errMsg)
                            mRootView?.hangUp(2)
                            return
                        }

                        // Measured only on the first successful charge, e.g. connected at 1000 ms
                        // and answered at 2500 ms gives 1500 ms; later charges reuse it.
                        if (time_ms == 0L) {
                            time_ms = Date().time - mRootView.getConnectTime()
                            LogUtils.log(TAG.VideoInfos.name, "接通时间与接口调用成功的时间差" + time_ms + " ms")
                        }

                        try {
                            val result: CallBean? = baseResponseData.result
                            // The !! throws when result or usersCredits is null, and the catch
                            // below turns that into a hang-up.
                            val balance: Double = result?.usersCredits!!
                            LogUtils.log(TAG.VideoInfos.name, "balance：" + balance + ",callCost : " + callCost)
                            //余额刚够2分钟的通话
                            if (balance <= callCost * 2 && balance > callCost) {
                                LogUtils.log(TAG.VideoInfos.name, "提示不足两分钟对话框")
                                //显示不足2分钟的通话对话框
                                val listener = object : InsufficientBalanceDialog.OnButtonCommitListener {
                                    override fun onCommit() {
                                        //跳转到充值界面
                                        val context = mRootView as? VideoCallActivity
                                        // Uses a request code so the recharge result returns to
                                        // the call screen, unlike the one-minute dialog, which
                                        // starts the screen without one.
                                        if (context != null) context.startActivityForResult<AddGoldsActivity>(VideoCallActivity.ADD_GOLDS_REQUEST_CODE)
                                    }
                                    override fun onCancel() {}
                                }
                                // This hard cast throws if the view is not a VideoCallActivity,
                                // and that exception ends the call through the catch block.
                                val dialog = InsufficientBalanceDialog(mRootView as VideoCallActivity, "账户金币余额最多可通话2分钟，请及时充值", listener)
                                dialog.show()
                            } else if (balance <= callCost) {
                                LogUtils.log(TAG.VideoInfos.name, "提示不足1分钟对话框，并开启计时器")
                                val listener = object : InsufficientBalanceDialog.OnButtonCommitListener {
                                    override fun onCommit() {
                                        //跳转到充值界面
                                        val context = mRootView as? VideoCallActivity
                                        if (context != null) context.startActivity<AddGoldsActivity>()
                                    }

                                    override fun onCancel() {}
                                }
                                //显示不足1分钟的通话对话框,并开启计时器
                                val dialog = InsufficientBalanceDialog(mRootView as VideoCallActivity, "账户金币余额最多可通话1分钟，请及时充值", listener)
                                dialog.show()
                                //总时长60秒
                                val totalTime: Long = 60000 - (time_ms + 10000)
                                val observable = Observable.timer(totalTime, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                // Stored so eclearPriceTimer and onDestroy can cancel it before it
                                // shows the toast and hangs up.
                                disposable = observable.subscribe {
                                    LogUtils.log(TAG.VideoInfos.name, "计时器结束，将在1s后挂断")
                                    AppHelper.getInstance(mApplication).showErrorToast("金币账户余额不足，视频自动挂断，请充值后再试。")
                                    // Waits one second after the toast so the user can read it
                                    // before hangUp.
                                    val observable1000 = Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                    disposable_1000 = observable1000.subscribe {
                                        mRootView?.hangUp()
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            LogUtils.e("扣费接口回传的数据在转换时发生异常。")
                            AppHelper.getInstance(mApplication).showErrorToast("数据转换失败，请稍后再试")
                            mRootView?.hangUp(2)
                        }

                    }
                })
    }

    /**
     * 安全截屏
     */
    fun uploadImageData(file: File, channelId: Long, threshold: Float) {
        // Shows loading on subscribe and hides it in doFinally, whether the upload succeeds, fails
        // or is disposed.
        mModel.uploadImage(file)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    addDispose(disposable)
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose<BaseResponse<Any>>(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap { stringBaseResponse ->
                    LogUtils.i("涉黄图片上传成功")
                    // The upload's result is turned into a string and sent with the channel and
                    // threshold as a second request, so the report runs only after a successful
                    // upload.
                    mModel.sendImageInfo(channelId, stringBaseResponse.result.toString(), threshold)
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    // The call ends once the report is accepted by the server.
                    override fun onNext(response: BaseResponse<Any>) {
                        mRootView.hangUp()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // A failed upload or report also ends the call, after the error handler
                        // has run.
                        mRootView.hangUp()
                    }
                })
    }
}
