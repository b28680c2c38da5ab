/*
 * Runs a popup of filter buttons for recordings: "all", "commercial only" and "non-playlist". Each
 * choice puts a check icon on the chosen button and passes the changed filter to a listener.
 * setFilter stores the caller's filter object, and each click sets its filterType or calls reset()
 * on that same object. After each click the icons are redrawn and the same object is handed to
 * onFilterChanged. setFilter and setOnFilterChanged may run before the view exists, so
 * updateButtons allows for a missing view.
 */
package com.lantato.app.presentation.recordings.tab.filter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lantato.app.R
import com.lantato.app.domain.library.RecordingFilterType
import com.lantato.app.domain.library.RecordingsFilter
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecordingsFilterPopupFragment : Hilt_RecordingsFilterPopupFragment() {
    /**
     * While this is null, clicks only redraw the icons and the listener is never called.
     */
    private var filter: RecordingsFilter? = null
    private var onFilterChanged: (RecordingsFilter) -> Unit = EmptyFilterListener

    override fun getLayoutResId() = R.layout.fragment_popup_recordings_filter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.run {
            findViewById<Button>(R.id.allButton).setOnClickListener(::onAllClicked)
            findViewById<Button>(R.id.commercialButton).setOnClickListener(::onCommercialClicked)
            findViewById<Button>(R.id.nonPlayListButton).setOnClickListener(::onNonPlayListClicked)
        }
        // Puts the icons back in place, because an earlier setFilter call may have found no view
        // and drawn nothing.
        updateButtons(filter)
    }

    /**
     * The "all" button never gets an icon. With a null filter, both comparisons are false and both
     * icons are cleared.
     */
    private fun updateButtons(filter: RecordingsFilter?) {
        view?.findViewById<Button>(R.id.commercialButton)
            ?.setCheckIcon(filter?.filterType == RecordingFilterType.COMMERCIAL_ONLY)
        view?.findViewById<Button>(R.id.nonPlayListButton)
            ?.setCheckIcon(filter?.filterType == RecordingFilterType.NON_PLAYLIST)
    }

    private fun onAllClicked(view: View) {
        // The icons then show whatever filterType reset() leaves behind.
        filter?.reset()
        updateButtons(filter)
        filter?.let { onFilterChanged(it) }
    }

    private fun onCommercialClicked(view: View) {
        filter?.filterType = RecordingFilterType.COMMERCIAL_ONLY
        updateButtons(filter)
        filter?.let { onFilterChanged(it) }
    }

    private fun onNonPlayListClicked(view: View) {
        filter?.filterType = RecordingFilterType.NON_PLAYLIST
        updateButtons(filter)
        filter?.let { onFilterChanged(it) }
    }

    fun setFilter(filter: RecordingsFilter?) {
        this.filter = filter
        updateButtons(filter)
    }

    fun setOnFilterChanged(listener: ((RecordingsFilter) -> Unit)) {
        onFilterChanged = listener
    }

    /**
     * Stands in as the listener until setOnFilterChanged is called, so the click handlers never
     * need a null check.
     */
    private object EmptyFilterListener : ((RecordingsFilter) -> Unit) {
        override fun invoke(filter: RecordingsFilter) {
            // Do nothing
        }
    }

    override fun getScreenName() = "RecordingsFilterPopupFragment"

    companion object
}

fun TextView.setCheckIcon(checked: Boolean) {
    // A checked view gets the check drawable at its end edge. An unchecked one calls the helper
    // with its default arguments.
    if(checked) {
        setDrawablesRelativeWithIntrinsicBounds(end = R.drawable.ic_check)
    } else {
        setDrawablesRelativeWithIntrinsicBounds()
    }
}
