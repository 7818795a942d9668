/*
 * Keeps one process-wide helper that shows Toasty toasts, rounds and formats decimal amounts,
 * opens an image preview and builds SweetAlertDialog prompts for withdrawal, orders,
 * authentication, cache clearing, calling and video recording. getInstance(context) creates the
 * helper on its first call, and the no-argument getInstance() only returns that helper or null.
 * Most dialogs attach to AppManager's top activity, and the rest use a context the caller passes
 * in. Every dialog is made non-cancelable, so the user has to press a button. Two-button dialogs
 * dismiss themselves and then call onCommit() or onCancel() on an OnButtonListener, and in several
 * of them the library's cancel slot holds the affirmative action. The helper also holds shared
 * mutable fields (user, dialog, pushBean, PUSH_TOKEN, orderlistTag) that callers set and read.
 */
package com.soldavan.cy.app.app_tools

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import cc.shinichi.library.ImagePreview
import cc.shinichi.library.bean.ImageInfo
import cn.pedant.SweetAlert.SweetAlertDialog
import com.jess.arms.integration.AppManager
import com.soldavan.cy.R
import com.soldavan.cy.app.listener.OnButtonListener
import com.soldavan.cy.mvp.model.data_bean.PushBean
import com.soldavan.cy.mvp.model.db_bean.User
import es.dmoral.toasty.Toasty
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The Context passed to the first getInstance(context) call is kept for the life of the singleton
 * and is used for every toast.
 */
class AppHelper private constructor(private val mContext: Context) {
    var user: User? = null
    var dialog: Dialog? = null
    var pushBean: PushBean? = null
    /**
     * Being lateinit, reading it before any caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var PUSH_TOKEN: String

    /**
     * Starts at -1 until a caller assigns it.
     */
    var orderlistTag: Int = -1

    fun showErrorToast(errMsg: String) {
        // An empty message is replaced by "error", so the toast never shows blank.
        Toasty.error(mContext, if (errMsg.isEmpty()) "error" else errMsg).show()
    }

    fun showInfoToast(infoMsg:String){
        Toasty.info(mContext, infoMsg).show()
    }

    fun showSuccToast(successMsg: String) {
        Toasty.success(mContext, successMsg).show()
    }

    /**
     * Rounds to two decimals through format1, then drops a fractional part that is exactly ".0".
     * For example, 3.0 gives "3", 2.5 gives "2.5", 1.234 gives "1.23" and 0.004 rounds to 0.0 and
     * gives "0".
     */
    fun changeDouble(d1: Double): String {
        // A result equal to 0.0 (this includes -0.0 and anything below 0.005 in size) takes the
        // early "0" branch at the end.
        val d2 = format1(d1)
        if (d2 != 0.0) {
            // Plain notation with at least one decimal, so 10000000.0 gives "10000000.0".
            val l = BigDecimal.valueOf(d2).let { if (it.scale() < 1) it.setScale(1) else it }.toPlainString()
            var strg: Array<String>? = null
            try {
                // The regex matches a literal dot. Because l is plain notation with a scale of at
                // least one, it holds a point, so the split gives an integer part and a fraction
                // part.
                strg = l.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()// \\.如果不加反斜杠，将匹配所有字符
            } catch (m: Exception) {
                m.printStackTrace()
            }

            return if (strg != null) {
                if (strg.size > 1) {
                    // Only an exact "0" fraction is removed. For example, 1.05 keeps "05" and
                    // returns "1.05", while 7.0 returns "7".
                    if (strg[1] == "0") strg[0] else l
                } else
                    throw NullPointerException("转换错误")
            } else
                l
        } else
            return "0"
    }

