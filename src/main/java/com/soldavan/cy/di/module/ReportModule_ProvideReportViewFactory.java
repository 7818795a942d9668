/*
 * Returns the ReportContract.View that the held module supplies each time get runs, through
 * provideInstance and the proxy method. The module is its only input.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.ReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportModule_ProvideReportViewFactory implements Factory<ReportContract.View> {
  private final ReportModule module;

  public ReportModule_ProvideReportViewFactory(ReportModule module) {
    this.module = module;
  }

  @Override
  public ReportContract.View get() {
    return provideInstance(module);
  }

  public static ReportContract.View provideInstance(ReportModule module) {
    return proxyProvideReportView(module);
  }

  public static ReportModule_ProvideReportViewFactory create(ReportModule module) {
    return new ReportModule_ProvideReportViewFactory(module);
  }

  public static ReportContract.View proxyProvideReportView(ReportModule instance) {
    // A null view from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideReportView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
