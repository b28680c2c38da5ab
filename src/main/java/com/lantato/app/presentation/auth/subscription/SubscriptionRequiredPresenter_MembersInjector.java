/*
 * Holds no injection methods; the presenter's AuthInteractor is injected by the factory through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.auth.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SubscriptionRequiredPresenter_MembersInjector {}
