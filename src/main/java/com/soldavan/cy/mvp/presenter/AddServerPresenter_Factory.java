/*
 * Builds a complete AddServerPresenter from six providers. get() forwards them to provideInstance,
 * which constructs the presenter from a fresh model and view and then fills four injected fields
 * with the static setters of AddServerPresenter_MembersInjector. Because provideInstance always
 * uses new, no instance is shared between get() calls. create and provideInstance are static, so a
 * caller needs no factory state to use them.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.AddServerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new AddServerPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class AddServerPresenter_Factory implements Factory<AddServerPresenter> {
  private final Provider<AddServerContract.Model> modelProvider;

  private final Provider<AddServerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Holds the providers; nothing is fetched until get() runs.
   */
  public AddServerPresenter_Factory(Provider<AddServerContract.Model> modelProvider,
      Provider<AddServerContract.View> rootViewProvider,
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
   * Each call constructs another presenter; this factory keeps no instance.
   */
  @Override
  public AddServerPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static AddServerPresenter provideInstance(Provider<AddServerContract.Model> modelProvider,
      Provider<AddServerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Arguments are evaluated left to right, model before view. Construction finishes before any
    // injected field is assigned, so the constructor must not read mErrorHandler, mApplication,
    // mImageLoader or mAppManager.
    AddServerPresenter instance = new AddServerPresenter(modelProvider.get(), rootViewProvider.get());
    // This order matches AddServerPresenter_MembersInjector.injectMembers, so both routes assign
    // the fields identically.
    AddServerPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AddServerPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AddServerPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AddServerPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; the six Provider type arguments are all different, so a wrong
   * order is a compile error.
   */
  public static AddServerPresenter_Factory create(Provider<AddServerContract.Model> modelProvider,
      Provider<AddServerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new AddServerPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
