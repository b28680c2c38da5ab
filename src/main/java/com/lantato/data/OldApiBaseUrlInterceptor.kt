package com.lantato.data

import com.lantato.data.repository.CurrentServerRepository
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each old API request to the base url of the selected server, keeping its path and query.
 * Secure requests go to the production server, see [CurrentServerRepository.getBaseUrl].
 */
class OldApiBaseUrlInterceptor @Inject constructor(
    private val currentServerRepository: CurrentServerRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val baseUrl = currentServerRepository.getBaseUrl(request.isHttps).toHttpUrlOrNull()
            ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(baseUrl.scheme)
            .host(baseUrl.host)
            .port(baseUrl.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
