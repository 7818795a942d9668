/*
 * Drives one order-list screen: it fetches pages of orders by type into an OrderList_F_Adapter and
 * turns taps on each row into server calls or navigation. initAdapter must run first, since it
 * builds the lateinit adapter that getData and every click handler read and write. getData pages
 * by a timestamp cursor kept in lastTime, replacing the list on refresh and appending on
 * load-more. Row buttons are dispatched by their visible label text in doClick, which either calls
 * a model request directly, asks for confirmation first, or clears the row's prompt flag through
 * cancelPrompt before navigating. Each request uses the same Rx chain: the IO thread for work, the
 * main thread for loading indicators and results, and disposal tied to the presenter and view
 * lifecycle.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import cc.shinichi.library.bean.ImageInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.soldavan.cy.R
import com.soldavan.cy.app.EventBusTag
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.LocationManager
import com.soldavan.cy.app.listener.OnButtonListener
import com.soldavan.cy.app.listener.OnCancelPromptListener
import com.soldavan.cy.mvp.contract.OrderList_FContract
import com.soldavan.cy.mvp.model.OrderResult
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.EventBus_RecordSucc
import com.soldavan.cy.mvp.model.data_bean.OrderListBean
import com.soldavan.cy.mvp.model.data_bean.Order_Type
import com.soldavan.cy.mvp.ui.adapter.OrderList_F_Adapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Also serves as the adapter's row click listener, set in initAdapter; onItemClick handles a tap
 * on a whole row, while taps on child views go through the anonymous listener built there.
 */
@FragmentScope
class OrderList_FPresenter @Inject constructor(model: OrderList_FContract.Model, rootView: OrderList_FContract.View) : BasePresenter<OrderList_FContract.Model, OrderList_FContract.View>(model, rootView), BaseQuickAdapter.OnItemClickListener {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    /**
     * Paging cursor for load-more. It starts at construction time and is replaced after each
     * successful response with the server's lastTime, or with the current time if none came back.
     * A refresh ignores it and sends the current time instead.
     */
    private var lastTime = Date().time
    /**
     * Built only by initAdapter; reading it earlier throws UninitializedPropertyAccessException,
     * so initAdapter must precede getData and any click.
     */
    internal lateinit var orderListAdapter: OrderList_F_Adapter
    /**
     * Read only by complet in this class.
     */
    public var ordernumber : String? = null

    /**
     *
     * @param order_Type 订单类型
     * @param isReloadData true为刷新 false为加载更多
     * 调用的时候 有点乱 写这么多if
     */
    fun getData(order_Type: Order_Type, isReloadData: Boolean) {
        // The first argument is the cursor: the current time for a refresh, the stored lastTime
        // for load-more. The type is sent as the ordinal of order_Type, so reordering that enum
        // changes what is requested.
        val observable = mModel.getOrderList(if (isReloadData) Date().time else lastTime, order_Type.ordinal)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe{
                    // Runs on the main thread because of the subscribeOn(mainThread) placed after
                    // it, which lets showLoading touch the view; addDispose registers the
                    // subscription with the presenter.
                    addDispose(it)
                    if (order_Type == Order_Type.All&&isReloadData) { //刷新全部时，才显示进度条
                        mRootView.showLoading()//显示下拉刷新的进度条
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {//在子线程响应结束后，切换到主线程
                    // Uses the same condition as the show above, so the indicator is hidden only
                    // when it was shown; doFinally runs after completion, error or disposal.
                    if (order_Type == Order_Type.All&&isReloadData) { //刷新全部时，才显示进度条
                        mRootView.hideLoading()//隐藏下拉刷新的进度条
                    }
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderListBean>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<OrderListBean>) {
                        // An unsuccessful response ends here without moving lastTime, and the view
                        // gets the refresh or load-more error state that matches this call.
                        if (!t.isSuccess) {//操作有误，取消加载动画后 结束方法
                            AppHelper.getInstance()?.showErrorToast(t.errMsg?:"服务器内部错误")
                            if (isReloadData) mRootView.refreshError() else mRootView.loadMoreError()
                            return
                        }
                        val list = t.result?.dataList
                        when {
                            // Non-empty page: a refresh replaces the adapter's data, while
                            // load-more appends to it.
                            list != null && list.size > 0 ->
                                if (isReloadData) {
                                    orderListAdapter.setNewData(list)
                                    mRootView.refreshSuccess()
                                } else {
                                    orderListAdapter.addData(list)
                                    mRootView.loadMoreSuccess()
                                }
                            // Empty page on refresh: the list is cleared and the empty layout
                            // shown; the hint message appears only on the All tab.
                            isReloadData -> {
                                orderListAdapter.setNewData(null)
                                orderListAdapter.setEmptyView(R.layout.incloud_empyt)
                                if (order_Type == Order_Type.All) {
                                    mRootView.showMessage("还没有订单哦，赶快约起来吧~")
                                }
                                mRootView.refreshSuccess()
                            }
                            else -> {
                                // An empty page on load-more means there is nothing further, so
                                // the load-more footer is ended.
                                mRootView.loadMoreEnd()
                            }
                        }
                        // Reached only for successful responses, including empty pages, so the
                        // cursor still moves after loadMoreEnd.
                        lastTime = t.result?.lastTime ?: Date().time
                    }
                    override fun onError(t: Throwable) {
                        // super passes the throwable to RxErrorHandler; the view then leaves its
                        // refresh or load-more state depending on which kind of call this was.
                        super.onError(t)
                        when {
                            isReloadData -> mRootView.refreshError()
                            else -> mRootView.loadMoreError()
                        }
                    }
                })
    }

