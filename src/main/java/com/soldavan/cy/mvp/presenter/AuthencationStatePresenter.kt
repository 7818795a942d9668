/*
 * Presents the user's skill authentication records and lets the user resubmit one. initAdapter
 * must run before getData, because getData only hands its result to mSkillsAdapter, and that
 * adapter is null until initAdapter creates it. getData fetches the skills from the model on the
 * io scheduler and shows a loading state while the request runs. Results are delivered on the main
 * thread, bound to the view's lifecycle. The adapter's list is also what isShowPriceView and
 * skillAuthList read, so both reflect the most recent successful load.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.contract.AuthencationStateContract
import com.soldavan.cy.mvp.model.adpter_bean.Bean_Skill
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.ui.activity.AuthencationStateActivity
import com.soldavan.cy.mvp.ui.activity.SkillAuthActivity
import com.soldavan.cy.mvp.ui.adapter.SkillsAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.jetbrains.anko.startActivity

@ActivityScope
class AuthencationStatePresenter @Inject
constructor(model: AuthencationStateContract.AuthencationStateModel, rootView: AuthencationStateContract.AuthencationStateView) : BasePresenter<AuthencationStateContract.AuthencationStateModel, AuthencationStateContract.AuthencationStateView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    // Created only by initAdapter, so until then every read through it yields null or false.
    private var mSkillsAdapter: SkillsAdapter? = null


    override fun onDestroy() {
        super.onDestroy()
    }

    // True only when the adapter exists and its list is empty; before initAdapter the elvis
    // fallback makes it false.
    val isShowPriceView: Boolean
        get() = mSkillsAdapter?.data?.isEmpty() ?: false

    // The same list the adapter displays, or null before initAdapter.
    val skillAuthList: List<Bean_Skill>?
        get() = mSkillsAdapter?.data


    fun getData() {
        mModel.getSkills()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    addDispose(disposable)
                    // The later subscribeOn(mainThread) is the nearest one downstream of this
                    // doOnSubscribe, so showLoading runs on the UI thread while the request itself
                    // runs on io.
                    mRootView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<ArrayList<Bean_Skill>>>(mErrorHandler) {
                    override fun onNext(t: BaseResponse<ArrayList<Bean_Skill>>) {
                        // A non-success response only shows errMsg as a toast, and the list on
                        // screen stays as it was.
                        if (!t.isSuccess) {
                            AppHelper.getInstance(mApplication).showErrorToast(t.errMsg)
                            return
                        }
                        // Replaces the whole list rather than appending to it.
                        mSkillsAdapter?.setNewData(t.result)
                    }

                })
    }

    fun initAdapter() {
        mSkillsAdapter = SkillsAdapter(null)
        // Looks up the clicked record by adapter position, so it reads whatever list the adapter
        // holds at the moment of the click.
        mSkillsAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Opens SkillAuthActivity with the clicked record and the retry flag set; if the
                // root view is not an AuthencationStateActivity, the safe cast yields null and
                // nothing starts.
                R.id.bt_reCommit -> {
                    //重新提交
                    (mRootView as? AuthencationStateActivity)?.startActivity<SkillAuthActivity>(
                            Key.KEY_INTENT_SKILL_BEAN to mSkillsAdapter?.data?.get(position),
                            Key.KEY_ISRETRY_SKILL_AUTH to true
                            )
                }
            }
        }

        mRootView.setAdapter(mSkillsAdapter)
    }


}