    fun format1(value: Double): Double {
        // BigDecimal.valueOf uses the double's shortest decimal form, so HALF_UP rounds 2.675 to
        // 2.68. NaN or infinity makes it throw NumberFormatException.
        val bd = BigDecimal.valueOf(value)
        // HALF_UP rounds ties away from zero, so -1.005 becomes -1.01 and 1.005 becomes 1.01.
        val bd1 = bd.setScale(2, RoundingMode.HALF_UP)
        // The result is a Double again, so it may carry binary error. changeDouble converts it
        // back through BigDecimal.valueOf, which restores the short decimal form.
        return bd1.toDouble()
    }

    /**
     * Shows the amount (followed by 元), the account and the name for the user to check. The "提现"
     * confirm button calls onCommit() and the "重新填写" cancel button calls onCancel().
     */
    fun showWithdrawalBalanceInfoDialog(
        listener: OnButtonListener,
        money: String,
        account: String,
        name: String
    ) {

        // The dialog attaches to whatever activity AppManager reports on top, not to mContext,
        // because a dialog needs an activity window.
        val tempContext = AppManager.getAppManager().topActivity

        val sweetAlertDialog = SweetAlertDialog(tempContext, SweetAlertDialog.WARNING_TYPE)
        sweetAlertDialog.titleText = "提示"
        sweetAlertDialog.contentText = "信息填写错误会导致提现失败，请确认后点击提现按钮\n" +
                "\n" + "金额：" + money + "元" + "\n" + "账户：" + account + "\n" + "姓名：" + name
        sweetAlertDialog.confirmText = "提现"
        sweetAlertDialog.cancelText = "重新填写"
        sweetAlertDialog.showCancelButton(true)
        sweetAlertDialog.setConfirmClickListener { it.dismissWithAnimation(); listener.onCommit() }
        sweetAlertDialog.setCancelClickListener { it.dismissWithAnimation(); listener.onCancel() }
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.show()
    }

    /**
     * Uses the caller's context. The confirm button only forwards to the listener and does not
     * dismiss, so the listener must close the dialog it receives.
     */
    fun showWithdrawalBalanceSuccessDialog(context: Context, listener: SweetAlertDialog.OnSweetClickListener){
        val sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
        sweetAlertDialog.titleText = "提示"
        sweetAlertDialog.contentText = "提现申请成功，请至我-账户-明细查看具体到账时间"
        sweetAlertDialog.confirmText = "确定"
        sweetAlertDialog.setConfirmClickListener { listener.onClick(it) }
        sweetAlertDialog.showCancelButton(false)
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.show()
    }

    /**
     * Single-button error prompt whose confirm button forwards the dialog to the listener without
     * dismissing it.
     */
    fun showOrderTimeoutDialog(listener: SweetAlertDialog.OnSweetClickListener){
        val tempContext = AppManager.getAppManager().topActivity
        val sweetAlertDialog = SweetAlertDialog(tempContext, SweetAlertDialog.ERROR_TYPE)
        sweetAlertDialog.titleText = "提示"
        sweetAlertDialog.contentText = "订单失效，请重新下单"
        sweetAlertDialog.confirmText = "确定"
        sweetAlertDialog.setConfirmClickListener { listener.onClick(it) }
        sweetAlertDialog.showCancelButton(false)
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.show()
    }

    /**
     * onCancel() defers payment and onCommit() goes to payment.
     */
    fun showSelectedPersonSuccessDialog(listener: OnButtonListener){
        val tempContext = AppManager.getAppManager().topActivity
        val sweetAlertDialog = SweetAlertDialog(tempContext, SweetAlertDialog.SUCCESS_TYPE)
        sweetAlertDialog.titleText = "提示"
        sweetAlertDialog.contentText = "等待对方赴约，支付全款后服务者将优先选择您"
        sweetAlertDialog.confirmText = "稍后支付"
        sweetAlertDialog.cancelText = "去支付"
        sweetAlertDialog.showCancelButton(true)
        // The confirm slot is labelled "稍后支付" and maps to onCancel(). The cancel slot "去支付" maps
        // to onCommit().
        sweetAlertDialog.setConfirmClickListener { it.dismissWithAnimation(); listener.onCancel() }
        sweetAlertDialog.setCancelClickListener { it.dismissWithAnimation(); listener.onCommit() }
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.show()
    }

