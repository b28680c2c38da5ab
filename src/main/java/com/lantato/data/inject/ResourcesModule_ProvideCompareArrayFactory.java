/*
 * Supplies a String[] built by ResourcesModule.provideCompareArray from a Context. get() resolves
 * the Context and forwards it, and a null array is rejected with NullPointerException.
 */
package com.lantato.data.inject;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourcesModule_ProvideCompareArrayFactory implements Factory<String[]> {
  private Provider<Context> contextProvider;

  public ResourcesModule_ProvideCompareArrayFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ResourcesModule_ProvideCompareArrayFactory create(
      Provider<Context> contextProvider) {
    return new ResourcesModule_ProvideCompareArrayFactory(contextProvider);
  }

  @Override
  public String[] get() {
    // No caching: each call goes back to the module, so whether callers share one array depends on
    // the module and on whoever holds this factory, not on this class.
    return provideCompareArray(contextProvider.get());
  }

  public static String[] provideCompareArray(Context context) {
    return Preconditions.checkNotNullFromProvides(ResourcesModule.INSTANCE.provideCompareArray(context));
  }
}
