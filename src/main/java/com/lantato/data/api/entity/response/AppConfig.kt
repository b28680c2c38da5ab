package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName
import com.lantato.data.api.ServerConfig

/**
 * Version ints read 0 when their key is absent; reading storeUrl throws if the response lacked it.
 */
class AppConfig protected constructor(): ServerConfig(null, null, null) {

	@SerializedName("version")
	private val version = 0

	@SerializedName("minimalVersion")
	val minimalVersion = 0

	@SerializedName("recommendedVersion")
	val recommendedVersion = 0

	@SerializedName("storeUrl")
	lateinit var storeUrl: String

	@SerializedName("apiVersion")
	val apiVersion = 0
}
