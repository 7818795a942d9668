/*
 * Fills four dependency fields of a MorePresenter that already exists, through Dagger's
 * MembersInjector interface. The four providers are captured once in the constructor. Each
 * injectMembers call then pulls one value from every provider and passes it to the matching static
 * setter, which writes straight into the presenter's field. The setters are public and static, so
 * a caller can set a single field without building an injector.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the @Inject fields of an existing MorePresenter, in the order the class declares them.
 */
public final class MorePresenter_MembersInjector implements MembersInjector<MorePresenter> {
  /**
   * The providers are kept rather than their values, so every injectMembers call asks them again;
   * whether that gives a new or a shared object is up to each provider.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Parameter order is error handler, app manager, image loader, application. Swapping two
   * arguments does not compile, because each Provider has a different type argument.
   */
  public MorePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Static entry point that returns the interface type, so callers depend only on
   * MembersInjector<MorePresenter>.
   */
  public static MembersInjector<MorePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    return new MorePresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MorePresenter instance) {
    // Each get() runs just before its own assignment. If one throws, the fields set before it stay
    // set and the later ones keep whatever they held. A null from a provider is stored as is,
    // because nothing here checks it.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write with no null check; calling it again on the same presenter overwrites the
   * earlier value.
   */
  public static void injectMErrorHandler(MorePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(MorePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMImageLoader(MorePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMApplication(MorePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
