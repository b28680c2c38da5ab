/*
 * RecyclerView adapter that keeps the full page list and a filtered subset. setPages replaces both
 * lists, and applyFilters recomputes the subset through PagesListInteractor. Binding, group labels
 * and scroll lookup all work on the filtered subset, so their positions match what is shown.
 */
package com.lantato.app.presentation.lantato.pages

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.R
import com.lantato.app.domain.PagesListInteractor
import com.lantato.app.presentation.lantato.pages.filter.PageFiltersBundle
import com.lantato.data.db.LantatoPage

import javax.inject.Inject

class PagesRecyclerViewAdapter @Inject constructor(
    private val pagesListInteractor: PagesListInteractor
) : RecyclerView.Adapter<PageViewHolder>() {

    /**
     * Called after each filtering with true when nothing matches, so the host can show an empty
     * state.
     */
    var onEmptyStateListener: (Boolean) -> Unit = {}

    var onPageClickListener: (page: LantatoPage) -> Unit = {}

    private var personId: Long? = null
    /**
     * allPages is the unfiltered source, and each applyFilters call filters from it rather than
     * from the current subset.
     */
    private var allPages: List<LantatoPage> = ArrayList()
    private var visiblePages: List<LantatoPage> = ArrayList()

    /**
     * notifyDataSetChanged redraws every row, since the subset may change arbitrarily.
     */
    fun applyFilters(pageFiltersBundle: PageFiltersBundle) {
        visiblePages = pagesListInteractor.filterPages(allPages, pageFiltersBundle)
        onEmptyStateListener(visiblePages.isEmpty())
        notifyDataSetChanged()
    }

    override fun getItemCount() = visiblePages.size

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = visiblePages[position]
        holder.bindPage(
            page,
            pagesListInteractor.sectionLetter(position, visiblePages),
            personId
        )
        holder.itemView.setOnClickListener { onPageClickListener(page) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_work, parent, false)
        return PageViewHolder(v)
    }

    /**
     * The index is searched in visiblePages, so it is a valid adapter position for the rows now
     * displayed.
     */
    fun findPositionStartingWith(startsWIth: String): Int {
        return pagesListInteractor.scrollIndexForLetter(startsWIth, visiblePages)
    }

    /**
     * Both lists are reset to the new pages, so any earlier filtering is dropped until
     * applyFilters runs again. onEmptyStateListener is not called here.
     */
    fun setPages(pages: List<LantatoPage>, personId: Long?) {
        this.personId = personId
        allPages = pages
        visiblePages = pages
        notifyDataSetChanged()
    }
}
