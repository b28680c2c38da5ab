/*
 * Builds the view for a toolbar item from its type alone. PENCIL and HIGHLIGHTER share one view
 * class, and so do SYMBOL and SHAPE, while both eraser types use the same class with different
 * icons. EditToolbar then applies padding, a background and listeners to whatever this returns.
 */
package com.lantato.app.presentation.pdf.viewer.toolbar

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.lantato.app.R
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.EditToolbarItemType

object EditToolbarItemViewCreator {

    fun createView(context: Context, item: EditToolbarItem): ImageView {
        // Inside this block `this` is item.type, so whiteIcon below is read from the type.
        return with(item.type) {
            when (this) {
                EditToolbarItemType.ARROW -> PdfArrowView(context)
                EditToolbarItemType.PENCIL -> PdfPencilView(context)
                EditToolbarItemType.HIGHLIGHTER -> PdfPencilView(context)
                EditToolbarItemType.SYMBOL -> PdfSymbolShapeView(context)
                EditToolbarItemType.SHAPE -> PdfSymbolShapeView(context)
                EditToolbarItemType.TEXT -> PdfTextView(context)
                EditToolbarItemType.GLYPH_ERASER -> PdfEraserView(
                    context,
                    R.drawable.viewer_ic_glyph_eraser
                )
                EditToolbarItemType.FREEHAND_ERASER -> PdfEraserView(
                    context,
                    R.drawable.viewer_ic_freehand_eraser
                )
                EditToolbarItemType.COLOR -> PdfColorView(context)
                else -> AppCompatImageView(context).apply {
                    setImageResource(whiteIcon)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }
        }
    }
}
