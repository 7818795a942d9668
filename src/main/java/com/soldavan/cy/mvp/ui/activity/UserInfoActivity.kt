/*
 * A profile-editing screen for the signed-in user's intro, name, age, height, weight, job and
 * avatar. The presenter fills the fields through the View setters, and picker dialogs and the
 * image selector change them. The toolbar subtitle acts as the submit button: it sends every value
 * to the presenter, reading height and weight out of their "CM" and "KG" labels. Texts are copied
 * into backup fields on pause and written back 200 ms after resume. An EventBus CardInfo event
 * starts an ID-card upload, and the bottom row, which opens AuthCardActivity, is hidden once the
 * presenter reports authentication succeeded.
 */
package com.soldavan.cy.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.listener.ErrorSubscrib
import com.soldavan.cy.app.listener.OnAgeSelectResult
import com.soldavan.cy.app.listener.OnHightSelectorResultListener
import com.soldavan.cy.app.listener.OnJobSelectorResultListener
import com.soldavan.cy.app.listener.OnWeightSelectorResultListener
import com.soldavan.cy.di.component.DaggerUserInfoComponent
import com.soldavan.cy.di.module.UserInfoModule
import com.soldavan.cy.mvp.contract.UserInfoContract
import com.soldavan.cy.mvp.model.data_bean.CardInfo
import com.soldavan.cy.mvp.presenter.UserInfoPresenter
import com.soldavan.cy.mvp.ui.widget.AgeSelectorPop
import com.soldavan.cy.mvp.ui.widget.HightSelectorPop
import com.soldavan.cy.mvp.ui.widget.JobSelectorPop
import com.soldavan.cy.mvp.ui.widget.WeightSelectorPop
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_user_info.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

/**
 * 用户信息编辑页面
 */
class UserInfoActivity : BaseActivity<UserInfoPresenter>(), UserInfoContract.View {

    /**
     * Backup of the intro text. It is nullable, so the restore step checks it with isNullOrEmpty.
     */
    var savedIntro: String? = ""
    /**
     * Starts from the cached user's birthday, or 0 when the helper instance, user or birthday is
     * null. The age picker replaces it with its Long result, and submit sends this value, not the
     * age text.
     */
    var age_long: Long=AppHelper.instance?.user?.birthday?:0
    /**
     * Each backup holds the last non-empty text seen by backupData. An empty string means nothing
     * was saved, so replaceData leaves that field alone.
     */
    private var b_name = ""
    private var b_age = ""
    private var b_hight = ""
    private var b_wight = ""
    private var b_job = ""

    override fun toAuthcardPage() {
        startActivity<AuthCardActivity>()
    }

    override fun clearLogoCache() {
        PictureFileUtils.deleteCacheDirFile(this)
    }

    /**
     * UserInfoModule receives this activity as the contract View, and inject fills mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .userInfoModule(UserInfoModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_user_info
    }

    /**
     * Runs on the main thread for each posted CardInfo. After a 200 ms main-thread timer, it
     * passes the card id and name to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthCardResult(identityInfo: CardInfo) {
        Observable
                .timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : ErrorSubscrib {

                    override fun onNext() {
                       mPresenter?.upIDCardInfos(identityInfo.cardId, identityInfo.name)
                    }
                })
    }


    override fun initData(savedInstanceState: Bundle?) {
        initListener()
        initSaveButtonInfos()
    }


    /**
     * The snapshot is taken on every pause, so edits survive leaving for the gallery, a picker or
     * AuthCardActivity and are put back by onResume.
     */
    override fun onPause() {
        backupData()
        super.onPause()
    }

    /*数据备份*/
    private fun backupData() {
        // Only non-empty text overwrites a backup. A field the user cleared keeps its older
        // backup, which reappears on resume.
        if (et_writeMe.text.toString().length > 0) {
            savedIntro = et_writeMe.text.toString()
        }
        if (et_name.text.toString().length > 0) {
            b_name = et_name.text.toString()
        }
        if (tv_age.text.toString().length > 0) {
            b_age = tv_age.text.toString()
        }

        if (tv_h.text.toString().length > 0) {
            b_hight = tv_h.text.toString()
        }
        if (tv_w.text.toString().length > 0) {
            b_wight = tv_w.text.toString()
        }
        if (tv_job.text.toString().length > 0) {
            b_job = tv_job.text.toString()
        }
    }

    /*数据回填*/
    override fun onResume() {
        super.onResume()
        replaceData()
    }

