/*
 * Binds a Page to a DocView's components. Each setup call first pushes the translation and render
 * matrix to every component. It then resets and calls bindPage only when the page index or
 * document hash differs from the stored pair; otherwise it calls refresh. Finally it fires the
 * one-shot onComplete callback.
 */
package com.lantato.core.docview.container

import android.graphics.Matrix
import android.graphics.PointF
import android.util.Log
import androidx.annotation.CallSuper
import com.lantato.core.docview.DocView
import com.lantato.core.docview.IOComponent
import com.lantato.core.docview.Page
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline

abstract class DocPageKeeper(private val view: DocView) {

	enum class Type { SINGLE, LEFT, RIGHT }

	var onComplete: (() -> Unit)? = null

	/**
	 * -1 marks no page bound; reset restores it so the next setup rebinds.
	 */
	private var currentPageHash = -1
	var currentPageId = -1
		private set

	abstract val components: Sequence<IOComponent>

	fun setup(
		page: Page,
		type: Type = Type.SINGLE,
		requestHiRes: Boolean = false,
		translation: PointF = PointF(0f, 0f),
		layoutMatrix: Matrix = Matrix()
	) {
		components.forEach {
			it.center = translation
			it.setRenderMatrix(layoutMatrix)
		}

		// The same index 3 in a different document object normally hashes differently, so the page
		// is still rebound.
		if (page.index != currentPageId || currentPageHash != page.document.hashCode()) {
			if (isLoggable(Log.DEBUG, "ann")) {
				logMultiline(Log.DEBUG, "ann", "DocPageKeeper.setup: reset: ${page.index} -> $currentPageId")
			}
			reset()
			currentPageId = page.index
			currentPageHash = page.document.hashCode()

			bindPage(page, type, requestHiRes)
		} else {
			refresh(page)
		}

		onComplete?.invoke()
		// Cleared after invoking, so each callback fires for one setup only.
		onComplete = null
	}

	/**
	 * Overrides must call super so the stored ids go back to -1.
	 */
	@CallSuper
	open fun reset() {
		currentPageId = -1
		currentPageHash = -1
	}

	abstract fun refresh(pageId: Page)
	abstract fun bindPage(page: Page, type: Type, requestHiRes: Boolean)
}
