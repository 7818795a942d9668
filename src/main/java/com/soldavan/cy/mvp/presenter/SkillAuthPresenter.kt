/*
 * Drives the skill-certification screen: it builds a single-choice list of skill levels and
 * submits an application. initAdapter fills a SkillLevelAdapter from the model, wires taps so only
 * one level stays checked, and hands the adapter to the view. startAuth then uploads the chosen
 * image and passes the upload result to the skill-auth call, along with type, the adapter's
 * selectedPosition, description, price and the view's skill id. A loading indicator shows for the
 * whole chain. On success it closes MoreActivity if open, posts SkillAuthSuccessEvent and finishes
 * the view; on failure it shows the server message.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.event.message.SkillAuthSuccessEvent
import com.soldavan.cy.mvp.contract.SkillAuthContract
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.ui.adapter.SkillLevelAdapter
import com.soldavan.cy.mvp.ui.activity.MoreActivity
import com.galnelix.xlog.XLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class SkillAuthPresenter @Inject constructor(model: SkillAuthContract.Model, rootView: SkillAuthContract.View)
    : BasePresenter<SkillAuthContract.Model, SkillAuthContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    /**
     * Null until initAdapter runs; startAuth reads selectedPosition from it, so initAdapter must
     * be called first.
     */
    var mSkillLevelAdapter: SkillLevelAdapter? = null


    fun initAdapter() {
        mSkillLevelAdapter = SkillLevelAdapter(mModel.getSkillLevels())
        // 单选：选中点击项，取消其它已选中项
        mSkillLevelAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val item = mSkillLevelAdapter!!.data[position] as SkillLevelAdapter.SkillLevelData.SkillLevelItem
            item.isChecked = true
            // Example: with row 1 checked and row 3 tapped, row 3 is set checked, then this loop
            // unchecks row 1 and refreshes it; row 3 is skipped by the index check and refreshed
            // below.
            mSkillLevelAdapter!!.data.forEachIndexed { index, it ->
                if (it.isChecked && index != position) {
                    (mSkillLevelAdapter!!.data[index] as SkillLevelAdapter.SkillLevelData.SkillLevelItem).isChecked = false
                    mSkillLevelAdapter?.notifyItemChanged(index)
                }
            }
            mSkillLevelAdapter?.notifyItemChanged(position)
        }
        mRootView?.setSkillLevelAdapter(mSkillLevelAdapter)
    }

    /**
     * 提交技能认证信息，申请技能认证
     */
    fun startAuth(mSelectedImageFile: File, type: Int, skillInfos: String?, price: Int) {
        XLog.d("调用技能认证接口:File:$mSelectedImageFile,type:$type,skillLevel:${mSkillLevelAdapter?.selectedPosition},skillInfos:$skillInfos,price:$price")
        // The upload must finish first because its result field becomes the image reference for
        // the auth request.
        mModel.uploadImage(mSelectedImageFile)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(object : io.reactivex.functions.Consumer<Disposable> {
                    override fun accept(disposable: Disposable) {
                        showLoadingOnSubscribe(disposable)
                    }

                    fun showLoadingOnSubscribe(disposable: Disposable) {
                        addDispose(disposable)
                        mRootView.showLoading()
                    }

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(object : Function<BaseResponse<Any>, Observable<Any>> {
                    override fun apply(baseResp: BaseResponse<Any>): Observable<Any> {
                        return transformResponse(baseResp)
                    }

                    fun transformResponse(baseResp: BaseResponse<Any>): Observable<Any> {
                        XLog.d("技能认证页面图片上传成功，${baseResp.result}")
                        // A null selectedPosition (nothing chosen or no adapter) or null
                        // skillInfos makes the !! throw here, and that error reaches the error
                        // handler instead of the server.
                        return mModel.skillAuth(
                                baseResp.result.toString(),
                                type,
                                mSkillLevelAdapter?.selectedPosition!!,
                                skillInfos!!,
                                price,
                                mRootView.getSkillId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                    }
                }).doFinally(object : io.reactivex.functions.Action {
                    override fun run() {
                        // doFinally sits after flatMap, so it fires when the skillAuth call
                        // ends or the chain is disposed.
                        mRootView.hideLoading()
                    }
                }).subscribe(object : ErrorHandleSubscriber<Any>(mErrorHandler) {
                    override fun onNext(t: Any) {
                        // Unchecked cast: the skill-auth Observable is typed Any, but its items
                        // are expected to be BaseResponse.
                        t as BaseResponse<Any>
                        handleResult(t)
                    }

                    fun handleResult(t: BaseResponse<Any>) {
                        // Order matters: the toast uses the application context, so it still shows
                        // after the activity is finished at the end of this branch.
                        if (t.isSuccess) {
                            // 提示申请成功
                            AppHelper.getInstance(mApplication).showSuccToast("提交成功，我们将在两个工作日内为您审核")
                            // 更多页面仍存在时将其关闭
                            if (AppManager.getAppManager().activityClassIsLive(MoreActivity::class.java)) {
                                AppManager.getAppManager().killActivity(MoreActivity::class.java)
                            }
                            // 发送技能认证成功事件
                            EventBusManager.getInstance().post(SkillAuthSuccessEvent())
                            // Finished last, after the event is posted, so listeners can react
                            // before this screen closes.
                            mRootView.killMyself()
                        } else {
                            // 提示失败信息，停留在当前页面
                            AppHelper.getInstance(mApplication).showErrorToast(t.errMsg)
                        }
                    }

                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
