/*
 * Data for one file, held as values in FilesDetailsDTO maps. Every field is nullable and stays
 * null when its key is missing, so callers must check each one before use.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

class FileDataDTO {
	@SerializedName("rating")
	val rating: String? = null

	@SerializedName("hasWait")
	val hasWait: Boolean? = null

	@SerializedName("downloadUrl")
	val downloadUrl: String? = null

	@SerializedName("pdfThumb")
	val pdfThumb: String? = null

	@SerializedName("tempDl")
	val tempDl: Boolean? = null

	@SerializedName("usBlocked")
	val usBlocked: Boolean? = null

	@SerializedName("euBlocked")
	val euBlocked: Boolean? = null
}
