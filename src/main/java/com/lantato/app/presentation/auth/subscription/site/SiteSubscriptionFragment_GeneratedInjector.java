/*
 * Entry point in FragmentComponent through which Hilt_SiteSubscriptionFragment.inject hands itself
 * to the component for member injection.
 */
package com.lantato.app.presentation.auth.subscription.site;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SiteSubscriptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SiteSubscriptionFragment_GeneratedInjector {
  void injectFragment(SiteSubscriptionFragment siteSubscriptionFragment);
}
