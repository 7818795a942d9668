/*
 * Supplies the commit-auth model to a Dagger graph. get() forwards to provideInstance, which asks
 * the held Provider for a CommitAuthModel and passes it to the module's provideCommitAuthModel. A
 * null result is rejected. Nothing is cached here, so each get() call goes through the provider
 * and the module again.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.CommitAuthContract;
import com.soldavan.cy.mvp.model.CommitAuthModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommitAuthModule_ProvideCommitAuthModelFactory implements Factory<CommitAuthContract.Model> {
  private final CommitAuthModule module;

  /**
   * Consulted once per provideInstance call, and always before the module method runs, so any cost
   * or scoping of CommitAuthModel applies on every get().
   */
  private final Provider<CommitAuthModel> modelProvider;

  public CommitAuthModule_ProvideCommitAuthModelFactory(CommitAuthModule module,
      Provider<CommitAuthModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommitAuthContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommitAuthContract.Model provideInstance(CommitAuthModule module,
      Provider<CommitAuthModel> modelProvider) {
    return proxyProvideCommitAuthModel(module, modelProvider.get());
  }

  public static CommitAuthModule_ProvideCommitAuthModelFactory create(CommitAuthModule module,
      Provider<CommitAuthModel> modelProvider) {
    return new CommitAuthModule_ProvideCommitAuthModelFactory(module, modelProvider);
  }

  /**
   * Lets a caller that already holds a CommitAuthModel skip the provider. If the module returns
   * null, checkNotNull throws NullPointerException with this message.
   */
  public static CommitAuthContract.Model proxyProvideCommitAuthModel(CommitAuthModule instance,
      CommitAuthModel model) {
    return Preconditions.checkNotNull(instance.provideCommitAuthModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
