/*
 * Response carrying a single file hash under the key hash.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

class FileHashResponse (
	@SerializedName("hash")
	val hash: String
)
