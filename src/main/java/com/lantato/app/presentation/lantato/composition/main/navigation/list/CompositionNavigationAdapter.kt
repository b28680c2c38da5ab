/*
 * Feeds a RecyclerView with section rows, and marks the row whose sectionId equals the stored
 * selected id as highlighted. The data list, the selected id and the click callback are all set
 * from outside. Changing the data or the selection rebinds every row through notifyDataSetChanged.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.entity.composition.SectionDetailsModel
import javax.inject.Inject

class CompositionNavigationAdapter @Inject constructor() :
    RecyclerView.Adapter<SectionNavigationViewHolder>() {

    /**
     * Replaced wholesale by setSectionDetails, never edited in place.
     */
    private var sectionDetails: List<SectionDetailsModel> = mutableListOf()
    private var clickListener: (SectionDetailsModel) -> Unit = {}
    // Id of the highlighted section
    private var selectedSectionId = -777L

    fun setSectionDetails(sectionDetails: List<SectionDetailsModel>) {
        this.sectionDetails = sectionDetails
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sectionDetails.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SectionNavigationViewHolder = SectionNavigationViewHolder(parent, R.layout.item_category_navigation)

    override fun onBindViewHolder(holder: SectionNavigationViewHolder, position: Int) {
        val item = sectionDetails[position]
        // The highlight is matched by id rather than by position, so it stays on the same section
        // when the list is replaced.
        holder.bindSectionDetails(item, item.sectionId == selectedSectionId)
        holder.itemView.setOnClickListener {
            clickListener(item)
        }
    }

    /**
     * Returns -1 when no section has the id.
     */
    fun findPositionById(id: Long): Int = sectionDetails.indexOfFirst { it.sectionId == id }

    fun setSelectedSectionId(sectionId: Long) {
        selectedSectionId = sectionId
        notifyDataSetChanged()
    }

    fun setSectionClickListener(clickListener: (SectionDetailsModel) -> Unit) {
        this.clickListener = clickListener
    }
}
