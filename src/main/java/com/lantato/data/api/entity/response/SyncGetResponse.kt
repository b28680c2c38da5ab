/*
 * Sync fetch result: three revision integers that default to 0 when absent, and items kept as raw
 * JsonObjects that are not parsed here.
 */
package com.lantato.data.api.entity.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class SyncGetResponse {
	@SerializedName("revisionPosition")
	val revisionPosition = 0

	@SerializedName("revisionMajor")
	val revisionMajor = 0

	@SerializedName("revisionRequested")
	val revisionRequested = 0

	@SerializedName("items")
	lateinit var items: List<JsonObject>
}
