/*
 * Shows a popup of four sort choices for files and keeps the chosen SortType, starting at
 * TITLE_AZ. The host sets the current choice through setFilesSortType and listens on
 * onSortChanged. Each click stores its type, moves the check icon to the matching button and then
 * notifies the listener. Only clicks notify, so setFilesSortType never triggers onSortChanged.
 */
package com.lantato.app.presentation.scores.tab.sort

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.recordings.tab.filter.setCheckIcon
import com.lantato.data.entity.SortType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_popup_files_sort.*

@AndroidEntryPoint
class FilesSortPopupFragment : Hilt_FilesSortPopupFragment() {

    override fun getLayoutResId() = R.layout.fragment_popup_files_sort
    override fun getScreenName() = "FilesSortPopupFragment"
    private var sortType: SortType = SortType.TITLE_AZ
    var onSortChanged: (SortType) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleAZButton.setOnClickListener(::onTitleAZClick)
        titleZAButton.setOnClickListener(::onTitleZAClick)
        recentlyUsedButton.setOnClickListener(::onRecentlyUsedClick)
        recentlyAddedButton.setOnClickListener(::onRecentlyAddedClick)

        // Applies a type that was set before the view existed, since setFilesSortType could not
        // reach the buttons at that point.
        updateSortButtons(sortType)
    }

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

    // Exactly one button gets true when type is one of the four handled values. Any other type,
    // such as COMPOSER_AZ, leaves all four unchecked. The ?. calls make this do nothing before the
    // view is created.
    private fun updateSortButtons(type: SortType) {
        titleAZButton?.setCheckIcon(type == SortType.TITLE_AZ)
        titleZAButton?.setCheckIcon(type == SortType.TITLE_ZA)
        recentlyUsedButton?.setCheckIcon(type == SortType.RECENTLY_USED)
        recentlyAddedButton?.setCheckIcon(type == SortType.RECENTLY_ADDED)
    }

    // Changes only the two recency buttons of the current view. The flag is not kept in a field,
    // and onViewCreated does not apply it again.
    fun setRecentOptionsVisible(visible: Boolean) {
        recentlyUsedButton?.visibility = if (visible) View.VISIBLE else View.GONE
        recentlyAddedButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
