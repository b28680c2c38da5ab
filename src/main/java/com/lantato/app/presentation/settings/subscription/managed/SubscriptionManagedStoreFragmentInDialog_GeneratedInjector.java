/*
 * Declares the single method the fragment component provides to inject a
 * SubscriptionManagedStoreFragmentInDialog. Hilt_SubscriptionManagedStoreFragmentInDialog casts
 * its component to this type to call it.
 */
package com.lantato.app.presentation.settings.subscription.managed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubscriptionManagedStoreFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubscriptionManagedStoreFragmentInDialog_GeneratedInjector {
  void injectSubscriptionManagedStoreFragmentInDialog(SubscriptionManagedStoreFragmentInDialog subscriptionManagedStoreFragmentInDialog);
}
