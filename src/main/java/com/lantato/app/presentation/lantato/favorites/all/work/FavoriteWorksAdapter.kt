/*
 * Shows the favorite works list. It inflates item_lantato_main_list rows and passes each
 * FavoriteWork, together with the current listener, to FavoriteWorkViewHolder.bindWork. setItems
 * replaces the whole list.
 */
package com.lantato.app.presentation.lantato.favorites.all.work

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.FavoriteWork
import javax.inject.Inject

class FavoriteWorksAdapter @Inject constructor() : RecyclerView.Adapter<FavoriteWorkViewHolder>() {

    private val items = mutableListOf<FavoriteWork>()
    private var itemClickListener: (FavoriteWork) -> Unit = {}

    init {
        // Stable ids come from getItemId, so each FavoriteWork id must be unique within the list
        // for rows to be matched after notifyDataSetChanged.
        setHasStableIds(true)
    }

    /**
     * Looks up by adapter position, so a position outside 0 until itemCount throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): FavoriteWork = items[position]

    fun setItems(items: List<FavoriteWork>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: (FavoriteWork) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteWorkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lantato_main_list, parent, false)
        return FavoriteWorkViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavoriteWorkViewHolder, position: Int) {
        val item = items[position]
        // The listener is handed over at bind time, so a row bound before setItemClickListener
        // keeps the old listener until it is bound again.
        holder.bindWork(item, itemClickListener)
    }
}
