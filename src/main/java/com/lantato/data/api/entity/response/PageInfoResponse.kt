/*
 * Top-level page response. The main details are required, while recordings and scores are section
 * lists that stay null when absent.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

import java.util.LinkedList

class PageInfoResponse {
	@SerializedName("main")
	lateinit var main: PageDetailsDTO

	@SerializedName("recordings")
	val recordings: LinkedList<SectionDetailsDTO>? = null

	@SerializedName("scores")
	val scores: LinkedList<SectionDetailsDTO>? = null
}