    /**
     * Restores each non-empty backup after a 200 ms main-thread delay. Any value a presenter
     * setter wrote before then is replaced by the backup.
     */
    private fun replaceData() {
        Observable
                .timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : ErrorSubscrib {

                    override fun onNext() {
                        if (!savedIntro.isNullOrEmpty()) {
                            et_writeMe.setText(savedIntro)
                        }
                        if (b_name.length > 0) {
                            et_name.setText(b_name)
                        }
                        if (b_age.length > 0) {
                            tv_age.text = b_age
                        }
                        if (b_hight.length > 0) {
                            tv_h.text = b_hight
                        }
                        if (b_wight.length > 0) {
                            tv_w.text = b_wight
                        }
                        if (b_job.length > 0) {
                            tv_job.text = b_job
                        }
                    }
                })
    }

    private fun initSaveButtonInfos() {
        // The toolbar subtitle becomes the submit button with the label "提交".
        toorbar_subtitle.text = "提交"
        toorbar_subtitle.visibility = View.VISIBLE
        toorbar_subtitle.setTextColor(resources.getColor(R.color.text_r))
        toorbar_subtitle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var name = et_name.text.toString()
                var h = tv_h.text.toString()
                var jw = tv_w.text.toString()
                var job = tv_job.text.toString()
                // Height and weight keep the text before the unit: "170CM" gives 170, and an empty
                // field gives 0. This parse does not trim, so text that does not start with an
                // integer makes toInt throw. Age is sent as age_long.
                mPresenter?.upDataUserInfos(name, if (h.isEmpty()) 0 else h.split("CM")[0].toInt(), job, et_writeMe.text.toString(), if (jw.isEmpty()) 0 else jw.split("KG")[0].toInt(),age_long)
            }
        })
    }


    override fun setInto(into: String) {
        et_writeMe.setText(into)
    }

    override fun setUserName(userName: String) {
        et_name.setText(userName)
    }


    /**
     * Shows logo_girl as the placeholder until the avatar URL loads into the civ view.
     */
    override fun setUserLogo(userLogoUrl: String) {
        GlideArms.with(this)
                .load(userLogoUrl)
                .placeholder(R.mipmap.logo_girl)
                .into(findViewById<CircleImageView>(R.id.civ))
    }

    override fun setAge(ageStr: String) {
        tv_age.text = ageStr
    }

    override fun setHight(hightStr: String) {
        tv_h.text = hightStr
    }


    override fun setWeight(weightStr: String) {
        tv_w.text = weightStr
    }

    override fun setJob(jobStr: String) {
        tv_job.text = jobStr
    }

    /**
     * Once authentication succeeds, the bottom row that opens ID-card authentication is hidden.
     */
    override fun isAuthedSuccess(isAuthedSuccess: Boolean) {
        rl_bottom.visibility = if (isAuthedSuccess) View.GONE else View.VISIBLE
    }


    private fun initListener() {
        // Opens a single-image gallery that also allows the camera, with a circular crop. The
        // request code 188 must match the branch in onActivityResult.
        rl_top.setOnClickListener {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .isCamera(true)
                    .enableCrop(true)
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .rotateEnabled(false)
                    .circleDimmedLayer(true)// 是否开启圆形裁剪
                    .forResult(188)
        }
        rl_age.setOnClickListener {
            val ageStr: String = tv_age.text.toString()
            // Seeds the picker from the shown text: empty gives 18, and "25岁" gives 25 after
            // trimming and splitting on "岁".
            val ageInt = if (ageStr.isEmpty()) 18 else ageStr.trim().split("岁")[0].toInt()
            AgeSelectorPop(object : OnAgeSelectResult {
                override fun onResult(text: String, data: Long) {
                    tv_age.text = text
                    // The text is only for display; the Long data is what submit sends.
                    age_long = data
                }
            },ageInt).show(supportFragmentManager)
        }
        rl_h.setOnClickListener {
            val hightStr: String = tv_h.text.toString()
            // An empty field seeds 140. The picker's Int result is dropped, and only its text is
            // kept, which submit parses again on "CM".
            val hightInt = if (hightStr.isEmpty()) 140 else hightStr.trim().split("CM")[0].toInt()
            HightSelectorPop(object : OnHightSelectorResultListener {
                override fun onResult(text: String, data: Int) {
                    tv_h.text = text
                }
            },hightInt).show(supportFragmentManager)
        }
        rl_w.setOnClickListener {
            val weightStr: String = tv_w.text.toString()
            // An empty field seeds 40. As with height, only the picked text is kept, and submit
            // parses it on "KG".
            val weightInt = if (weightStr.isEmpty()) 40 else weightStr.trim().split("KG")[0].toInt()
            WeightSelectorPop(object : OnWeightSelectorResultListener {
                override fun onResult(text: String, data: Int) {
                    tv_w.text = text
                }
            },weightInt).show(supportFragmentManager)
        }
        rl_job.setOnClickListener {
            // The job picker starts at "医疗健康" when no job is shown, and otherwise at the trimmed
            // current job.
            JobSelectorPop(object : OnJobSelectorResultListener {
                override fun onResult(text: String) {
                    tv_job.text = text
                }
            }, if (tv_job.text.isEmpty()) "医疗健康" else tv_job.text.toString().trim()).show(supportFragmentManager)
        }

        // The card data comes back to this screen as the EventBus event handled by
        // onAuthCardResult.
        rl_bottom.setOnClickListener {
            startActivity<AuthCardActivity>()
        }

    }

    /**
     * Only request code 188, the avatar selection, is handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            188 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first selected item is used, and only when it was cropped, in which
                    // case its cutPath is uploaded. An uncropped pick, a cancelled result or an
                    // empty list uploads nothing.
                    val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                    if (selectList != null && selectList.size > 0) {
                        var media = selectList[0]
                        if (media.isCut) {
                            mPresenter?.uploadImage(selectList[0].cutPath)
                        }
                    }
                }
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
     * Cancelling the loading dialog disposes the presenter's pending work.
     */
    override fun onCancel() {
        mPresenter?.unDispose()
    }

    override fun showMessage(message: String) {
        AppHelper.instance?.showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Returning true lets the loading dialog be cancelled, which leads to onCancel.
     */
    override fun cancelable(): Boolean {
        return true
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    override fun getAty(): Context? {
        return this
    }
}
