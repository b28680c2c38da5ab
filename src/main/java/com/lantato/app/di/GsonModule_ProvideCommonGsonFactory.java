/*
 * Supplies a Gson instance by passing a Context, resolved from its provider when get runs, to the
 * GsonModule singleton. The static provideCommonGson applies the non-null check, so a module
 * returning null fails at provision time; create offers the same construction as the constructor.
 */
package com.lantato.app.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GsonModule_ProvideCommonGsonFactory implements Factory<Gson> {
  private Provider<Context> contextProvider;

  public GsonModule_ProvideCommonGsonFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static GsonModule_ProvideCommonGsonFactory create(Provider<Context> contextProvider) {
    return new GsonModule_ProvideCommonGsonFactory(contextProvider);
  }

  @Override
  public Gson get() {
    // The provider is resolved on each get, then handed to the static method that performs the
    // module call and the null check.
    return provideCommonGson(contextProvider.get());
  }

  public static Gson provideCommonGson(Context context) {
    return Preconditions.checkNotNullFromProvides(GsonModule.INSTANCE.provideCommonGson(context));
  }
}
