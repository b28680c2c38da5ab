/*
 * Shows a single-choice popup that lists every SharingSortType, labelled for the given SharingTab,
 * and passes the picked type to onSortSelected. newInstance stores the tab and the starting type
 * as fragment arguments, and onViewCreated marks that type as selected. Items and enum ordinals
 * share one index order, so position n maps back to values()[n].
 */
package com.lantato.app.presentation.sharing.popup

import android.os.Bundle
import android.view.View
import com.lantato.app.presentation.selector.SelectorPopupFragment
import com.lantato.app.presentation.selector.SelectorPopupItem
import com.lantato.app.presentation.sharing.SharingSortType
import com.lantato.app.presentation.sharing.SharingTab
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SharingSortPopupFragment :
Hilt_SharingSortPopupFragment(),
    SharingSortPopupView {

    @Inject
    lateinit var daggerPresenter: Lazy<SharingSortPopupPresenter>

    @InjectPresenter lateinit var presenter: SharingSortPopupPresenter

    private var sharingTab: SharingTab by FragmentArg()
    private var initSortType: SharingSortType by FragmentArg()
    private val mode: SelectorPopupFragment.Mode = SelectorPopupFragment.Mode.SINGLE
    var onSortSelected: (SharingSortType) -> Unit = {}

    override fun getSelectorItems(): List<SelectorPopupItem> =
        when (sharingTab) {
            // Both branches keep values() order, so each list position equals the matching enum
            // ordinal.
            SharingTab.SHARED -> SharingSortType.values().map { SelectorPopupItem(it.sharingTabName) }

            SharingTab.ACCEPTED -> SharingSortType.values().map { SelectorPopupItem(it.acceptedTabName) }
        }

    override fun getMode(): SelectorPopupFragment.Mode = mode

    override fun onSelectionChanged(positions: List<Int>) {
        // Single mode gives one position, so [1] picks the second constant; an empty list throws
        // NoSuchElementException.
        onSortSelected(SharingSortType.values()[positions.first()])
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base selector is ready; the ordinal indexes the same order as
        // the items.
        setSelectedPositions(listOf(initSortType.ordinal))
    }

    @ProvidePresenter
    fun providePresenter(): SharingSortPopupPresenter = daggerPresenter.get()

    companion object {
        fun newInstance(
            sharingTab: SharingTab,
            initSortType: SharingSortType
        ) = SharingSortPopupFragment().apply {
            this.sharingTab = sharingTab
            this.initSortType = initSortType
        }
    }
}
