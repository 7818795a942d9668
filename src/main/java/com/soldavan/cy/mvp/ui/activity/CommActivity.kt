/*
 * Collects a review for one order. It reads the order number, user name and avatar URL from the
 * launching intent and shows the user. It then asks the presenter for the order's tags, which come
 * back through setTagAdapter into a three-column grid. A radio group picks one of three values
 * kept in videoProgress, and a rating bar relabels the subtitle. The submit button hands the
 * chosen value, the bar's progress, the typed text and the order number to the presenter.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager

import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerCommComponent
import com.soldavan.cy.di.module.CommModule
import com.soldavan.cy.mvp.contract.CommContract
import com.soldavan.cy.mvp.presenter.CommPresenter
import com.soldavan.cy.mvp.ui.adapter.CommTagsAdapter
import com.soldavan.cy.mvp.ui.widget.item_decoration.GridSpacingItemDecoration

import kotlinx.android.synthetic.main.activity_comm.*

class CommActivity : BaseActivity<CommPresenter>(), CommContract.View {

    // Set only by getDefaultParams from intent extras; since all three are lateinit, reading any
    // of them before that call throws.
    lateinit var orderNumber: String
    lateinit var userName: String
    lateinit var userLogoUrl: String
    // 选中的单选项：cb1 -> 0，cb2 -> 1，cb3 -> 2
    var videoProgress: Int = 2

    override fun setTagAdapter(commAdapter: CommTagsAdapter) {
        commAdapter.bindToRecyclerView(rv_tags)
        // Span count 3 goes to both the spacing decoration and the grid manager, so spacing is
        // computed for the same columns that are laid out; 20 is the spacing and true adds spacing
        // at the outer edges as well.
        rv_tags.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
        rv_tags.layoutManager = GridLayoutManager(this, 3)
        rv_tags.adapter = commAdapter
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCommComponent
                .builder()
                .appComponent(appComponent)
                .commModule(CommModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_comm
    }

    // Order matters: the extras must be read before the header is filled and before the tag
    // request, because both read the lateinit fields.
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        getDefaultParams()
        setDefaultParams()
        setListener()
        mPresenter?.getTags(orderNumber)
    }

    private fun setListener() {
        // Each branch paints the checked option red, resets the other two to text_r1 and records
        // that option's index, so the colors and videoProgress stay in agreement with whichever
        // option is checked.
        cg.setOnCheckedChangeListener { _, _ ->
            if (cb1.isChecked) {
                cb1.setTextColor(resources.getColor(R.color.order_text_red))
                cb2.setTextColor(resources.getColor(R.color.text_r1))
                cb3.setTextColor(resources.getColor(R.color.text_r1))
                videoProgress = 0
            }
            if (cb2.isChecked) {
                cb1.setTextColor(resources.getColor(R.color.text_r1))
                cb2.setTextColor(resources.getColor(R.color.order_text_red))
                cb3.setTextColor(resources.getColor(R.color.text_r1))
                videoProgress = 1
            }
            if (cb3.isChecked) {
                cb1.setTextColor(resources.getColor(R.color.text_r1))
                cb2.setTextColor(resources.getColor(R.color.text_r1))
                cb3.setTextColor(resources.getColor(R.color.order_text_red))
                videoProgress = 2
            }
        }

        rb.setOnRatingChangeListener { _, rating ->
            if (rating >= 3) {
                tv_sub_title.text = "非常满意，各方面都很好"
                tv_sub_title.setTextColor(resources.getColor(R.color.order_text_red))
            } else if (rating < 3 && rating > 0) {
                tv_sub_title.text = "良好"
                tv_sub_title.setTextColor(resources.getColor(R.color.sex_boy))
            } else {
                tv_sub_title.text = "差评"
                tv_sub_title.setTextColor(resources.getColor(R.color.text_code))
            }
        }

        bt_commit.setOnClickListener {
            // Sends rb.progress, not the rating value seen by the listener above, together with
            // the last recorded videoProgress.
            mPresenter?.commSubmit(videoProgress,
                    rb.progress,
                    et_comm.text.toString(),
                    orderNumber)
        }

        tv_resetTag.setOnClickListener {
            // Requests the tags again for the same order, the same call initData makes.
            mPresenter?.getTags(orderNumber)
        }
    }

    private fun setDefaultParams() {
        // logo_boy is shown until the avatar loads.
        GlideArms.with(this)
                .load(userLogoUrl)
                .placeholder(R.mipmap.logo_boy)
                .into(ci_logo)
        tv_name.text = userName
    }

    private fun getDefaultParams() {
        orderNumber = intent.getStringExtra(Key.KEY_ORDER_NUMBER)
        userName = intent.getStringExtra(Key.Key_Intent_USER_NAME)
        userLogoUrl = intent.getStringExtra(Key.Key_Intent_USER_LOGO_URL)
    }


    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        AppHelper.getInstance()?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        this.finish()
    }
}
