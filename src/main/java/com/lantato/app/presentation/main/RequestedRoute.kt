/*
 * Describes routes that the main screen is asked to open, each carrying the local files involved.
 * There are two kinds: a single score, and a set list opened at an item index. Each kind builds a
 * title string, opens itself through OpenEntitiesInteractor, and checks whether MainActivity
 * already shows it. That check walks the fragment tree: the Scores tab, then its
 * ScoresContainerFragment, then a LibraryFragment with a non-null mode, then the selected library
 * tab. For set lists it goes on down to the displayed set list id.
 */
package com.lantato.app.presentation.main

import android.content.Context
import com.lantato.app.R
import com.lantato.app.domain.OpenEntitiesInteractor
import com.lantato.app.presentation.library.LibraryFragment
import com.lantato.app.presentation.library.LibraryTab
import com.lantato.app.presentation.localFile.setList.container.SetListContainerFragment
import com.lantato.app.presentation.localFile.setList.content.SetListContentFragment
import com.lantato.app.presentation.scores.ScoresContainerFragment
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.data.ScoreLike
import com.lantato.data.db.LocalFile
import com.lantato.data.db.getWorkTitleOrTitle

/**
 * The private constructor lets only the nested classes extend this route. For Score, files holds
 * the one score; for SetList, it is the list the caller passes in.
 */
sealed class RequestedRoute private constructor(val files: List<LocalFile>) : MainRoute() {

    abstract fun getTitle(context: Context): String

    abstract suspend fun open(interactor: OpenEntitiesInteractor)

    abstract fun isActive(activity: MainActivity): Boolean

    class Score(private val localFile: LocalFile) : RequestedRoute(listOf(localFile)) {

        override fun getTitle(context: Context): String {
            return context.getString(R.string.open_requested_score, localFile.getWorkTitleOrTitle())
        }

        override suspend fun open(interactor: OpenEntitiesInteractor) {
            interactor.openScoreAtCurrentPage(localFile)
        }

        override fun isActive(activity: MainActivity): Boolean {
            // Only the Scores tab can host either route, so any other tab ends the check early.
            val tab = activity.presenter.currentTab
            if (tab != NavigationBar.Tab.SCORES)
                return false
            // Each step must match: a ScoresContainerFragment under the tab's tag, whose first
            // child is a LibraryFragment with a mode set. A null or wrong type at any step returns
            // false.
            val libFragment = activity.supportFragmentManager
                .findFragmentByTag(tab.getTag())
                .let { it as? ScoresContainerFragment }
                ?.childFragmentManager
                ?.fragments
                ?.firstOrNull()
                ?.let { it as? LibraryFragment }
                ?.takeIf { it.mode != null }
                ?: return false

            // Counts as active whenever the library shows its score tab; it does not check which
            // file is open there.
            return libFragment.presenter.selectedTab == LibraryTab.SCORE
        }
    }

    class SetList(
        private val setList: com.lantato.data.db.SetList,
        private val index: Int,
        localFiles: List<LocalFile>
    ) : RequestedRoute(localFiles) {

        override fun getTitle(context: Context): String {
            // Falls back to the last requested file when the set list has no item at the index
            val item: ScoreLike? = setList.getScores().elementAtOrNull(index) ?: files.lastOrNull()
            // If no item is found, or the item has no local file, the placeholder "score" fills
            // the title.
            val scoreName = item
                ?.localFile
                ?.getWorkTitleOrTitle()
                ?: "score"

            return context.getString(R.string.open_requested_score_in_setlist, scoreName, setList.name)
        }

        override suspend fun open(interactor: OpenEntitiesInteractor) {
            // The interactor gets the index as well, so the set list opens at that position and
            // not at its start.
            interactor.openSetList(setList, index)
        }

        override fun isActive(activity: MainActivity): Boolean {
            val tab = activity.presenter.currentTab
            if (tab != NavigationBar.Tab.SCORES)
                return false
            val libraryFragment = activity.supportFragmentManager
                .findFragmentByTag(tab.getTag())
                .let { it as? ScoresContainerFragment }
                ?.childFragmentManager
                ?.fragments
                ?.firstOrNull()
                ?.let { it as? LibraryFragment }
                ?.takeIf { it.mode != null }
                ?: return false

            // The library must show its set-list tab before the shown set list is looked up.
            if (libraryFragment.presenter.selectedTab != LibraryTab.SETLIST)
                return false

            // Takes the first SetListContainerFragment among the library's children, then the
            // first SetListContentFragment inside it. The result is that presenter's set list id,
            // or null if any step is missing.
            val id = libraryFragment.childFragmentManager.fragments
                .firstOrNull { it is SetListContainerFragment }
                ?.childFragmentManager
                ?.fragments
                ?.firstOrNull { it is SetListContentFragment }
                ?.let { it as? SetListContentFragment }
                ?.presenter
                ?.setListId

            // Only the set list id is compared; a match is active even if a different index is
            // shown.
            return id != null && (setList.id == id)
        }
    }
}
