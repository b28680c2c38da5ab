/*
 * ObjectBox entity holding one page of results for a search query, with Person and LantatoPage
 * relations. Its id is set once at construction from searchQuery joined with page, e.g. "bach" and
 * 2 give "bach2", so later edits to those vars leave it unchanged.
 */
package com.lantato.data.db

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToMany
import java.util.Date

@Entity
data class SearchResult(
		var searchQuery: String = "",
		var page: Int = 0,
		var searchDate: Date = Date(0),
		@Id(assignable = true)
		var id: Long = (searchQuery + page).stringHash()
) {
	/**
	 * Not persisted, so every loaded result starts with false.
	 */
	@Transient
	var exhaustiveData: Boolean = false

	lateinit var composers: ToMany<Person>

	lateinit var pages: ToMany<LantatoPage>
	@JvmField var __boxStore: BoxStore? = null
	init {
		pages = ToMany(this, SearchResult_.pagesRelation)
		composers = ToMany(this, SearchResult_.composersRelation)
	}

	val sortedComposers: List<Person>
		get() = composers.sortedBy { it.searchSortKey }

	val sortedPages: List<LantatoPage>
		get() = pages.sortedBy { it.searchSortKey }

}
