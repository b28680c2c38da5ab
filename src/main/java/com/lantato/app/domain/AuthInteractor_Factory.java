/*
 * Assembles AuthInteractor, the widest set of dependencies in this package. Twenty-one providers,
 * covering API, user, subscription, settings, sync, download, social sign-in, web socket,
 * scheduler and analytics objects, are stored by the constructor, and each is asked once per
 * get(). The values flow into newInstance and then into the AuthInteractor constructor in one
 * fixed order, which the constructor, create, get and newInstance all share. Several requested
 * types, such as DatabaseValidationInteractor, have their own factories in this package, so when
 * those back the providers, one get() here triggers further construction down their chains.
 */
package com.lantato.app.domain;

import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.folder.FolderAttributesInteractor;
import com.lantato.app.domain.publishers.UserAuthPublisher;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.app.domain.sync.SyncServiceInteractor;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.repository.AppleAuthRepository;
import com.lantato.data.repository.FacebookAuthRepository;
import com.lantato.data.repository.GoogleAuthRepository;
import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.SyncRevisionRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.repository.subscription.SubscriptionRepository;
import com.lantato.data.system.AppSchedulers;
import com.lantato.data.ws.WebSocketConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No interactor is remembered between get() calls, so every request for an AuthInteractor through
 * this factory repeats all twenty-one lookups.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  /**
   * The provider fields mirror the AuthInteractor constructor parameters one to one. Every one has
   * a distinct type, so a misplaced argument in get() or newInstance fails to compile instead of
   * wiring the wrong object.
   */
  private Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  /**
   * If this provider is backed by FieldValidatorInteractor_Factory, each lookup builds a new
   * validator and, through it, asks for a ResourceInteractor.
   */
  private Provider<FieldValidatorInteractor> fieldValidatorInteractorProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SubscriptionInteractor> subscriptionInteractorProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * If DatabaseValidationInteractor_Factory backs this provider, each lookup pulls eight more
   * dependencies, a BookmarkInteractor among them. This one field can therefore lead to a deep
   * chain of construction.
   */
  private Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider;

  /**
   * A CachedFilesInteractor_Factory behind this provider would pull four repositories, two of
   * which (UserRepository and SettingsRepository) this factory also requests directly. Whether
   * both paths receive one shared object depends on how those bindings are provided.
   */
  private Provider<CachedFilesInteractor> cachedFilesInteractorProvider;

  private Provider<SyncServiceInteractor> syncServiceInteractorProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<UserAuthPublisher> userAuthPublisherProvider;

  /**
   * The three sign-in repositories are separate bindings of distinct types, and each is fetched on
   * every get().
   */
  private Provider<FacebookAuthRepository> facebookAuthRepositoryProvider;

  private Provider<GoogleAuthRepository> googleAuthRepositoryProvider;

  private Provider<AppleAuthRepository> appleAuthRepositoryProvider;

  private Provider<SyncRevisionRepository> syncRevisionRepositoryProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private Provider<TermsAndAgreementsInteractor> termsAndAgreementsInteractorProvider;

  /**
   * Fetched like the rest when each AuthInteractor is built, so any work that obtaining this
   * connection object involves happens inside get(), before the interactor exists.
   */
  private Provider<WebSocketConnection> webSocketConnectionProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * SyncInteractor is a separate binding from SyncServiceInteractor (the eighth parameter), and
   * both are fetched on every get().
   */
  private Provider<SyncInteractor> syncInteractorProvider;

  private Provider<FolderAttributesInteractor> folderAttributesInteractorProvider;

  /**
   * The public constructor only stores references. No provider is called until get(), so building
   * the factory cannot fail because of a dependency.
   */
  public AuthInteractor_Factory(
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<FieldValidatorInteractor> fieldValidatorInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider,
      Provider<CachedFilesInteractor> cachedFilesInteractorProvider,
      Provider<SyncServiceInteractor> syncServiceInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserAuthPublisher> userAuthPublisherProvider,
      Provider<FacebookAuthRepository> facebookAuthRepositoryProvider,
      Provider<GoogleAuthRepository> googleAuthRepositoryProvider,
      Provider<AppleAuthRepository> appleAuthRepositoryProvider,
      Provider<SyncRevisionRepository> syncRevisionRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<TermsAndAgreementsInteractor> termsAndAgreementsInteractorProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<FolderAttributesInteractor> folderAttributesInteractorProvider) {
    // Assignments follow the parameter order. None is null-checked, so a null provider surfaces
    // later as a NullPointerException in get().
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.fieldValidatorInteractorProvider = fieldValidatorInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.databaseValidationInteractorProvider = databaseValidationInteractorProvider;
    this.cachedFilesInteractorProvider = cachedFilesInteractorProvider;
    this.syncServiceInteractorProvider = syncServiceInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userAuthPublisherProvider = userAuthPublisherProvider;
    this.facebookAuthRepositoryProvider = facebookAuthRepositoryProvider;
    this.googleAuthRepositoryProvider = googleAuthRepositoryProvider;
    this.appleAuthRepositoryProvider = appleAuthRepositoryProvider;
    this.syncRevisionRepositoryProvider = syncRevisionRepositoryProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.termsAndAgreementsInteractorProvider = termsAndAgreementsInteractorProvider;
    this.webSocketConnectionProvider = webSocketConnectionProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.analyticsProvider = analyticsProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.folderAttributesInteractorProvider = folderAttributesInteractorProvider;
  }

  /**
   * Static entry point that forwards to the constructor unchanged. Each call returns a new
   * factory, so two calls give two independent factories that share only the providers passed in.
   */
  public static AuthInteractor_Factory create(
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<FieldValidatorInteractor> fieldValidatorInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider,
      Provider<CachedFilesInteractor> cachedFilesInteractorProvider,
      Provider<SyncServiceInteractor> syncServiceInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserAuthPublisher> userAuthPublisherProvider,
      Provider<FacebookAuthRepository> facebookAuthRepositoryProvider,
      Provider<GoogleAuthRepository> googleAuthRepositoryProvider,
      Provider<AppleAuthRepository> appleAuthRepositoryProvider,
      Provider<SyncRevisionRepository> syncRevisionRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<TermsAndAgreementsInteractor> termsAndAgreementsInteractorProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<FolderAttributesInteractor> folderAttributesInteractorProvider) {
    return new AuthInteractor_Factory(
        lantatoApiRepositoryProvider, fieldValidatorInteractorProvider, userRepositoryProvider, subscriptionInteractorProvider, subscriptionRepositoryProvider, databaseValidationInteractorProvider, cachedFilesInteractorProvider, syncServiceInteractorProvider, settingsRepositoryProvider, userAuthPublisherProvider, facebookAuthRepositoryProvider, googleAuthRepositoryProvider, appleAuthRepositoryProvider, syncRevisionRepositoryProvider, downloadServiceInteractorProvider, termsAndAgreementsInteractorProvider, webSocketConnectionProvider, appSchedulersProvider, analyticsProvider, syncInteractorProvider, folderAttributesInteractorProvider);
  }

  @Override
  public AuthInteractor get() {
    // All twenty-one providers are called left to right in parameter order before the constructor
    // runs. If any of them throws, the providers after it are never asked and no AuthInteractor is
    // built. For example, a failing settingsRepositoryProvider, which is ninth, leaves the first
    // eight already fetched and the twelve after it untouched.
    return newInstance(lantatoApiRepositoryProvider.get(), fieldValidatorInteractorProvider.get(), userRepositoryProvider.get(), subscriptionInteractorProvider.get(), subscriptionRepositoryProvider.get(), databaseValidationInteractorProvider.get(), cachedFilesInteractorProvider.get(), syncServiceInteractorProvider.get(), settingsRepositoryProvider.get(), userAuthPublisherProvider.get(), facebookAuthRepositoryProvider.get(), googleAuthRepositoryProvider.get(), appleAuthRepositoryProvider.get(), syncRevisionRepositoryProvider.get(), downloadServiceInteractorProvider.get(), termsAndAgreementsInteractorProvider.get(), webSocketConnectionProvider.get(), appSchedulersProvider.get(), analyticsProvider.get(), syncInteractorProvider.get(), folderAttributesInteractorProvider.get());
  }

  /** Proxies {@link AuthInteractor#AuthInteractor(LantatoApiRepository, FieldValidatorInteractor, UserRepository, SubscriptionInteractor, SubscriptionRepository, DatabaseValidationInteractor, CachedFilesInteractor, SyncServiceInteractor, SettingsRepository, UserAuthPublisher, FacebookAuthRepository, GoogleAuthRepository, AppleAuthRepository, SyncRevisionRepository, DownloadServiceInteractor, TermsAndAgreementsInteractor, WebSocketConnection, AppSchedulers, Analytics, SyncInteractor, FolderAttributesInteractor)}. */
  public static AuthInteractor newInstance(LantatoApiRepository lantatoApiRepository, FieldValidatorInteractor fieldValidatorInteractor, UserRepository userRepository, SubscriptionInteractor subscriptionInteractor, SubscriptionRepository subscriptionRepository, DatabaseValidationInteractor databaseValidationInteractor, CachedFilesInteractor cachedFilesInteractor, SyncServiceInteractor syncServiceInteractor, SettingsRepository settingsRepository, UserAuthPublisher userAuthPublisher, FacebookAuthRepository facebookAuthRepository, GoogleAuthRepository googleAuthRepository, AppleAuthRepository appleAuthRepository, SyncRevisionRepository syncRevisionRepository, DownloadServiceInteractor downloadServiceInteractor, TermsAndAgreementsInteractor termsAndAgreementsInteractor, WebSocketConnection webSocketConnection, AppSchedulers appSchedulers, Analytics analytics, SyncInteractor syncInteractor, FolderAttributesInteractor folderAttributesInteractor) {
    // Calls new with the arguments in the same order, so each call returns a distinct
    // AuthInteractor. Tests or manual wiring can pass ready objects here and skip the providers
    // entirely.
    return new AuthInteractor(lantatoApiRepository, fieldValidatorInteractor, userRepository, subscriptionInteractor, subscriptionRepository, databaseValidationInteractor, cachedFilesInteractor, syncServiceInteractor, settingsRepository, userAuthPublisher, facebookAuthRepository, googleAuthRepository, appleAuthRepository, syncRevisionRepository, downloadServiceInteractor, termsAndAgreementsInteractor, webSocketConnection, appSchedulers, analytics, syncInteractor, folderAttributesInteractor);
  }
}
