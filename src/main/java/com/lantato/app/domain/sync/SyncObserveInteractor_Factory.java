/*
 * Supplies SyncObserveInteractor instances to Dagger, combining eleven providers: database
 * validation, sync, sync revision, user, settings and connectivity sources, the sync interactor,
 * the sync progress publisher, the merge user interactor, analytics and a Gson instance.
 * Construction only stores the providers; get() resolves all eleven in declaration order and
 * passes them to newInstance, which forwards them positionally to the constructor. Each get()
 * therefore creates a new interactor, and a failure in any provider surfaces from get() with no
 * interactor created.
 */
package com.lantato.app.domain.sync;

import com.google.gson.Gson;
import com.lantato.app.domain.DatabaseValidationInteractor;
import com.lantato.app.domain.MergeUserInteractor;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.repository.ConnectivityRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.SyncRepository;
import com.lantato.data.repository.SyncRevisionRepository;
import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncObserveInteractor_Factory implements Factory<SyncObserveInteractor> {
  private Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider;

  private Provider<SyncRepository> syncRepositoryProvider;

  private Provider<SyncRevisionRepository> syncRevisionRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * SyncInteractor and SyncProgressPublisher also have factories in this package, so asking these
   * providers may trigger those factories' own dependency resolution.
   */
  private Provider<SyncInteractor> syncInteractorProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private Provider<SyncProgressPublisher> syncProgressPublisherProvider;

  private Provider<MergeUserInteractor> mergeUserInteractorProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * The Gson instance comes from the graph rather than being created here, so its configuration is
   * whatever its binding supplies.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Stores the eleven providers only; nothing is resolved, so a null provider is noticed only when
   * get() dereferences it.
   */
  public SyncObserveInteractor_Factory(
      Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SyncRevisionRepository> syncRevisionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<SyncProgressPublisher> syncProgressPublisherProvider,
      Provider<MergeUserInteractor> mergeUserInteractorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Gson> gsonProvider) {
    this.databaseValidationInteractorProvider = databaseValidationInteractorProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.syncRevisionRepositoryProvider = syncRevisionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.syncProgressPublisherProvider = syncProgressPublisherProvider;
    this.mergeUserInteractorProvider = mergeUserInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static equivalent of the constructor, with the same eleven providers in the same order.
   */
  public static SyncObserveInteractor_Factory create(
      Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SyncRevisionRepository> syncRevisionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<SyncProgressPublisher> syncProgressPublisherProvider,
      Provider<MergeUserInteractor> mergeUserInteractorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Gson> gsonProvider) {
    return new SyncObserveInteractor_Factory(
        databaseValidationInteractorProvider, syncRepositoryProvider, syncRevisionRepositoryProvider, userRepositoryProvider, syncInteractorProvider, settingsRepositoryProvider, connectivityRepositoryProvider, syncProgressPublisherProvider, mergeUserInteractorProvider, analyticsProvider, gsonProvider);
  }

  @Override
  public SyncObserveInteractor get() {
    // Resolution runs left to right from the database validation interactor to Gson; an exception
    // from one provider leaves the later ones unasked. The providers are queried again on every
    // call, so the factory itself caches nothing.
    return newInstance(databaseValidationInteractorProvider.get(), syncRepositoryProvider.get(), syncRevisionRepositoryProvider.get(), userRepositoryProvider.get(), syncInteractorProvider.get(), settingsRepositoryProvider.get(), connectivityRepositoryProvider.get(), syncProgressPublisherProvider.get(), mergeUserInteractorProvider.get(), analyticsProvider.get(), gsonProvider.get());
  }

  /**
   * Builds from values the caller already holds, skipping the providers; the argument order must
   * match the constructor's parameter list.
   */
  public static SyncObserveInteractor newInstance(
      DatabaseValidationInteractor databaseValidationInteractor, SyncRepository syncRepository,
      SyncRevisionRepository syncRevisionRepository, UserRepository userRepository,
      SyncInteractor syncInteractor, SettingsRepository settingsRepository,
      ConnectivityRepository connectivityRepository, SyncProgressPublisher syncProgressPublisher,
      MergeUserInteractor mergeUserInteractor, Analytics analytics, Gson gson) {
    // The new operator means each call returns a distinct object.
    return new SyncObserveInteractor(databaseValidationInteractor, syncRepository, syncRevisionRepository, userRepository, syncInteractor, settingsRepository, connectivityRepository, syncProgressPublisher, mergeUserInteractor, analytics, gson);
  }
}
