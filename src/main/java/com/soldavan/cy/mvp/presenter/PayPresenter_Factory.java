/*
 * Creates PayPresenter instances for Dagger through the Factory interface. It works like the other
 * presenter factories, but it also injects an Observable<Long> held in timerProvider. That makes
 * seven providers: model and view go to the constructor, and five go to the static setters on
 * PayPresenter_MembersInjector. get() passes the stored providers to provideInstance, and create()
 * builds a factory from the same seven.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.PayContract;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new PayPresenter on every get(): model and view go to the constructor, then the @Inject
 * fields are set.
 */
public final class PayPresenter_Factory implements Factory<PayPresenter> {
  /**
   * Together with rootViewProvider, this supplies the only two constructor arguments; the other
   * five providers are used after construction.
   */
  private final Provider<PayContract.Model> modelProvider;

  private final Provider<PayContract.View> rootViewProvider;

  /**
   * Extra dependency, compared with the other presenters here. It is fetched once per built
   * presenter, so each instance receives whatever this provider returns at that moment.
   */
  private final Provider<Observable<Long>> timerProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Seven parameters, with the timer third, right after model and view. create(), get() and
   * provideInstance all keep this order. Type checking on the Provider arguments rejects misplaced
   * arguments.
   */
  public PayPresenter_Factory(Provider<PayContract.Model> modelProvider,
      Provider<PayContract.View> rootViewProvider, Provider<Observable<Long>> timerProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.timerProvider = timerProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public PayPresenter get() {
    // No caching: every call builds a new PayPresenter, with its own fetch from timerProvider.
    return provideInstance(modelProvider, rootViewProvider, timerProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static, so a PayPresenter can be assembled directly from the seven providers without a factory
   * object.
   */
  public static PayPresenter provideInstance(Provider<PayContract.Model> modelProvider,
      Provider<PayContract.View> rootViewProvider, Provider<Observable<Long>> timerProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The model is fetched before the view. None of the five fields below, including the timer, is
    // assigned while the constructor runs, so the constructor cannot use them.
    PayPresenter instance = new PayPresenter(modelProvider.get(), rootViewProvider.get());
    // The timer is set first, and then the same four fields as the other presenters, in the order
    // error handler, application, image loader, app manager. If any provider throws, the instance
    // is abandoned and never returned.
    PayPresenter_MembersInjector.injectTimer(instance, timerProvider.get());
    PayPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PayPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PayPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PayPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static PayPresenter_Factory create(Provider<PayContract.Model> modelProvider,
      Provider<PayContract.View> rootViewProvider, Provider<Observable<Long>> timerProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new PayPresenter_Factory(modelProvider, rootViewProvider, timerProvider,
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