    fun initAdapter(){
        // Starts with no data; getData fills it.
        orderListAdapter = OrderList_F_Adapter(null)
        orderListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        orderListAdapter.onItemClickListener = this //item点击事件
        // Child clicks are routed by the id of the tapped view, so each of these ids has to be
        // registered as child-clickable in the adapter for its branch to fire.
        orderListAdapter.onItemChildClickListener=object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val item: OrderListBean.DataListBean = adapter.data[position] as OrderListBean.DataListBean

                when {
                    view.id == R.id.iv -> { //大头像
                        // Only the first date person's head image is used; a missing person or URL
                        // becomes an empty string, which is logged and ignored.
                        val headUrl = item.datePersons?.get(0)?.headUrl ?: ""
                        if (headUrl.isEmpty()) {
                            Logger.e("当前订单未选择约会对象，头像无法查看")
                            return
                        }
                        // The image viewer takes a list, so a single ImageInfo is built with the
                        // same URL for thumbnail and full size.
                        val list = ArrayList<ImageInfo>()
                        val url1 = ImageInfo()
                        url1.thumbnailUrl = headUrl
                        url1.originUrl = headUrl
                        list.add(url1)
                        AppHelper.getInstance()?.prevideBigImage(list, mRootView.getActivity_())
                    }
                    view.id == R.id.tv_order_btn_left -> { //左边
                        // The clicked view is this TextView itself, so findViewById returns it;
                        // its current label selects the action in doClick and must match one of
                        // doClick's strings exactly.
                        doClick(view.findViewById<TextView>(R.id.tv_order_btn_left).text.toString(),item,position)
                    }
                    view.id == R.id.tv_order_btn_right -> { //右边
                        // Same label-driven dispatch as the left button.
                        doClick(view.findViewById<TextView>(R.id.tv_order_btn_right).text.toString(),item,position)
                    }
                    view.id==R.id.iv_auth_video ->{
                        // Both certification badges read the first date person and show a tip
                        // whose text depends on the matching certified flag.
                        showTipPop(view,if(item.datePersons[0].isVideoCertified) "邀约人已通过视频认证" else "邀约人未进行视频认证")
                    }
                    view.id==R.id.iv_auth_card->{
                        showTipPop(view,if(item.datePersons[0].isCardCertified) "邀约人已通过身份认证" else "邀约人未进行身份认证")
                    }
                }
            }
        }
        mRootView.setAdapter(orderListAdapter)
    }
    fun showTipPop(view:View,msg:String){
        // Inflated without a parent and measured with UNSPECIFIED, so the popup can be sized to
        // the content's natural width and height.
        val contentView = LayoutInflater.from(view.context).inflate(R.layout.tip_orderlist, null)
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWindow = PopupWindow(contentView,
                contentView.measuredWidth , contentView.measuredHeight, false)
        contentView.setOnClickListener(DismissClickListener(popupWindow))
        val tv = contentView.findViewById<TextView>(R.id.tip_text)
        tv.text=msg
        //因为要让箭头对准那个小图标 所以要根据pop的动态宽度自动调整箭头位置(默认居中)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
                object  : ViewTreeObserver.OnGlobalLayoutListener {
                    // Runs once the popup content is laid out on screen, when its screen position
                    // and isAboveAnchor are known; the listener removes itself so the arrow is
                    // placed only once.
                    override fun onGlobalLayout() {
                        autoAdjustArrowPos(popupWindow, contentView, view)
                        contentView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    }
                })

        // A background drawable together with isOutsideTouchable lets touches outside the window
        // dismiss it, and isFocusable false leaves focus with the list.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = false
        popupWindow.setTouchInterceptor(NoOpTouchListener)
        // Shown below the anchor, or above it when there is no room; autoAdjustArrowPos chooses
        // the arrow from that outcome.
        popupWindow.showAsDropDown(view)

    }
    /**
     * 根据需求 自动调整箭头位置在对应的图标位置上
     */
    private fun autoAdjustArrowPos(popupWindow: PopupWindow, contentView: View, anchorView: View) {
        val upArrow = contentView.findViewById<View>(R.id.up_arrow)
        val downArrow = contentView.findViewById<View>(R.id.down_arrow)
        val location = IntArray(2)
        contentView.getLocationOnScreen(location)
        val contentX = location[0]
        anchorView.getLocationOnScreen(location)
        // centerX is the anchor's horizontal centre in the content's own coordinates. Example:
        // content at x=100 and an anchor at x=300 with width 40 give 300-100+20=220, and a 20-wide
        // arrow then gets arrowLeft 210.
        val centerX = location[0] - contentX + anchorView.width / 2
        var arrowLeft = centerX - upArrow.width / 2

        val isAbove = popupWindow.isAboveAnchor
        // Only one arrow is visible: the down arrow when the popup sits above the anchor, the up
        // arrow when it sits below.
        upArrow.visibility = if (isAbove) View.INVISIBLE else View.VISIBLE
        downArrow.visibility = if (isAbove) View.VISIBLE else View.INVISIBLE

        var params = upArrow.layoutParams as RelativeLayout.LayoutParams
        //自调一下 修正位置
        arrowLeft-=15
        params.leftMargin = arrowLeft
        params = downArrow.layoutParams as RelativeLayout.LayoutParams
        params.leftMargin = arrowLeft
    }

    private fun doClick(orderStateText:String,item: OrderListBean.DataListBean,possition :Int) {
        // Matching is on the button's visible text, so a label not listed here falls through with
        // no action.
        when (orderStateText) {
            "删除订单" -> {
                deleteOrder(item.ordernum)
            }

            "取消订单" -> {
                // Confirmation is asked only when statue is 8 or more, and isFrom picks the dialog
                // message; below 8 the order is cancelled straight away.
                cancelOrder(item.ordernum,item.statue >= 8,item.isFrom)
            }

            "取消赴约" -> {
                doAppointment(item.ordernum, false)
            }
            "同意赴约" -> {
                doAppointment(item.ordernum, true)
            }

            "约会完成" -> {
                // isFinished gates completion; when it is false, an error toast is shown and
                // nothing is sent.
                if (!item.isFinished) {//判断当前状态是否能完成
                    AppHelper.getInstance()?.showErrorToast("当前状态无法完成该操作")
                    return
                }
                // The completion dialog's listener receives this presenter, the item and its
                // position.
                AppHelper.getInstance()?.showCompletDialog(DoClickSweetListener(this,item,possition))
            }

            "付诚意金"->{
                // Deposit, full payment, review and choosing a date person all call cancelPrompt
                // first; only when it succeeds is the row's bprompt cleared, the row redrawn and
                // the next screen opened.
                cancelPrompt(item.ordernum,object:OnCancelPromptListener{
                    override fun onPromptSuccess() {
                        // The row is looked up again by position when the response arrives, while
                        // the navigation arguments come from the item captured at click time.
                        val bean :OrderListBean.DataListBean = orderListAdapter.data[possition]
                        bean.bprompt=0
                        orderListAdapter.notifyItemChanged(possition)
                        // The deposit is a fifth of the price minus what is already paid, rounded
                        // half-up to 2 places: price 500.0 with payed 20.0 gives 100.0-20.0=80.00,
                        // and price 333.33 with payed 0 gives 66.666, rounded to 66.67.
                        mRootView.toPayActivity(1,item.ordernum,BigDecimal(item.price/5.0-item.payed).setScale(2,RoundingMode.HALF_UP).toDouble()
                                , item.createtime)
                    }

                })
            }

            "付全款" -> {
                cancelPrompt(item.ordernum,object:OnCancelPromptListener{
                    override fun onPromptSuccess() {
                        val bean :OrderListBean.DataListBean = orderListAdapter.data[possition]
                        bean.bprompt=0
                        orderListAdapter.notifyItemChanged(possition)
                        // Full payment is the remaining balance: price 500.0 with payed 100.0
                        // gives 400.00. The time passed is latestpaytime here, where the deposit
                        // passes createtime.
                        mRootView.toPayActivity(2,item.ordernum,BigDecimal(item.price-item.payed).setScale(2,RoundingMode.HALF_UP).toDouble()
                                , item.latestpaytime)

                    }

                })
            }
            "评价" ->{
                cancelPrompt(item.ordernum,object :OnCancelPromptListener{
                    override fun onPromptSuccess() {
                        val bean :OrderListBean.DataListBean = orderListAdapter.data[possition]
                        bean.bprompt=0
                        orderListAdapter.notifyItemChanged(possition)
                        // A missing date person or missing fields fall back to empty strings for
                        // the head URL and the name.
                        mRootView.toCommActivity(item.ordernum,item.datePersons?.get(0)?.headUrl
                                ?:"",item.datePersons?.get(0)?.name?:"")
                    }

                })
            }
            "申请退款"->{
                reFound(item.ordernum)
            }
            "选择约会对象"->{
                cancelPrompt(item.ordernum,object :OnCancelPromptListener{
                    override fun onPromptSuccess() {
                        val bean :OrderListBean.DataListBean = orderListAdapter.data[possition]
                        bean.bprompt=0
                        orderListAdapter.notifyItemChanged(possition)
                        mRootView.toChoosServicePerson(item.ordernum)
                    }

                })
            }
        }
    }
    /**
     * internal, so callers beyond doClick can clear a row's prompt. The listener runs only for a
     * successful response; an unsuccessful one just shows an error toast, and a transport error
     * goes to RxErrorHandler.
     */
    internal fun cancelPrompt(ordernum:String,onCancelPromptListener: OnCancelPromptListener){
        val observable =mModel.cancelPrompt(ordernum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    addDispose(disposable)
                    //显示进度条
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally (Action{//在子线程响应结束后，切换到主线程
                            //隐藏进度条
                            mRootView.hideLoading()
                        }
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        if (!t.isSuccess) {//操作有误，取消加载动画后 结束方法
                            AppHelper.getInstance()?.showErrorToast(t.errMsg?:"服务器内部错误")
                            return
                        }
                        onCancelPromptListener.onPromptSuccess()

                    }
                })
    }
    //申请退款
    private fun reFound(ordernum:String){
        // Same thread and lifecycle chain as getData, except that the loading indicator is shown
        // for every call.
        val observable = mModel.reFound(ordernum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe{ disposable ->
                    addDispose(disposable)
                    //显示进度条
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action{//在子线程响应结束后，切换到主线程
                    override fun run() {
                        mRootView.hideLoading()
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable
                .subscribe(object: ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        if (!t.isSuccess){//操作有误，取消加载动画后 结束方法
                            AppHelper.getInstance()?.showErrorToast(t.errMsg?:"服务器内部错误")
                            return
                        }
                        AppHelper.getInstance()?.showSuccToast("申请退款成功，等待对方确认")
                        // On success, event tag 5 is posted through EventBusManager; the adapter's
                        // rows are not changed here.
                        EventBusManager.getInstance().post(EventBusTag(5))
                    }
                })
    }

    /**
     * @param isAg true为同意赴约 false为拒绝赴约
     */
    private fun doAppointment(ordernum: String, isAg: Boolean) {
        val observable = mModel.isAgree(ordernum, isAg)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe{ disposable ->
                    addDispose(disposable)
                    //显示进度条
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action{//在子线程响应结束后，切换到主线程
                    override fun run() {
                        mRootView.hideLoading()
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderResult>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<OrderResult>) {
                        if (!t.isSuccess) {//操作有误，取消加载动画后 结束方法
                            AppHelper.getInstance()?.showErrorToast(t.errMsg?:"服务器内部错误")
                            return
                        }
                        // isAg decides both the request sent and this toast text; tag 4 is posted
                        // afterwards.
                        AppHelper.getInstance()?.showSuccToast(if (isAg) "赴约成功" else "您已拒绝赴约")
                        EventBusManager.getInstance().post(EventBusTag(4))
                    }
                })
    }

    /**
     * 弹出删除对话框
     */
    private fun deleteOrder(ordernum: String) {
        // Nothing is sent until the user confirms; onCancel does nothing.
        AppHelper.getInstance()?.showDeleteOrderDialog(object : OnButtonListener {

            override fun onCommit() {
                doDelete(ordernum)
            }

            override fun onCancel() {

            }
        })
    }

    private fun doDelete(ordernum: String) {
        val observable = mModel.doDelete(ordernum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe{ disposable ->
                    addDispose(disposable)
                    //显示进度
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally (object : Action{//在子线程响应结束后，切换到主线程
                    override fun run() {
                        //隐藏进度条
                        mRootView.hideLoading()
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        if (!t.isSuccess){//操作有误，取消加载动画后 结束方法
                            AppHelper.getInstance()?.showErrorToast(t.errMsg?:"服务器内部错误")
                            return
                        }//操作无误，显示吐丝
                        AppHelper.getInstance()?.showSuccToast("订单已删除")
                        //发出删除成功的事件 通知全部订单界面刷新
                        Logger.d("订单删除成功，发出事件，刷新全部订单 type =3")
                        // Tag 3 is posted for the All list to refresh, as the log line says; this
                        // presenter does not remove the row itself.
                        EventBusManager.getInstance().post(EventBusTag(3))
                    }
                })
    }

    /**
     * canCancel comes from statue >= 8 and ReBack from isFrom; ReBack only chooses which dialog
     * message is shown.
     */
    private fun cancelOrder(ordernum: String, canCancel: Boolean,ReBack:Boolean) {
        if (canCancel) {//需要弹出询问框
            AppHelper.getInstance()?.showCancelOrderDialog(object : OnButtonListener {
                override fun onCommit() {
                    doCancel(ordernum)
                }

                override fun onCancel() {

                }
            },if(ReBack) "当前状态取消订单会收取10%的赔偿金给对方，平台不收取任何费用" else "取消订单会影响您的诚信，当月取消次数超过两次后系统会取消您的服务者资格")
        } else {//直接取消订单
            doCancel(ordernum)
        }
    }

    private fun doCancel(ordernum: String) {
        val observable = mModel.doCancle(ordernum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe{ disposable ->
                    addDispose(disposable)
                    //显示进度
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action{//在子线程响应结束后，切换到主线程
                    override fun run() {
                        //隐藏进度条
                        mRootView.hideLoading()
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderResult>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<OrderResult>) {
                        if (!t.isSuccess){//操作有误，取消加载动画后 结束方法
                            AppHelper.getInstance()?.showErrorToast(t.errMsg?:"服务器内部错误")
                            return
                        }//操作无误，显示吐丝
                        // Success is reported through the view's showMessage rather than a toast,
                        // and tag 2 is posted for the All and cancelled lists.
                        mRootView.showMessage("订单取消成功")
                        //发出取消成功的事件 由此处通知全部订单界面 和 已取消界面刷新
                        Logger.d("订单取消成功，发出事件，刷新全部订单和已取消列表 type =2")
                        EventBusManager.getInstance().post(EventBusTag(2))
                    }
                })
    }

    /**
     * Only delegates; teardown of the subscriptions registered with addDispose is left to the base
     * class.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A tap on a row body only calls cancelPrompt for that order number, passing an
        // OrderPromptListener that holds this presenter and the order number.
        val orderList = adapter?.data?.get(position) as OrderListBean.DataListBean
        val ord = orderList.ordernum
        cancelPrompt(ord, OrderPromptListener(this, ord))
    }

    fun complet(recordBean: EventBus_RecordSucc) {
        // Returns only when ordernumber is set to a zero-length string; when it is null,
        // null?.length is null rather than 0, so the method carries on.
        if(ordernumber?.length==0) return
        // The loading indicator is shown here but not hidden in this method; startLocation
        // receives a LocationCompleteListener that holds this presenter and the record bean.
        mRootView.showLoading()
        LocationManager.getInstance()?.startLocation(LocationCompleteListener(this,recordBean))
    }
}
