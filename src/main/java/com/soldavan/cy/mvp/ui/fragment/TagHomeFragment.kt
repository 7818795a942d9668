/*
 * Shows the tags for one title in a four-column grid and turns a tap on a tag into a new order
 * screen. The title comes from the arguments bundle and goes to the presenter in initData. The
 * presenter hands back its adapter through setAdapter. There each tap reads the TagBean at the
 * tapped position and starts SendOrderActivity with that tag's orderType. It then closes the host
 * screen, which must be a MoreActivity.
 */
package com.soldavan.cy.mvp.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseFragment
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerTagHomeComponent
import com.soldavan.cy.di.module.TagHomeModule
import com.soldavan.cy.mvp.contract.TagHomeContract
import com.soldavan.cy.mvp.model.adpter_bean.TagBean
import com.soldavan.cy.mvp.presenter.TagHomePresenter
import com.soldavan.cy.mvp.ui.activity.MoreActivity
import com.soldavan.cy.mvp.ui.activity.SendOrderActivity
import com.soldavan.cy.mvp.ui.adapter.TagsAdapterSendOrder
import kotlinx.android.synthetic.main.fragment_tag_home.*
import org.jetbrains.anko.startActivity

/**
 * The title is kept in the arguments bundle, so a fragment that the system re-creates through the
 * no-argument constructor still has it.
 */
@SuppressLint("ValidFragment")
class TagHomeFragment : BaseFragment<TagHomePresenter>, TagHomeContract.View {

    /**
     * Throws when arguments are missing or hold no title, as with a plain constructor call that
     * skipped newInstance.
     */
    val title: String
        get() = arguments!!.getString(KEY_TITLE)!!

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerTagHomeComponent.builder()
            .appComponent(appComponent)
            .tagHomeModule(TagHomeModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tag_home, container, false)
    }

    /**
     * Reads title here, so the arguments must be in place before the view is set up.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mPresenter?.getData(title)
    }

    override fun setData(data: Any?) {

    }
    override fun setAdapter(tagsAdapterSendOrder: TagsAdapterSendOrder) {
        tagsAdapterSendOrder.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                i: Int
            ) {
                // Every item in the adapter's data must be a TagBean, or the cast fails. The
                // orderType travels as an extra under KEY_SENDORDER_TYPE.
                activity?.startActivity<SendOrderActivity>(
                    Key.KEY_SENDORDER_TYPE to (adapter!!.data[i] as TagBean).orderType
                )
                // Runs after startActivity, so the new screen is already requested when the host
                // closes.
                killMyself()
            }

        })
        // Four tags per row.
        rv.layoutManager = GridLayoutManager(activity, 4)
        rv.adapter = tagsAdapterSendOrder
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

    /**
     * Throws ClassCastException if the fragment sits in any activity other than MoreActivity.
     */
    override fun killMyself() {
        (activity as MoreActivity).killMyself()
    }
    /**
     * Leaves arguments unset, so title works only after the system restores saved arguments.
     */
    constructor() : super()

    @SuppressLint("ValidFragment")
    private constructor(title: String) : super() {
        // Stores the title under KEY_TITLE, the same key the title getter reads.
        arguments = Bundle().apply { putString(KEY_TITLE, title) }
    }

    companion object {
        private const val KEY_TITLE = "title"

        /**
         * The title constructor is private, so this is the only way to create the fragment with a
         * title.
         */
        fun newInstance(title: String): TagHomeFragment {
            return TagHomeFragment(title)
        }

    }

}
