/*
 * Binds one symbol to a list row. It places the symbol at the row's centre and marks the row
 * selected when the symbol's id matches the config's selectedId. It also makes a long press report
 * the symbol's position and hands the symbol to the row's SymbolPreview.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.getDimenPixelSize
import com.lantato.data.entity.annotation.SymbolAnnotation

internal class SymbolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        private fun handleLongClick(
            onLongClick: (position: Int) -> Unit,
            symbol: SymbolAnnotation,
            @Suppress("UNUSED_PARAMETER") view: View,
        ): Boolean {
            // Reports symbol.position, not the holder's adapter position; returning true consumes
            // the press so no click follows it.
            onLongClick(symbol.position)
            return true
        }
    }

    fun bind(symbol: SymbolAnnotation, onLongClick: (position: Int) -> Unit) {
        val size = itemView.context.getDimenPixelSize(R.dimen.symbol_item_size)
        // With a 48 px item size both centre coordinates become 24.
        val moveStep = size / 2f
        symbol.center.x = moveStep
        symbol.center.y = moveStep

        val frameLayout = itemView.findViewById<FrameLayout>(R.id.selectionIndicator)
        frameLayout.setBackgroundResource(
            if (symbol.id == symbol.config.selectedId) R.drawable.preview_background_stroke
            else R.drawable.preview_background_transparent
        )

        itemView.setOnLongClickListener { view ->
            handleLongClick(onLongClick, symbol, view)
        }
        val symbolPreview = itemView.findViewById<SymbolPreview>(R.id.symbolPreview)
        symbolPreview.annotation = symbol
    }
}
