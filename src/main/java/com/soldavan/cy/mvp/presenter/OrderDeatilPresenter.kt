/*
 * Drives an order-detail screen. getDetail fetches the order through the model, and refreshView
 * copies it into the view and into the presenter's fields. Those fields hold the coordinates,
 * amounts, times, order number, state and first date person, and toMapView and doClick read them
 * later. Because orderNumber is lateinit, a successful getDetail must come before any action that
 * uses it. doClick maps a button's label to a payment, review, refund, cancel, delete, accept,
 * decline or completion step. Each network step uses the same Rx chain with a loading indicator
 * and posts an EventBus tag on success.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import cn.pedant.SweetAlert.SweetAlertDialog

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.orhanobut.logger.Logger
import com.soldavan.cy.app.EventBusTag
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.LocationManager
import com.soldavan.cy.app.listener.OnButtonListener
import com.soldavan.cy.mvp.contract.OrderDeatilContract
import com.soldavan.cy.mvp.model.OrderResult
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.EventBus_RecordSucc
import com.soldavan.cy.mvp.model.data_bean.OrderDetailsBean
import com.soldavan.cy.mvp.ui.activity.RecordingVideo2Activity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.NonNull
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Activity-scoped, so one instance serves one activity; Dagger builds it with the contract's model
 * and view.
 */
@ActivityScope
class OrderDeatilPresenter @Inject constructor(model: OrderDeatilContract.Model, rootView: OrderDeatilContract.View) : BasePresenter<OrderDeatilContract.Model, OrderDeatilContract.View>(model, rootView) {

    /**
     * Field-injected after construction and passed to every ErrorHandleSubscriber, so failed
     * requests reach the shared error handler; reading any of these lateinit fields before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Shop address and coordinates from the last loaded detail; toMapView reads an empty address
     * or a 0.0 coordinate as no usable location.
     */
    private var address: String = ""
        private var lat: Double = 0.toDouble()
        private var lng: Double = 0.toDouble()

    /**
     * Amounts still due for the deposit and for full payment, recomputed on each refreshView; a
     * value of 0.0 makes doClick refuse the matching payment.
     */
    var price_1: Double? = 0.0
    var price_2: Double? = 0.0
    var createTime: Long? = 0L
    var lastPayTime: Long? = 0L
    /**
     * Assigned only in refreshView, so reFound, doCancel, doDelete and doAppointment throw
     * UninitializedPropertyAccessException if they run before a detail has loaded.
     */
    lateinit var orderNumber: String
    var orderState: Int? = -1
    var isFrom: Boolean? = false
    var isFinished: Boolean = false


    /**
     * Avatar and name of the first date person, or empty and the placeholder name when there is
     * none; doClick's review branch refuses both of those cases.
     */
    var userLogoUrl: String? = ""
    var userName: String? = ""

    fun getDetail(orderNumber: String) {

        // The second subscribeOn(mainThread) sits below doOnSubscribe, so the subscription reaches
        // doOnSubscribe on the main thread and showLoading runs there. The upper subscribeOn(io)
        // then moves the model request to IO. Results come back on main, doFinally hides the
        // loader after success, error or disposal, and the lifecycle compose ends the request with
        // the view.
        val service: Observable<BaseResponse<OrderDetailsBean>> = mModel.getOrderDetails(orderNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(p0: Disposable?) {
                        // Registering the disposable lets BasePresenter dispose the request when
                        // the presenter is torn down.
                        addDispose(p0!!)
                        mRootView.showLoading()
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    override fun run() {
                        mRootView.hideLoading()
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))

        // Transport errors go to onError, which ErrorHandleSubscriber hands to mErrorHandler;
        // onNext only sees responses that arrived and checks the server's success flag.
        service.subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderDetailsBean>>(mErrorHandler) {

            override fun onNext(@NonNull t: BaseResponse<OrderDetailsBean>) {
                if (t.isSuccess) {
                    refreshView(t.result!!)
                }else{
                    // Uses a generic server-error text when errMsg is null.
                    AppHelper.instance?.showErrorToast(t.errMsg ?: "服务器内部错误")
                }
            }
        })




    }

    /**
     * Opens any activity that handles a geo: URI built from the stored lng and lat values; the
     * guard stops the intent unless refreshView supplied an address and both coordinates are
     * nonzero.
     */
    fun toMapView() {
        if (TextUtils.isEmpty(address) || lat == 0.0 || lng == 0.0) {
            mRootView.showMessage("当前位置导航无法到达")
            return
        }
        try {
            val uri = Uri.parse("geo:$lng,$lat")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            mRootView.launchActivity(intent)
        } catch (e: Exception) {
            mRootView.showMessage("请先安装地图软件")
        }

    }

