/*
 * Pairs a DocView with the page keepers that fill it, and forwards resets and content size to
 * them.
 */
package com.lantato.core.docview.container

import android.util.SizeF
import com.lantato.core.docview.DocView

abstract class DocViewKeeper(
	val type: DocViewType,
	private val view: DocView,
	val pageKeepers: List<DocPageKeeper>
) {
	private var currentIndex: Int = -1

	fun resetPages() {
		pageKeepers.forEach { it.reset() }
	}

	fun setContentSize(contentSize: SizeF) {
		view.setContentSize(contentSize)
	}

	override fun toString(): String {
		// For ids [5, -1] this gives "-1,  5": sorted, each padded to width two.
		val pages = pageKeepers.map { it.currentPageId }
			.sorted()
			.joinToString { it.toString().padStart(2) }
		return "$type($currentIndex) | $pages"
	}
}
