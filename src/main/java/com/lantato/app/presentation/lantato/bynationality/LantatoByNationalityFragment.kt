/*
 * Shows a searchable list of nationalities and opens the people list for the one that is tapped.
 * The presenter loads the data and calls back through the view methods here. Taps go to the
 * presenter's selectNationality, which decides whether to highlight the row and open the list. On
 * tablets the people list replaces the right pane without a back stack entry, and the chosen row
 * is highlighted. On phones it replaces the left pane with a slide animation and is added to the
 * back stack. The starting id given to newInstance is passed to the presenter in onCreate.
 */
package com.lantato.app.presentation.lantato.bynationality

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.lantato.people.LantatoPeopleListFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.isTablet
import com.lantato.data.db.Nationality
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_by_nationality.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class LantatoByNationalityFragment : LantatoByNationalityView, Hilt_LantatoByNationalityFragment() {
    @InjectPresenter
    lateinit var presenter: LantatoByNationalityPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<LantatoByNationalityPresenter>

    override fun getLayoutResId() = R.layout.fragment_by_nationality

    /**
     * Set by newInstance and read in onCreate; the presenter tries to match it against the loaded
     * list.
     */
    private var initNationalityId: Long by FragmentArg()

    private val nationalityAdapter = NationalityAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied here so the presenter can preselect the matching nationality once its list
        // arrives.
        presenter.initNationalityId = initNationalityId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field lives as long as the fragment, so its click lambda and its link to the
        // RecyclerView are cleared with the view; onViewCreated sets both again.
        nationalityAdapter.setOnItemClickListener {}
        recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backButton.setOnClickListener { activity?.onBackPressed() }

        recyclerView.adapter = nationalityAdapter
        // openFragment is true on phones, so tapping the already selected nationality still opens
        // its list; on tablets the presenter ignores a tap on the current selection.
        nationalityAdapter.setOnItemClickListener(
            { presenter.selectNationality(it, !isTablet()) })

        searchBarView.setSearchInputListener { presenter.onSearchQueryChanged(it) }
    }

    override fun setNationalitiesList(nationalities: List<Nationality>) {
        nationalityAdapter.setNationalities(nationalities.toMutableList())
    }

    override fun setSelected(nationality: Nationality) {
        // Highlighting only matters on tablets, where the list and the people pane are visible
        // together.
        if (isTablet())
            nationalityAdapter.setSelectedNationality(nationality)
    }

    override fun showPeopleByNationality(nationality: Nationality) {
        if (isTablet()) {
            val peopleFragment = LantatoPeopleListFragment.newInstance(
                LantatoPeopleListFragment.Config.NATIONALITY,
                nationality.id
            )
            // If there is no parent fragment, nothing is opened.
            parentFragment?.let {
                it.runFragmentActions(
                    FragmentAction(
                        R.id.rightContentLayout,
                        peopleFragment,
                        addToBackStack = false
                    )
                )
            }
        } else {
            val peopleFragment = LantatoPeopleListFragment.newInstance(
                LantatoPeopleListFragment.Config.NATIONALITY,
                nationality.id
            )
            parentFragment?.let {
                it.runFragmentActions(
                    FragmentAction(
                        R.id.leftContentLayout,
                        peopleFragment,
                        MiddleFragmentSlideAnimation,
                        addToBackStack = true
                    )
                )
            }
        }
    }

    override fun filterNationalities(filter: String) {
        nationalityAdapter.filterNationalities(filter)
    }

    @ProvidePresenter
    fun providePresenter(): LantatoByNationalityPresenter {
        return daggerPresenter.get()
    }

    companion object {
        /**
         * The default is the same value as the presenter's own default; a row is preselected only
         * if a loaded nationality has that id.
         */
        fun newInstance(initNationalityId: Long = -777L): LantatoByNationalityFragment {
            val listFragment = LantatoByNationalityFragment()
            listFragment.initNationalityId = initNationalityId
            return listFragment
        }
    }
}
