/*
 * Entry point installed in FragmentComponent. Hilt_SubscriptionRequiredFragmentInDialog.inject
 * casts the component to this interface and passes itself to injectFragment.
 */
package com.lantato.app.presentation.auth.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubscriptionRequiredFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubscriptionRequiredFragmentInDialog_GeneratedInjector {
  void injectFragment(SubscriptionRequiredFragmentInDialog subscriptionRequiredFragmentInDialog);
}
