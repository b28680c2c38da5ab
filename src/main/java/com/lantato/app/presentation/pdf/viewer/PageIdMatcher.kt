/*
 * Predicate matching a PageKeeper whose currentPageId equals the given id.
 */
package com.lantato.app.presentation.pdf.viewer

internal class PageIdMatcher(private val pageId: Int) : Function1<PageKeeper, Boolean> {
    override fun invoke(page: PageKeeper): Boolean = page.currentPageId == pageId
}
