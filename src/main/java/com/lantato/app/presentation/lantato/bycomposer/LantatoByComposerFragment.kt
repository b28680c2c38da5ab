/*
 * Shows a list of person-type filters and opens a people list for the one the user taps. Taps go
 * from the adapter to the presenter's selectFilter, which calls back into setSelected and
 * showPeopleList. On tablets the list fills the parent's right pane beside the filters, with no
 * animation and no back-stack entry. On phones it replaces the left pane with a slide animation
 * and can be popped back.
 */
package com.lantato.app.presentation.lantato.bycomposer

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.NoFragmentAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.lantato.people.LantatoPeopleListFragment
import com.lantato.core.ext.android.isTablet
import com.lantato.data.db.PersonType
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_by_composer.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class LantatoByComposerFragment : Hilt_LantatoByComposerFragment(), LantatoByComposerView {

    @InjectPresenter
    lateinit var presenter: LantatoByComposerPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<LantatoByComposerPresenter>

    /**
     * Held as a field, so the adapter outlives each view created for this fragment.
     */
    private val personFilterAdapter = PersonFilterAdapter()

    override fun getLayoutResId() = R.layout.fragment_by_composer

    override fun onDestroyView() {
        super.onDestroyView()
        // Replace the listener so the adapter no longer references this fragment
        personFilterAdapter.onFilterSelected = { _, _ -> }
        // Detaches the RecyclerView from the adapter, which stays alive after the view is
        // destroyed.
        recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backButton.setOnClickListener(::handleBackClick)

        recyclerView.adapter = personFilterAdapter

        // On phones forceUpdate is true, so tapping the same filter again, for example index 2
        // after returning from its list, reopens the list. On tablets a repeat tap is ignored.
        personFilterAdapter.onFilterSelected = { index, personType ->
            presenter.selectFilter(index, personType, !isTablet())
        }
    }

    private fun handleBackClick(view: View) {
        activity?.onBackPressed()
    }

    override fun setPersonFilters(personFilters: List<PersonType>) {
        personFilterAdapter.people = personFilters
    }

    override fun setSelected(position: Int) {
        // Only tablets highlight a row, because there the filters stay visible next to the list.
        if (isTablet()) {
            personFilterAdapter.setSelected(position)
        }
    }

    override fun showPeopleList(type: PersonType?) {
        val containerId = if (isTablet()) R.id.rightContentLayout else R.id.leftContentLayout
        val addToBackStack = !isTablet()
        val fragmentAnimation =
            if (isTablet()) NoFragmentAnimation else MiddleFragmentSlideAnimation

        // A null type opens the list with newInstance's default arguments instead of a person
        // filter.
        if (type != null) {
            val fragmentAction = FragmentAction(
                containerId,
                LantatoPeopleListFragment.newInstance(
                    LantatoPeopleListFragment.Config.PERSON_FILTER,
                    type.id
                ),
                fragmentAnimation,
                addToBackStack
            )
            // If there is no parent fragment, no list is opened.
            parentFragment?.runFragmentActions(fragmentAction)
        } else {
            val fragmentAction = FragmentAction(
                containerId,
                LantatoPeopleListFragment.newInstance(),
                fragmentAnimation,
                addToBackStack
            )
            parentFragment?.runFragmentActions(fragmentAction)
        }
    }

    @ProvidePresenter
    fun createPresenter(): LantatoByComposerPresenter = daggerPresenter.get()
}
