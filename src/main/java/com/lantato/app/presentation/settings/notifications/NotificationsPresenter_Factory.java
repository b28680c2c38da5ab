/*
 * Creates a new NotificationsPresenter on every get. It resolves a Context and a
 * SettingsRepository from their providers for the constructor, then sets the AuthInteractor
 * through BasePresenter_MembersInjector. newInstance covers only the constructor arguments, so a
 * caller using it directly must set the auth interactor itself.
 */
package com.lantato.app.presentation.settings.notifications;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  /**
   * Providers are kept unresolved and queried again on each get call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public NotificationsPresenter_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public NotificationsPresenter get() {
    NotificationsPresenter instance = newInstance(contextProvider.get(), settingsRepositoryProvider.get());
    // The auth interactor is set only after construction, so the presenter's constructor cannot
    // rely on it.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static NotificationsPresenter newInstance(Context context,
      SettingsRepository settingsRepository) {
    return new NotificationsPresenter(context, settingsRepository);
  }
}
