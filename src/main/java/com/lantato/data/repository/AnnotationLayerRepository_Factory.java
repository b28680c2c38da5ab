/*
 * Produces AnnotationLayerRepository instances from five dependencies: a BoxStore, TimeRepository,
 * UserRepository, Android SharedPreferences and Gson. The constructor or create captures the
 * providers, and get resolves them together before handing the values to newInstance. newInstance
 * can also be called on its own when the dependencies are already available.
 */
package com.lantato.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnnotationLayerRepository_Factory implements Factory<AnnotationLayerRepository> {
  private Provider<BoxStore> boxStoreProvider;

  private Provider<TimeRepository> timeRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * The SharedPreferences provider is the only Android framework dependency here; it is resolved
   * fourth, after BoxStore, TimeRepository and UserRepository.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Gson> gsonProvider;

  public AnnotationLayerRepository_Factory(
      Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AnnotationLayerRepository_Factory create(
      Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new AnnotationLayerRepository_Factory(
        boxStoreProvider, timeRepositoryProvider, userRepositoryProvider, sharedPreferencesProvider, gsonProvider);
  }

  @Override
  public AnnotationLayerRepository get() {
    // Calls the providers in parameter order, BoxStore first and Gson last, and stops at the first
    // one that throws. Each call returns a new repository; the factory remembers no instance.
    return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static AnnotationLayerRepository newInstance(BoxStore boxStore,
      TimeRepository timeRepository, UserRepository userRepository,
      SharedPreferences sharedPreferences, Gson gson) {
    return new AnnotationLayerRepository(boxStore, timeRepository, userRepository, sharedPreferences, gson);
  }
}
