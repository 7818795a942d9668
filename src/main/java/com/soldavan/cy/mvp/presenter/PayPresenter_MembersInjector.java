/*
 * Fills the five injectable fields of a PayPresenter that already exists, taking one value from
 * each held Provider per injectMembers call. The constructor and create only store the providers,
 * and nothing is fetched until injectMembers runs. That method calls get() once on each provider
 * and hands the result to the matching static setter. The setters write straight into the
 * presenter's fields, so those fields must not be private and this class must stay in the
 * presenter's package.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the @Inject fields of an existing PayPresenter, in the order the class declares them.
 */
public final class PayPresenter_MembersInjector implements MembersInjector<PayPresenter> {
  /**
   * Source of the Observable<Long> stored in PayPresenter.timer; its value is fetched only inside
   * injectMembers.
   */
  private final Provider<Observable<Long>> timerProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PayPresenter_MembersInjector(Provider<Observable<Long>> timerProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.timerProvider = timerProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<PayPresenter> create(
      Provider<Observable<Long>> timerProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PayPresenter_MembersInjector(
        timerProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    // Every call re-queries all five providers and overwrites the fields, so injecting the same
    // presenter twice replaces each value rather than skipping fields already set.
    injectTimer(instance, timerProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Static so other code can set this single field without an injector instance; the value is
   * stored exactly as given, null included, since no check is made.
   */
  public static void injectTimer(PayPresenter instance, Observable<Long> timer) {
    instance.timer = timer;
  }

  public static void injectMErrorHandler(PayPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(PayPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(PayPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(PayPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
