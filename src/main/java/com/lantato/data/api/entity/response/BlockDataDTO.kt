/*
 * Data for one block: a thumbnail url, nullable flags and a hash. Reading thumbUrl throws if the
 * response lacked it.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

class BlockDataDTO {
	@SerializedName("thumbUrl")
	lateinit var thumbUrl: String

	@SerializedName("tempDl")
	val tempDl: Boolean? = null

	@SerializedName("usBlocked")
	val usBlocked: Boolean? = null

	@SerializedName("euBlocked")
	val euBlocked: Boolean? = null

	@SerializedName("blockHash")
	val blockHash: String? = null
}
