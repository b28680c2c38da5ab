/*
 * Geolocation details for an IP address, read from snake_case JSON keys. Every field is a nullable
 * string, latitude and longitude included. Only countryCode and continentCode are public; the
 * other fields are private and no code in the class reads them.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

class IpGeoInfo {
	@SerializedName("country_code")
	val countryCode: String? = null

	@SerializedName("timezone")
	private val timezone: String? = null

	@SerializedName("organization")
	private val organization: String? = null

	@SerializedName("ip")
	private val ip: String? = null

	@SerializedName("latitude")
	private val latitude: String? = null

	@SerializedName("longitude")
	private val longitude: String? = null

	@SerializedName("area_code")
	private val areaCode: String? = null

	@SerializedName("country")
	private val country: String? = null

	@SerializedName("continent_code")
	val continentCode: String? = null

	@SerializedName("country_code3")
	private val countryCode3: String? = null
}
