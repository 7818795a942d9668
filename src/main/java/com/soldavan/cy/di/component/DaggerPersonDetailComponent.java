/*
 * Builds the dependencies for PersonDetailActivity and hands that activity its presenter. A caller
 * gets a Builder from builder(), supplies a PersonDetailModule and an AppComponent, and calls
 * build(), whose constructor runs initialize once to fill every provider field from those two
 * inputs. Framework objects come from the AppComponent through adapter providers, while the view
 * and contract model come from the module. The presenter is assembled from all of them. After
 * construction the only entry point is inject, which reads the memoized presenter provider and
 * passes the result to BaseActivity_MembersInjector.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.PersonDetailModule;
import com.soldavan.cy.di.module.PersonDetailModule_ProvidePersonDetailModelFactory;
import com.soldavan.cy.di.module.PersonDetailModule_ProvidePersonDetailViewFactory;
import com.soldavan.cy.mvp.contract.PersonDetailContract;
import com.soldavan.cy.mvp.model.PersonDetailModel;
import com.soldavan.cy.mvp.model.PersonDetailModel_Factory;
import com.soldavan.cy.mvp.presenter.PersonDetailPresenter;
import com.soldavan.cy.mvp.presenter.PersonDetailPresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.PersonDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of PersonDetailComponent: PersonDetailModule supplies the view,
 * the model; AppComponent supplies the framework objects. Every binding is scoped to one component.
 */
public final class DaggerPersonDetailComponent implements PersonDetailComponent {
  /**
   * Adapter providers built over the AppComponent given to the Builder. Unlike the four fields
   * below, none of these six is wrapped in DoubleCheck, so this component keeps no cache of its
   * own for them.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * DoubleCheck keeps the first value it produces, so one component instance holds at most one
   * model, view, contract model and presenter.
   */
  private Provider<PersonDetailModel> personDetailModelProvider;

  private Provider<PersonDetailContract.View> providePersonDetailViewProvider;

  private Provider<PersonDetailContract.Model> providePersonDetailModelProvider;

  private Provider<PersonDetailPresenter> personDetailPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * inputs are non-null before initialize reads them.
   */
  private DaggerPersonDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call reads provider fields at the moment it runs. A field used as
   * an argument must be assigned earlier, or the factory would capture null. The concrete model
   * precedes the module's model provider, and both contract providers precede the presenter.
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
    this.personDetailModelProvider =
        DoubleCheck.provider(PersonDetailModel_Factory.create(repositoryManagerProvider,
            gsonProvider, applicationProvider));
    this.providePersonDetailViewProvider =
        DoubleCheck.provider(PersonDetailModule_ProvidePersonDetailViewFactory.create(
            builder.personDetailModule));
    this.providePersonDetailModelProvider =
        DoubleCheck.provider(PersonDetailModule_ProvidePersonDetailModelFactory.create(
            builder.personDetailModule, personDetailModelProvider));
    // Argument order must match PersonDetailPresenter_Factory.create: contract model, view, error
    // handler, app manager, application, image loader.
    this.personDetailPresenterProvider =
        DoubleCheck.provider(PersonDetailPresenter_Factory.create(providePersonDetailModelProvider,
            providePersonDetailViewProvider, rxErrorHandlerProvider, appManagerProvider,
            applicationProvider, imageLoaderProvider));
  }

  /**
   * Because the presenter provider is memoized, injecting twice, or into two activities, through
   * the same component passes the same presenter both times; a fresh presenter needs a fresh
   * component.
   */
  @Override
  public void inject(PersonDetailActivity activity) {
    injectPersonDetailActivity(activity);
  }

  private PersonDetailActivity injectPersonDetailActivity(PersonDetailActivity instance) {
    // Only the first get() builds the presenter, pulling model and view through their providers;
    // later calls return the cached instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, personDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters can be called in any order, and a repeated call
   * replaces the earlier value.
   */
  public static final class Builder {
    private PersonDetailModule personDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public PersonDetailComponent build() {
      // The setters already reject null with a NullPointerException, so these
      // IllegalStateException checks fire only when a setter was never called; the message names
      // the missing type.
      if (personDetailModule == null) {
        throw new IllegalStateException(PersonDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonDetailComponent(this);
    }

    public Builder personDetailModule(PersonDetailModule personDetailModule) {
      this.personDetailModule = Preconditions.checkNotNull(personDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
