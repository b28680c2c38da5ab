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
class ConvertBaseUrlInterceptor @Inject constructor(private val repository: CurrentServerRepository) :
    Interceptor {

    /** Find a base url from the list of possible LANTATO urls and replace
     * it with the new base url.
     * If there is no matching url - just return the original url unmodified.
     */
    private fun replaceKnownBaseUrl(url: String, newBaseUrl: String): String {
        var newUrl = url
        // Only the first contained entry is used, so list order matters. String.replace swaps
        // every occurrence of it.
        for (baseUrl in repository.getAllServerUrls()) {
            if (url.contains(baseUrl)) {
                newUrl = newUrl.replace(baseUrl, newBaseUrl)
                break
            }
        }
        return newUrl
    }

    private fun convertRequestUrl(request: Request): Request {
        // There is no blank check here. An empty webUrl makes startsWith true for every url, so
        // nothing is rewritten.
        val baseUrl = repository.getWebUrl()

        val url = request.url // always HttpUrl
        val urlString = url.toUrl().toExternalForm()

        // The check ignores case, so requests already on webUrl keep their url.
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
        request = convertRequestUrl(request)

        return chain.proceed(request)
    }

}
