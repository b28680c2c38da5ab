/*
 * Shows a list of set lists as rows of names, each inflated from one layout and filled by its view
 * holder.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.include

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.inflateView
import com.lantato.data.db.SetList

class SimpleSetListAdapter : RecyclerView.Adapter<SimpleSetListViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var items = listOf<SetList>()

    override fun onBindViewHolder(holder: SimpleSetListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleSetListViewHolder {
        return SimpleSetListViewHolder(parent.inflateView(R.layout.item_set_list_simple))
    }

    override fun getItemCount(): Int = items.size

    fun setItems(value: List<SetList>) {
        items = value
        // The whole list is replaced without diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

}
