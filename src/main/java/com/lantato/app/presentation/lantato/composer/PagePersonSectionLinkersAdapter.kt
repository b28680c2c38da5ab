/*
 * Shows each person section with its pages as a RecyclerView row, highlighting the selected
 * section and reporting taps as section ids. The host supplies rows through updateSections and the
 * selection through setSelectedSectionId, and each of these redraws all rows; a tap alone changes
 * no highlight.
 */
package com.lantato.app.presentation.lantato.composer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.R
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.PersonSection

class PagePersonSectionLinkersAdapter : RecyclerView.Adapter<WorkRoleLinkerViewHolder>() {

    private val sections = ArrayList<Pair<PersonSection, List<LantatoPage>>>()
    /**
     * Null, or an id missing from the list, highlights nothing because indexOfFirst then returns
     * -1; with duplicate ids only the first match is highlighted.
     */
    private var selectedSectionId: Long? = null
    var onSectionClick: (Long) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkRoleLinkerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_work_role_linker, parent, false)
        return WorkRoleLinkerViewHolder(view)
    }

    override fun onBindViewHolder(holder: WorkRoleLinkerViewHolder, position: Int) {
        val item = sections[position]
        // The row whose section id matches the selected id is highlighted
        val selectedPosition = sections
            .indexOfFirst { it.first.id == selectedSectionId }
        // For ids 10, 11 and 12 with 11 selected, selectedPosition is 1, so only row 1 binds as
        // selected.
        holder.bind(item, position == selectedPosition)
        holder.itemView.setOnClickListener { onSectionClick(item.first.id) }
    }

    override fun getItemCount() = sections.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateSections(sections: List<Pair<PersonSection, List<LantatoPage>>>) {
        this.sections.clear()
        this.sections.addAll(sections)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedSectionId(id: Long) {
        selectedSectionId = id
        notifyDataSetChanged()
    }
}
