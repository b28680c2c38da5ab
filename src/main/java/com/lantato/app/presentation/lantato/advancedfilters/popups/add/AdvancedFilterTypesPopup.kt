/*
 * Shows a popup of advanced filter types as clickable text rows and passes the picked type to one
 * listener before closing. The init block wires every row to one shared click handler, which maps
 * the clicked view's id to an enum value. Callers set the listener with
 * setOnFilterTypeClickListener and can hide rows with setVisibleTypes, which also resizes the
 * popup to fit the rows still shown.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lantato.app.R
import com.lantato.app.presentation.base.popup.BasePopupWindow
import com.lantato.data.db.advancedfilter.AdvancedFilterType

class AdvancedFilterTypesPopup(context: Context) : BasePopupWindow(context) {
    /**
     * Defaults to a no-op, so a click before any listener is set only dismisses the popup.
     */
    private var onTypeSelected: (AdvancedFilterType) -> Unit = { /* Nothing */ }

    override fun getLayoutResId(): Int
        = R.layout.view_advanced_filter_types

    /**
     * All eight rows share one handler, which tells them apart by view id.
     */
    init {
        popupContentView.apply {
            findViewById<TextView>(R.id.byInstrumentView).setOnClickListener(::onFilterTypeClicked)
            findViewById<TextView>(R.id.byChamberView).setOnClickListener(::onFilterTypeClicked)
            findViewById<TextView>(R.id.byWorkTypeView).setOnClickListener(::onFilterTypeClicked)
            findViewById<TextView>(R.id.byWorkStyleView).setOnClickListener(::onFilterTypeClicked)
            findViewById<TextView>(R.id.byTimePeriodView).setOnClickListener(::onFilterTypeClicked)
            findViewById<TextView>(R.id.byFirstPublicationView).setOnClickListener(::onFilterTypeClicked)
            findViewById<TextView>(R.id.byNationalityView).setOnClickListener(::onFilterTypeClicked)
            findViewById<TextView>(R.id.byAnyCategoryView).setOnClickListener(::onFilterTypeClicked)
        }
    }

    /**
     * Replaces any earlier listener, so only the latest one receives selections.
     */
    fun setOnFilterTypeClickListener(listener: (AdvancedFilterType) -> Unit) {
        onTypeSelected = listener
    }

    /**
     * The when has no else branch, so an id it does not match fires no callback. Dismiss runs
     * after the callback in every case, so the listener runs while the popup is still showing.
     */
    private fun onFilterTypeClicked(view: View) {
        when (view.id) {
            R.id.byInstrumentView -> onTypeSelected(AdvancedFilterType.INSTRUMENT)
            R.id.byChamberView -> onTypeSelected(AdvancedFilterType.CHAMBER_GROUP)
            R.id.byWorkTypeView -> onTypeSelected(AdvancedFilterType.WORK_TYPE)
            R.id.byWorkStyleView -> onTypeSelected(AdvancedFilterType.WORK_STYLE)
            R.id.byTimePeriodView -> onTypeSelected(AdvancedFilterType.TIME_PERIOD)
            R.id.byFirstPublicationView -> onTypeSelected(AdvancedFilterType.FIRST_PUBLICATION)
            R.id.byNationalityView -> onTypeSelected(AdvancedFilterType.NATIONALITY)
            R.id.byAnyCategoryView -> onTypeSelected(AdvancedFilterType.ANY_CATEGORY)
        }

        dismiss()
    }

    /**
     * A row whose type is not in typesToDisplay becomes GONE rather than INVISIBLE, so it takes no
     * space. An empty collection hides all eight rows, and duplicates change nothing because only
     * membership is tested.
     */
    fun setVisibleTypes(typesToDisplay: Collection<AdvancedFilterType>) {
        popupContentView.apply {
            findViewById<TextView>(R.id.byInstrumentView).visibility = if (typesToDisplay.contains(AdvancedFilterType.INSTRUMENT)) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.byChamberView).visibility = if (typesToDisplay.contains(AdvancedFilterType.CHAMBER_GROUP)) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.byWorkTypeView).visibility = if (typesToDisplay.contains(AdvancedFilterType.WORK_TYPE)) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.byWorkStyleView).visibility = if (typesToDisplay.contains(AdvancedFilterType.WORK_STYLE)) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.byTimePeriodView).visibility = if (typesToDisplay.contains(AdvancedFilterType.TIME_PERIOD)) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.byFirstPublicationView).visibility = if (typesToDisplay.contains(AdvancedFilterType.FIRST_PUBLICATION)) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.byNationalityView).visibility = if (typesToDisplay.contains(AdvancedFilterType.NATIONALITY)) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.byAnyCategoryView).visibility = if (typesToDisplay.contains(AdvancedFilterType.ANY_CATEGORY)) View.VISIBLE else View.GONE

            // Remeasures the content after the visibility changes, so measuredWidth and
            // measuredHeight count only the rows still shown.
            measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Sizes the popup from that measurement, so hiding rows makes the popup shorter.
        width = popupContentView.measuredWidth
        height = popupContentView.measuredHeight
    }
}
