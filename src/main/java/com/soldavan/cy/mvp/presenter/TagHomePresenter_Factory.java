/*
 * Supplies TagHomePresenter objects to the dependency graph. get() forwards the six stored
 * providers to the static provideInstance. That method pulls the model and view to run the
 * constructor, then pulls the error handler, application, image loader and app manager and writes
 * each through a static setter of TagHomePresenter_MembersInjector. The constructor therefore
 * never sees the four injected values.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.TagHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new TagHomePresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class TagHomePresenter_Factory implements Factory<TagHomePresenter> {
  private final Provider<TagHomeContract.Model> modelProvider;

  private final Provider<TagHomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without calling them, so a null provider fails with a
   * NullPointerException only when get() runs.
   */
  public TagHomePresenter_Factory(Provider<TagHomeContract.Model> modelProvider,
      Provider<TagHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public TagHomePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Being static, it can build a presenter from any set of providers without a factory object.
   * Each provider is called once, and an exception from one stops the build before later providers
   * are called.
   */
  public static TagHomePresenter provideInstance(Provider<TagHomeContract.Model> modelProvider,
      Provider<TagHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    TagHomePresenter instance = new TagHomePresenter(modelProvider.get(), rootViewProvider.get());
    // Setter order matches TagHomePresenter_MembersInjector.injectMembers; keep the two in step
    // when fields are added.
    TagHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TagHomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TagHomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TagHomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Each call wraps the given providers in a new factory; callers that need one shared factory
   * must keep the result.
   */
  public static TagHomePresenter_Factory create(Provider<TagHomeContract.Model> modelProvider,
      Provider<TagHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new TagHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
