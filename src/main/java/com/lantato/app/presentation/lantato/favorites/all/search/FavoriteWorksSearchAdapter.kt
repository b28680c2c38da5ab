/*
 * Shows work search results as LantatoPage items, inflating item_work_search rows and leaving
 * drawing to FavoriteWorkSearchViewHolder.bindPage. setWorks swaps the full list and redraws all
 * rows. A tapped row's page goes to the listener.
 */
package com.lantato.app.presentation.lantato.favorites.all.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.LantatoPage
import javax.inject.Inject

class FavoriteWorksSearchAdapter @Inject constructor() : RecyclerView.Adapter<FavoriteWorkSearchViewHolder>() {

    private val works = arrayListOf<LantatoPage>()
    private var itemClickListener: (LantatoPage) -> Unit = {}

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * show only after setWorks is called again.
     */
    fun setWorks(works: List<LantatoPage>) {
        this.works.clear()
        this.works.addAll(works)
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: (LantatoPage) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount() = works.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteWorkSearchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_work_search, parent, false)
        return FavoriteWorkSearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavoriteWorkSearchViewHolder, position: Int) {
        val page = works[position]
        holder.bindPage(page)

        // The handler is set again on each bind, so a recycled row reports its current page and
        // not the one it showed before.
        holder.itemView.setOnClickListener {
            itemClickListener.invoke(page)
        }
    }
}
