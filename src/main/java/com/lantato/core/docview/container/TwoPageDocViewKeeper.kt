/*
 * Keeper for a two-page DocView; pageKeepers holds the left page first, then the right.
 */
package com.lantato.core.docview.container

import com.lantato.core.docview.DocView

internal class TwoPageDocViewKeeper(type: DocViewType, view: DocView, leftPage: DocPageKeeper, rightPage: DocPageKeeper) :
	DocViewKeeper(type, view, listOf(leftPage, rightPage))
