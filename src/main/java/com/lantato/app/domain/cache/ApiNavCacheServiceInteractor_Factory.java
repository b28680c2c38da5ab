/*
 * Supplies ApiNavCacheServiceInteractor objects for Dagger from a single Context provider. create
 * builds the factory with the implicit no-argument constructor and then sets the provider field,
 * so get only works on a factory made through create.
 */
package com.lantato.app.domain.cache;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiNavCacheServiceInteractor_Factory implements Factory<ApiNavCacheServiceInteractor> {
  /**
   * This field stays null on a factory created with new rather than create, and get would then
   * throw NullPointerException.
   */
  private Provider<Context> context;

  @Override
  public ApiNavCacheServiceInteractor get() {
    return newInstance(context.get());
  }

  public static ApiNavCacheServiceInteractor_Factory create(Provider<Context> context) {
    ApiNavCacheServiceInteractor_Factory factory = new ApiNavCacheServiceInteractor_Factory();
    factory.context = context;
    return factory;
  }

  /**
   * Passes the Context straight to the interactor constructor.
   */
  public static ApiNavCacheServiceInteractor newInstance(Context context) {
    return new ApiNavCacheServiceInteractor(context);
  }
}
