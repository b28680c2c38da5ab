/*
 * Dagger factory for ApiVersionPostBodyInterceptor. It has no dependencies, so both get and the
 * static newInstance construct a new interceptor on every call.
 */
package com.lantato.data.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiVersionPostBodyInterceptor_Factory implements Factory<ApiVersionPostBodyInterceptor> {
  @Override
  public ApiVersionPostBodyInterceptor get() {
    return newInstance();
  }

  public static ApiVersionPostBodyInterceptor newInstance() {
    return new ApiVersionPostBodyInterceptor();
  }
}
