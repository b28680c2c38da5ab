/*
 * Stores the injected presenter in NotificationsFragment's daggerPresenter field; as a dagger
 * Lazy, the presenter is only created when the fragment first calls get on it.
 */
package com.lantato.app.presentation.settings.notifications;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationsFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.settings.notifications.NotificationsFragment.daggerPresenter")
  public static void injectPresenter(NotificationsFragment instance,
      Lazy<NotificationsPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
