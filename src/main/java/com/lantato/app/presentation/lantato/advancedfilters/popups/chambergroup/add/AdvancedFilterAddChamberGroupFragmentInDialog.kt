/*
 * Dialog fragment that lists instruments to add to a chamber group and lets the user search them.
 * A Moxy presenter, obtained through a lazily injected Dagger provider, drives it. The fragment
 * forwards cancel taps, search text and row taps to the presenter. The presenter's closeDialog,
 * setItems and filterItems calls are applied to the child back stack or the adapter.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.view.SmallSearchBarView
import com.lantato.data.db.advancedfilter.NewInstrument
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AdvancedFilterAddChamberGroupFragmentInDialog :
    Hilt_AdvancedFilterAddChamberGroupFragmentInDialog(), AdvancedFilterAddChamberGroupView {

    companion object {
        fun newInstance(): AdvancedFilterAddChamberGroupFragmentInDialog {
            return AdvancedFilterAddChamberGroupFragmentInDialog()
        }
    }

    @Inject
    lateinit var daggerPresenter: Lazy<AdvancedFilterAddChamberGroupPresenter>

    @InjectPresenter
    lateinit var presenter: AdvancedFilterAddChamberGroupPresenter

    @ProvidePresenter
    fun createPresenter(): AdvancedFilterAddChamberGroupPresenter {
        return daggerPresenter.get()
    }

    override fun getLayoutResId(): Int = layoutId

    private val layoutId = R.layout.fragment_dialog_advanced_filter_type_chamber_add

    private val adapter = AdvancedFilterAddChamberGroupAdapter()

    override fun closeDialog() {
        popChildBackStack()
    }

    override fun setItems(items: List<NewInstrument>) {
        adapter.setItems(items)
    }

    /**
     * The adapter is a field that lives as long as the fragment. Its click listener, which refers
     * back to this fragment, is cleared here, and the adapter is detached from the RecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter.itemClickListener = {}
        requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
            .setAdapter(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.cancelTextView).setOnClickListener {
            presenter.closeDialog()
        }

        // One listener serves both the search button and text input, so both paths ask the
        // presenter to filter.
        val searchFilterListener: (String) -> Unit = { filter ->
            presenter.filterItems(filter)
        }

        requireView().findViewById<SmallSearchBarView>(R.id.searchBarView)
            .setHint(R.string.quick_search)
        requireView().findViewById<SmallSearchBarView>(R.id.searchBarView)
            .setSearchClickListener(searchFilterListener)
        requireView().findViewById<SmallSearchBarView>(R.id.searchBarView)
            .setSearchInputListener(searchFilterListener)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.itemClickListener = {
            presenter.addInstrument(it)
        }
        // Loading starts only after the adapter and its click listener are in place, and it passes
        // the search bar's current text.
        presenter.reloadItems(
            requireView().findViewById<SmallSearchBarView>(R.id.searchBarView).text
        )
    }

    override fun filterItems(filter: String) {
        adapter.filter(filter)
    }
}