    /**
     * Same message as showSelectedPersonSuccessDialog, but with one "好的" button that dismisses and
     * calls onCommit(). There is no path to onCancel().
     */
    fun showSelectedPersonSuccessDialog2(listener: OnButtonListener){
        val tempContext = AppManager.getAppManager().topActivity
        val sweetAlertDialog = SweetAlertDialog(tempContext, SweetAlertDialog.SUCCESS_TYPE)
        sweetAlertDialog.titleText = "提示"
        sweetAlertDialog.contentText = "等待对方赴约，支付全款后服务者将优先选择您"
        sweetAlertDialog.confirmText = "好的"
        sweetAlertDialog.showCancelButton(false)
        sweetAlertDialog.setConfirmClickListener { it.dismissWithAnimation(); listener.onCommit() }
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.show()
    }

    /**
     * When aty is null, the top activity is used instead, and the !! throws NullPointerException
     * if there is none. Preview always opens at the first image, always loads the original, and
     * shows the page indicator only when the list holds more than one image. Downloads go to the
     * named folder.
     */
    fun prevideBigImage(imageInfoList: List<ImageInfo>, aty: Context?) {
        ImagePreview
                .getInstance() // 上下文，为空时使用栈顶的activity；
                .setContext(aty ?: AppManager.getAppManager().topActivity!!)
                .setIndex(0)
                .setImageInfoList(imageInfoList) // 图片的地址；
                .setShowDownButton(true) // 是否显示下载按钮；
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin) // 加载策略；
                .setFolderName("soldavan_cy_cache/CyImageDownload") // 保存的文件夹名；
                .setScaleLevel(1, 3, 8)
                .setZoomTransitionDuration(500)
                .setEnableClickClose(true) // 点击关闭预览；
                .setEnableDragClose(true) // 拖拽以关闭预览；
                .setShowCloseButton(false) // 右上角关闭按钮；
                .setCloseIconResId(R.drawable.ic_action_close) // 设置自定义关闭图标；
                .setShowDownButton(true) // 是否显示下载按钮；这个接口设置了显示；
                .setDownIconResId(R.drawable.icon_download_new)
                .setShowIndicator(imageInfoList.size > 1)
                .start()
    }



    /**
     * Confirm forwards the dialog to the listener without dismissing it. The listener is
     * responsible for closing it.
     */
    fun showReportSuccessDialog(listener: SweetAlertDialog.OnSweetClickListener){
        val tempContext = AppManager.getAppManager().topActivity
        val sweetAlertDialog = SweetAlertDialog(tempContext, SweetAlertDialog.SUCCESS_TYPE)
        sweetAlertDialog.titleText = "提示"
        sweetAlertDialog.contentText = "提交成功，我们将认真处理"
        sweetAlertDialog.confirmText = "确定"
        sweetAlertDialog.setConfirmClickListener { listener.onClick(it) }
        sweetAlertDialog.showCancelButton(false)
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.show()
    }

    /**
     * The cancel slot carries the "取消订单" label, so it calls onCommit() (cancel the order); the
     * confirm slot ("再看看") calls onCancel() and keeps the order.
     */
    fun showCancelOrderDialog(listener: OnButtonListener, content: String){
        val tempContext = AppManager.getAppManager().topActivity
        val sweetAlertDialog = SweetAlertDialog(tempContext, SweetAlertDialog.WARNING_TYPE)
        sweetAlertDialog.titleText = "提示"
        // The caller's text is shown unchanged as the message.
        sweetAlertDialog.contentText = content
        sweetAlertDialog.confirmText = "再看看"
        sweetAlertDialog.cancelText = "取消订单"
        sweetAlertDialog.showCancelButton(true)
        sweetAlertDialog.setConfirmClickListener { it.dismissWithAnimation(); listener.onCancel() }
        sweetAlertDialog.setCancelClickListener { it.dismissWithAnimation(); listener.onCommit() }
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.show()
    }

    /**
     * The confirm button carries the cancel label, so it calls listener.onCancel() (keep the order)
     * and the "删除" button calls onCommit() (delete).
     */
    fun showDeleteOrderDialog(listener: OnButtonListener){
        // Irreversible delete prompt. The safe choice sits on the confirm button, so a hurried tap
        // on it only calls onCancel().
        val tempContext = AppManager.getAppManager().topActivity
        val sweetAlertDialog = SweetAlertDialog(tempContext, SweetAlertDialog.WARNING_TYPE)
        sweetAlertDialog.titleText = "提示"
        sweetAlertDialog.contentText = "该操作会导致订单永久性删除，并且在您删除成功后将无法找到该订单，是否继续删除"
        sweetAlertDialog.confirmText = "取消"
        sweetAlertDialog.cancelText = "删除"
        sweetAlertDialog.showCancelButton(true)
        sweetAlertDialog.setConfirmClickListener { it.dismissWithAnimation(); listener.onCancel() }
        sweetAlertDialog.setCancelClickListener { it.dismissWithAnimation(); listener.onCommit() }
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.show()
    }

    /**
     * The "清理" button calls onCommit() (clear) and "取消" calls onCancel().
     */
    fun showClearCacheDialog(listener: OnButtonListener){
        // Attaches to the top activity like the order dialogs. The listener does the actual
        // clearing in onCommit().
        val tempContext = AppManager.getAppManager().topActivity
        val sweetAlertDialog = SweetAlertDialog(tempContext, SweetAlertDialog.WARNING_TYPE)
        sweetAlertDialog.titleText = "提示"
        sweetAlertDialog.contentText = "该操作会导致下载过的图片丢失，可能需要重新下载。是否继续清理内存"
        sweetAlertDialog.confirmText = "取消"
        sweetAlertDialog.cancelText = "清理"
        sweetAlertDialog.showCancelButton(true)
        sweetAlertDialog.setConfirmClickListener { it.dismissWithAnimation(); listener.onCancel() }
        sweetAlertDialog.setCancelClickListener { it.dismissWithAnimation(); listener.onCommit() }
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.show()
    }

    /**
     * The "拨打" button calls onCommit() (dial) and "取消" calls onCancel().
     */
    fun showTellDialog(listener: OnButtonListener, content: String){
        val tempContext = AppManager.getAppManager().topActivity
        val dialog = SweetAlertDialog(tempContext, SweetAlertDialog.NORMAL_TYPE)
        dialog.titleText = "提示"
        // The caller's content is appended after the fixed prompt text.
        dialog.contentText = "是否拨打电话：$content"
        dialog.confirmText = "取消"
        dialog.cancelText = "拨打"
        dialog.showCancelButton(true)
        dialog.setConfirmClickListener { it.dismissWithAnimation(); listener.onCancel() }
        dialog.setCancelClickListener { it.dismissWithAnimation(); listener.onCommit() }
        dialog.setCancelable(false)
        dialog.show()
    }

    fun showAuthErrorDialog(errorMsg: String ,listener: SweetAlertDialog.OnSweetClickListener?) {
        val tempContext = AppManager.getAppManager().topActivity
        val dialog = SweetAlertDialog(tempContext, SweetAlertDialog.ERROR_TYPE)
        dialog.titleText = "提示"
        // errorMsg is appended after the fixed "认证失败，" prefix.
        dialog.contentText = "认证失败，$errorMsg"
        dialog.confirmText = "确定"
        // Without a listener the dialog just closes itself
        dialog.setConfirmClickListener { listener?.onClick(it) ?: it.dismissWithAnimation() }
        dialog.showCancelButton(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Unlike the delete dialogs, here the "确定" confirm button calls onCommit() and "取消" calls
     * onCancel(). The nullable context is passed straight to SweetAlertDialog.
     */
    fun showAuthcardErrorDialog(message: String, context: Context?, listener: OnButtonListener) {
        val dialog = SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
        dialog.titleText = "提示"
        dialog.contentText = "$message，是否需要重新扫描?"
        dialog.confirmText = "确定"
        dialog.cancelText = "取消"
        dialog.showCancelButton(true)
        dialog.setConfirmClickListener { it.dismissWithAnimation(); listener.onCommit() }
        dialog.setCancelClickListener { it.dismissWithAnimation(); listener.onCancel() }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Shown on the given activity rather than the top one. Confirm forwards without dismissing.
     */
    fun showAuthcardSuccessDialog(aty: Activity?, listener: SweetAlertDialog.OnSweetClickListener) {
        val dialog = SweetAlertDialog(aty, SweetAlertDialog.SUCCESS_TYPE)
        dialog.titleText = "提示"
        dialog.contentText = "恭喜您认证成功！"
        dialog.confirmText = "确定"
        dialog.setConfirmClickListener { listener.onClick(it) }
        dialog.showCancelButton(false)
        dialog.setCancelable(false)
        dialog.show()

    }

    /**
     * One-button prompt on the top activity. The listener gets the dialog and must dismiss it.
     */
    fun showCompletDialog(listener: SweetAlertDialog.OnSweetClickListener){
        val tempContext = AppManager.getAppManager().topActivity
        val dialog = SweetAlertDialog(tempContext, SweetAlertDialog.SUCCESS_TYPE)
        dialog.titleText = "提示"
        dialog.contentText = "请录制一段约会现场的视频作为完成约会的凭证"
        dialog.confirmText = "好的"
        dialog.setConfirmClickListener { listener.onClick(it) }
        dialog.showCancelButton(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The cancel slot holds the confirm label, so it calls onCommit() (delete the video).
     */
    fun showCanDeleteDialog(context: Context?, listener: OnButtonListener){
        // Both buttons dismiss first, so the listener runs after the dialog has started closing.
        val dialog = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
        dialog.titleText = "提示"
        dialog.contentText = "确定删除上一段视频？"
        dialog.confirmText = "取消"
        dialog.cancelText = "确定"
        dialog.showCancelButton(true)
        dialog.setConfirmClickListener { it.dismissWithAnimation(); listener.onCancel() }
        dialog.setCancelClickListener { it.dismissWithAnimation(); listener.onCommit() }
        dialog.setCancelable(false)
        dialog.show()
    }
    /**
     * The "确定" button calls onCommit() (restart the recording) and "取消" calls onCancel().
     */
    fun showResetVideoDialog(context: Context?, listener: OnButtonListener){
        // Same button layout as showCanDeleteDialog, with the affirmative "确定" in the cancel slot.
        val dialog = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
        dialog.titleText = "提示"
        dialog.contentText = "确定重新录制？"
        dialog.confirmText = "取消"
        dialog.cancelText = "确定"
        dialog.showCancelButton(true)
        dialog.setConfirmClickListener { it.dismissWithAnimation(); listener.onCancel() }
        dialog.setCancelClickListener { it.dismissWithAnimation(); listener.onCommit() }
        dialog.setCancelable(false)
        dialog.show()
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        var instance: AppHelper? = null

        /**
         * Only the first call's context is used. Later calls ignore their argument and return the
         * existing helper.
         */
        fun getInstance(context: Context): AppHelper? {
            // The unlocked check skips synchronization once the helper exists. The second check
            // inside the lock stops two racing threads from each building one.
            if (instance == null) {
                synchronized(AppHelper::class) {
                    if (instance == null) {
                        instance = AppHelper(context)
                    }
                }
            }
            return instance
        }

        /**
         * The instance made by getInstance(context), or null before that first call.
         */
        @JvmName("getInstanceOrNull")
        fun getInstance(): AppHelper? {
            // Exposed to Java as getInstanceOrNull because the instance property's getter already
            // takes the JVM name getInstance().
            return instance
        }
    }
}
