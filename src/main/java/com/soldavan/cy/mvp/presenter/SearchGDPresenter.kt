/*
 * Backs a place-search screen with AMap input tips. search keeps the given location and starts an
 * asynchronous tips query, and onGetInputtips receives the results. On first use it creates the
 * shared SearchBeanAdapter and gives it to the view, then replaces the list or shows an empty
 * layout. initCahce fills a new adapter from cached entries instead, and clearAllData empties the
 * current one. Tapping an item saves it to the search cache, posts it on the event bus and closes
 * the screen.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import android.view.View

import com.amap.api.location.AMapLocation
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.jess.arms.mvp.BasePresenter
import com.soldavan.cy.R
import com.soldavan.cy.app.app_tools.DBManager
import com.soldavan.cy.mvp.contract.SearchGDContract
import com.soldavan.cy.mvp.model.db_bean.SearchCacheTipBean
import com.soldavan.cy.mvp.ui.adapter.SearchBeanAdapter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class SearchGDPresenter
@Inject
constructor(model: SearchGDContract.Model, rootView: SearchGDContract.View) : BasePresenter<SearchGDContract.Model, SearchGDContract.View>(model, rootView), Inputtips.InputtipsListener, BaseQuickAdapter.OnItemClickListener {

    // This one adapter is shared by initCahce, onGetInputtips and clearAllData; initCahce replaces
    // it, while onGetInputtips builds one only when none exists.
    private var searchBeanAdapter: SearchBeanAdapter? = null

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager
    // Set by search and read when onGetInputtips has to build the adapter, so search must run
    // before the first result arrives.
    var locationClient : AMapLocation?=null

    fun search(str_input: String, locationClient: AMapLocation) {
        this.locationClient = locationClient
        val inputquery = InputtipsQuery(str_input, "")
        // With an empty city and cityLimit off, tips are not restricted to one city.
        inputquery.cityLimit = false
        val inputTips = Inputtips(mApplication, inputquery)
        // The presenter itself receives the result, in onGetInputtips.
        inputTips.setInputtipsListener(this)
        inputTips.requestInputtipsAsyn()
    }

    override fun onGetInputtips(tipList: List<Tip>, rCode: Int) {
        if (searchBeanAdapter == null) {
            searchBeanAdapter = SearchBeanAdapter(mModel.getData(tipList), locationClient!!)
            searchBeanAdapter?.onItemClickListener = this
            searchBeanAdapter?.openLoadAnimation(2)
            mRootView.setAdapter(searchBeanAdapter!!)
        }
        // On an empty list the adapter's existing rows are not replaced; only the empty layout is
        // set.
        if (tipList.size == 0) {
            searchBeanAdapter?.setEmptyView(R.layout.incloud_empyt)
            return
        }
        // Otherwise the converted tips replace the whole list, even on the first call, where the
        // adapter was just built from the same tips.
        searchBeanAdapter?.setNewData(mModel.getData(tipList))
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The cast assumes every adapter row is a SearchCacheTipBean.
        val searchCacheTipBean = adapter.data[position] as SearchCacheTipBean
        // Prepends the district to the item in place unless the address already starts with it, so
        // the cached row and the posted event both carry the combined address.
        if (!searchCacheTipBean.address.orEmpty().startsWith(searchCacheTipBean.district.orEmpty()))
            searchCacheTipBean.address = searchCacheTipBean.district + searchCacheTipBean.address
        // The item is saved first, then posted, and only then is the screen closed.
        DBManager.getInstance()?.insertSerachDataToDB(searchCacheTipBean)
        EventBusManager.getInstance().post(searchCacheTipBean)
        mRootView.killMyself()
    }

    override fun onDestroy() {
        locationClient = null
        searchBeanAdapter = null
        super.onDestroy()
    }

    fun clearAllData() {
        if (searchBeanAdapter != null) {
            // Passing null empties the adapter's list, and the empty layout is then shown in its
            // place.
            searchBeanAdapter?.setNewData(null)
            searchBeanAdapter?.setEmptyView(R.layout.incloud_empyt)
        }
    }

    fun initCahce(locationClient: AMapLocation) {
        // Unlike onGetInputtips, this always builds a fresh adapter from all cached searches and
        // replaces any existing one.
        searchBeanAdapter = SearchBeanAdapter(mModel.getAllCacheData(), locationClient)
        searchBeanAdapter?.onItemClickListener = this
        searchBeanAdapter?.openLoadAnimation(2)
        mRootView.setAdapter(searchBeanAdapter!!)
    }
}
