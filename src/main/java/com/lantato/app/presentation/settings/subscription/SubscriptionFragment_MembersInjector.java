/*
 * Assigns a Lazy presenter handle to a SubscriptionFragment's daggerPresenter field. The presenter
 * is built only when the fragment first calls get on the handle.
 */
package com.lantato.app.presentation.settings.subscription;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SubscriptionFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.settings.subscription.SubscriptionFragment.daggerPresenter")
  public static void injectPresenter(SubscriptionFragment instance,
      Lazy<SubscriptionPresenter> daggerPresenter) {
    // Writes the field directly, so the field must be visible from this package. No null check is
    // made.
    instance.daggerPresenter = daggerPresenter;
  }
}
