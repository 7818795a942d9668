/*
 * Prepares MessageActivity by filling three of its fields: a presenter, a MsgAdapter and an array
 * of title strings. The Builder requires a MessageModule and an AppComponent, and initialize runs
 * once in the constructor to link the providers. The model chain runs from AppComponent providers
 * through MessageModel and the module's contract bindings into the presenter. The titles and
 * adapter come straight from the module and are handed to the activity, not to the presenter.
 */
package com.soldavan.cy.di.component;

import com.jess.arms.di.component.AppComponent;
import com.soldavan.cy.BaseActivity_MembersInjector;
import com.soldavan.cy.di.component.AppComponentProviders.*;
import com.soldavan.cy.di.module.MessageModule;
import com.soldavan.cy.di.module.MessageModule_ProvideMessageModelFactory;
import com.soldavan.cy.di.module.MessageModule_ProvideMessageViewFactory;
import com.soldavan.cy.di.module.MessageModule_ProvideMsgAdapter$app_releaseFactory;
import com.soldavan.cy.di.module.MessageModule_ProvideTitles$app_releaseFactory;
import com.soldavan.cy.mvp.contract.MessageContract;
import com.soldavan.cy.mvp.model.MessageModel;
import com.soldavan.cy.mvp.model.MessageModel_Factory;
import com.soldavan.cy.mvp.presenter.MessagePresenter;
import com.soldavan.cy.mvp.presenter.MessagePresenter_Factory;
import com.soldavan.cy.mvp.ui.activity.MessageActivity;
import com.soldavan.cy.mvp.ui.activity.MessageActivity_MembersInjector;
import com.soldavan.cy.mvp.ui.adapter.MsgAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 2.16-shaped implementation of MessageComponent: MessageModule supplies the view, the model
 * and its other bindings; AppComponent supplies the framework objects. Every binding is scoped to
 * one component.
 */
public final class DaggerMessageComponent implements MessageComponent {
  /**
   * These providers come from builder.appComponent without DoubleCheck, so nothing they return is
   * cached by this component.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * From here on every Provider is DoubleCheck-wrapped: one instance per component for each
   * binding.
   */
  private Provider<MessageModel> messageModelProvider;

  private Provider<MessageContract.View> provideMessageViewProvider;

  private Provider<MessageContract.Model> provideMessageModelProvider;

  /**
   * The titles array is cached, so every inject on one component passes the same String[] object.
   * A change made to its elements through one activity is visible to any other activity injected
   * by the same component.
   */
  private Provider<String[]> provideTitles$app_releaseProvider;

  private Provider<MsgAdapter> provideMsgAdapter$app_releaseProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  /**
   * Reached only via Builder.build, so builder.messageModule and builder.appComponent are non-null
   * here.
   */
  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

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
    this.messageModelProvider =
        DoubleCheck.provider(MessageModel_Factory.create(repositoryManagerProvider, gsonProvider,
            applicationProvider));
    this.provideMessageViewProvider =
        DoubleCheck.provider(MessageModule_ProvideMessageViewFactory.create(builder.messageModule));
    this.provideMessageModelProvider =
        DoubleCheck.provider(MessageModule_ProvideMessageModelFactory.create(builder.messageModule,
            messageModelProvider));
    this.provideTitles$app_releaseProvider =
        DoubleCheck.provider(MessageModule_ProvideTitles$app_releaseFactory.create(
            builder.messageModule));
    this.provideMsgAdapter$app_releaseProvider =
        DoubleCheck.provider(MessageModule_ProvideMsgAdapter$app_releaseFactory.create(
            builder.messageModule));
    // The presenter gets six providers and none of them is the titles or adapter provider. Those
    // two are used only in injectMessageActivity.
    this.messagePresenterProvider =
        DoubleCheck.provider(MessagePresenter_Factory.create(provideMessageModelProvider,
            provideMessageViewProvider, rxErrorHandlerProvider, applicationProvider,
            imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MessageActivity activity) {
    injectMessageActivity(activity);
  }

  /**
   * Fields are set in this order: presenter, then adapter, then titles. Each value is fetched from
   * its cached provider just before it is set.
   */
  private MessageActivity injectMessageActivity(MessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, messagePresenterProvider.get());
    MessageActivity_MembersInjector.injectMsgAdapter(instance,
        provideMsgAdapter$app_releaseProvider.get());
    MessageActivity_MembersInjector.injectTitles(instance, provideTitles$app_releaseProvider.get());
    return instance;
  }

  /**
   * Setters chain, may be called repeatedly with the last value kept, and have no effect on
   * components that have already been built.
   */
  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With both inputs unset, the exception names MessageModule, because it is checked first.
     * Every successful call builds a new component with its own adapter, titles and presenter.
     */
    public MessageComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    /**
     * A null argument throws a NullPointerException from Preconditions.checkNotNull before
     * anything is stored.
     */
    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
