/*
 * One block item: an info map kept in JSON key order, its data and its files; each throws if
 * absent.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

class BlockDetailsDTO {
	@SerializedName("info")
	lateinit var info: LinkedHashMap<String, String>

	@SerializedName("data")
	lateinit var data: BlockDataDTO

	@SerializedName("files")
	lateinit var files: FilesDetailsDTO
}
