/*
 * Collects a skill-verification submission: one certificate image, a description and, when the
 * launching intent asks for it, a per-minute price in coins, then hands them to the presenter's
 * startAuth. initData reads the intent first, so type, typeDesc, reTry and isShowPrice are set
 * before the presenter builds the level adapter and refreshViews fills the layout; listeners are
 * attached last. The picked image comes back through onActivityResult under request code 188 and
 * is kept in selectedImageFile, which the submit, delete and picker-result handlers share. Views
 * are looked up through findView, which caches them by id.
 */
package com.soldavan.cy.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.di.component.SkillAuthComponent
import com.soldavan.cy.di.module.SkillAuthModule
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.Key
import com.soldavan.cy.mvp.contract.SkillAuthContract
import com.soldavan.cy.mvp.model.adpter_bean.Bean_Skill
import com.soldavan.cy.mvp.presenter.SkillAuthPresenter
import com.soldavan.cy.mvp.ui.adapter.SkillLevelAdapter
import com.soldavan.cy.mvp.ui.widget.InputSkillPriceDialog
import com.soldavan.cy.mvp.ui.widget.item_decoration.GridSpacingItemDecoration
import com.soldavan.cy.mvp.ui.widget.popview.SkillPricePop
import com.galnelix.xlog.Logger
import java.io.File

// 用户提交技能验证页面
class SkillAuthActivity : BaseActivity<SkillAuthPresenter>(), SkillAuthContract.SkillAuthContractView {

    /**
     * Created lazily by findView; maps a view id to the view found for it, so repeated lookups
     * skip findViewById.
     */
    private var viewCache: HashMap<Int, View>? = null
    private var isShowPrice: Boolean = false
    private var typeDesc: String? = null
    /**
     * -1 means no skill type was supplied, and getIntentData treats it as missing.
     */
    private var type: Int = -1
    /**
     * True when the page is reopened to resubmit an existing skill; the presenter reads it through
     * isReTry.
     */
    private var reTry: Boolean = false
    private var skillBean: Bean_Skill? = null
    /**
     * Coins per minute; when the price row is shown, 0 counts as unset and the submit check
     * rejects it.
     */
    private var price: Int = 0
    /**
     * Set only from the picker result and cleared by the delete button; submit refuses while it is
     * null.
     */
    private var selectedImageFile: File? = null

    override fun isReTry(): Boolean = reTry

