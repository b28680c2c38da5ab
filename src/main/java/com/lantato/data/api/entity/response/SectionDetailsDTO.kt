/*
 * One recordings or scores section: its category strings and its block items, both in JSON order.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

import java.util.LinkedList

class SectionDetailsDTO {
	@SerializedName("category")
	lateinit var category: LinkedList<String>

	@SerializedName("items")
	lateinit var items: LinkedList<BlockDetailsDTO>
}
