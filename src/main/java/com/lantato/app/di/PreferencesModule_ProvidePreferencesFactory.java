/*
 * Supplies SharedPreferences by passing a Context to the PreferencesModule singleton. The Context
 * provider is kept from construction and resolved on each get. The static providePreferences wraps
 * the module call in the non-null check, so a null result raises an exception instead of being
 * injected.
 */
package com.lantato.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private Provider<Context> contextProvider;

  public PreferencesModule_ProvidePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferencesModule_ProvidePreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvidePreferencesFactory(contextProvider);
  }

  @Override
  public SharedPreferences get() {
    // Delegates to the static method so the direct path and the injected path share the same null
    // check.
    return providePreferences(contextProvider.get());
  }

  public static SharedPreferences providePreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.providePreferences(context));
  }
}
