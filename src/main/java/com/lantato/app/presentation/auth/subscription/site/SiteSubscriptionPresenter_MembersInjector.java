package com.lantato.app.presentation.auth.subscription.site;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SiteSubscriptionPresenter_MembersInjector implements MembersInjector<SiteSubscriptionPresenter> {}
