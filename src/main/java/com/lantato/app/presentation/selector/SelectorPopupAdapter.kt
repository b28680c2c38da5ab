/*
 * Shows SelectorPopupItem rows in a RecyclerView, diffing each submitted list through the config
 * built by createAsyncDifferConfig, and reports taps as adapter positions. Each holder gets its
 * click listener once, when it is created. That listener calls whatever callback setOnItemClick
 * last stored, so the callback can be set before or after any holders exist.
 */
package com.lantato.app.presentation.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lantato.app.databinding.ItemSelectorPopupBinding
import com.lantato.core.ext.android.createAsyncDifferConfig

internal class SelectorPopupAdapter :
    ListAdapter<SelectorPopupItem, SelectorPopupViewHolder>(
        createAsyncDifferConfig(
            // Items are never reported as the same one, so every change replaces the row
            { _: SelectorPopupItem, _: SelectorPopupItem -> false },
            { oldItem: SelectorPopupItem, newItem: SelectorPopupItem -> oldItem == newItem },
            { _: SelectorPopupItem, _: SelectorPopupItem -> null }
        )
    ) {

    // Starts as a no-op, so taps before setOnItemClick is called are ignored.
    private var onItemClick: (Int) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SelectorPopupViewHolder {
        val binding = ItemSelectorPopupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = SelectorPopupViewHolder(binding)
        // The position is read when the tap happens, not at bind time. It can be
        // RecyclerView.NO_POSITION (-1) while a layout is pending, and it is passed on unchanged.
        binding.root.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(
        holder: SelectorPopupViewHolder, position: Int
    ) {
        holder.bind(getItem(position))
    }

    fun setOnItemClick(onItemClick: (Int) -> Unit) {
        this.onItemClick = onItemClick
    }
}
