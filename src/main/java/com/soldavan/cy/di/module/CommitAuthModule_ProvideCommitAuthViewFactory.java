/*
 * Supplies the commit-auth view to a Dagger graph by calling the module's no-argument
 * provideCommitAuthView on each get(). Nothing is cached and there are no other inputs, so any
 * reuse of one view object is up to the module.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.CommitAuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommitAuthModule_ProvideCommitAuthViewFactory implements Factory<CommitAuthContract.View> {
  private final CommitAuthModule module;

  public CommitAuthModule_ProvideCommitAuthViewFactory(CommitAuthModule module) {
    this.module = module;
  }

  @Override
  public CommitAuthContract.View get() {
    return provideInstance(module);
  }

  public static CommitAuthContract.View provideInstance(CommitAuthModule module) {
    return proxyProvideCommitAuthView(module);
  }

  public static CommitAuthModule_ProvideCommitAuthViewFactory create(CommitAuthModule module) {
    return new CommitAuthModule_ProvideCommitAuthViewFactory(module);
  }

  /**
   * The module's result must not be null. Otherwise checkNotNull throws NullPointerException with
   * this message, so the failure shows at the injection site rather than at first use of the view.
   */
  public static CommitAuthContract.View proxyProvideCommitAuthView(CommitAuthModule instance) {
    return Preconditions.checkNotNull(instance.provideCommitAuthView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
