/*
 * A page's main details: an info map in JSON order plus its data. Each throws if absent.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

class PageDetailsDTO {
	@SerializedName("info")
	lateinit var info: LinkedHashMap<String, String>

	@SerializedName("data")
	lateinit var data: PageDataDTO
}
