/*
 * Shows four sort choices for pages, keeps one selected PageSortType and marks the matching button
 * with a check icon. A caller passes in the current choice through setSortType and registers
 * setOnSortChanged to hear taps. Each tap stores the new type, refreshes the checks, then calls
 * the listener.
 */
package com.lantato.app.presentation.lantato.pages.sort

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.lantato.pages.filter.PageSortType
import com.lantato.app.presentation.recordings.tab.filter.setCheckIcon
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_pages_sort.*

@AndroidEntryPoint
class PagesSortPopupFragment : Hilt_PagesSortPopupFragment() {
    companion object {}

    override fun getLayoutResId() = R.layout.fragment_pages_sort

    private var sortType: PageSortType = PageSortType.TITLE_AZ
    // Defaults to a no-op, so taps before a listener is set only update the checks.
    private var onSortChanged: (PageSortType) -> Unit = {}

    fun setOnSortChanged(listener: (PageSortType) -> Unit) {
        onSortChanged = listener
    }

    // May run before the view exists: the null-checked button calls in updateButtonStates then do
    // nothing, and onViewCreated applies the stored type later.
    fun setSortType(sortType: PageSortType) {
        this.sortType = sortType
        updateButtonStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleAZButton.setOnClickListener { onTitleAZClicked(it) }
        titleZAButton.setOnClickListener { onTitleZAClicked(it) }
        composerAZButton.setOnClickListener { onComposerAZClicked(it) }
        composerZAButton.setOnClickListener { onComposerZAClicked(it) }

        updateButtonStates()
    }

    override fun getScreenName(): String = "PagesSortPopupFragment"

    private fun onTitleAZClicked(view: View) {
        sortType = PageSortType.TITLE_AZ
        updateButtonStates()
        onSortChanged(sortType)
    }

    private fun onTitleZAClicked(view: View) {
        sortType = PageSortType.TITLE_ZA
        updateButtonStates()
        onSortChanged(sortType)
    }

    private fun onComposerAZClicked(view: View) {
        sortType = PageSortType.COMPOSER_AZ
        updateButtonStates()
        onSortChanged(sortType)
    }

    private fun onComposerZAClicked(view: View) {
        sortType = PageSortType.COMPOSER_ZA
        updateButtonStates()
        onSortChanged(sortType)
    }

    // At most one button shows the check, since each compares against a different constant; for
    // example, COMPOSER_ZA checks only composerZAButton.
    private fun updateButtonStates() {
        titleAZButton?.setCheckIcon(sortType == PageSortType.TITLE_AZ)
        titleZAButton?.setCheckIcon(sortType == PageSortType.TITLE_ZA)
        composerAZButton?.setCheckIcon(sortType == PageSortType.COMPOSER_AZ)
        composerZAButton?.setCheckIcon(sortType == PageSortType.COMPOSER_ZA)
    }
}
