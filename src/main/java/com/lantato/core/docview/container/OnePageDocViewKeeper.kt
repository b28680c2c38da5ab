/*
 * Keeper for a DocView that shows a single page through one page keeper.
 */
package com.lantato.core.docview.container

import com.lantato.core.docview.DocView

internal class OnePageDocViewKeeper(type: DocViewType, view: DocView, page: DocPageKeeper) :
	DocViewKeeper(type, view, listOf(page))
