/*
 * Entry point through which the service component injects ApiNavCacheService.
 * Hilt_ApiNavCacheService casts to it before injecting.
 */
package com.lantato.app.presentation.cache;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ApiNavCacheService.class)
@InstallIn({ServiceComponent.class})
@GeneratedEntryPoint
public interface ApiNavCacheService_GeneratedInjector {
    // Sets the injected fields of the given service instance.
    void injectApiNavCacheService(ApiNavCacheService apiNavCacheService);
}
