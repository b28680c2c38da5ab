/*
 * Builds a DebugInfoPresenter on each get() call from ten providers that are stored when the
 * factory is constructed. Nine dependencies go through the presenter's constructor via the static
 * newInstance. The tenth, the AuthInteractor, is written afterwards through
 * BasePresenter_MembersInjector. The providers are asked in the same order on every call, so each
 * presenter receives whatever each provider returns at that moment.
 */
package com.lantato.app.presentation.settings.debuginfo;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.domain.UserRequestsInteractor;
import com.lantato.app.domain.debuggininformation.DebugInfoInteractor;
import com.lantato.app.domain.download.UploadFilesInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.repository.CurrentServerRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugInfoPresenter_Factory implements Factory<DebugInfoPresenter> {
  // Providers are kept rather than instances, so no dependency is resolved until get() runs, not
  // when the factory is built.
  private final Provider<DebugInfoInteractor> debugInfoInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UploadFilesInteractor> uploadFilesInteractorProvider;

  private final Provider<UserRequestsInteractor> userRequestsInteractorProvider;

  private final Provider<UserProfileInteractor> userProfileInteractorProvider;

  private final Provider<CurrentServerRepository> currentServerRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  // The constructor only stores the providers and calls none of them, so building the factory
  // creates no dependencies.
  public DebugInfoPresenter_Factory(Provider<DebugInfoInteractor> debugInfoInteractorProvider,
      Provider<Context> contextProvider,
      Provider<UploadFilesInteractor> uploadFilesInteractorProvider,
      Provider<UserRequestsInteractor> userRequestsInteractorProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<CurrentServerRepository> currentServerRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.debugInfoInteractorProvider = debugInfoInteractorProvider;
    this.contextProvider = contextProvider;
    this.uploadFilesInteractorProvider = uploadFilesInteractorProvider;
    this.userRequestsInteractorProvider = userRequestsInteractorProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.currentServerRepositoryProvider = currentServerRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public DebugInfoPresenter get() {
    // Each provider is read once per call, in field order. The AuthInteractor provider is skipped
    // here because the presenter constructor does not take that value.
    DebugInfoPresenter instance = newInstance(debugInfoInteractorProvider.get(), contextProvider.get(), uploadFilesInteractorProvider.get(), userRequestsInteractorProvider.get(), userProfileInteractorProvider.get(), currentServerRepositoryProvider.get(), settingsRepositoryProvider.get(), analyticsProvider.get(), appSchedulersProvider.get());
    // The AuthInteractor is set only after construction, so the presenter's constructor cannot
    // rely on it. Anything that needs it must run after get() has returned.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // This is static, so a presenter can be built without a factory instance. It only constructs the
  // presenter, so one made here has no AuthInteractor until a caller sets it.
  public static DebugInfoPresenter newInstance(DebugInfoInteractor debugInfoInteractor,
      Context context, UploadFilesInteractor uploadFilesInteractor,
      UserRequestsInteractor userRequestsInteractor, UserProfileInteractor userProfileInteractor,
      CurrentServerRepository currentServerRepository, SettingsRepository settingsRepository,
      Analytics analytics, AppSchedulers appSchedulers) {
    return new DebugInfoPresenter(debugInfoInteractor, context, uploadFilesInteractor, userRequestsInteractor, userProfileInteractor, currentServerRepository, settingsRepository, analytics, appSchedulers);
  }
}
