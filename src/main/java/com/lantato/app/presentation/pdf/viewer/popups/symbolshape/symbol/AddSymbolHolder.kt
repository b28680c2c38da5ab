/*
 * Holds the add cell of the symbol list and wires its ibAdd button to the given callback.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R

class AddSymbolHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindAddClick(onAddClick: () -> Unit) {
        itemView.findViewById<ImageButton>(R.id.ibAdd).setOnClickListener { view -> onAddClick() }
    }

    companion object
}
