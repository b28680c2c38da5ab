package com.lantato.app

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that passes every request through unchanged.
 */
class NoopInterceptor @Inject constructor() : Interceptor {
    /**
     * Proceeds with the original request, so the chain behaves as if this interceptor were absent.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
