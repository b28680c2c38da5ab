/*
 * Wires together the five dependencies of AdvancedFilterRepository: an ObjectBox BoxStore,
 * TimeRepository, UserRepository, the OldLANTATOApi client and a Gson instance. Each is held as a
 * Provider and resolved only inside get, which then delegates to newInstance. The parameter order
 * is the same in the constructor, create, get and newInstance, and it is also the order in which
 * the providers are called.
 */
package com.lantato.data.repository;

import com.google.gson.Gson;
import com.lantato.data.api.OldLANTATOApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterRepository_Factory implements Factory<AdvancedFilterRepository> {
  /**
   * All five provider fields are assigned once in the constructor and never reassigned, so the
   * factory can serve any number of get calls.
   */
  private Provider<BoxStore> boxStoreProvider;

  private Provider<TimeRepository> timeRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OldLANTATOApi> oldLANTATOApiProvider;

  private Provider<Gson> gsonProvider;

  public AdvancedFilterRepository_Factory(
      Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OldLANTATOApi> oldLANTATOApiProvider,
      Provider<Gson> gsonProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.oldLANTATOApiProvider = oldLANTATOApiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AdvancedFilterRepository_Factory create(
      Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OldLANTATOApi> oldLANTATOApiProvider,
      Provider<Gson> gsonProvider) {
    return new AdvancedFilterRepository_Factory(
        boxStoreProvider, timeRepositoryProvider, userRepositoryProvider, oldLANTATOApiProvider, gsonProvider);
  }

  @Override
  public AdvancedFilterRepository get() {
    // A fresh repository is built per call; whether the dependencies themselves are shared depends
    // on the providers passed in, not on this class.
    return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get(), oldLANTATOApiProvider.get(), gsonProvider.get());
  }

  public static AdvancedFilterRepository newInstance(BoxStore boxStore,
      TimeRepository timeRepository, UserRepository userRepository, OldLANTATOApi oldLANTATOApi,
      Gson gson) {
    return new AdvancedFilterRepository(boxStore, timeRepository, userRepository, oldLANTATOApi, gson);
  }
}
