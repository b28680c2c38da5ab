/*
 * Supplies an ObjectBox BoxStore by passing a Context, resolved lazily from a provider, to the
 * DataBaseModule singleton. Both get and the static provideBoxStore route through the non-null
 * check, so a null store fails at provision time instead of reaching injection sites.
 */
package com.lantato.app.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataBaseModule_ProvideBoxStoreFactory implements Factory<BoxStore> {
  private Provider<Context> contextProvider;

  public DataBaseModule_ProvideBoxStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DataBaseModule_ProvideBoxStoreFactory create(Provider<Context> contextProvider) {
    return new DataBaseModule_ProvideBoxStoreFactory(contextProvider);
  }

  @Override
  public BoxStore get() {
    // The Context is fetched from its provider at each call rather than stored, so get depends on
    // that provider at call time.
    return provideBoxStore(contextProvider.get());
  }

  public static BoxStore provideBoxStore(Context context) {
    return Preconditions.checkNotNullFromProvides(DataBaseModule.INSTANCE.provideBoxStore(context));
  }
}
