/*
 * Shows another user's profile. It reads a user id from the launching Intent and closes at once if
 * none is given. It hides the action buttons and distance, then asks the presenter to load the
 * profile. The presenter pushes results back through the View callbacks below, which fill the
 * name, avatar, age, height/weight text, city, job, intro, star rating and two tag lists. Each tag
 * list switches to an empty-state label when its adapter has no items. The toolbar subtitle opens
 * a report screen. The Dagger setup fills mPresenter, which the later methods reach through safe
 * calls.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.di.component.DaggerPersonDetail_UserComponent
import com.soldavan.cy.di.module.PersonDetail_UserModule
import com.soldavan.cy.mvp.contract.PersonDetail_UserContract
import com.soldavan.cy.mvp.presenter.PersonDetail_UserPresenter
import com.soldavan.cy.mvp.ui.adapter.PersonDetailsTag1Adapter
import com.soldavan.cy.mvp.ui.adapter.PersonDetailsTag2Adapter
import com.soldavan.cy.mvp.ui.widget.item_decoration.GridSpacingItemDecoration

import kotlinx.android.synthetic.main.activity_person_detail__user.*

import org.jetbrains.anko.startActivity

class PersonDetail_UserActivity : BaseActivity<PersonDetail_UserPresenter>(), PersonDetail_UserContract.View {

    /**
     * Set once in initData and read again by the report click handler, so it keeps the id for the
     * whole screen.
     */
    private var userId: String? = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPersonDetail_UserComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .personDetail_UserModule(PersonDetail_UserModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Full-screen mode is applied here, before the returned layout id is inflated by the base
        // class.
        fullScreen(this)
        return R.layout.activity_person_detail__user
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // getStringExtra gives null when the extra is missing.
        userId = intent.getStringExtra(Key.Key_Intent_USER_ID)
        // isNullOrEmpty covers both null and "", so either case finishes the screen without
        // sending a request.
        if (userId.isNullOrEmpty()) {
            killMyself()
            return
        }

        ll_bt.visibility = View.GONE
        tv_location_km.visibility = View.GONE
        toorbar_subtitle.text = "投诉"

        // The user name is read from the presenter at click time, so it can still be null if the
        // profile has not loaded yet.
        toorbar_subtitle.setOnClickListener {
            startActivity<ReportActivity>(
                    Key.Key_Intent_USER_ID to userId,
                    Key.Key_Intent_USER_NAME to mPresenter?.userName)
        }

        // The non-null assertion holds because the early return above handles a null id.
        mPresenter?.getPersonDetail(userId!!)
    }

    override fun setTagAdapter(adapter1: PersonDetailsTag1Adapter) {

        // Tags are laid out four per row.
        rv_tags.layoutManager = GridLayoutManager(this, 4)
        adapter1.openLoadAnimation(2)
        rv_tags.adapter = adapter1
        //判断是否有tag
        if (adapter1.data.size == 0) {
            rv_tags.visibility = View.GONE
            line_rv1.visibility = View.GONE
            tv_tag1.text = "该用户未获得任何标签"
            tv_tag1.visibility = View.VISIBLE
            line_tv1.visibility = View.VISIBLE
        } else {
            rv_tags.visibility = View.VISIBLE
            line_rv1.visibility = View.VISIBLE
            tv_tag1.visibility = View.GONE
            line_tv1.visibility = View.GONE
            // The spacing decoration uses the same four columns as the layout manager and is added
            // only when tags exist.
            rv_tags.addItemDecoration(GridSpacingItemDecoration(4, 20, true))
        }

    }

    override fun setOtherTagAdapter(adapter2: PersonDetailsTag2Adapter) {
        // Horizontal grid with three rows, so items fill down each column and then scroll
        // sideways.
        rv_comm.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.HORIZONTAL, false)
        adapter2.openLoadAnimation(2)
        rv_comm.adapter = adapter2

        if (adapter2.data.size == 0) {
            rv_comm.visibility = View.GONE
            line_rv2.visibility = View.GONE
            tv_tag2.text = "该用户未获得任何标签"
            tv_tag2.visibility = View.VISIBLE
            line_tv2.visibility = View.VISIBLE

        } else {
            rv_comm.visibility = View.VISIBLE
            line_rv2.visibility = View.VISIBLE
            rv_comm.addItemDecoration(GridSpacingItemDecoration(2, 20, true))
            tv_tag2.visibility = View.GONE
            line_tv2.visibility = View.GONE
        }
    }

    override fun setUserName(username: String) {
        tv_name.text = username
    }

    override fun setUserLogo(headUrl: String) {
        GlideArms.with(this)
                .load(headUrl)
                .placeholder(R.mipmap.logo_boy)
                .into(ci_logo)
    }

    override fun setUserAge(toString: String) {
        tv_age.text = toString

    }

    override fun setHightAndWight(s: String) {
        tv_h_k.text = s

    }

    override fun setCity(city: String?) {
        tv_location.text = city

    }

    override fun setJob(accupation: String?) {
        // For null, `?.isEmpty()` yields null, and null != false is true; so both null and an
        // empty string show the placeholder.
        tv_job.text = if (accupation?.isEmpty() != false) {
            "该用户未填写"
        } else {
            accupation
        }
    }

    override fun setUserReadMeStr(intro: String?) {
        // The same null-or-empty test as setJob.
        tv_readme.text = if (intro?.isEmpty() != false) {
            "用户未填写自我介绍"
        } else {
            intro
        }
    }

    override fun setStarNumber(stars: Double) {
        // RatingBar takes a Float, so the Double score is narrowed; for example, 4.5 becomes 4.5f.
        rb.rating = stars.toFloat()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun onCancel() {
        // Pending presenter work is disposed before the screen closes, so late results do not
        // reach a finished Activity.
        mPresenter?.unDispose()
        finish()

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

    override fun cancelable(): Boolean {
        return true

    }
}
