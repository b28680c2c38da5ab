/*
 * Keeps its own copy of the favorite composers and binds each one to a FavoriteComposerViewHolder.
 * The current onItemClick is passed in at bind time, and every list change from setItems rebinds
 * all rows.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.FavoriteComposer
import javax.inject.Inject

class FavoriteComposersAdapter @Inject constructor() : RecyclerView.Adapter<FavoriteComposerViewHolder>() {

    /**
     * Defaults to a no-op. Because it is read during binding, rows bound before it is replaced
     * keep the old lambda until they are rebound.
     */
    var onItemClick: ((FavoriteComposer) -> Unit) = {}

    private val items = mutableListOf<FavoriteComposer>()

    init {
        // Each row's id is its favorite's id (see getItemId), so rows keep their identity across
        // the full refresh in setItems.
        setHasStableIds(true)
    }

    /**
     * Throws for a position outside the current list.
     */
    fun getItem(position: Int) = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteComposerViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_lantato_main_list, parent, false)

        return FavoriteComposerViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    override fun onBindViewHolder(holder: FavoriteComposerViewHolder, position: Int) {
        holder.bind(items[position], onItemClick)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<FavoriteComposer>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
