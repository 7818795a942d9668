/*
 * Collects a place, a time window and a price for a new order of the type given in the intent,
 * then has the presenter submit it. The place arrives as an EventBus SearchCacheTipBean after the
 * location list screen. Time and price come from bottom pops and are kept in the fields below.
 * setSelectedLayout moves the highlight to the current step and colours labels red while a value
 * is missing. The steps are gated: time needs a place, price needs a place and a time, and sending
 * needs all three plus a confirm dialog. After that the presenter calls back toPayAty.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.logger.Logger
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.app.listener.OnTimeSelectResult
import com.soldavan.cy.di.component.DaggerSendOrderComponent
import com.soldavan.cy.di.module.SendOrderModule
import com.soldavan.cy.mvp.contract.SendOrderContract
import com.soldavan.cy.mvp.model.db_bean.SearchCacheTipBean
import com.soldavan.cy.mvp.presenter.SendOrderPresenter
import com.soldavan.cy.mvp.ui.widget.AmountSelectorPop
import com.soldavan.cy.mvp.ui.widget.OnAmountResultListener
import com.soldavan.cy.mvp.ui.widget.SendOrderAlertDialog
import com.soldavan.cy.mvp.ui.widget.TimeSelectorPop
import kotlinx.android.synthetic.main.activity_send_order.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.internals.AnkoInternals

class SendOrderActivity : BaseActivity<SendOrderPresenter>(),SendOrderContract.View,View.OnClickListener {

    /**
     * Name of the chosen place; while it is null or empty, the time and price rows refuse to open.
     */
    var location: String? = null
    /**
     * Set only in the time pop callback, which also calls setSelectedLayout(2), so branch 2 never
     * reads it before it is set.
     */
    private lateinit var endTimeStr: String
    /**
     * Delay value from the time pop, passed as is to sendOrder.
     */
    private var daleyTime: Int = 0
    /**
     * Set by the EventBus event; sending needs it non-null and takes the name, lat, lng and
     * address from it.
     */
    private var searchCacheTipBean: SearchCacheTipBean? = null
    var lat: Double? = 0.0
    var lng: Double? = 0.0
    var index: Int?=0
    var orderType: Int = -1
    /**
     * Start of the chosen window; 0 means no time was picked, and sending rejects it.
     */
    var startTime_long: Long? = 0
    /**
     * End of the chosen window; 0 means unset, which blocks the price row and turns the time label
     * red.
     */
    var time: Long? = 0
    var money: String? = "400"

    override fun cancelable(): Boolean {
       return true
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component with a module bound to this view and injects mPresenter, which
        // initData then uses with !!.
        DaggerSendOrderComponent
                .builder()
                .appComponent(appComponent)
                .sendOrderModule(SendOrderModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        //activity全屏显示
        fullScreen(this)
        return R.layout.activity_send_order
    }

    //订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusReslt(searchCacheTipBean: SearchCacheTipBean) {
        // Runs on the main thread for each posted SearchCacheTipBean. For example, picking "Park"
        // sets location to "Park" and moves the highlight to the time step.
        Logger.d("搜索返回结果：${searchCacheTipBean}")

        location = searchCacheTipBean.name
        setSelectedLayout(1)
        this.searchCacheTipBean = searchCacheTipBean
    }
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A missing extra yields -1, which closes the screen.
        orderType = intent.getIntExtra(Key.KEY_SENDORDER_TYPE, -1)

        if (orderType == -1) {
            Logger.e("传入的订单类型不能为空")
            finish()
        }

        Logger.d("发单页面：orderType:$orderType")

        setListener()
        // The presenter reads the intent and fills the header through setTitle_, setSubTitle and
        // setImage.
        mPresenter!!.getTitleAndSubTitle(intent)
    }

    override fun setImage(imageUrl:String?) {
        GlideArms.with(this).load(imageUrl).into(iv_top)
    }

    override fun setSubTitle(subTitle: String?) {
        this.tv_subTitle.text = subTitle
    }

    override fun setTitle_(title: String?) {
        this.tv_title.text = title
    }

    override fun toPayAty(orderNumber:String,payType: Int, price: Double, orderCreateTime: Long) {
        // Opens payment with the order number, pay type, price and creation time as extras.
        AnkoInternals.internalStartActivity(this, PayActivity::class.java, arrayOf(
                Key.KEY_ORDER_NUMBER to orderNumber,
                Key.KEY_ORDER_PAY_TYPE to payType,
                Key.Key_Intent_ORDER_MONEY to price,
                Key.Key_Intent_ORDER_TIMEOUT to orderCreateTime
        ))
    }
    /**
     * 设置选中项的图标显示与文字颜色
     *
     * 0:位置被选中
     * 1:时间被选中
     * 2:定价被选中
     */
    private fun setSelectedLayout(index: Int) {

        // Only 0, 1 and 2 are handled; any other index leaves the views unchanged.
        when (index) {
            0 -> {
                this.icon_location.visibility = View.VISIBLE
                this.icon_time.visibility = View.INVISIBLE
                this.icon_money.visibility = View.INVISIBLE

                if (TextUtils.isEmpty(location))
                    this.tv_location.setTextColor(resources.getColor(R.color.order_text_red))
                else
                    this.tv_location.setTextColor(resources.getColor(R.color.text_r))

                this.tv_time.setTextColor(resources.getColor(R.color.hhh))
                this.tv_money.setTextColor(resources.getColor(R.color.hhh))
            }

            1 -> {
                this.icon_location.visibility = View.INVISIBLE
                this.icon_time.visibility = View.VISIBLE
                this.icon_money.visibility = View.INVISIBLE


                // Red while no end time is chosen (time == 0L); after a pick it takes the normal
                // colour.
                this.tv_time.setTextColor(if (time != null && time == 0L) resources.getColor(R.color.order_text_red) else resources.getColor(R.color.text_r))

                this.tv_location.setTextColor(resources.getColor(R.color.text_r))
                // Shows the place name received from the event and reveals the remark field.
                this.tv_location.text = location
                this.et_edit.visibility = View.VISIBLE

                this.tv_money.setTextColor(if (TextUtils.isEmpty(money)) resources.getColor(R.color.order_text_red) else resources.getColor(R.color.text_r))

            }

            2 -> {
                this.icon_location.visibility = View.INVISIBLE
                this.icon_time.visibility = View.INVISIBLE
                this.icon_money.visibility = View.VISIBLE

                // Shows the end of the chosen window on the time row.
                this.tv_time.text = endTimeStr
                this.tv_money.setTextColor(if (time != null && time == 0L) resources.getColor(R.color.order_text_red) else resources.getColor(R.color.text_r))

                this.tv_location.setTextColor(resources.getColor(R.color.text_r))
                this.tv_time.setTextColor(resources.getColor(R.color.text_r))
            }
        }

    }

    private fun setListener() {
        rl_location.setOnClickListener(this)
        rl_time.setOnClickListener(this)
        rl_money.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tv_send.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // A null view or an id not listed here does nothing.
        when (v?.id) {
            R.id.iv_back ->
                //返回
                onBackPressed()

            R.id.rl_location ->
                //选择位置
                AnkoInternals.internalStartActivity(this, LocationListActivity::class.java, arrayOf(
                        Key.KEY_SENDORDER_TYPE to orderType
                ))

            R.id.rl_time -> {
                //选择时间

                if (TextUtils.isEmpty(location)) {
                    AppHelper.instance?.showErrorToast("请选择地点后再试")
                    return
                }

                // The callback keeps the end text, end value, delay and start value, then moves
                // the highlight to the price step.
                TimeSelectorPop(object : OnTimeSelectResult {
                    override fun onResult(startTime: String, startTime_long: Long, endTime: String, endTime_long: Long, daleyTime: Int) {
                        endTimeStr = endTime
                        time = endTime_long
                        this@SendOrderActivity.daleyTime = daleyTime
                        this@SendOrderActivity.startTime_long = startTime_long
                        setSelectedLayout(2)
                        Logger.d("startTime:${startTime}\nstartTime_long:${this@SendOrderActivity.startTime_long}\nendTime:${endTime}\nendTime_long:${this@SendOrderActivity.time}\ndaleyTime1:${daleyTime}")

                    }

                }).show(supportFragmentManager)
            }

            R.id.rl_money -> {
                //选择价格

                if (TextUtils.isEmpty(location)) {
                    AppHelper.instance?.showErrorToast("请选择地点后再试")
                    return
                }

                // A null time passes this check; only exactly 0L is rejected.
                if (time == 0L) {
                    AppHelper.instance?.showErrorToast("请选择时间后再试")
                    return
                }

                AmountSelectorPop(object : OnAmountResultListener {
                    override fun onResult(amount: String) {
                        // The label shows the amount plus a unit suffix, while money keeps the
                        // bare amount that is later parsed.
                        tv_money.text = "${amount}元"
                        money = amount
                    }
                }).show(supportFragmentManager)
            }

            R.id.tv_send -> {
                //下单

                if (searchCacheTipBean == null) {
                    AppHelper.instance?.showErrorToast("请选择地点")
                    return
                }

                // A null start value passes; only exactly 0L is rejected.
                if (startTime_long != null && startTime_long == 0L) {
                    AppHelper.instance?.showErrorToast("请选择约会开始时间")
                    return
                }

                // Checks the label, not money: because money starts as "400", only the label tells
                // whether a price was really picked.
                if (tv_money.text.toString() == "价格") {
                    AppHelper.instance?.showErrorToast("请选择价格")
                    return
                }

                SendOrderAlertDialog(this,object : SendOrderAlertDialog.OnClickListener {
                    override fun onSubmit() {


                        // Runs only after the user confirms. The default of 0 covers a null start
                        // value, and the remark is whatever text is in et_edit.
                        mPresenter?.sendOrder(money!!.toDouble(),searchCacheTipBean!!.name,searchCacheTipBean!!.lat,searchCacheTipBean!!.lng,orderType,daleyTime,startTime_long?: 0,et_edit.text.toString(),searchCacheTipBean!!.address)
                    }

                }).show()
            }

        }
    }

    
    override fun showLoading() {
        super.showLoadingDialog()
    }

    
    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    
    override fun onCancel() {
        // Hands cancellation to the presenter through unDispose.
        mPresenter?.unDispose()
    }

    
    override fun showMessage(message: String) {
        AppHelper.instance?.showInfoToast(message)
    }

    
    override fun launchActivity(intent: Intent) {
        // Starts the given intent through ArmsUtils instead of through this activity.
        ArmsUtils.startActivity(intent)
    }

    
    override fun killMyself() {
        finish()
    }

}
