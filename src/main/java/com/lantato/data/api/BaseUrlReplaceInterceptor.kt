package com.lantato.data.api

import com.lantato.data.repository.CurrentServerRepository
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Replaces base url to a new one, provided by CurrentServerRepository,
 * from url host to the beginning of the url path. Applies to all requests no matter what
 * base url they have.
 */
class BaseUrlReplaceInterceptor @Inject constructor(private val repository: CurrentServerRepository) :
    Interceptor {

    /** Find a base url from the list of possible LANTATO urls and replace
     * it with the new base url.
     * If there is no matching url - just return the original url unmodified.
     */
    private fun replaceKnownBaseUrl(url: String, newBaseUrl: String): String {
        var newUrl = url
        for (baseUrl in repository.getAllServerUrls()) {
            // Matches anywhere in the url, not only as a prefix. Only the first matching entry of
            // allServerUrls is used, so list order decides. Every occurrence of that entry is
            // replaced.
            if (url.contains(baseUrl)) {
                newUrl = newUrl.replace(baseUrl, newBaseUrl)
                break
            }
        }
        return newUrl
    }

    private fun applyBaseUrl(request: Request): Request {
        val baseUrl = repository.getStreamUrl()
        // A blank stream url means no override, so every request goes out as is.
        if (baseUrl.isBlank()) {
            return request
        }

        val url = request.url // always HttpUrl
        val urlString = url.toUrl().toExternalForm()

        // The check ignores case, so requests already on the stream url are not rewritten.
        if (!urlString.startsWith(baseUrl, ignoreCase = true)) {
            val replacedBaseUrlString = replaceKnownBaseUrl(urlString, baseUrl)
            val newUrl = replacedBaseUrlString.toHttpUrlOrNull() ?: url // Falls back to the original url if the result can't be parsed.
            return request.newBuilder().url(newUrl).build()
        } else {
            return request
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request = applyBaseUrl(request)

        return chain.proceed(request)
    }

}
