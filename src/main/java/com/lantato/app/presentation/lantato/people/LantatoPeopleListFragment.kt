/*
 * Shows a list of people in one of several modes, driven by a Moxy presenter that calls back into
 * this view. The mode and filter id are fragment arguments; onCreate copies them into the
 * presenter, which then sets the title, list, loading state and filters here. Search text, person
 * clicks and the filter icon go to the presenter, while letter jumps and filter bundles act on the
 * adapter directly. Navigation runs fragment actions on the parent fragment, using a right-hand
 * pane for pages on tablets and the left pane on phones.
 */
package com.lantato.app.presentation.lantato.people

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.NoFragmentAnimation
import com.lantato.app.presentation.base.extension.closePopupViewFromFragment
import com.lantato.app.presentation.base.extension.findFragmentByTagFromFragment
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.base.extension.showPopupViewFromFragment
import com.lantato.app.presentation.lantato.bycomposer.personTypeLabel
import com.lantato.app.presentation.lantato.composer.ComposerPageFragment
import com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment
import com.lantato.app.presentation.lantato.people.filter.PeopleFiltersBundle
import com.lantato.app.presentation.lantato.people.filter.PersonFiltersDialogFragment
import com.lantato.app.presentation.lantato.placeholder.LantatoInitialPlaceholderFragment
import com.lantato.app.presentation.view.QuickAlphabetNavigationView
import com.lantato.app.presentation.view.SmallSearchBarView
import com.lantato.app.presentation.view.filter.FilterIconView
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.isTablet
import com.lantato.data.db.Person
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class LantatoPeopleListFragment : Hilt_LantatoPeopleListFragment(), LantatoPeopleListView {

    companion object {
        /**
         * -777L is the filterId default when no filter is given; showComposerPage treats the same
         * value as "no section" for sectionId.
         */
        fun newInstance(config: Config = Config.ALL_PEOPLE, filterId: Long = -777L) = LantatoPeopleListFragment().also {
            it.config = config
            it.filterId = filterId
        }
    }

    /**
     * Selects the list mode. It is handed to the presenter in onCreate and appended to the screen
     * name.
     */
    enum class Config {
        ALL_PEOPLE,
        ADVANCED_FILTER,
        PERSON_FILTER,
        NATIONALITY,
        TIME_PERIOD,
        ONLY_WITH_RECORDINGS,
        PERFORMERS
    }

    //region Lifecycle
    override fun getLayoutResId(): Int =
        R.layout.fragment_people_list

    /**
     * Appends the config name so that each list mode gets its own screen name, e.g.
     * "LantatoPeopleListFragmentNATIONALITY".
     */
    override fun getScreenName(): String
        = LantatoPeopleListFragment::class.java.simpleName + config.name

    /**
     * The arguments are copied after super.onCreate so that the presenter field is already
     * assigned. They are copied again whenever the fragment is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.config = config
        presenter.filterId = filterId
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewsAndListeners()
    }
    //endregion

    //region Arguments
    private var config: Config by FragmentArg();
    private var filterId: Long by FragmentArg()
    //endregion

    //region Listeners
    private fun setupViewsAndListeners() {
        // Called from onViewCreated, so the view is present here.
        view?.let {
            it.findViewById<ImageView>(R.id.backButton)?.setOnClickListener { view -> onBackClicked(view) }
            it.findViewById<RecyclerView>(R.id.recyclerView).adapter = peopleAdapter
            // Jumps to the first adapter position that findPositionStartingWith returns for the
            // letter, and puts that row at the top with offset 0. Nothing scrolls if the layout
            // manager is not a LinearLayoutManager.
            it.findViewById<QuickAlphabetNavigationView>(R.id.quickNavigation).setListener { letter ->
                val position = peopleAdapter.findPositionStartingWith(letter)
                (it.findViewById<RecyclerView>(R.id.recyclerView).layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    position,
                    0
                )
            }
            // Each change to the search input goes to the presenter, which produces the filtered
            // list.
            it.findViewById<SmallSearchBarView>(R.id.searchBarView).setSearchInputListener { input ->
                presenter.changeQuery(input)
            }
            peopleAdapter.onPersonClick = { person -> presenter.onPersonClick(person) }
            // Toggles the same two layouts as setPeopleList. That lets adapter-side filtering show
            // the no-results state even when the presenter's list was not empty.
            peopleAdapter.onEmptyStateChanged = { isEmpty ->
                it.findViewById<FrameLayout>(R.id.peopleLayout).visibility = if (isEmpty) View.GONE else View.VISIBLE
                it.findViewById<LinearLayout>(R.id.noResultsLayout).visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
            it.findViewById<FilterIconView>(R.id.filterIconView).setOnClickListener { filterIcon -> onFilterIconClicked(filterIcon) }
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Shared by the RecyclerView, the alphabet jump and filterPeople. Its click and empty-state
     * callbacks are assigned in setupViewsAndListeners.
     */
    @Inject
    lateinit var peopleAdapter: PeopleRecyclerViewAdapter

    private fun onFilterIconClicked(view: View) {
        presenter.showFilters()
    }
    //endregion

    //region Presenter
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<LantatoPeopleListPresenter>

    @InjectPresenter
    lateinit var presenter: LantatoPeopleListPresenter

    @ProvidePresenter
    fun providePresenter(): LantatoPeopleListPresenter = daggerPresenter.get()

    /**
     * Posting to the filter icon delays the work until the icon's pending layout has run. The
     * existing popup is then handled against a laid-out anchor.
     */
    override fun updateFiltersPopup() {
        requireView().findViewById<FilterIconView>(R.id.filterIconView).post {
            // restore dialog
            restoreFilterDialog()
        }
    }

    /**
     * The object titles map to fixed strings. The other titles take their text from the
     * personType, nationality or timePeriod they carry.
     */
    override fun setTitle(peopleListTitle: PeopleListTitle) {
        view?.findViewById<TextView>(R.id.titleTextView)?.text = when (peopleListTitle) {
            AllPeopleTitle -> this.getString(R.string.all_people)
            ByComposerNameTitle -> this.getString(R.string.by_composer_name)
            ByPerformerNameTitle -> this.getString(R.string.by_performer_name)
            is PersonTypeTitle -> peopleListTitle.personType.personTypeLabel(this.requireContext())
            is NationalityTitle -> peopleListTitle.nationality.title
            is TimePeriodTitle -> peopleListTitle.timePeriod.getLocalizedTitle(requireContext())
        }
    }

    /**
     * Visibility follows the list passed in. onEmptyStateChanged may change it again after adapter
     * filtering.
     */
    override fun setPeopleList(people: List<Person>) {
        peopleAdapter.setPeople(people)
        requireView().findViewById<FrameLayout>(R.id.peopleLayout).visibility =
            if (people.isNotEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.noResultsLayout).visibility =
            if (people.isNotEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The composer page always goes into the left pane with a slide animation. On a tablet, a
     * second action fills the right pane, and both actions run in one call. For example, sectionId
     * -777L puts LantatoInitialPlaceholderFragment in the right pane, while 5 puts the person
     * section 5 pages list there. If there is no parent fragment, nothing is shown.
     */
    override fun showComposerPage(composerId: Long, sectionId: Long) {
        val composerFragment = ComposerPageFragment.newInstance(composerId)
        val composerPageTransaction = FragmentAction(
            R.id.leftContentLayout,
            composerFragment,
            MiddleFragmentSlideAnimation,
            true
        )
        if (isTablet()) {
            // A sectionId of -777L shows the initial placeholder instead of a pages list.
            val pageFragment: BaseFragment = if (sectionId == -777L) {
                LantatoInitialPlaceholderFragment()
            } else {
                LantatoPagesListFragment.Factory.createWithPersonSection(composerId, sectionId)
            }
            val pageTransaction = FragmentAction(R.id.rightContentLayout, pageFragment, NoFragmentAnimation, true)
            this.parentFragment?.runFragmentActions(composerPageTransaction, pageTransaction)
        } else {
            this.parentFragment?.runFragmentActions(composerPageTransaction)
        }
    }

    /**
     * A new dialog is built from the bundle each time, and its changes feed
     * presenter.applyFilters. Display is posted so the filter icon can serve as the popup anchor.
     */
    override fun showFiltersPopup(peopleFiltersBundle: PeopleFiltersBundle) {
        val filterFragment = PersonFiltersDialogFragment.newInstance(peopleFiltersBundle)
        filterFragment.onFiltersChanged = { presenter.applyFilters(it) }
        requireView().findViewById<FilterIconView>(R.id.filterIconView).post {
            showFilterDialogAnchored(filterFragment)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.contentLoadingProgressBar).visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * On tablets the works list replaces the right pane without animation, passing false as the
     * last FragmentAction argument. On phones it slides into the left pane with true.
     */
    override fun showWorksPage(composerId: Long) {
        val workPageFragment = LantatoPagesListFragment.Factory.createWithComposerCache(composerId)
        if (isTablet()) {
            val pageTransaction = FragmentAction(R.id.rightContentLayout, workPageFragment, NoFragmentAnimation, false)
            this.parentFragment?.runFragmentActions(pageTransaction)
        } else {
            val pageTransaction = FragmentAction(R.id.leftContentLayout, workPageFragment, MiddleFragmentSlideAnimation, true)
            this.parentFragment?.runFragmentActions(pageTransaction)
        }
    }

    /**
     * The filter icon is passed as the view the popup is anchored to.
     */
    private fun showFilterDialogAnchored(filterFragment: PersonFiltersDialogFragment) {
        showPopupViewFromFragment(
            filterFragment,
            requireView().findViewById<FilterIconView>(R.id.filterIconView)
        ) // anchor view!
    }

    /**
     * Finds an existing filter dialog by its tag and rebinds its callback to this fragment's
     * presenter. The rebound callback also refreshes the icon with the new bundle. The popup
     * anchored to the icon is then closed, even when no dialog was found.
     */
    private fun restoreFilterDialog() {
        val filterFragment =
            findFragmentByTagFromFragment("PersonFiltersDialogFragment") as PersonFiltersDialogFragment?
        filterFragment?.onFiltersChanged = {
            presenter.applyFilters(it)
            view?.findViewById<FilterIconView>(R.id.filterIconView)?.setUpWith(it)
        }
        closePopupViewFromFragment(requireView().findViewById<FilterIconView>(R.id.filterIconView))
    }

    /**
     * The icon shows the active filters, while the adapter applies them to the list it already
     * holds.
     */
    override fun filterPeople(peopleFiltersBundle: PeopleFiltersBundle) {
        requireView().findViewById<FilterIconView>(R.id.filterIconView).setUpWith(peopleFiltersBundle)
        peopleAdapter.applyFilters(peopleFiltersBundle)
    }

    //endregion

}
