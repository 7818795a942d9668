/*
 * Builds the object graph that gives a TagHomeFragment its TagHomePresenter. The Builder collects
 * a TagHomeModule and an AppComponent, build() checks both and passes itself to the constructor,
 * and initialize wires ten providers in dependency order. Only inject reaches into the graph. It
 * asks the presenter provider for an instance, which pulls in the module's model and view plus
 * objects from all six AppComponent providers, and then stores it on the fragment. No model, view
 * or presenter is constructed in initialize; they appear on the first get().
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseFragment_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.TagHomeModule;
import com.soldavan.cy.di.module.TagHomeModule_ProvideTagHomeModelFactory;
import com.soldavan.cy.di.module.TagHomeModule_ProvideTagHomeViewFactory;
import com.soldavan.cy.mvp.contract.TagHomeContract;
import com.soldavan.cy.mvp.model.TagHomeModel;
import com.soldavan.cy.mvp.model.TagHomeModel_Factory;
import com.soldavan.cy.mvp.presenter.TagHomePresenter;
import com.soldavan.cy.mvp.presenter.TagHomePresenter_Factory;
import com.soldavan.cy.mvp.ui.fragment.TagHomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of TagHomeComponent: TagHomeModule supplies the view, the
 * model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerTagHomeComponent implements TagHomeComponent {
  /**
   * Provider built from the builder's AppComponent. Unlike the four local providers below, it is
   * not wrapped in DoubleCheck here, so whether repeated requests share one object is left to
   * AppComponent.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<TagHomeModel> tagHomeModelProvider;

  private Provider<TagHomeContract.View> provideTagHomeViewProvider;

  private Provider<TagHomeContract.Model> provideTagHomeModelProvider;

  private Provider<TagHomePresenter> tagHomePresenterProvider;

  private DaggerTagHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is required. Each provider is set before any factory that takes it, because
   * create() receives the field's current value. Moving the presenter step above the model steps
   * would pass null in place of its model and view providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.tagHomeModelProvider =
        DoubleCheck.provider(TagHomeModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideTagHomeViewProvider =
        DoubleCheck.provider(TagHomeModule_ProvideTagHomeViewFactory.create(builder.tagHomeModule));
    this.provideTagHomeModelProvider =
        DoubleCheck.provider(TagHomeModule_ProvideTagHomeModelFactory.create(builder.tagHomeModule,
            tagHomeModelProvider));
    // Root of the graph and the only provider inject reads. DoubleCheck keeps the first presenter,
    // so two inject calls on one component hand both fragments the same instance, while a
    // component from a fresh builder() makes a new one.
    this.tagHomePresenterProvider =
        DoubleCheck.provider(TagHomePresenter_Factory.create(provideTagHomeModelProvider,
            provideTagHomeViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(TagHomeFragment fragment) {
    injectTagHomeFragment(fragment);
  }

  private TagHomeFragment injectTagHomeFragment(TagHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, tagHomePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TagHomeModule tagHomeModule;

    private AppComponent appComponent;

    private Builder() {}

    public TagHomeComponent build() {
      // The module is checked first, so builder().build() with nothing set reports TagHomeModule,
      // not AppComponent.
      if (tagHomeModule == null) {
        throw new IllegalStateException(TagHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTagHomeComponent(this);
    }

    public Builder tagHomeModule(TagHomeModule tagHomeModule) {
      // Null fails here with NullPointerException instead of reaching build(), and a second call
      // replaces the earlier module.
      this.tagHomeModule = Preconditions.checkNotNull(tagHomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