    /**
     * Pushes every display field to the view first, then stores the values that doClick and the
     * action methods rely on.
     */
    private fun refreshView(bean: OrderDetailsBean) {
        address = bean.address
        lat = bean.shoplng
        lng = bean.shoplat
        mRootView.setLocationDetails(bean.address ?: "")
        mRootView.setStateDec(bean.statuename)
        mRootView.setLocation(bean.shopname)
        mRootView.setTitle(bean.skillName)
        mRootView.setPrice("￥" + bean.payed.toString())
        mRootView.setStartTime(mModel.getTime(bean.starttime))
        mRootView.setCreateTime(mModel.getTime(bean.createtime))
        // A latest pay time of 0 means none, so an empty string is shown instead of a formatted
        // time 0.
        mRootView.setPayedTime(if (bean.latestpaytime == 0L) "" else mModel.getTime(bean.latestpaytime))
        mRootView.setDeleyTime(AppHelper.instance?.changeDouble(bean.datehour)+"小时")
        mRootView.setOrderState(bean.isFrom, bean.statue, bean.isAppraise)

        val list = bean.datePersons

        // A null list and an empty list both take the placeholder branch.
        if (list != null && list.size > 0) {

            var namss = StringBuilder()
            userLogoUrl = list[0].headUrl ?: ""
            mRootView.setLogo(userLogoUrl!!)
            // Builds a comma-joined name list and keeps the first person's name for reviews.
            for (i in 0 until list.size) {
                namss.append(list[i].name).append(",")
                if (i == 0) {
                    userName = list[i].name
                }
            }
            // Drops the trailing comma. The list is non-empty here, so the string has at least one
            // character. Example: names A and B build "A,B," and become "A,B".
            val names = namss.toString().substring(0, namss.toString().length - 1)

            // Identity, server flag and certification icons come from the first person only.
            mRootView.setNames(names, list[0].id, list[0].isServer)
            mRootView.setAuthIconVisibility(true)
            mRootView.setAuthIcon(list[0].isVideoCertified, list[0].isCardCertified)


        } else {
            userLogoUrl = ""
            mRootView.setLogo("")
            userName = "未选择约会对象"
            mRootView.setNames("未选择约会对象", "",false)
            mRootView.setAuthIconVisibility(false)
        }





        // The deposit due is a fifth of the price minus what is paid, rounded half-up to two
        // decimals through BigDecimal. Example: price 333 and payed 0 give 66.6, stored as 66.60,
        // and price_2 becomes 333.00. With price 500 and payed 100, price_1 is 0.0, so the deposit
        // action is refused.
        price_1 =  java.math.BigDecimal(bean.price / 5.00 - bean.payed).setScale(2,java.math.BigDecimal.ROUND_HALF_UP).toDouble()
        price_2 = java.math.BigDecimal(bean.price - bean.payed).setScale(2,java.math.BigDecimal.ROUND_HALF_UP).toDouble()
        createTime = bean.createtime
        lastPayTime = bean.latestpaytime
        orderNumber = bean.ordernum
        orderState = bean.statue
        isFrom = bean.isFrom
        isFinished = bean.isFinished

    }


    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Dispatches on the exact label text of the pressed button; a label that matches no branch
     * does nothing.
     */
    fun doClick(text: String) {
        when (text) {
            "付诚意金" -> {

                // A zero deposit blocks payment; otherwise the view gets type 1 with the amount
                // and the creation time.
                if (price_1 == 0.0) {
                    AppHelper.instance?.showErrorToast("操作失败，请重试")
                    Logger.e("诚意金为0或订单创建时间为0，请检查后台是否对当前订单返回应付和实付金额还有订单创建时间")
                    return
                }
                mRootView.toPayActivity(1, price_1!!, createTime!!)
            }
            "付全款" -> {
                // The elvis treats a null lastPayTime as 1, so only an explicit 0 blocks full
                // payment, which opens as type 2 with the latest pay time.
                if (price_2 == 0.0 || (lastPayTime ?: 1) == 0L) {
                    AppHelper.instance?.showErrorToast("操作失败，请重试")
                    Logger.e("全款为0或订单创建时间为0，请检查后台是否对当前订单返回应付和实付金额还有订单创建时间")
                    return
                }
                mRootView.toPayActivity(2, price_2!!, lastPayTime!!)
            }
            "评价" -> {
                if (userLogoUrl.isNullOrEmpty() ||userName.isNullOrEmpty()|| userName.equals("未选择约会对象")) {
                    AppHelper.instance?.showErrorToast("当前订单无法评价")
                    return
                }
                mRootView.toCommActivity(userLogoUrl!!, userName!!)
            }
            "申请退款" -> {
                reFound()
            }
            "选择约会对象" -> {
                mRootView.toChoosServicePerson()
            }
            "同意赴约" -> {
                doAppointment(true)
            }
            "取消赴约" -> {
                doAppointment(false)
            }
            "删除订单" -> {
                deleteOrder()
            }
            "取消订单" -> {
                // State 8 or above asks for confirmation first; lower states cancel at once.
                cancelOrder(orderState!! >=8 ,isFrom!!)
            }
            "约会完成" ->{
                // Only an order the server marks finished can go on to video recording, and only
                // after the completion dialog's confirm button is pressed.
                if(!isFinished){
                    AppHelper.instance?.showErrorToast("当前状态无法完成该操作")
                    return
                }
                AppHelper.instance?.showCompletDialog(object : SweetAlertDialog.OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
                        mRootView.launchActivity(Intent(mApplication,RecordingVideo2Activity::class.java))
                    }
                })
            }
        }
    }

    private fun reFound() {
        val service = mModel.reFound(orderNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(p0: Disposable?) {
                        addDispose(p0!!)
                        mRootView.showLoading()
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    override fun run() {
                        mRootView.hideLoading()
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))

        service.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {

            override fun onNext(@NonNull t: BaseResponse<Any>) {

                // On success, posts tag 5 so other subscribers can react to the refund request.
                if (t.isSuccess) {
                    AppHelper.instance?.showSuccToast("申请退款成功，等待对方确认")
                    EventBusManager.getInstance().post(EventBusTag(5))

                }else{
                    AppHelper.instance?.showErrorToast(t.errMsg ?: "服务器内部错误")
                }

            }
        })
    }

    /**
     * from picks the warning text: a 10% compensation notice when true, or an integrity warning
     * about losing server status when false. Declining the dialog does nothing.
     */
    private fun cancelOrder(canCancel:Boolean,from:Boolean) {
        if(canCancel){
            AppHelper.instance?.showCancelOrderDialog(object : OnButtonListener {
                override fun onCommit() {
                    doCancel()
                }
                override fun onCancel() {
                }
            },if(from) "当前状态取消订单会收取10%的赔偿金给对方，平台不收取任何费用" else "取消订单会影响您的诚信，当月取消次数超过两次后系统会取消您的服务者资格")
        }else{
            doCancel()
        }
    }

    private fun doCancel()
    {
        val service = mModel.doCancle(orderNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(p0: Disposable?) {
                        addDispose(p0!!)
                        mRootView.showLoading()
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    override fun run() {
                        mRootView.hideLoading()
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))

        service.subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderResult>>(mErrorHandler) {

            override fun onNext(@NonNull t: BaseResponse<OrderResult>) {

                if (t.isSuccess) {
                    mRootView.showMessage("订单取消成功")
                    Logger.d("订单取消成功，发出事件，刷新全部订单和已取消列表 type =2")
                    // As the log says, tag 2 makes listeners refresh the all-orders and cancelled
                    // lists.
                    EventBusManager.getInstance().post(EventBusTag(2))
                }else{
                    AppHelper.instance?.showErrorToast(t.errMsg ?: "服务器内部错误")
                }

            }
        })

    }

    private fun deleteOrder()
    {
        // Deletion runs only after the user confirms in the dialog.
        AppHelper.instance?.showDeleteOrderDialog(object : OnButtonListener {
            override fun onCommit() {
                doDelete()
            }
            override fun onCancel() {

            }
        })
    }

    private fun doDelete()
    {
        val service = mModel.doDelete(orderNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(p0: Disposable?) {
                        addDispose(p0!!)
                        mRootView.showLoading()
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    override fun run() {
                        mRootView.hideLoading()
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))

        service.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {

            override fun onNext(@NonNull t: BaseResponse<Any>) {

                // Posts tag 3 so order lists refresh, and closes the screen only after a
                // successful delete.
                if (t.isSuccess) {
                    AppHelper.instance?.showSuccToast("订单已删除")
                    Logger.d("订单删除成功，发出事件，刷新全部订单 type =3")
                    EventBusManager.getInstance().post(EventBusTag(3))
                    mRootView.killMyself()
                }else{
                    AppHelper.instance?.showErrorToast(t.errMsg ?: "服务器内部错误")
                }

            }
        })
    }

    /**
     * isAg true accepts the date and false declines it. The same flag picks the success toast, and
     * tag 4 is posted on success either way.
     */
    private fun doAppointment(isAg:Boolean) {
        val service = mModel.isAgree(orderNumber,isAg)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(p0: Disposable?) {
                        addDispose(p0!!)
                        mRootView.showLoading()
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    override fun run() {
                        mRootView.hideLoading()
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))

        service.subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderResult>>(mErrorHandler) {

            override fun onNext(@NonNull t: BaseResponse<OrderResult>) {

                if (t.isSuccess) {
                    AppHelper.instance?.showSuccToast(if (isAg) "赴约成功" else "您已拒绝赴约")
                    EventBusManager.getInstance().post(EventBusTag(4))
                }else{
                    AppHelper.instance?.showErrorToast(t.errMsg ?: "服务器内部错误")
                }

            }
        })
    }


    //先定位，定位结果交给监听器继续处理
    fun complet(recordBean:EventBus_RecordSucc,orderNumber:String)
    {
        // The loader is shown before location starts; the listener receives this presenter, the
        // recording event and the order number so it can carry on the completion step.
        mRootView.showLoading()
        LocationManager.instance?.startLocation(OrderDeatilPresenterCompletListener(this,recordBean,orderNumber))
    }





}
