/*
 * Shows a popup with two filter choices for scores and edits a ScoresFilter that the host passes
 * in through setScoresFilter. Each click changes that filter object in place, refreshes the
 * NON_SETLIST check icon and passes the same object to onFilterChanged. Until a filter is set,
 * clicks only refresh the icon.
 */
package com.lantato.app.presentation.scores.tab.filter

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.domain.library.ScoreFilterType
import com.lantato.app.domain.library.ScoresFilter
import com.lantato.app.presentation.recordings.tab.filter.setCheckIcon
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_popup_scores_filter.*

@AndroidEntryPoint
class ScoresFilterPopupFragment : Hilt_ScoresFilterPopupFragment() {

    override fun getLayoutResId() = R.layout.fragment_popup_scores_filter
    override fun getScreenName() = "ScoresFilterPopupFragment"

    // Null until setScoresFilter is called. That call may come before or after the view exists, so
    // onViewCreated applies the stored filter again.
    private var scoresFilter: ScoresFilter? = null
    var onFilterChanged: (ScoresFilter) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allButton.setOnClickListener(::onAllButtonClick)
        nonSetListButton.setOnClickListener(::onNonSetListButtonClick)
        updateNonSetListButton(scoresFilter)
    }

    fun setScoresFilter(scoresFilter: ScoresFilter) {
        this.scoresFilter = scoresFilter
        updateNonSetListButton(scoresFilter)
    }

    // The ?. skips the update while the view is not created. A null filter leaves the button
    // unchecked.
    private fun updateNonSetListButton(filter: ScoresFilter?) {
        nonSetListButton?.let { button ->
            button.setCheckIcon(filter?.filterType == ScoreFilterType.NON_SETLIST)
        }
    }

    private fun onAllButtonClick(view: View) {
        scoresFilter?.reset()
        updateNonSetListButton(scoresFilter)
        scoresFilter?.let(onFilterChanged)
    }

    private fun onNonSetListButtonClick(view: View) {
        scoresFilter?.filterType = ScoreFilterType.NON_SETLIST
        updateNonSetListButton(scoresFilter)
        scoresFilter?.let(onFilterChanged)
    }
}
