/*
 * Shows one tab of an order list, chosen by an Order_Type, and connects it to OrderList_FPresenter
 * through Dagger. Pull-to-refresh and load-more both call the presenter's getData with the current
 * type: true for a fresh reload and false for the next page. The presenter then reports back
 * through refreshSuccess, loadMoreEnd and the other callbacks, which close the refresh layout's
 * spinner. EventBus messages can also start a reload, filtered by the tab's type. Other callbacks
 * open the comment, service-person and payment screens.
 */
package com.soldavan.cy.mvp.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.logger.Logger
import com.soldavan.cy.BaseFragment
import com.soldavan.cy.R
import com.soldavan.cy.app.EventBusTag
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerOrderList_FComponent
import com.soldavan.cy.di.module.OrderList_FModule
import com.soldavan.cy.mvp.contract.OrderList_FContract
import com.soldavan.cy.mvp.model.data_bean.EventBus_RecordSucc
import com.soldavan.cy.mvp.model.data_bean.Order_Type
import com.soldavan.cy.mvp.presenter.OrderList_FPresenter
import com.soldavan.cy.mvp.ui.activity.CommActivity
import com.soldavan.cy.mvp.ui.activity.PayActivity
import com.soldavan.cy.mvp.ui.activity.ServiceGirlListActivity
import com.soldavan.cy.mvp.ui.adapter.OrderList_F_Adapter

import kotlinx.android.synthetic.main.fragment_order_list_.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

@SuppressLint("ValidFragment")
class OrderList_FFragment : BaseFragment<OrderList_FPresenter>, OrderList_FContract.View {

    /**
     * Picks which list this page loads and which EventBus refresh kinds it reacts to. It is set by
     * the one-argument constructor or read back from saved state, and must be set by one of them
     * before initData reads it.
     */
    private lateinit var order_Type: Order_Type
    /**
     * Builds the component with a module that wraps this view, so the injected presenter can call
     * back into this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerOrderList_FComponent.builder()
            .appComponent(appComponent)
            .orderList_FModule(OrderList_FModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_order_list_, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Listeners are attached first, so a pull gesture made after the first load already
        // reaches the presenter.
        setRefreshListener()
        mPresenter?.initAdapter()
        // A saved "orderType" entry replaces the value from the constructor. If the entry is
        // missing or is not an Order_Type, the constructor's value stays.
        savedInstanceState?.run {
            val serializable = getSerializable("orderType")
            if(serializable is Order_Type)
                order_Type = serializable

        }
        // Passing true asks for a fresh load, the same call the pull-to-refresh listener makes.
        mPresenter?.getData(order_Type,true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that initData reads, so a recreated fragment restores its
        // tab.
        outState.putSerializable("orderType",order_Type)
    }


    override fun setData(data: Any?) {

    }

    /**
     * 收到EventBus记录完成的消息，刷新本地数据
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordResult(recordBean: EventBus_RecordSucc){
        Logger.d(recordBean.toString())
        // Every list page is subscribed: the one whose presenter holds the tapped order's number handles the record.
        if(AppHelper.instance?.orderlistTag==0 && mPresenter?.ordernumber!=null){
            // Setting the tag to -1 before calling complet makes the check fail for every other
            // subscribed page, so the record is handled once each time the tag is set to 0.
            AppHelper.instance?.orderlistTag= -1
            mPresenter?.complet(recordBean)
        }
    }

    /**
     * EventBus通知刷新列表
     * */
    @Subscribe
    fun onEventBusResult(tag: EventBusTag){
        // Uses EventBus's default POSTING mode, so it runs on the poster's thread. Which tabs
        // reload: 1 reloads All and WILL_COMMIT; 2 reloads All, CANCLE and WILL_COMMIT; 3 reloads
        // every tab whatever its type; 4 reloads All, WILL_COMMIT and WAIT_DO; 5 reloads All,
        // WILL_COMMIT and ALREADY. Any other value does nothing.
        if(tag.refreshType==1){
            if(!((order_Type == Order_Type.All)||(order_Type == Order_Type.WILL_COMMIT))){
                return
            }
            Logger.d("EventBus接收到刷新订单列表的事件：开始刷新全部订单和待完成订单列表"+",当前页面："+order_Type)
            mPresenter?.getData(order_Type,true)
        }else if(tag.refreshType==2){
            if(!(order_Type==Order_Type.All||order_Type==Order_Type.CANCLE||order_Type==Order_Type.WILL_COMMIT)){
                return
            }
            Logger.d("EventBus接收到刷新订单列表的事件：开始刷新全部订单和已取消订单列表"+",当前页面："+order_Type)
            mPresenter?.getData(order_Type,true)
        }else if(tag.refreshType==3){
            Logger.d("EventBus接收到刷新订单列表的事件：开始刷新全部订单"+" 当前页面："+order_Type)
            mPresenter?.getData(order_Type,true)
        }else if(tag.refreshType==4){
            if(!(order_Type==Order_Type.All||order_Type==Order_Type.WILL_COMMIT||order_Type==Order_Type.WAIT_DO)){
                return
            }
            Logger.d("EventBus接收到刷新订单列表的事件：开始刷新全部订单、待完成、待处理页面"+",当前页面："+order_Type)
            mPresenter?.getData(order_Type,true)
        }else if(tag.refreshType==5){
            if(!(order_Type==Order_Type.All||order_Type==Order_Type.WILL_COMMIT||order_Type==Order_Type.ALREADY)){
                return
            }
            Logger.d("EventBus接收到刷新订单列表的事件：开始刷新全部订单、待完成、已完成页面"+",当前页面："+order_Type)
            mPresenter?.getData(order_Type,true)
        }
    }

