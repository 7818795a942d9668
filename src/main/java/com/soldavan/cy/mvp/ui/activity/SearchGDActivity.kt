/*
 * Searches as the user types, tied to the device's current location. Location starts in initData,
 * with this activity passed to LocationManager as the MyLocationListener; onLocationResult stores
 * the fix in locationClient and hands it to the presenter's initCahce. The text watcher then sends
 * each non-empty query, together with that fix, to the presenter's search, or clears the results
 * when the field is emptied. The presenter hands back its SearchBeanAdapter through setAdapter,
 * which attaches it to the list.
 */
package com.soldavan.cy.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher

import com.amap.api.location.AMapLocation
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.soldavan.cy.BaseActivity
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.AppHelper
import com.soldavan.cy.app.app_tools.LocationManager
import com.soldavan.cy.app.listener.MyLocationListener
import com.soldavan.cy.di.component.DaggerSearchGDComponent
import com.soldavan.cy.di.module.SearchGDModule
import com.soldavan.cy.mvp.contract.SearchGDContract
import com.soldavan.cy.mvp.presenter.SearchGDPresenter
import com.soldavan.cy.mvp.ui.adapter.SearchBeanAdapter

import kotlinx.android.synthetic.main.activity_search_gd.*

class SearchGDActivity : BaseActivity<SearchGDPresenter>(), SearchGDContract.View, MyLocationListener {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSearchGDComponent.builder()
                .appComponent(appComponent)
                .searchGDModule(SearchGDModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        fullScreen(this)
        return R.layout.activity_search_gd
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        tv_close.setOnClickListener {
            killMyself()
        }

        // Location is requested before the watcher is attached, but a query typed before the first
        // result arrives still finds locationClient null.
        LocationManager.getInstance()?.startLocation(this)

        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit. A non-empty query with no location yet only shows a toast and
            // returns, so nothing is searched or cleared; for example, typing a first letter
            // before the fix arrives does nothing until the next edit.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    if (locationClient == null) {
                        AppHelper.getInstance()?.showErrorToast("定位中，请稍后再试")
                        return
                    }
                }
                if (s.isEmpty()) {
                    mPresenter?.clearAllData()
                } else if (s.isNotEmpty()) {
                    // locationClient cannot be null here, because the non-empty, no-location case
                    // already returned above.
                    mPresenter?.search(s.toString(), locationClient!!)
                }
            }
        })
    }

    // Null until the first location callback; each later callback replaces it.
    var locationClient: AMapLocation? = null

    override fun setAdapter(searchBeanAdapter: SearchBeanAdapter) {
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = searchBeanAdapter
        searchBeanAdapter.bindToRecyclerView(rv)
    }

    override fun onLocationResult(locationClient: AMapLocation) {
        this.locationClient = locationClient
        mPresenter?.initCahce(locationClient)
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
        finish()
    }
}
