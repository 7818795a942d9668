/*
 * Supplies the message model to a Dagger graph. get() goes through provideInstance, which fetches
 * a MessageModel from the held Provider and passes it to the module's provideMessageModel. The
 * return value is required to be non-null. Since no instance is kept here, each get() reaches the
 * provider and then the module.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.MessageContract;
import com.soldavan.cy.mvp.model.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageModelFactory implements Factory<MessageContract.Model> {
  private final MessageModule module;

  /**
   * Its get() is called once for each request, before the module method runs.
   */
  private final Provider<MessageModel> modelProvider;

  public MessageModule_ProvideMessageModelFactory(MessageModule module,
      Provider<MessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MessageContract.Model provideInstance(MessageModule module,
      Provider<MessageModel> modelProvider) {
    return proxyProvideMessageModel(module, modelProvider.get());
  }

  public static MessageModule_ProvideMessageModelFactory create(MessageModule module,
      Provider<MessageModel> modelProvider) {
    return new MessageModule_ProvideMessageModelFactory(module, modelProvider);
  }

  /**
   * Lets a caller supply a ready MessageModel directly instead of going through the Provider. A
   * null return from the module raises NullPointerException with this message.
   */
  public static MessageContract.Model proxyProvideMessageModel(MessageModule instance,
      MessageModel model) {
    return Preconditions.checkNotNull(instance.provideMessageModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
