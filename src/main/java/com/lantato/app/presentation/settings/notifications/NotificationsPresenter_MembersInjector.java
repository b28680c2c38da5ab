/*
 * Holds no injection methods; the presenter's AuthInteractor is set through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.settings.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationsPresenter_MembersInjector {
}
