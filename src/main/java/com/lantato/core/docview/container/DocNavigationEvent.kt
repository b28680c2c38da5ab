/*
 * Describes a navigation phase, its target document and any documents passed over.
 */
package com.lantato.core.docview.container

import com.lantato.core.docview.Doc
import com.lantato.core.docview.Page

class DocNavigationEvent(

	val type: Type,
	val doc: Doc<Page>,
	val skippedDocs: List<Doc<Page>> = emptyList()

) {
	/**
	 * Reports the phase name, the target and its page count.
	 */
	override fun toString(): String = "${type.name} -> $doc (${doc.pageCount} pages)"

	enum class Type {
		HAPPENING_FORWARD,
		HAPPENING_BACKWARD,
		HAPPENED,
		HAPPENING_SKIP,
		SKIPPED
	}
}
