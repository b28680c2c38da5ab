/*
 * Fetches IP-based geolocation info with one suspend GET of geo.json.
 */
package com.lantato.data.api

import com.lantato.data.api.entity.response.IpGeoInfo
import retrofit2.http.GET

interface IpGeoLocationApi {
    @GET("geo.json")
    suspend fun getIpGeoInfo(): IpGeoInfo
}
