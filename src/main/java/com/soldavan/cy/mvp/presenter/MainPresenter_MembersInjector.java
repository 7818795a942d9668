/*
 * Injects six fields into an existing MainPresenter: the four framework fields and, in addition,
 * the tab entity list and the view pager adapter. An instance keeps one provider per field, and
 * injectMembers copies one value from each into the presenter in field order. The static setters
 * write a single field from a value the caller passes, and MainPresenter_Factory uses them after
 * it has constructed the presenter. The presenter must already exist, because this injector only
 * assigns fields and never creates objects.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.ui.adapter.HomeViewPagerAdapter;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Queried once per injectMembers call; the list it returns is stored by reference in
   * mTabEntities, so later changes to that list are visible to the presenter.
   */
  private final Provider<ArrayList<CustomTabEntity>> mTabEntitiesProvider;

  /**
   * Queried once per injectMembers call for the adapter stored in homeAdapter; this class does not
   * check it or reuse an earlier value.
   */
  private final Provider<HomeViewPagerAdapter> homeAdapterProvider;

  public MainPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<CustomTabEntity>> mTabEntitiesProvider,
      Provider<HomeViewPagerAdapter> homeAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mTabEntitiesProvider = mTabEntitiesProvider;
    this.homeAdapterProvider = homeAdapterProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<CustomTabEntity>> mTabEntitiesProvider,
      Provider<HomeViewPagerAdapter> homeAdapterProvider) {
    return new MainPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mTabEntitiesProvider, homeAdapterProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Six provider lookups run in field order. If one throws, the fields assigned before it keep
    // their new values and the rest stay as they were.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    // The two presenter-specific fields come last, so a failing tab entity or adapter provider
    // still leaves the four framework fields set.
    instance.mTabEntities = mTabEntitiesProvider.get();
    instance.homeAdapter = homeAdapterProvider.get();
  }

  public static void injectMErrorHandler(MainPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MainPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MainPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MainPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Stores the given list reference without copying or checking it; a null or empty list is
   * accepted as is.
   */
  public static void injectMTabEntities(MainPresenter instance,
      ArrayList<CustomTabEntity> mTabEntities) {
    instance.mTabEntities = mTabEntities;
  }

  public static void injectHomeAdapter(MainPresenter instance,
      HomeViewPagerAdapter homeAdapter) {
    instance.homeAdapter = homeAdapter;
  }
}
