/*
 * Margin fraction FitToWidthStrategy uses when counting view-heights per scaled page.
 */
package com.lantato.core.docview.container.strategies

internal const val MARGIN_FACTOR = .1f
