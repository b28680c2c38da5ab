/*
 * Base popup that lists the choices from getSelectorItems and keeps track of which are checked, in
 * the single or multiple mode the subclass picks. A tap goes from the adapter callback to a
 * handler that rebuilds the current list with new checked flags, submits it, and passes the
 * checked indices to onSelectionChanged.
 */
package com.lantato.app.presentation.selector

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.base.popup.BasePopupFragment

abstract class SelectorPopupFragment : BasePopupFragment() {

    private val layoutResId: Int = R.layout.fragment_popup_selector

    private val adapter = SelectorPopupAdapter()

    abstract fun getSelectorItems(): List<SelectorPopupItem>

    abstract fun getMode(): Mode

    override fun getLayoutResId(): Int = layoutResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is submitted only after the adapter is attached, so saved scroll state waits
        // until rows exist.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        adapter.setOnItemClick { adapterPosition ->
            when (getMode()) {
                Mode.SINGLE -> {
                    // For three items, tapping position 2 gives flags [false, false, true],
                    // whatever was checked before.
                    val updated = adapter.currentList.mapIndexed { index, item ->
                        item.copy(isChecked = index == adapterPosition)
                    }
                    adapter.submitList(updated)
                    onSelectionChanged(listOf(adapterPosition))
                    // Runs after onSelectionChanged, so the subclass sees the choice first.
                    popChildBackStack()
                }

                Mode.MULTIPLE -> {
                    val updated = adapter.currentList.mapIndexed { index, item ->
                        if (index == adapterPosition) {
                            item.copy(isChecked = !item.isChecked)
                        } else {
                            item.copy()
                        }
                    }
                    adapter.submitList(updated)
                    // The indices are read from the rebuilt list, not from the differ's
                    // currentList, which may not be updated yet. For example, flags [true, false,
                    // true] give [0, 2].
                    val selectedIndices = updated.mapIndexedNotNull { index, item ->
                        if (item.isChecked) index else null
                    }
                    onSelectionChanged(selectedIndices)
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            setHasFixedSize(true)
            // With no animator, rows that are replaced by the always-false identity check change
            // without an animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(
                view.context, LinearLayoutManager.VERTICAL, false
            )
            setAdapter(this@SelectorPopupFragment.adapter)
        }

        // Any list submitted earlier through setSelectedPositions is replaced here by the items
        // exactly as getSelectorItems returns them.
        adapter.submitList(getSelectorItems())
    }

    abstract fun onSelectionChanged(checkedItems: List<Int>)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This starts again from getSelectorItems, so checks made by taps are dropped. For example,
     * positions [1] over three items give [false, true, false]. An empty list clears all checks,
     * and out-of-range positions have no effect.
     */
    fun setSelectedPositions(positions: List<Int>) {
        adapter.submitList(
            getSelectorItems().mapIndexed { index, item ->
                item.copy(isChecked = index in positions)
            }
        )
    }

    enum class Mode {
        SINGLE,
        MULTIPLE
    }
}
