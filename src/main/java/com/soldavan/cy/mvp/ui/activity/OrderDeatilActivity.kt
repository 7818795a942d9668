/*
 * Shows the details of one order, whose number comes from the launching intent, and routes every
 * user action to the presenter. The activity keeps almost no state of its own beyond that order
 * number. The presenter fills the screen by calling the override setters, which write straight
 * into views. The action buttons send their current label text back to the presenter, so what a
 * tap does depends on the labels last set by setOrderState. EventBus events re-request the details
 * or forward a signing result. The order number must be assigned in initData before any listener,
 * navigation method or presenter call reads it.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import cc.shinichi.library.bean.ImageInfo
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.EventBusTag
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.app.app_tools.OrderStateUtils
import com.soldavan.cy.di.component.DaggerOrderDeatilComponent
import com.soldavan.cy.di.module.OrderDeatilModule
import com.soldavan.cy.mvp.contract.OrderDeatilContract
import com.soldavan.cy.mvp.model.data_bean.EventBus_RecordSucc
import com.soldavan.cy.mvp.presenter.OrderDeatilPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import timber.log.Timber

class OrderDeatilActivity : BaseActivity<OrderDeatilPresenter>(), OrderDeatilContract.View {
    /**
     * Assigned once in initData. Reading it earlier throws UninitializedPropertyAccessException,
     * because it is lateinit.
     */
    lateinit var orderNumber: String

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with a module that receives this activity as the contract
        // view, then injects this activity's dependencies.
        DaggerOrderDeatilComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .orderDeatilModule(OrderDeatilModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Goes full screen before the layout is returned, so the layout inflates into the
        // full-screen window.
        fullScreen(this)
        return R.layout.activity_order_deatil
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // This comes first because initDefaultParams, the listeners and the detail request all
        // read orderNumber.
        this.orderNumber = intent.getStringExtra(Key.KEY_ORDER_NUMBER)

        // 初始化一些通用的参数
        this.initDefaultParams()

        // 初始化一些常用监听器
        this.initListener()


        // 请求该订单详情
        mPresenter?.getDetail(orderNumber)
    }


    /**
     * 监听EventBus画押事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordResult(recordBean: EventBus_RecordSucc) {
        // Runs on the main thread (ThreadMode.MAIN). The presenter gets both the event and this
        // screen's order number.
        Logger.d(recordBean.toString())
        mPresenter?.complet(recordBean, orderNumber)
    }

    /**
     * 监听EventBus列表刷新事件
     */
    @Subscribe
    fun onEventBusResult(tag: EventBusTag) {
        // No threadMode is given, so EventBus uses its default and delivers on the posting thread.
        // Any EventBusTag value triggers a full re-request, whatever its content.
        Logger.d("订单详情页面接收到EventBus刷新事件，刷新页面*1")
        mPresenter?.getDetail(this.orderNumber)
    }

    /**
     * 前往沟通页面
     */
    override fun toCommActivity(userLogoUrl: String, name: String) {
        // Anko turns each pair into an intent extra under the given key.
        startActivity<CommActivity>(
                Key.KEY_ORDER_NUMBER to orderNumber,
                Key.Key_Intent_USER_LOGO_URL to userLogoUrl,
                Key.Key_Intent_USER_NAME to name
        )
    }

    /**
     * 设置该订单对应的邀约人认证选项是否显示
     */
    override fun setAuthIconVisibility(isVisibility: Boolean) {
        // One flag drives both icons, so they are always shown or hidden together.
        findViewById<ImageView>(R.id.iv_auth_video).visibility = if (isVisibility) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_auth_card).visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    /**
     * 设置邀约人认证情况
     */
    override fun setAuthIcon(isVideoCertified: Boolean, isCardCertified: Boolean) {
        findViewById<ImageView>(R.id.iv_auth_video).setImageResource(if (isVideoCertified) R.mipmap.auth_icon_video else R.mipmap.auth_icon_video_un)
        findViewById<ImageView>(R.id.iv_auth_card).setImageResource(if (isCardCertified) R.mipmap.auth_icon_card else R.mipmap.auth_icon_card_un)

        // Each call replaces the earlier click listeners. The captured flags therefore always
        // match the icons set by the latest call.
        findViewById<ImageView>(R.id.iv_auth_video).setOnClickListener {
            showTipPop(it, if (isVideoCertified) "邀约人已通过视频认证" else "邀约人未进行视频认证")
        }
        findViewById<ImageView>(R.id.iv_auth_card).setOnClickListener {
            showTipPop(it, if (isCardCertified) "邀约人已通过身份认证" else "邀约人未进行身份认证")
        }
    }

    /**
     * Shows a small tip bubble under the given anchor view, holding msg. The bubble is sized to
     * its own content. It does not take focus and closes when tapped. After its first layout, its
     * arrow is moved to point at the anchor.
     */
    fun showTipPop(view: View, msg: String) {
        // 加载布局
        val popView = LayoutInflater.from(view.context).inflate(R.layout.tip_orderlist, null)
        // 获取布局大小
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // 申明popWindow
        val popWindow = PopupWindow(popView, popView.measuredWidth, popView.measuredHeight, false)

        // 设置点击事件
        popView.setOnClickListener { popWindow.dismiss() }
        // 设置标题
        val mTitle = popView.findViewById<TextView>(R.id.tip_text)
        mTitle.text = msg

        // Arrow placement needs real screen positions, which exist only after the popup is laid
        // out. That is why it runs in a global layout callback rather than directly.
        popView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                autoAdjustArrowPos(popWindow, popView, view)
                // Removing the listener makes the adjustment run only once. The requestLayout
                // inside autoAdjustArrowPos would otherwise trigger the callback again and again.
                popView.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })

        // 设置背景
        popWindow.setBackgroundDrawable(ColorDrawable())

        // 设置属性
        popWindow.isOutsideTouchable = true
        // With a background drawable set and outside touches enabled, a touch outside the bubble
        // dismisses it. The default ColorDrawable is fully transparent.
        popWindow.isTouchable = true
        popWindow.isFocusable = false
        // The interceptor never consumes a touch, so events reach the popup's own handling
        // unchanged.
        popWindow.setTouchInterceptor { _, _ -> false }
        // The popup is placed below the anchor when there is room. Otherwise the platform puts it
        // above, which isAboveAnchor reports afterwards.
        popWindow.showAsDropDown(view)
    }

    /**
     * 自动调整pop位置
     */
    private fun autoAdjustArrowPos(popWindow: PopupWindow, contentView: View, anchorView: View) {
        // Both arrow views must be children of a RelativeLayout, because their layout params are
        // cast to RelativeLayout.LayoutParams below.
        val upArrow = contentView.findViewById<View>(R.id.up_arrow)
        val downArrow = contentView.findViewById<View>(R.id.down_arrow)

        val contentLoc = IntArray(2)
        contentView.getLocationOnScreen(contentLoc)

        var arrowTo = 0
        run {
            //调整箭头位置
            val anchorLoc = IntArray(2)
            // 获取锚点View在屏幕上的左上角坐标位置
            anchorView.getLocationOnScreen(anchorLoc)
            val anchorLeft = anchorLoc[0]
            val anchorCenterX = anchorLeft + anchorView.width / 2
            // arrowTo is the offset from the popup's left edge at which the arrow's left edge
            // centres the arrow under the anchor. Example: anchor at x=300 with width 60 gives
            // centre 330. With the popup at x=250 and an arrow 20 wide, arrowTo = 330 - 250 - 10 =
            // 70.
            arrowTo = anchorCenterX - contentLoc[0] - upArrow.width / 2
        }

        // Exactly one arrow is visible. The down arrow shows when the popup sits above the anchor,
        // and the up arrow when it sits below. INVISIBLE keeps the hidden arrow's space in the
        // layout.
        upArrow.visibility = if (popWindow.isAboveAnchor) View.INVISIBLE else View.VISIBLE
        downArrow.visibility = if (popWindow.isAboveAnchor) View.VISIBLE else View.INVISIBLE

        // A fixed 15 pixels is taken off both margins, so in the example above each leftMargin
        // becomes 55.
        val pading = 15
        val params1 = upArrow.layoutParams as RelativeLayout.LayoutParams
        params1.leftMargin = arrowTo - pading
        val params2 = downArrow.layoutParams as RelativeLayout.LayoutParams
        params2.leftMargin = arrowTo - pading
        // Changing the margins alone does not reposition the arrows. The new values apply only
        // after this layout pass.
        contentView.requestLayout()
    }

    /**
     * 转到到服务者列表
     */
    override fun toChoosServicePerson() {
        startActivity<ServiceGirlListActivity>(
                Key.KEY_ORDER_NUMBER to orderNumber
        )
    }

    /**
     * 跳转到支付界面
     * @param payType 支付类型
     * @param willPayPrice 价格
     * @param createtime 创建时间
     */
    override fun toPayActivity(payType: Int, willPayPrice: Double, createtime: Long) {
        startActivity<PayActivity>(
                Key.KEY_ORDER_PAY_TYPE to payType,
                Key.KEY_ORDER_NUMBER to orderNumber,
                Key.Key_Intent_ORDER_MONEY to willPayPrice,
                Key.Key_Intent_ORDER_TIMEOUT to createtime
        )
    }



    // 初始化监听器
    private fun initListener() {
        // The tap carries no data, so the presenter must already hold the location it shows.
        findViewById<RelativeLayout>(R.id.rl_location).setOnClickListener {
            mPresenter?.toMapView()
        }

        // 状态操作处理
        findViewById<TextView>(R.id.tv_dodec1).setOnClickListener {
            // The label is read at tap time, so the presenter acts on whatever text setOrderState
            // last placed on this button.
            mPresenter?.doClick(findViewById<TextView>(R.id.tv_dodec1).text.toString())
        }

        findViewById<TextView>(R.id.tv_dodec2).setOnClickListener {
            mPresenter?.doClick(findViewById<TextView>(R.id.tv_dodec2).text.toString())
        }

        // 查看大图
        findViewById<ImageView>(R.id.iv_logo).setOnClickListener{
            // A missing presenter or an empty URL both end up as an empty string. In that case the
            // tap only logs and returns.
            val logoUrl = mPresenter?.userLogoUrl?:""

            if (logoUrl.isEmpty()) {
                Logger.e("当前订单未选择约会对象，头像无法查看")
                return@setOnClickListener
            }

            // The viewer gets a one-item list in which the thumbnail and the original point to the
            // same URL.
            val imageList: MutableList<ImageInfo> = ArrayList()
            val imageInfo = ImageInfo()

            imageInfo.setThumbnailUrl(logoUrl)
            imageInfo.setOriginUrl(logoUrl)

            imageList.add(imageInfo)

            AppHelper.getInstance()?.prevideBigImage(imageList, this@OrderDeatilActivity)

        }
    }

    // 初始化一些通用的参数
    private fun initDefaultParams() {
        // 订单号
        val no = findViewById<TextView>(R.id.tv_no)
        // Shows the order number right away, before the detail request returns.
        no.text = this.orderNumber


    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    override fun onCancel() {
        // Asks the presenter to drop its pending work.
        mPresenter?.unDispose()
    }

    override fun showMessage(message: String) {
        AppHelper.getInstance()?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * 设置底部的按钮显示情况
     * @param isServer 当前用户是否是 服务者
     * @param statue 订单状态
     * @param isAppraise 是否已评价
     */
    override fun setOrderState(isServer: Boolean, statue: Int, isAppraise: Boolean) {
        // How many titles there are decides the layout. With one title, only tv_dodec2 is shown.
        // With two titles, both buttons are shown in order. With none, or more than two, both are
        // hidden. Each label in the listed set gets the red style and any other label gets the
        // default style. Example: with two titles whose second is "评价", tv_dodec2 turns red, and
        // tv_dodec1 turns red only if its label is also in the set.
        val titles = OrderStateUtils(isServer, isAppraise).getButtons(statue).titles
        when (titles.size) {
            1 -> {
                findViewById<TextView>(R.id.tv_dodec1).visibility = View.GONE
                findViewById<TextView>(R.id.tv_dodec2).visibility = View.VISIBLE

                // 设置颜色
                when(titles[0]) {
                    "付诚意金","付全款","同意赴约","选择约会对象","约会完成","评价" -> {
                        findViewById<TextView>(R.id.tv_dodec2).setBackgroundResource(R.drawable.order_brd_red)
                        findViewById<TextView>(R.id.tv_dodec2).setTextColor(resources.getColor(R.color.order_text_red))
                        findViewById<TextView>(R.id.tv_dodec2).text = titles[0]
                    }

                    else -> {
                        findViewById<TextView>(R.id.tv_dodec2).setBackgroundResource(R.drawable.order_brd_default)
                        findViewById<TextView>(R.id.tv_dodec2).setTextColor(resources.getColor(R.color.order_1))
                        findViewById<TextView>(R.id.tv_dodec2).text = titles[0]
                    }
                }
            }

            2 -> {
                findViewById<TextView>(R.id.tv_dodec1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_dodec2).visibility = View.VISIBLE

                val str1 = titles[0]
                val str2 = titles[1]

                // 设置颜色
                when(str1) {
                    "付诚意金","付全款","同意赴约","选择约会对象","约会完成","评价" -> {
                        findViewById<TextView>(R.id.tv_dodec1).setBackgroundResource(R.drawable.order_brd_red)
                        findViewById<TextView>(R.id.tv_dodec1).setTextColor(resources.getColor(R.color.order_text_red))
                        findViewById<TextView>(R.id.tv_dodec1).text = str1
                    }

                    else -> {
                        findViewById<TextView>(R.id.tv_dodec1).setBackgroundResource(R.drawable.order_brd_default)
                        findViewById<TextView>(R.id.tv_dodec1).setTextColor(resources.getColor(R.color.order_1))
                        findViewById<TextView>(R.id.tv_dodec1).text = str1
                    }
                }

                // 设置颜色
                when(str2) {
                    "付诚意金","付全款","同意赴约","选择约会对象","约会完成","评价" -> {
                        findViewById<TextView>(R.id.tv_dodec2).setBackgroundResource(R.drawable.order_brd_red)
                        findViewById<TextView>(R.id.tv_dodec2).setTextColor(resources.getColor(R.color.order_text_red))
                        findViewById<TextView>(R.id.tv_dodec2).text = str2
                    }

                    else -> {
                        findViewById<TextView>(R.id.tv_dodec2).setBackgroundResource(R.drawable.order_brd_default)
                        findViewById<TextView>(R.id.tv_dodec2).setTextColor(resources.getColor(R.color.order_1))
                        findViewById<TextView>(R.id.tv_dodec2).text = str2
                    }
                }
            }

            else -> {
                findViewById<TextView>(R.id.tv_dodec1).visibility = View.GONE
                findViewById<TextView>(R.id.tv_dodec2).visibility = View.GONE

                Timber.e("不可能的，怎么会一个业务都没有？")
            }
        }
    }

    /**
     * 位置详情
     */
    override fun setLocationDetails(locationDetails: String) {
        findViewById<TextView>(R.id.tv_location_details).text = locationDetails
    }

    /**
     * 订单状态
     */
    override fun setStateDec(statuename: String) {
        findViewById<TextView>(R.id.tv_state_dec).text = statuename
    }

    /**
     * 意向地点
     */
    override fun setLocation(shopname: String) {
        findViewById<TextView>(R.id.tv_location).text = shopname
    }

    /**
     * 技能名称
     */
    override fun setTitle(skillName: String) {
        findViewById<TextView>(R.id.tv_title).text = skillName
    }

    /**
     * 约会对象名称,未选择时，该栏不做显示
     */
    override fun setNames(name: String, userID: String, isServer: Boolean) {
        // This is an exact string match. With that text, the name view is hidden and the label
        // itself says no partner was chosen.
        if (name.equals("未选择约会对象")) {
            findViewById<TextView>(R.id.tv_person).visibility = View.GONE
            findViewById<TextView>(R.id.tv_person11).text = "未选择约会对象"
        } else {
            findViewById<TextView>(R.id.tv_person).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_person11).text = "约会对象："
            findViewById<TextView>(R.id.tv_person).text = name

            // 点击监听
            findViewById<TextView>(R.id.tv_person).setOnClickListener {

                // An empty user ID is reported to Bugly as a caught exception together with the
                // name and role. The user sees an error toast and no screen opens.
                if (userID.isEmpty()) {
                    CrashReport.postCatchedException(Throwable("点击进入用户详情时返回了空的用户ID，$name,$userID,$isServer"))
                    AppHelper.getInstance()?.showErrorToast("未知错误，请重试")
                    return@setOnClickListener
                }

                // isServer decides which of the two profile screens opens for the same user ID.
                if (isServer) {
                    startActivity<PersonDetailActivity>(Key.Key_Intent_USER_ID to userID)
                } else {
                    startActivity<PersonDetail_UserActivity>(Key.Key_Intent_USER_ID to userID)
                }
            }
        }
    }

    /**
     * 价格
     */
    override fun setPrice(price: String) {
        findViewById<TextView>(R.id.tv_price).text = price
    }

    /**
     * 营会时间
     */
    override fun setStartTime(starttime: String) {
        findViewById<TextView>(R.id.tv_time1).text = starttime
    }

    /**
     * 创建时间
     */
    override fun setCreateTime(createTime: String) {
        findViewById<TextView>(R.id.tv_time2).text = createTime
    }

    /**
     * 付款时间
     */
    override fun setPayedTime(payedTime: String?) {
        // Only a non-null empty string hides the payment-time row. A null value falls through to
        // the else branch, which leaves the row visible, and TextView shows null as empty text.
        if (payedTime != null && payedTime.length == 0){
            findViewById<RelativeLayout>(R.id.rl_4).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rl_4).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_time3).text = payedTime
        }
    }

    /**
     * 延时时间
     */
    override fun setDeleyTime(deleyTime: String) {
        findViewById<TextView>(R.id.tv_time4).text = deleyTime
    }

    /**
     * 邀约人logo
     */
    override fun setLogo(headUrl: String){
        // Glide shows the placeholder image until headUrl loads into the avatar view, which is
        // also the view that opens the large-image viewer.
        GlideArms.with(this)
                .load(headUrl)
                .placeholder(R.mipmap.defaultheagirl)
                .into(findViewById<ImageView>(R.id.iv_logo))
    }

    override fun cancelable(): Boolean {
        return true
    }

}
