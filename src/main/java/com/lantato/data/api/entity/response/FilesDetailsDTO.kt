/*
 * Files of a block as two ordered lists of maps: nested string info, and FileDataDTO entries keyed
 * by string.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

import java.util.LinkedList

class FilesDetailsDTO {
	@SerializedName("info")
	lateinit var info: LinkedList<LinkedHashMap<String, LinkedHashMap<String, String>>>

	@SerializedName("data")
	lateinit var data: LinkedList<LinkedHashMap<String, FileDataDTO>>
}
