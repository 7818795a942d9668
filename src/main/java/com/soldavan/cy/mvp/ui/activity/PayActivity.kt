/*
 * Runs the payment screen for one order. The order number, order pay type, amount and creation
 * time come from the launching Intent; the screen then shows a risk dialog, prints the amount,
 * starts the countdown and asks the presenter for the user's balance. The presenter answers
 * through setDefaultView, which preselects a payment method. After that the click listeners keep
 * the two selection flags and the balance switch sw in step. The pay button folds those three
 * states into one PayType for the presenter, and AppConfig.isPageFromSendOrderAty decides whether
 * leaving goes to MainActivity or just finishes.
 */
package com.soldavan.cy.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.pedant.SweetAlert.SweetAlertDialog

import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.logger.Logger
import com.soldavan.cy.AppConfig
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.EventBusTag
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerPayComponent
import com.soldavan.cy.di.module.PayModule
import com.soldavan.cy.mvp.contract.PayContract
import com.soldavan.cy.mvp.model.PayModel
import com.soldavan.cy.mvp.model.PayModel.PayType
import com.soldavan.cy.mvp.model.data_bean.Event_ShowToast
import com.soldavan.cy.mvp.presenter.PayPresenter
import com.soldavan.cy.mvp.ui.widget.IconDialog
import com.soldavan.cy.mvp.ui.widget.RiskDialog

import kotlinx.android.synthetic.main.activity_pay.*
import org.jetbrains.anko.startActivity

/**
 * 支付页面
 */
class PayActivity : BaseActivity<PayPresenter?>(), PayContract.View {

    /**
     * Set in initData before any other use, and is an empty string when the extra is missing.
     */
    lateinit var orderNumber: String //订单号
    /**
     * Stays -1 when the extra is missing; the success dialog compares it with 1 to pick both its
     * message and where it goes next.
     */
    private var payType: Int = -1 //交易类型
    /**
     * Compared against balanceMaxRelease to decide whether the balance alone covers the order; the
     * presenter reads and updates it through getPrice and setPrice.
     */
    private var price = 0.0//待付款
    private var numberCreateTime: Long = 0
    /**
     * Taken from PayBean.useBalance; a value of 0.0 stops the balance switch from being turned on.
     */
    private var balanceMaxRelease = 0.0 //用户余额
    /**
     * These two flags mirror the selection icons and are set by setWechatView and setAlipayView;
     * setDefaultView also sets them directly.
     */
    private var isSelctedAlipayPayView = false //是否已经选择了支付宝支付
    private var isSelctedWechatPayView = false //是否已经选择了微信支付
    var dialog: RiskDialog? = null //风险提示框

    /**
     * Recomputed on every pay click from the flags and the switch, so the value set in
     * setDefaultView is only kept until then.
     */
    private var payMoudle: PayType? = null

