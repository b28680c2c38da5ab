/*
 * Holds no injection methods; the factory injects the AuthInteractor through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.auth.subscription.site;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SiteSubscriptionPresenter_MembersInjector {}
