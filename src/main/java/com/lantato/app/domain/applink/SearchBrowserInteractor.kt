/*
 * Builds web search URLs limited to lantato.org, using Bing when the region is China and Google
 * otherwise.
 */
package com.lantato.app.domain.applink

import com.lantato.data.entity.Continent
import com.lantato.data.repository.IpGeoLocationRepository
import javax.inject.Inject

class SearchBrowserInteractor @Inject constructor(
    private val ipGeoLocationRepository: IpGeoLocationRepository,
) {
    private val googleSearchUrl: String = "https://www.google.com/search"
    private val bingSearchUrl: String = "https://cn.bing.com/search"

    /**
     * The region is checked once, during construction, so later changes to it are ignored.
     */
    private val searchUrl: String = if (isChinaRegion()) {
        bingSearchUrl
    } else {
        googleSearchUrl
    }

    private fun isChinaRegion(): Boolean {
        return ipGeoLocationRepository.getContinent() == Continent.CN
    }

    /**
     * The query is appended unencoded, e.g. "bach" gives "…/search?q=site:lantato.org+bach".
     */
    fun buildSearchUrl(searchQuery: String): String = "$searchUrl?q=site:lantato.org+$searchQuery"
}
