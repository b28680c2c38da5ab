/*
 * Redirects outgoing requests to the search storage base URL supplied by CurrentServerRepository.
 * A URL that already starts with that base, ignoring case, is left alone. Otherwise the first
 * known server base that prefixes the URL is swapped for the search base. If no base matches, or
 * the rewritten string fails to parse, the request goes out unchanged.
 */
package com.lantato.data.api

import com.lantato.data.repository.CurrentServerRepository
import java.io.IOException
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class StorageBaseUrlInterceptor @Inject constructor(
    private val currentServerRepository: CurrentServerRepository
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request().rewriteRequestUrl())

    private fun replaceServerBaseUrl(
        urlString: String,
        newBaseUrl: String
    ): String {
        // The original string is returned when no base matches.
        var newUrl = urlString
        val baseUrls = currentServerRepository.getAllServerUrls()
        for (baseUrl in baseUrls) {
            // The first matching base wins, so list order decides; only the leading base is
            // swapped, the rest of the string is kept as is.
            if (!urlString.startsWith(baseUrl)) continue
            // For a base B and a URL B + "/x?y", the result is newBaseUrl + "/x?y".
            newUrl = newBaseUrl + urlString.removePrefix(baseUrl)
            break
        }
        return newUrl
    }

    private fun Request.rewriteRequestUrl(): Request {
        val searchStorageUrl = currentServerRepository.getSearchUrl()
        val url = url
        // The full external form takes part in the matching, so scheme, host, port, path and query
        // all count toward a prefix.
        val urlString = url.toUrl().toExternalForm()

        // This check ignores case, whereas the base matching in replaceServerBaseUrl compares
        // case-sensitively.
        if (urlString.startsWith(searchStorageUrl, true)) return this

        // toHttpUrlOrNull yields null for a string OkHttp cannot parse, and in that case the
        // original request is kept.
        val newUrl = replaceServerBaseUrl(urlString, searchStorageUrl).toHttpUrlOrNull()
        val newRequest = if (newUrl != null) {
            newBuilder()
                .url(newUrl)
                .build()
        } else {
            this
        }
        return newRequest
    }
}