    //刷新成功
    override fun refreshSuccess() {
        //成功 true
        refreshlayout.finishRefresh(true)
    }

    //刷新错误
    override fun refreshError() {
        //失败 false
        refreshlayout.finishRefresh(false)
    }

    //加载更多错误
    override fun loadMoreError() {
        //失败 false
        refreshlayout.finishLoadMore(false)
    }

    //加载更多成功
    override fun loadMoreSuccess() {
        //成功 true
        refreshlayout.finishLoadMore(true)
    }

    // 加载更多时无数据
    override fun loadMoreEnd() {
        // Marks the list as exhausted, so the layout stops starting further load-more requests.
        refreshlayout.finishLoadMoreWithNoMoreData()
    }

    override fun toCommActivity(ordernum: String, userLogoUrl: String, name: String) {
        // 跳转到评价页面
        activity?.startActivity<CommActivity>(
                Key.KEY_ORDER_NUMBER to ordernum,
                Key.Key_Intent_USER_LOGO_URL to userLogoUrl,
                Key.Key_Intent_USER_NAME to name
        )
    }

    override fun toChoosServicePerson(ordernum: String?) {
        // 选择服务人员
        activity?.startActivity<ServiceGirlListActivity>(Key.KEY_ORDER_NUMBER to ordernum)
    }

    /**
     * The order's creation time is sent under the timeout key, next to the pay type, order number
     * and amount.
     */
    override fun toPayActivity(payType: Int, ordernum: String, willPayPrice: Double, createtime: Long) {
        // 支付界面
        activity?.startActivity<PayActivity>(
                // 支付类型
                Key.KEY_ORDER_PAY_TYPE to payType,
                // 单号
                Key.KEY_ORDER_NUMBER to ordernum,
                // 订单金额
                Key.Key_Intent_ORDER_MONEY to willPayPrice,
                Key.Key_Intent_ORDER_TIMEOUT to createtime
        )
    }

    /**
     * Casts the host to a non-null Activity, so it may only be called while the fragment is
     * attached.
     */
    override fun getActivity_(): Activity {
        return activity as Activity
    }

    /**
     * The layout manager is set even when the adapter is null. In that case rv is left with no
     * adapter.
     */
    override fun setAdapter(adpter: OrderList_F_Adapter?) {
        rv.layoutManager = LinearLayoutManager(activity)
        adpter?.bindToRecyclerView(rv)
        rv.adapter = adpter
    }

    private fun setRefreshListener() {
        // Refresh passes true and load-more passes false. Both reuse the current order_Type.
        this.refreshlayout.setOnRefreshListener { mPresenter?.getData(order_Type, true) }
        this.refreshlayout.setOnLoadMoreListener { mPresenter?.getData(order_Type, false) }
        // With this off, a list shorter than the screen cannot start load-more. Together with auto
        // load-more, the next page loads when the user scrolls to the bottom of a full list.
        this.refreshlayout.setEnableLoadMoreWhenContentNotFull(false)
        this.refreshlayout.setEnableAutoLoadMore(true)
        this.refreshlayout.setEnableOverScrollBounce(true)
        this.refreshlayout.setEnableScrollContentWhenLoaded(true)
        // Blocks touches on the list while a refresh is running.
        this.refreshlayout.setDisableContentWhenRefresh(true)
    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        AppHelper.instance?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    constructor(order_Type: Order_Type) {
        this.order_Type = order_Type
    }

    /**
     * Leaves order_Type unset, so initData must find it in the saved "orderType" entry.
     */
    constructor(){
        Logger.e("进入无参构造，关闭页面")
        activity?.finish()
    }

    companion object {
        /**
         * The only factory shown, and it always supplies a type.
         */
        fun newInstance(order_Type: Order_Type): OrderList_FFragment{
            return OrderList_FFragment(order_Type)
        }
    }
    var dialog: Dialog? = null
}
