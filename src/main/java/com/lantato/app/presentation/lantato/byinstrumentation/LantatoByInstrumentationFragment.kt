/*
 * Screen for finding musical works by instrument, acting as the Moxy view of
 * LantatoByInstrumentationPresenter. User input goes to the presenter: typed queries, the tapped
 * tag from violinTextView and taps on adapter rows. The presenter answers through setState,
 * setInstruments, setInstrumentProgress, setSelected and showWorksByInstrument. The works list
 * opens in a pane of the parent fragment. On tablets it goes to the right pane with no back stack
 * entry. On phones it goes to the left pane with a back stack entry and a slide animation.
 */
package com.lantato.app.presentation.lantato.byinstrumentation

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.openLink
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment
import com.lantato.app.presentation.view.tagValues
import com.lantato.core.ext.android.isTablet
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_by_instrumentation.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class LantatoByInstrumentationFragment : Hilt_LantatoByInstrumentationFragment(), LantatoByInstrumentationView {

    /**
     * Read only in providePresenter, so the presenter is built only when Moxy asks for one.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<LantatoByInstrumentationPresenter>

    @InjectPresenter
    lateinit var presenter: LantatoByInstrumentationPresenter

    override fun getLayoutResId() = R.layout.fragment_by_instrumentation

    /**
     * Created with the fragment, not its view, so the same adapter is reattached whenever the view
     * is recreated.
     */
    private val adapter = InstrumentationAdapter()

    override fun setInstruments(instruments: List<String>) {
        adapter.setInstruments(instruments)
    }

    /**
     * Each state shows exactly one of the three layouts and hides the other two.
     */
    override fun setState(state: LantatoByInstrumentationView.State) {
        when (state) {
            LantatoByInstrumentationView.State.HINT_VISIBLE -> {
                hintLayout.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                noResultsLayout.visibility = View.GONE
            }
            LantatoByInstrumentationView.State.INSTRUMENT_LIST_VISIBLE -> {
                hintLayout.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE
                noResultsLayout.visibility = View.GONE
            }
            LantatoByInstrumentationView.State.EMPTY_PLACEHOLDER_VISIBLE -> {
                hintLayout.visibility = View.GONE
                contentLayout.visibility = View.GONE
                noResultsLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun setSelected(instrument: String) {
        // Only tablets mark the selected row; on phones the adapter's selection is left untouched.
        if (isTablet()) {
            adapter.setSelectedItem(instrument)
        }
    }

    override fun setInstrumentProgress(inProgress: Boolean) {
        // The list and the progress bar swap visibility, so exactly one of them is shown.
        recyclerView.visibility = if (inProgress) View.GONE else View.VISIBLE
        contentLoadingProgressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
    }

    override fun showWorksByInstrument(instrument: String) {
        val worksFragment = LantatoPagesListFragment.Factory.createWithInstrument(instrument)

        // On tablets each new instrument replaces the right pane without a back stack entry. On
        // phones Back pops the works list and returns to the previous content.
        if (isTablet()) {
            // With no parent fragment nothing is shown.
            parentFragment?.apply {
                runFragmentActions(FragmentAction(
                        actionId = R.id.rightContentLayout,
                        fragment = worksFragment,
                        addToBackStack = false
                ))
            }
        } else {
            parentFragment?.apply {
                runFragmentActions(FragmentAction(
                        actionId = R.id.leftContentLayout,
                        fragment = worksFragment,
                        addToBackStack = true,
                        animation = MiddleFragmentSlideAnimation
                ))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so its listener is swapped for an empty one. This stops
        // clicks from reaching the presenter or calling isTablet while there is no view, and
        // onViewCreated installs the real listener again.
        adapter.setOnInstrumentClickListener {

        }
        // Detaching unregisters the destroyed RecyclerView from the adapter, which the fragment
        // keeps, so the old view is not held by it.
        recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        recyclerView.adapter = adapter
        violinTextView.setTagListener {
            // Takes the first tag value as the query, puts it in the search bar and searches it
            // like a typed query. first() throws if the view has no tags.
            val query = violinTextView.tagValues.first() as String
            searchBarView.setSearchQuery(query)
            presenter.searchInstruments(query)
        }
        fullInstrumentsListTextView.setTagListener {
            openLink("http://lantato.org/wiki/LANTATO:View_Genres/Instrumentation")
        }
        // The raw query goes to the presenter; an empty one switches the screen back to the hint.
        searchBarView.setSearchClickListener {
            presenter.searchInstruments(it)
        }
        // On phones every tap opens the works list, even for the current instrument; on tablets
        // tapping the already selected instrument does nothing.
        adapter.setOnInstrumentClickListener {
            presenter.selectInstrument(it, !isTablet())
        }
    }

    @ProvidePresenter
    fun providePresenter(): LantatoByInstrumentationPresenter = daggerPresenter.get()
}
