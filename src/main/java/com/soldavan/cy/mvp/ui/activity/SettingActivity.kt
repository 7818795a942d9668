/*
 * Settings screen showing the current user's avatar and name and the size of the cache folder,
 * with rows for editing the profile, the about page, clearing the cache and signing out. Display
 * values are re-read in onResume rather than once in initData, so changes made in other screens
 * show on return. All four rows share one click handler that dispatches on view id. Clearing and
 * sign-out each go through a dialog first, and sign-out itself is left to the presenter.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.pedant.SweetAlert.SweetAlertDialog

import com.blankj.utilcode.util.FileUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.AppConfig
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.listener.OnButtonListener
import com.soldavan.cy.di.component.DaggerSettingComponent
import com.soldavan.cy.di.module.SettingModule
import com.soldavan.cy.mvp.contract.SettingContract
import com.soldavan.cy.mvp.presenter.SettingPresenter

import java.io.File

import kotlinx.android.synthetic.main.activity_setting.*

import org.jetbrains.anko.startActivity

class SettingActivity : BaseActivity<SettingPresenter>(), SettingContract.View, View.OnClickListener {
    override fun cancelable(): Boolean = true
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(SettingModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_setting
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, for example after UserInfoActivity closes, so an
        // edited avatar or name is shown.
        initDefaultView()
    }

    private fun initDefaultView() {
        //设置头像
        GlideArms.with(this).load(AppHelper.getInstance()?.user?.headUrl)
                .placeholder(R.mipmap.logo_girl)
                .into(civ)

        // Falls back to the fixed app name when there is no helper, no user or no username.
        tv_name.text = AppHelper.getInstance()?.user?.username ?: "潮约"

        val dirSize = FileUtils.getSize(File(AppConfig.CACHE_FILE_PATH).path)
        // A size string of "0.000B" is shown as 0MB; any other string, such as "1.25MB", is shown
        // as-is inside the brackets.
        tv_clear.text = if (dirSize == "0.000B") "清除缓存 (0MB)" else "清除缓存 ($dirSize)"
    }

    private fun setListener() {
        rl_updata.setOnClickListener(this)
        rl_aboutme.setOnClickListener(this)
        rl_clear_cache.setOnClickListener(this)
        tv_signOut.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_updata -> {
                startActivity<UserInfoActivity>()

            }
            R.id.rl_aboutme -> {//关于我们
                startActivity<AboutMeActivity>()
            }

            R.id.rl_clear_cache -> {//清除缓存
                AppHelper.getInstance()?.showClearCacheDialog(object : OnButtonListener {
                    override fun onCommit() {
                        // Deletes the directory's contents, then re-measures it, so the label
                        // reflects what remains rather than assuming zero.
                        FileUtils.deleteAllInDir(File(AppConfig.CACHE_FILE_PATH).path)//删除这个目录下的所有文件
                        val dirSize = FileUtils.getSize(File(AppConfig.CACHE_FILE_PATH).path)
                        tv_clear.text = if (dirSize == "0.000B") "清除缓存 (0MB)" else "清除缓存 ($dirSize)"
                        AppHelper.getInstance()?.showSuccToast("清除缓存成功")
                    }

                    override fun onCancel() {

                    }
                })
            }
            R.id.tv_signOut -> {//注销
                // The text labels are placed so that the button in the cancel slot reads 确定 and
                // signs out through its cancel listener, while the confirm-slot button reads 取消
                // and only dismisses.
                SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("提示")
                        .setContentText("是否注销软件").setCancelText("确定").setConfirmText("取消")
                        .showCancelButton(true)
                        .setCancelClickListener(SweetAlertDialog.OnSweetClickListener { dialog ->
                            dialog.dismiss()
                            mPresenter?.doSignOut()
                        }).setConfirmClickListener(SweetAlertDialog.OnSweetClickListener { dialog -> dialog.dismiss() })
                        .show()
            }
        }
    }

    override fun showLoading() {
        super.showLoadingDialog()
    }

    override fun hideLoading() {
        super.hideLoadingDialog()
    }

    /**
     * cancelable() returns true; when the base class calls onCancel, the presenter's unDispose is
     * run.
     */
    override fun onCancel() {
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
}
