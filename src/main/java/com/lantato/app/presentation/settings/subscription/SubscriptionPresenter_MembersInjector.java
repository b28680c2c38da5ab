/*
 * Empty holder with no methods; presenter injection goes through BasePresenter_MembersInjector in
 * the factory.
 */
package com.lantato.app.presentation.settings.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SubscriptionPresenter_MembersInjector {
}
