/*
 * Produces SecretaryTidePresenter objects on request. The constructor and create() keep six
 * Providers, and get() hands them all to the static provideInstance. That method obtains the model
 * and the view for the presenter's constructor, then sets four fields through the static writers
 * of SecretaryTidePresenter_MembersInjector. Nothing is resolved until get() runs, and nothing is
 * cached between calls.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.SecretaryTideContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SecretaryTidePresenter on every get(): model and view go to the constructor, then
 * the @Inject fields are set.
 */
public final class SecretaryTidePresenter_Factory implements Factory<SecretaryTidePresenter> {
  /**
   * The two contract Providers are used only for construction; the other four only for field
   * writes.
   */
  private final Provider<SecretaryTideContract.Model> modelProvider;

  private final Provider<SecretaryTideContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SecretaryTidePresenter_Factory(Provider<SecretaryTideContract.Model> modelProvider,
      Provider<SecretaryTideContract.View> rootViewProvider,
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
  public SecretaryTidePresenter get() {
    // Every call yields a distinct presenter: three get() calls build three objects and ask each
    // Provider three times.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static SecretaryTidePresenter provideInstance(
      Provider<SecretaryTideContract.Model> modelProvider,
      Provider<SecretaryTideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The model Provider is asked first and the view Provider second, following Java's
    // left-to-right argument evaluation.
    SecretaryTidePresenter instance = new SecretaryTidePresenter(modelProvider.get(), rootViewProvider.get());
    // These writes come after the constructor, so the constructor cannot rely on the error
    // handler, application, image loader or app manager.
    SecretaryTidePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SecretaryTidePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SecretaryTidePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SecretaryTidePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Reached only when every Provider returned without throwing; otherwise the half-built
    // presenter is dropped with the exception.
    return instance;
  }

  public static SecretaryTidePresenter_Factory create(
      Provider<SecretaryTideContract.Model> modelProvider,
      Provider<SecretaryTideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new SecretaryTidePresenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
