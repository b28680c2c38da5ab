/*
 * Supplies rendered bitmaps paired with their DocPart, either for a whole page or for a page at a
 * given zoom level.
 */
package com.lantato.core.docview.parts

import android.graphics.Bitmap
import kotlin.Pair

interface DocPartSource {
    fun partsForPage(page: Int): List<Pair<DocPart, Bitmap>>
    fun partsForRegion(page: Int, zoom: PartZoomLevel): List<Pair<DocPart, Bitmap>>
}
