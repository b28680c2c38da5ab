/*
 * Static setters for the analytics and cache-interactor fields of ApiNavCacheService. The
 * component calls them during injection, and each one simply assigns its argument.
 */
package com.lantato.app.presentation.cache;

import com.lantato.app.domain.cache.ApiNavCacheInteractor;
import com.lantato.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ApiNavCacheService_MembersInjector {
    @InjectedFieldSignature("com.lantato.app.presentation.cache.ApiNavCacheService.analytics")
    public static void injectAnalytics(ApiNavCacheService instance, Analytics analytics) {
        // Assigns the field directly, without any check.
        instance.analytics = analytics;
    }

    @InjectedFieldSignature("com.lantato.app.presentation.cache.ApiNavCacheService.apiNavCacheInteractor")
    public static void injectCacheInteractor(ApiNavCacheService instance, ApiNavCacheInteractor cacheInteractor) {
        // The parameter name differs from the field, but the value goes straight into
        // apiNavCacheInteractor.
        instance.apiNavCacheInteractor = cacheInteractor;
    }
}