    /**
     * Builds the presenter graph, with PayModule receiving this activity as the view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPayComponent.builder()
                .appComponent(appComponent)
                .payModule(PayModule(this))
                .build().inject(this)
    }

    override fun cancelable(): Boolean = true


    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_pay
    }

    @SuppressLint("ShowToast")
    override fun onBackPressed() {
        // The button labelled "确定" is the cancel button, and it is the one that leaves the page;
        // the button labelled "取消" only closes the dialog.
        SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("提示")
                .setContentText("确定要放弃支付吗")
                .setCancelText("确定")
                .setConfirmText("取消")
                .showCancelButton(true)
                .setCancelClickListener { sDialog ->
                    sDialog.dismiss()
                    // When the user came from the send-order screen, this goes to MainActivity and
                    // posts toast event 0. It then clears the flag, so later pages take the plain
                    // finish path.
                    if (AppConfig.isPageFromSendOrderAty) {
                        startActivity<MainActivity>()
                        EventBusManager.getInstance().post(Event_ShowToast(0))
                        AppConfig.isPageFromSendOrderAty = false
                    } else {
                        killMyself()
                    }
                }
                .setConfirmClickListener { sDialog -> sDialog.dismiss() }.show()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        //关闭侧滑返回
        swipeBackLayout.setEnableGesture(false)
        //订单交易号
        orderNumber = intent.getStringExtra(Key.KEY_ORDER_NUMBER) ?: ""
        //交易类型
        payType = intent.getIntExtra(Key.KEY_ORDER_PAY_TYPE, -1)
        //待付款
        price = intent.getDoubleExtra(Key.Key_Intent_ORDER_MONEY, 0.0)
        //订单的创建时间
        numberCreateTime = intent.getLongExtra(Key.Key_Intent_ORDER_TIMEOUT, 0)
        // If any extra is missing or zero (for example price 0.0), this logs, shows a toast and
        // returns. No listeners are set and the presenter is never called, so the page stays
        // inert.
        if (orderNumber.isEmpty() || payType == -1 || price == 0.0 || numberCreateTime == 0L) {
            //数据传入有误，不执行任何操作
            Logger.e("传入参数有误，请稍后再试~")
            AppHelper.getInstance()?.showErrorToast("传入参数有误，请稍后再试")
            return
        }
        // Listeners are registered after the balance request is sent, and the answer arrives
        // through setDefaultView.
        refreshViewByDefaultData()
        initListener()
    }

    override fun getPrice(): Double = price

    override fun setPrice(price: Double) {
        this.price = price
    }

    override fun showPaySuccessDialog() {
        // payType 1 shows the first message and opens ServiceGirlListActivity; any other value
        // shows the second message and closes the page.
        val dialog: IconDialog = IconDialog(this, R.mipmap.paymentsucc, "提示",
                if (payType == 1) "你已支付成功，请选择约会对象！" else "全款已支付，服务者将优先选择您。",
                "好的", object : IconDialog.OnButtonCommitListener {
            override fun onCommit() {
                // EventBusTag(1) is posted only when the page was not opened from the send-order
                // screen.
                if (!AppConfig.isPageFromSendOrderAty) {
                    EventBusManager.getInstance().post(EventBusTag(1))
                }
                if (payType == 1) {
                    //如果是预约单跳转待约会界面
                    startActivity<ServiceGirlListActivity>(
                            Key.KEY_ORDER_NUMBER to orderNumber
                    )
                } else {
                    //关闭当前界面
                    killMyself()
                }

            }
        })
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    override fun setDefaultView(defaultPayModle: PayModel.PayBean) {
        balanceMaxRelease = defaultPayModle.useBalance
        val isUseBalance = defaultPayModle.isUseBalance
        // When the balance is to be used, both external methods are cleared and the switch is
        // turned on. The return skips the title text and the shared amount line below.
        if (isUseBalance) {
            setAlipayView(false)
            setWechatView(false)
            // Once initListener has registered its listener, setting isChecked here runs that
            // listener too, so the title and visibility it sets can replace the ones written here.
            sw.isChecked = true
            tv_balance_kill.visibility = View.VISIBLE
            tv_balance_kill.text = AppHelper.getInstance()?.changeDouble(balanceMaxRelease) + "元"
            return
        }

        when (defaultPayModle.payType) {
            PayModel.PayType.WeChat -> {
                setAlipayView(false)
                sw.isChecked = false
                payMoudle = PayModel.PayType.WeChat
                isSelctedWechatPayView = true
                // Example: balance 50 and price 100 give "将使用余额抵扣" with the switch on. Balance 100
                // and price 100 give the closed title. Balance 120 and price 100 fall into the
                // second branch.
                if (balanceMaxRelease == price) {
                    tv_balance_kill_title.text = "已关闭余额抵扣"
                } else if (balanceMaxRelease > 0) {
                    tv_balance_kill_title.text = "将使用余额抵扣:"
                    sw.isChecked = true
                } else {
                    tv_balance_kill_title.text = "已关闭余额抵扣"
                    sw.isChecked = false
                }
            }
            PayModel.PayType.Alipay -> {
                setAlipayView(true)
                setWechatView(false)
                sw.isChecked = false
                payMoudle = PayModel.PayType.Alipay
                isSelctedAlipayPayView = true
                // Here the test is >=, so balance 120 and price 100 give the closed title with the
                // switch left off.
                if (balanceMaxRelease >= price) {
                    tv_balance_kill_title.text = "已关闭余额抵扣"
                } else if (balanceMaxRelease > 0) {
                    tv_balance_kill_title.text = "将使用余额抵扣:"
                    sw.isChecked = true
                } else {
                    tv_balance_kill_title.text = "已关闭余额抵扣:"
                    sw.isChecked = false
                }
            }
            PayModel.PayType.Balance -> {
                setAlipayView(false)
                setWechatView(false)
                sw.isChecked = true
                payMoudle = PayModel.PayType.Balance
                // Paying by balance only, so both external methods are cleared and the deduction
                // amount is shown.
                tv_balance_kill_title.text = "将使用余额抵扣："
                tv_balance_kill.visibility = View.VISIBLE
            }
            else -> {
                Logger.e("未知类型，无任何业务操作")
            }

        }
        // Runs for every branch except the early return above, including the unknown-type branch.
        tv_balance_kill.text = AppHelper.getInstance()?.changeDouble(balanceMaxRelease) + "元"
    }

    /**
     * 初始化监听器
     */
    @SuppressLint("SetTextI18n")
    private fun initListener() {
        //外部的微信按钮
        rl_pay_wechat.setOnClickListener {
            // Alipay is always cleared first. Tapping an already selected WeChat deselects it only
            // when the balance covers the price. Example: balance 30, price 100 shows the toast,
            // and WeChat stays selected with Alipay off.
            setAlipayView(false)
            if (isSelctedWechatPayView) {
                if (balanceMaxRelease >= price) {
                    setWechatView(false)
                } else {
                    AppHelper.getInstance()?.showErrorToast(
                            if (sw.isChecked) "余额不足抵扣全部金额，必须选择一种支付方式"
                            else "必须选择一种支付方式")

                }
            } else {
                setWechatView(true)
            }
        }

        //外部的支付宝按钮
        rl_pay_alipay.setOnClickListener {
            // Same rules as the WeChat button, with the two methods swapped.
            setWechatView(false)
            if (isSelctedAlipayPayView) {
                if (balanceMaxRelease >= price) {
                    setAlipayView(false)
                } else {
                    AppHelper.getInstance()?.showErrorToast(
                            if (sw.isChecked) "余额不足抵扣全部金额，必须选择一种支付方式"
                            else "必须选择一种支付方式")

                }
            } else {
                setAlipayView(true)
            }
        }

        //余额
        rl_pay_balance.setOnClickListener { sw.isChecked = !sw.isChecked }

        //余额抵扣开关
        sw.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Resetting to false runs this listener again through the off branch. That branch
                // writes the closed title, hides the amount and selects WeChat if nothing is
                // selected.
                if (balanceMaxRelease == 0.0) {
                    AppHelper.getInstance()?.showErrorToast("当前余额为0，无法开启余额抵扣")
                    sw.isChecked = false
                    return@setOnCheckedChangeListener
                }
                tv_balance_kill_title.text = "使用帐户余额抵扣："
                tv_balance_kill.visibility = View.VISIBLE
                // When the balance alone covers the price, any selected external method is cleared
                // so the balance pays the whole amount.
                if (balanceMaxRelease >= price) {
                    if (isSelctedWechatPayView) {
                        setWechatView(false)
                    }
                    if (isSelctedAlipayPayView) {
                        setAlipayView(false)
                    }
                }
            } else {
                tv_balance_kill_title.text = "已关闭余额抵扣"
                tv_balance_kill.visibility = View.INVISIBLE
                // Turning the switch off with no method selected falls back to WeChat, so one way
                // to pay stays selected.
                if (!isSelctedWechatPayView && !isSelctedAlipayPayView) {
                    setWechatView(true)
                }
            }
        }
        //支付按钮
        rl_pay.setOnClickListener {
            // Checked in this order. Alipay with the switch on gives Alipay_B, which wins even if
            // both flags are set. WeChat with the switch on gives Wechat_B, and WeChat alone gives
            // WeChat. The switch alone gives Balance, and nothing selected gives null. Alipay
            // alone ends in the last branch and gives Alipay.
            payMoudle =
                    if (isSelctedAlipayPayView && sw.isChecked) PayType.Alipay_B
                    else if (isSelctedWechatPayView && sw.isChecked) PayType.Wechat_B
                    else if (isSelctedWechatPayView) PayType.WeChat
                    else if (sw.isChecked && !isSelctedWechatPayView && !isSelctedAlipayPayView
                    ) PayType.Balance
                    else if (!sw.isChecked && !isSelctedWechatPayView && !isSelctedAlipayPayView) null
                    else PayType.Alipay

            // A null choice stops here with a toast, and the presenter is not called.
            if (payMoudle == null) {
                AppHelper.getInstance()?.showErrorToast("至少选择一种支付方式")
                return@setOnClickListener
            }
            Logger.d(
                    "发起支付" +
                            ",payModle = $payMoudle" +
                            " paType = $payType" +
                            " orderNumber = $orderNumber" +
                            " isCheckedBalance = ${sw.isChecked}"
            )
            // The presenter gets the payment method, the order's pay type and the order number;
            // the result comes back through showPaySuccessDialog, showMessage and the loading
            // callbacks.
            mPresenter?.pay(payMoudle, payType, orderNumber)

        }
    }

    /**
     * 设置微信支付的选中状态
     */
    private fun setWechatView(isSelected: Boolean) {
        // The icon and the flag are always changed together here, which the click listeners rely
        // on.
        iv_selecter_wechat.setImageResource(
                if (isSelected) R.mipmap.select
                else R.mipmap.select_un
        )
        isSelctedWechatPayView = isSelected
    }

    /**
     * 设置支付宝支付的选中状态
     */
    private fun setAlipayView(isSelected: Boolean) {
        iv_selecter_alipay.setImageResource(
                if (isSelected) R.mipmap.select
                else R.mipmap.select_un
        )
        isSelctedAlipayPayView = isSelected
    }

    @SuppressLint("SetTextI18n")
    override fun setTimeOutText(timeOut: String) {
        // timeOut arrives already formatted from the presenter's countdown.
        tv_time.text = "支付剩余时间:$timeOut"
    }

    /**
     * The risk dialog is shown first. The amount, the countdown from the creation time and the
     * balance request follow while it is open.
     */
    private fun refreshViewByDefaultData() {
        //弹出风险提示框
        showAlertDialogOfRisk()
        //刷新金额
        refreshPrice()
        //开始计时
        mPresenter?.startTimeOut(numberCreateTime)
        //获取用户余额
        mPresenter?.getUserBalance()
    }

    /**
     * The local price shadows the field and holds the formatted text, which both views show.
     */
    override fun refreshPrice() {
        val price = AppHelper.getInstance()?.changeDouble(this.price)
        tv_money.text = price
        tv_price.text = price
    }


    private fun showAlertDialogOfRisk() {
        // Stored in the field so killMyself can dismiss it before the activity finishes.
        dialog = RiskDialog(this, object : RiskDialog.OnCommitListener {
            override fun onCancel() {
                // Same exit rule as the back dialog's leave button.
                if (AppConfig.isPageFromSendOrderAty) {
                    startActivity<MainActivity>()
                    EventBusManager.getInstance().post(Event_ShowToast(0))
                    AppConfig.isPageFromSendOrderAty = false
                } else {
                    killMyself()
                }
            }
        })
        dialog?.show()
    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }


    /**
     * The cancellation is passed on to the presenter's unDispose.
     */
    override fun onCancel() {
        mPresenter?.unDispose()
    }


    override fun showMessage(message: String) {
        AppHelper.getInstance()?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }


    override fun killMyself() {
        // Dismisses the risk dialog if it is still showing, so it is not left open on a finishing
        // activity.
        dialog?.let { if (it.isShowing) it.dismiss() }
        finish()
    }

}
