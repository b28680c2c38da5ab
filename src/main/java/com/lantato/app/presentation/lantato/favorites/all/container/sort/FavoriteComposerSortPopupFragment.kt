/*
 * Shows a popup of three composer sort choices and reports the user's pick to a caller-supplied
 * listener. A caller may push in the current sort with setSortType and register a listener with
 * setOnSortChanged, in either order and whether or not the view exists yet. selectedSort holds the
 * choice until onViewCreated wires the buttons and marks them. Each click stores the new sort,
 * re-marks the buttons, then invokes the listener.
 */
package com.lantato.app.presentation.lantato.favorites.all.container.sort

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.lantato.app.R
import com.lantato.app.presentation.recordings.tab.filter.setCheckIcon
import com.lantato.data.entity.SortType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavoriteComposerSortPopupFragment : Hilt_FavoriteComposerSortPopupFragment() {

    override fun getLayoutResId() = R.layout.fragment_popup_favorite_composers_sort

    /**
     * Defaults to COMPOSER_AZ, so the A–Z button is marked if no caller sets a sort before the
     * view is built.
     */
    private var selectedSort: SortType = SortType.COMPOSER_AZ
    /**
     * A no-op until setOnSortChanged replaces it, so clicks made before registration change the
     * marks but notify no one.
     */
    private var onSortChanged: (SortType) -> Unit = {}
    fun setOnSortChanged(listener: (SortType) -> Unit) {
        onSortChanged = listener
    }

    /**
     * Only updates the state and the marks; unlike a click, it does not call the listener.
     */
    fun setSortType(sortType: SortType) {
        selectedSort = sortType
        updateSortButtons(sortType)
    }

    override fun getScreenName(): String = "FavoriteComposerSortPopupFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.composerAZButton).setOnClickListener { onComposerAZClick(it) }
        view.findViewById<Button>(R.id.composerZAButton).setOnClickListener { onComposerZAClick(it) }
        view.findViewById<Button>(R.id.recentlyUsedButton).setOnClickListener { onRecentlyUsedClick(it) }
        // Re-applies a sort stored while the view was absent: setSortType(RECENTLY_USED) before
        // display marks only recentlyUsedButton here.
        updateSortButtons(selectedSort)
    }

    // The view may not exist yet when the sort type is set before the popup is shown.
    private fun updateSortButtons(type: SortType) {
        view?.findViewById<Button?>(R.id.composerAZButton)?.setCheckIcon(
            type == SortType.COMPOSER_AZ
        )
        view?.findViewById<Button?>(R.id.composerZAButton)?.setCheckIcon(
            type == SortType.COMPOSER_ZA
        )
        view?.findViewById<Button?>(R.id.recentlyUsedButton)?.setCheckIcon(
            type == SortType.RECENTLY_USED
        )
    }

    private fun onComposerAZClick(view: View) {
        selectedSort = SortType.COMPOSER_AZ
        updateSortButtons(selectedSort)
        onSortChanged(selectedSort)
    }

    private fun onComposerZAClick(view: View) {
        selectedSort = SortType.COMPOSER_ZA
        updateSortButtons(selectedSort)
        onSortChanged(selectedSort)
    }

    private fun onRecentlyUsedClick(view: View) {
        selectedSort = SortType.RECENTLY_USED
        updateSortButtons(selectedSort)
        onSortChanged(selectedSort)
    }

    companion object
}
