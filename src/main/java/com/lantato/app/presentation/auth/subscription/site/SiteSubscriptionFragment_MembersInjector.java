/*
 * Fills the two injected fields of SiteSubscriptionFragment. The CurrentServerRepository is
 * assigned directly, as resolved at injection time. The presenter is assigned as a dagger Lazy, so
 * it is built only on the first get.
 */
package com.lantato.app.presentation.auth.subscription.site;

import com.lantato.data.repository.CurrentServerRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SiteSubscriptionFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionFragment.currentServerRepository")
  public static void injectRepository(SiteSubscriptionFragment instance,
      CurrentServerRepository repository) {
    instance.currentServerRepository = repository;
  }

  /**
   * Lazy defers SiteSubscriptionPresenter construction until the fragment first asks for it.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionFragment.daggerPresenter")
  public static void injectPresenter(SiteSubscriptionFragment instance,
      Lazy<SiteSubscriptionPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
