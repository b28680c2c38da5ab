/*
 * String-keyed counts for people and works, held in private lateinit maps with no accessors.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

class PageCountersResponse {

	@SerializedName("people")
	private lateinit var people: HashMap<String, Int>

	@SerializedName("works")
	private lateinit var works: HashMap<String, Int>
}
