/*
 * Assembles SetListRepository from seven dependencies: the BoxStore, the time and user
 * repositories, schedulers, a download progress publisher, SharedPreferences and Gson. The
 * constructor only stores one provider per dependency. get() resolves all seven in that fixed
 * order and passes them to newInstance, which calls the constructor with the same parameter order.
 * Nothing is cached, so each call gives a new repository, and whether its arguments are shared is
 * decided by the providers.
 */
package com.lantato.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetListRepository_Factory implements Factory<SetListRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The parameter order here matches the fields, the lookups in get() and the parameters of
   * newInstance.
   */
  public SetListRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SetListRepository get() {
    // Seven lookups per call. If the fourth, appSchedulersProvider, throws, the first three
    // providers have already run and the publisher, SharedPreferences and Gson providers are
    // skipped.
    return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get(), appSchedulersProvider.get(), downloadProgressPublisherProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static SetListRepository newInstance(BoxStore boxStore, TimeRepository timeRepository,
      UserRepository userRepository, AppSchedulers appSchedulers,
      DownloadProgressPublisher downloadProgressPublisher, SharedPreferences sharedPreferences,
      Gson gson) {
    // All arguments go straight to the constructor without checks, so a null passed here reaches
    // SetListRepository as is.
    return new SetListRepository(boxStore, timeRepository, userRepository, appSchedulers, downloadProgressPublisher, sharedPreferences, gson);
  }
}
