/*
 * Builds MainPresenter objects for Dagger from eight providers: model and view go through the
 * constructor, then six fields are injected through the static setters of
 * MainPresenter_MembersInjector. In addition to the four framework fields shared with the other
 * presenters, MainPresenter also receives a list of CustomTabEntity and a HomeViewPagerAdapter.
 * get forwards the stored providers to the static provideInstance, and newMainPresenter builds the
 * object with the constructor alone. All field injection happens after construction, so the
 * constructor cannot use any injected field.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.MainContract;
import com.soldavan.cy.mvp.ui.adapter.HomeViewPagerAdapter;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Source of the tab entity list put into mTabEntities; whether presenters share one list or each
   * gets its own is decided by the binding behind this provider, not here.
   */
  private final Provider<ArrayList<CustomTabEntity>> mTabEntitiesProvider;

  /**
   * Source of the adapter stored in homeAdapter; it is resolved on every get, just like the other
   * providers.
   */
  private final Provider<HomeViewPagerAdapter> homeAdapterProvider;

  public MainPresenter_Factory(Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<CustomTabEntity>> mTabEntitiesProvider,
      Provider<HomeViewPagerAdapter> homeAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mTabEntitiesProvider = mTabEntitiesProvider;
    this.homeAdapterProvider = homeAdapterProvider;
  }

  @Override
  public MainPresenter get() {
    // Returns a new presenter on each call; this factory keeps no cached instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mTabEntitiesProvider, homeAdapterProvider);
  }

  public static MainPresenter provideInstance(Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<CustomTabEntity>> mTabEntitiesProvider,
      Provider<HomeViewPagerAdapter> homeAdapterProvider) {
    // Model is resolved before view, and both before any field provider, so the six injected
    // fields are still unassigned while the constructor runs.
    MainPresenter instance = new MainPresenter(modelProvider.get(), rootViewProvider.get());
    MainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MainPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MainPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MainPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // For one get call there are eight provider lookups: two for the constructor, four for the
    // framework fields and then these two. If any lookup throws, the instance is dropped and the
    // exception propagates.
    MainPresenter_MembersInjector.injectMTabEntities(instance, mTabEntitiesProvider.get());
    MainPresenter_MembersInjector.injectHomeAdapter(instance, homeAdapterProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<CustomTabEntity>> mTabEntitiesProvider,
      Provider<HomeViewPagerAdapter> homeAdapterProvider) {
    return new MainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mTabEntitiesProvider, homeAdapterProvider);
  }

  /**
   * Only the constructor runs here. The six fields, including mTabEntities and homeAdapter, stay
   * unassigned by this code until something such as MainPresenter_MembersInjector.injectMembers
   * fills them.
   */
  public static MainPresenter newMainPresenter(MainContract.Model model, MainContract.View rootView) {
    return new MainPresenter(model, rootView);
  }
}
