/*
 * Sets the fragment's presenter field to a dagger Lazy, so SubscriptionRequiredPresenter is only
 * constructed when the fragment first calls get on it.
 */
package com.lantato.app.presentation.auth.subscription;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SubscriptionRequiredFragmentInDialog_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.auth.subscription.SubscriptionRequiredFragmentInDialog.daggerPresenter")
  public static void injectPresenter(SubscriptionRequiredFragmentInDialog instance,
      Lazy<SubscriptionRequiredPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
