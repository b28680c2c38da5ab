/*
 * A multi-select popup for sharing filter types, built on the generic selector popup. Each
 * SharingFilterType constant becomes one row in declaration order, so a row's position equals the
 * constant's ordinal. The initial selection comes from a fragment argument, and later changes go
 * out through a callback. Moxy gets the presenter lazily from Dagger.
 */
package com.lantato.app.presentation.sharing.popup

import android.os.Bundle
import android.view.View
import com.lantato.app.presentation.selector.SelectorPopupFragment
import com.lantato.app.presentation.selector.SelectorPopupItem
import com.lantato.app.presentation.sharing.SharingFilterType
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SharingFilterPopupFragment : Hilt_SharingFilterPopupFragment(), SharingFilterPopupView {

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<SharingFilterPopupPresenter>

    @InjectPresenter
    lateinit var presenter: SharingFilterPopupPresenter

    /**
     * Set only in createInstance. onViewCreated reads it, so an instance built another way has no
     * value set for it.
     */
    private var initFilterTypes by FragmentArg<List<SharingFilterType>>()
    
    override fun getMode() = SelectorPopupFragment.Mode.MULTIPLE

    companion object {
        fun createInstance(initFilterTypes: List<SharingFilterType>) = SharingFilterPopupFragment().apply {
            this.initFilterTypes = initFilterTypes
        }
    }

    /**
     * Defaults to a no-op. Callers replace it to receive each new selection.
     */
    var selectionListener: (List<SharingFilterType>) -> Unit = {}

    override fun getSelectorItems(): List<SelectorPopupItem> = SharingFilterType.values().map {
        SelectorPopupItem(it.nameStringRes, it.iconDrawableRes)
    }

    /**
     * Positions index into values(), so positions [0, 2] yield the first and third constants. The
     * result keeps the order of positions.
     */
    override fun onSelectionChanged(positions: List<Int>) {
        selectionListener.invoke(SharingFilterType.values().let { allTypes ->
            positions.map { allTypes[it] }
        })
    }

    @ProvidePresenter
    fun providePresenter(): SharingFilterPopupPresenter = daggerPresenter.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ordinals convert back to row positions because getSelectorItems builds its rows from
        // values() in the same order.
        setSelectedPositions(initFilterTypes.map { it.ordinal })
    }
}
