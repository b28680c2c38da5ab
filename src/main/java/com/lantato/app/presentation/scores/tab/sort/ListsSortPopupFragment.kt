/*
 * Shows a popup of four sort choices for lists. Each click stores its SortType, moves the check
 * icon and notifies onSortChanged. setFilesSortType updates the choice from the host without
 * notifying.
 */
package com.lantato.app.presentation.scores.tab.sort

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.recordings.tab.filter.setCheckIcon
import com.lantato.data.entity.SortType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_popup_lists_sort.*

@AndroidEntryPoint
class ListsSortPopupFragment : Hilt_ListsSortPopupFragment() {

    override fun getLayoutResId() = R.layout.fragment_popup_lists_sort
    override fun getScreenName() = "ListsSortPopupFragment"
    // COMPOSER_AZ matches none of the four buttons, so updateSortButtons leaves every button
    // unchecked until a click or setFilesSortType picks another type.
    private var sortType: SortType = SortType.COMPOSER_AZ
    var onSortChanged: (SortType) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleAZButton.setOnClickListener(::onTitleAZClick)
        titleZAButton.setOnClickListener(::onTitleZAClick)
        recentlyUsedButton.setOnClickListener(::onRecentlyUsedClick)
        recentlyAddedButton.setOnClickListener(::onRecentlyAddedClick)

        updateSortButtons(sortType)
    }

    // The host calls this to show the current sort. Before onViewCreated only the field changes,
    // and the buttons catch up there.
    fun setFilesSortType(filesSortType: SortType) {
        sortType = filesSortType
        updateSortButtons(filesSortType)
    }

    private fun onTitleAZClick(v: View) {
        sortType = SortType.TITLE_AZ
        updateSortButtons(sortType)
        onSortChanged(sortType)
    }

    private fun onTitleZAClick(v: View) {
        sortType = SortType.TITLE_ZA
        updateSortButtons(sortType)
        onSortChanged(sortType)
    }

    private fun onRecentlyUsedClick(v: View) {
        sortType = SortType.RECENTLY_USED
        updateSortButtons(sortType)
        onSortChanged(sortType)
    }

    private fun onRecentlyAddedClick(v: View) {
        sortType = SortType.RECENTLY_ADDED
        updateSortButtons(sortType)
        onSortChanged(sortType)
    }

    // For TITLE_AZ, only titleAZButton gets true and the other three get false. The ?. calls skip
    // buttons whose view is gone.
    private fun updateSortButtons(type: SortType) {
        titleAZButton?.setCheckIcon(type == SortType.TITLE_AZ)
        titleZAButton?.setCheckIcon(type == SortType.TITLE_ZA)
        recentlyUsedButton?.setCheckIcon(type == SortType.RECENTLY_USED)
        recentlyAddedButton?.setCheckIcon(type == SortType.RECENTLY_ADDED)
    }
}
