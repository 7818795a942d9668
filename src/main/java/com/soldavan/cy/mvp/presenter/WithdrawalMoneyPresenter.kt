/*
 * Validates a withdrawal request, asks the user to confirm it in a dialog, and only then sends it
 * through the model. The confirmed request shows a loading view while it runs and hides it when it
 * ends. Its subscription is tied to the view's lifecycle. A successful response opens a success
 * dialog whose button closes the screen. A failed one shows the server's error text as a toast.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import cn.pedant.SweetAlert.SweetAlertDialog
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.listener.OnButtonListener
import com.soldavan.cy.mvp.contract.WithdrawalMoneyContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class WithdrawalMoneyPresenter @Inject constructor(model: WithdrawalMoneyContract.Model, rootView: WithdrawalMoneyContract.View)
    : BasePresenter<WithdrawalMoneyContract.Model, WithdrawalMoneyContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }

    fun withdrawalBalance(money: String, alipayAccount: String, name: String) {
        // A blank or non-numeric amount becomes 0.0, so "abc" gives 0.0 and "12.5" gives 12.5.
        val d = if (money.isEmpty()) 0.0
        else money.toDoubleOrNull() ?: 0.0
        // The 0.0 from a blank or unparsable amount is rejected here, together with a blank
        // account or name.
        if (d == 0.0 || alipayAccount.isEmpty() || name.isEmpty()){
            AppHelper.instance?.showErrorToast("输入有误请重新输入")
            return
        }

        // The dialog gets d.toString(), so an entry of "12" is shown as "12.0".
        AppHelper.instance?.showWithdrawalBalanceInfoDialog(object : OnButtonListener{
            override fun onCancel() {

            }
            override fun onCommit() {
                // The request is built only when the user confirms, and cancelling sends nothing.
                mModel.getBalance(d, alipayAccount, name)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { disposable ->
                            addDispose(disposable)
                            // The disposable goes to the presenter so it can be cleared there. The
                            // subscribeOn(mainThread) after this block makes showLoading run on
                            // the UI thread, while the request itself runs on io.
                            mRootView.showLoading()
                        }.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { mRootView.hideLoading() }//隐藏loading动画
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                            override fun onNext(t: BaseResponse<Any>) {
                                if (t.isSuccess){
                                    AppHelper.instance?.showWithdrawalBalanceSuccessDialog(mRootView.getActivity_(), object : SweetAlertDialog.OnSweetClickListener{
                                        override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
                                            // Closing the success dialog finishes the withdrawal
                                            // screen.
                                            mRootView.killMyself()
                                        }
                                    })
                                }else{
                                    // Falls back to a generic server error text when errMsg is
                                    // null.
                                    AppHelper.instance?.showErrorToast(t.errMsg?:"服务器内部错误")
                                }
                            }
                        })
            }
        }, d.toString(), alipayAccount, name)
    }

}
