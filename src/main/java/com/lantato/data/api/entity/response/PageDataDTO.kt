package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Reading lantatoLink throws if the response lacked the key.
 */
class PageDataDTO {
	@SerializedName("lantatoLink")
	lateinit var lantatoLink: String
}