    override fun initView(savedInstanceState: Bundle?): Int {
        initActivity(this)
        return R.layout.activity_skill_auth
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Must run before the presenter call and refreshViews, since both depend on the fields it
        // fills from the intent.
        getIntentData()
        mPresenter?.initAdapter()
        refreshViews()
        initListener()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshViews() {
        findView<TextView>(R.id.tv_title).text = typeDesc
        // On a retry the saved bean overrides the title set just above and prefills description
        // and price, e.g. a bean price of 30 shows 30金币/分钟 and sets price to 30.
        if (reTry) {
            findView<TextView>(R.id.tv_title).text = skillBean?.title
            findView<AppCompatEditText>(R.id.et_info).setText(skillBean?.describe)

            if (skillBean?.price ?: 0 > 0) {
                findView<RelativeLayout>(R.id.rl_selectPrice).visibility = View.VISIBLE
            } else {
                findView<RelativeLayout>(R.id.rl_selectPrice).visibility = View.GONE
            }
            findView<TextView>(R.id.tv_price).text = "${skillBean?.price.toString()}金币/分钟"

            type = skillBean?.type ?: -1
            price = skillBean?.price ?: 0
        }
        // Runs after the retry branch, so isShowPrice decides the final visibility of the price
        // row whatever the bean's price was.
        if (isShowPrice) {
            findView<RelativeLayout>(R.id.rl_selectPrice).visibility = View.VISIBLE
            findView<View>(R.id.view_5).visibility = View.VISIBLE
        } else {
            findView<RelativeLayout>(R.id.rl_selectPrice).visibility = View.GONE
            findView<View>(R.id.view_5).visibility = View.GONE
        }
        // Together these four settings make the field a multi-line box that wraps text and starts
        // at the top.
        findView<AppCompatEditText>(R.id.et_info).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        findView<AppCompatEditText>(R.id.et_info).gravity = Gravity.TOP
        findView<AppCompatEditText>(R.id.et_info).setSingleLine(false)
        findView<AppCompatEditText>(R.id.et_info).setHorizontallyScrolling(false)
    }

    private fun initListener() {

        // Checks run in the order image, description, price, and the first failure shows a toast
        // and stops; e.g. with an image and text but isShowPrice true and price 0, only the price
        // toast appears.
        findView<TextView>(R.id.tv_next_vv).setOnClickListener {
            if (selectedImageFile == null) {
                AppHelper.getInstance(this).showErrorToast("技能相关证书不能为空，请选择后再试")
                return@setOnClickListener
            }
            // A null text counts as empty, since isEmpty() != false is true for both true and
            // null.
            if (findView<AppCompatEditText>(R.id.et_info).text?.isEmpty() != false) {
                AppHelper.getInstance(this).showErrorToast("技能说明不能为空")
                return@setOnClickListener
            }
            if (isShowPrice && price == 0) {
                AppHelper.getInstance(this).showErrorToast("通话费用未设置")
                return@setOnClickListener
            }
            // The !! holds because the null case returned above.
            mPresenter?.startAuth(
                selectedImageFile!!,
                type, findView<AppCompatEditText>(R.id.et_info).text?.toString(), price
            )

        }

        findView<RelativeLayout>(R.id.rl_selectPrice).setOnClickListener {
            // The popup starts from the current price; a preset choice or a value typed into
            // InputSkillPriceDialog both update the label and the price field the same way.
            SkillPricePop(object : SkillPricePop.Companion.OnSkillPriceSelectedListener {
                override fun onSelected(selectPrice: Int) {
                    findView<TextView>(R.id.tv_price).text = "${selectPrice}金币/分钟"
                    price = selectPrice
                }

                override fun onInputPrice() {
                    InputSkillPriceDialog(this@SkillAuthActivity, object : InputSkillPriceDialog.OnButtonCommitListener {
                        override fun onCommit(selectPrice: Int) {
                            findView<TextView>(R.id.tv_price).text = "${selectPrice}金币/分钟"
                            price = selectPrice
                        }

                    }).show()
                }
            }, price).show(supportFragmentManager)
        }

        // Opens the image picker; the final call passes 188, the request code that
        // onActivityResult matches.
        findView<ImageView>(R.id.iv_add).setOnClickListener {
            // 打开相册选择一张图片，结果在 onActivityResult 中处理
            PictureSelector.create(this)
                .a(PictureMimeType.b())
                .a(1)
                .b(false)
                .i(true)
                .g(true)
                .c(1)
                .b(100)
                .h(true)
                .b(800, 800)
                .e(true)
                .f(true)
                .a(1, 1)
                .c(false)
                .d(false)
                .d(188)
        }
        // A tap on the preview hides the delete icon that a long press reveals.
        findView<ImageView>(R.id.iv_v).setOnClickListener {
            findView<ImageView>(R.id.iv_delete).visibility = View.GONE
        }
        var vibrator: Vibrator? = null
        // Vibrates once for 500 ms after no delay, with -1 meaning no repeat, and reveals the
        // delete icon; returning true consumes the long press so no click follows.
        findView<ImageView>(R.id.iv_v).setOnLongClickListener {
            vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator?.vibrate(longArrayOf(0, 500), -1)
            findView<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            true
        }
        // Restores the empty state: preview hidden, add button shown, and selectedImageFile
        // cleared so submit fails until a new image is picked.
        findView<ImageView>(R.id.iv_delete).setOnClickListener {
            findView<ImageView>(R.id.iv_v).visibility = View.GONE
            findView<RelativeLayout>(R.id.rl_iv).visibility = View.GONE
            findView<ImageView>(R.id.iv_delete).visibility = View.GONE
            selectedImageFile = null
            findView<ImageView>(R.id.iv_add).visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择结果回调
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // Only the first selected item is used; its path from b() becomes the file.
            val selectedImage = PictureSelector.obtainMultipleResult(data)
            if (selectedImage != null && selectedImage.size > 0) {
                selectedImageFile = File(selectedImage[0].b())
                if (selectedImageFile == null) {
                    AppHelper.getInstance(this).showErrorToast("图片加载失败，请重试")
                    return
                }
                Logger.log("选择的图片路径：${selectedImageFile?.path}")
                // Swaps the add button for the preview and loads the file into it with Glide.
                findView<RelativeLayout>(R.id.rl_iv).visibility = View.VISIBLE
                findView<ImageView>(R.id.iv_v).visibility = View.VISIBLE
                findView<ImageView>(R.id.iv_add).visibility = View.GONE
                GlideArms.with(this).load(selectedImageFile).into(findView<ImageView>(R.id.iv_v))
            }
        }

    }

    private fun getIntentData() {

        // A retry takes type and title from the serialized Bean_Skill; otherwise both come from
        // separate extras.
        reTry = intent.getBooleanExtra(Key.KEY_ISRETRY_SKILL_AUTH, false)
        if (reTry) {
            skillBean = intent.getSerializableExtra(Key.KEY_INTENT_SKILL_BEAN) as Bean_Skill
            type = skillBean?.type ?: -1
            typeDesc = skillBean?.title
        } else {
            type = intent.getIntExtra(Key.KEY_SENDORDER_TYPE, -1)
            typeDesc = intent.getStringExtra(Key.KEY_SENDORDER_TYPE_DEC)
        }
        // With no type or title a toast is shown and the method returns before reading
        // isShowPrice, so it stays false and the price row stays hidden.
        if (type == -1 || typeDesc.isNullOrEmpty()) {
            AppHelper.getInstance(this).showErrorToast(500, "技能类型为空，请重试")
            return
        }
        isShowPrice = intent.getBooleanExtra(Key.KEY_ISSHOW_PRICE, false)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        AppHelper.getInstance(this).showInfoToast(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Returns the cached view when present, else calls findViewById and stores the result; the
     * cast to T is unchecked, so a type argument that does not match the layout fails with
     * ClassCastException at the call site.
     */
    private fun <T : View> findView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        viewCache?.let {
            var view: View? = it[id]
            if (view == null) {
                view = findViewById(id)
                it.put(id, view)
            }
            return view as T
        }
        return findViewById(id)
    }

    override fun setAdapter(adapter: SkillLevelAdapter) {
        // Shows the presenter's level adapter in a three-column grid, with the same span count 3
        // passed to the spacing decoration.
        findView<RecyclerView>(R.id.rv_skill_lever).layoutManager = GridLayoutManager(this, 3)
        findView<RecyclerView>(R.id.rv_skill_lever).addItemDecoration(GridSpacingItemDecoration(3, 40, true))
        findView<RecyclerView>(R.id.rv_skill_lever).adapter = adapter
    }

    /**
     * Builds the Dagger component with this activity given to SkillAuthModule as the view, then
     * injects into this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        SkillAuthComponent
            .builder()
            .appComponent(appComponent)
            .skillAuthModule(SkillAuthModule(this))
            .build()
            .inject(this)
    }
}
