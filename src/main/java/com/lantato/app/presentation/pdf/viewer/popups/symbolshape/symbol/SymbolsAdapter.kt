/*
 * Feeds a list of symbols plus one trailing add button to a RecyclerView. View types are layout
 * ids: positions inside the list get symbol rows bound by SymbolViewHolder, and the one position
 * past the end gets AddSymbolHolder. Click, long-click and add callbacks are stored here and
 * handed to holders during binding.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.entity.annotation.SymbolAnnotation
import javax.inject.Inject

class SymbolsAdapter @Inject constructor() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var symbols: List<SymbolAnnotation> = ArrayList()

    // One extra item for the add button
    override fun getItemCount() = symbols.size + 1

    /**
     * With 3 symbols the count is 4: positions 0 to 2 are symbols and position 3 is the add
     * button.
     */
    override fun getItemViewType(position: Int): Int =
        if (position in symbols.indices) R.layout.item_annotation_symbol_preview
        else R.layout.view_add_symbol

    private var onAddClick: () -> Unit = { }

    fun setOnAddClick(action: () -> Unit) {
        onAddClick = action
    }

    private var onItemLongClick: (position: Int) -> Unit = { }
    private var onSymbolClick: (symbolId: Long) -> Unit = {}

    fun setOnItemLongClick(action: (position: Int) -> Unit) {
        onItemLongClick = action
    }

    fun setOnSymbolClick(action: (symbolId: Long) -> Unit) {
        onSymbolClick = action
    }

    fun setSymbols(symbols: List<SymbolAnnotation>) {
        this.symbols = symbols
        // Rebinds every row, the add button included, since no finer change is reported.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SymbolViewHolder -> {
                val symbol = symbols[position]
                // onItemLongClick and onAddClick are passed as their current values, so a listener
                // set later reaches only rows bound afterwards. The click lambda below reads
                // onSymbolClick when tapped, so it uses the latest one.
                holder.bind(symbol, onItemLongClick)
                holder.itemView.setOnClickListener {
                    onSymbolClick(symbol.id)
                }
            }

            is AddSymbolHolder -> holder.bindAddClick(onAddClick)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        R.layout.item_annotation_symbol_preview ->
            SymbolViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_annotation_symbol_preview, parent, false)
            )

        R.layout.view_add_symbol -> {
            AddSymbolHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_add_symbol, parent, false)
            )
        }

        else -> throw IllegalArgumentException("This type of ViewHolder is not supported")
    }
}
