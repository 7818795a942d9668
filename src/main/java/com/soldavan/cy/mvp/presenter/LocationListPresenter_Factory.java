/*
 * Builds LocationListPresenter objects for Dagger in two stages: the model and view are passed to
 * the constructor, then the four framework fields are set through the static setters of
 * LocationListPresenter_MembersInjector. get only forwards the stored providers to the static
 * provideInstance, which does all the work, so code holding raw providers can build a presenter
 * without a factory object. newLocationListPresenter runs only the constructor and skips field
 * injection. Every get call queries all six providers again and returns a new presenter.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.LocationListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocationListPresenter_Factory implements Factory<LocationListPresenter> {
  private final Provider<LocationListContract.Model> modelProvider;

  private final Provider<LocationListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LocationListPresenter_Factory(Provider<LocationListContract.Model> modelProvider,
      Provider<LocationListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * No instance is cached here, so two calls give two distinct presenters.
   */
  @Override
  public LocationListPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static LocationListPresenter provideInstance(
      Provider<LocationListContract.Model> modelProvider,
      Provider<LocationListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Model is resolved before view, and both before any field provider. The object therefore
    // exists before injection, and code in its constructor cannot rely on mErrorHandler,
    // mApplication, mImageLoader or mAppManager.
    LocationListPresenter instance = new LocationListPresenter(modelProvider.get(), rootViewProvider.get());
    // One get call makes six provider lookups, two for the constructor and four for fields. If any
    // lookup throws, the partly filled instance is never returned and the exception reaches the
    // caller.
    LocationListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LocationListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LocationListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LocationListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static LocationListPresenter_Factory create(
      Provider<LocationListContract.Model> modelProvider,
      Provider<LocationListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new LocationListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Only the constructor runs, so the four framework fields stay unassigned by this code; a caller
   * who uses this path must inject them afterwards, for example through
   * LocationListPresenter_MembersInjector.injectMembers.
   */
  public static LocationListPresenter newLocationListPresenter(
      LocationListContract.Model model, LocationListContract.View rootView) {
    return new LocationListPresenter(model, rootView);
  }
}
