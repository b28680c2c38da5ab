/*
 * Layout kinds for a DocView; only FullViewTwoPages sets twoPage to true.
 */
package com.lantato.core.docview.container

enum class DocViewType(val twoPage: Boolean = false) {
	FullView,
	FullViewTwoPages(true),
	FullViewHalfPage,
	TopHalfHeightView,
	BottomHalfHeightView,
	HalfWidthView,
	FullViewFitToWidth
}
