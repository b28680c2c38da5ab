/*
 * Builds BuiltInNavCacheRepository from an Android Context and a BoxStore that stays unresolved
 * until the repository first asks its Lazy for it.
 */
package com.lantato.data.repository;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuiltInNavCacheRepository_Factory implements Factory<BuiltInNavCacheRepository> {
  private Provider<BoxStore> boxStoreProvider;

  private Provider<Context> contextProvider;

  public BuiltInNavCacheRepository_Factory(
      Provider<BoxStore> boxStoreProvider,
      Provider<Context> contextProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.contextProvider = contextProvider;
  }

  public static BuiltInNavCacheRepository_Factory create(
      Provider<BoxStore> boxStoreProvider,
      Provider<Context> contextProvider) {
    return new BuiltInNavCacheRepository_Factory(boxStoreProvider, contextProvider);
  }

  @Override
  public BuiltInNavCacheRepository get() {
    // DoubleCheck.lazy turns the provider into a Lazy that calls it at most once and then returns
    // the cached store, with locking so that concurrent first calls still resolve only once. The
    // Context, by contrast, is resolved right away on every get.
    return newInstance(DoubleCheck.lazy(boxStoreProvider), contextProvider.get());
  }

  public static BuiltInNavCacheRepository newInstance(Lazy<BoxStore> boxStore, Context context) {
    return new BuiltInNavCacheRepository(boxStore, context);
  }
}
