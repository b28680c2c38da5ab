/*
 * Search hit: only pageId is public, while title and sortkey are private lateinit fields filled by
 * Gson.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

class FoundPageResponse {
	@SerializedName("id")
	val pageId: Long? = null

	@SerializedName("title")
	private lateinit var title: String

	@SerializedName("sortkey")
	private lateinit var sortkey: String
}
