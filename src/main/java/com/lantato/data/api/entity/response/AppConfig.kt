package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName
import com.lantato.data.api.ServerConfig
import com.lantato.data.api.prodServerConfig

/**
 * Version ints read 0 when their key is absent and server urls absent from it stay the prod ones; reading storeUrl throws if the response lacked it.
 */
class AppConfig protected constructor(): ServerConfig(prodServerConfig.servers, prodServerConfig.serversCN, prodServerConfig.serversCNMembers) {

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

	@SerializedName("sharingLevel")
	val sharingLevel = 0
}
