/*
 * Builds a multi-section search screen in which each configured section gets its own list adapter,
 * and the adapters are stacked into one RecyclerView through a ConcatAdapter. The order of the
 * sections comes from the keys of config.sectionConfigs. onCreate hands the section configs to the
 * presenter and creates every adapter. onViewCreated wires click callbacks only for the configured
 * sections and records each adapter in adaptersBySection. Typed text goes to the presenter, and
 * each section is marked as loading first. The presenter then calls back through OmniSearchView.
 * updateSectionState sends each result to the matching adapter and to a debug statistics panel,
 * and the show* methods open popups or push pages into the parent fragment's container.
 */
package com.lantato.app.presentation.omnisearch

import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.base.extension.showPopupFromFragment
import com.lantato.app.presentation.base.extension.showPopupFromFragment
import com.lantato.app.presentation.lantato.favorites.all.container.AllFavoritesTabContainerFragment
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostFragment
import com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserFragmentInDialog
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPopupFragment
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPopupFragment
import com.lantato.app.presentation.omnisearch.adapter.LoadingItem
import com.lantato.app.presentation.omnisearch.adapter.OmniSearchAdapter
import com.lantato.app.presentation.omnisearch.adapter.OmniSearchAdapterFactory
import com.lantato.app.presentation.omnisearch.adapter.SmartSearchItem
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.locationOnScreen as locationOnScreenPoint
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.core.omnisearch.OmniSearchSection
import com.lantato.data.FavoriteItem
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.Searchable
import com.lantato.data.db.Bookmark
import com.lantato.data.db.FavoriteComposer
import com.lantato.data.db.FavoriteWork
import com.lantato.data.db.Genre
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.LastVisited
import com.lantato.data.db.LocalFile
import com.lantato.data.db.Nationality
import com.lantato.data.db.Person
import com.lantato.data.db.SetList
import com.lantato.data.db.TimePeriod
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.advancedfilter.NewInstrument
import com.lantato.data.db.automaticfolder.util.FolderNode
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_omni_search.*
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

/**
 * Search screen that shows one adapter per section listed in the [OmniSearchConfig].
 */
@FlowPreview
@AndroidEntryPoint
class OmniSearchFragment :
    Hilt_OmniSearchFragment(),
    OmniSearchView {

    // ==================== MVP ====================

    @InjectPresenter
    lateinit var presenter: OmniSearchPresenter

    /**
     * Wrapped in Dagger Lazy so the presenter is built only when Moxy asks for it through
     * providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<OmniSearchPresenter>

    /**
     * Moxy calls this to create the instance it assigns to presenter, so the presenter gets its
     * Dagger-provided dependencies.
     */
    @ProvidePresenter
    fun providePresenter(): OmniSearchPresenter = daggerPresenter.get()

    /**
     * The views referenced through the synthetic imports, such as searchBox, recyclerView and
     * stats, come from this layout.
     */
    override fun getLayoutResId(): Int = R.layout.fragment_omni_search

    // ==================== ARGS ====================

    private var config by FragmentArg<OmniSearchConfig>()

    // ==================== ADAPTERS ====================

    @Inject
    lateinit var adapterFactory: OmniSearchAdapterFactory

    // Favorite
    private lateinit var favoriteAdapter: OmniSearchAdapter<FavoriteItem>

    // Recent
    private lateinit var recentAllAdapter: OmniSearchAdapter<Searchable>
    /**
     * All nine recent adapters are built with the same R.string.recent title. They differ only by
     * the OmniSearchSection key they are registered under in setupSectionAdapters.
     */
    private lateinit var recentScoreAdapter: OmniSearchAdapter<Searchable>
    private lateinit var recentExcludeScoreAdapter: OmniSearchAdapter<Searchable>
    private lateinit var recentRecordingAdapter: OmniSearchAdapter<Searchable>
    private lateinit var recentExcludeRecordingAdapter: OmniSearchAdapter<Searchable>
    private lateinit var recentSetListAdapter: OmniSearchAdapter<Searchable>
    private lateinit var recentExcludeSetListAdapter: OmniSearchAdapter<Searchable>
    private lateinit var recentPlayListAdapter: OmniSearchAdapter<Searchable>
    private lateinit var recentExcludePlayListAdapter: OmniSearchAdapter<Searchable>

    // Last Visited
    private lateinit var lastVisitedAdapter: OmniSearchAdapter<LastVisited>

    // Folders
    private lateinit var folderScoreAdapter: OmniSearchAdapter<FolderNode<*>>
    private lateinit var folderRecordingAdapter: OmniSearchAdapter<FolderNode<*>>

    // Lists
    private lateinit var setListAdapter: OmniSearchAdapter<SetList>
    private lateinit var playListAdapter: OmniSearchAdapter<SetList>

    // Scores/Recordings
    private lateinit var scoreAdapter: OmniSearchAdapter<LocalFile>
    private lateinit var bookmarkAdapter: OmniSearchAdapter<Bookmark>
    private lateinit var recordingAdapter: OmniSearchAdapter<LocalFile>

    // Filter
    private lateinit var advancedFilterAdapter: OmniSearchAdapter<AdvancedFilter>
    private lateinit var instrumentAdapter: OmniSearchAdapter<NewInstrument>

    // People/Nationalities
    private lateinit var nationalityAdapter: OmniSearchAdapter<Nationality>
    private lateinit var personComposerAdapter: OmniSearchAdapter<Person>
    private lateinit var personPerformerAdapter: OmniSearchAdapter<Person>
    private lateinit var personOtherAdapter: OmniSearchAdapter<Person>
    private lateinit var timePeriodAdapter: OmniSearchAdapter<TimePeriod>
    private lateinit var workTypeAdapter: OmniSearchAdapter<Genre>
    private lateinit var workAdapter: OmniSearchAdapter<LantatoPage>

    /**
     * Filled in setupSectionAdapters, with one entry per configured section. observeSearchQuery
     * and updateSectionState use it to route loading states and results to the right adapter.
     * Sections missing from the config have no entry and are skipped by the safe calls.
     */
    private val adaptersBySection = mutableMapOf<OmniSearchSection, OmniSearchAdapter<out Searchable>>()

    /**
     * Holds one debug text line per section. setupStats inserts the keys in config order, and
     * mutableMapOf keeps insertion order, so later value updates keep each line in its place when
     * the map is joined into the stats view.
     */
    private val sectionStats: MutableMap<OmniSearchSection, String> = mutableMapOf()

    /**
     * Runs before onViewCreated, so every lateinit adapter exists by the time setupSectionAdapters
     * reads it. Adapters are created for every section type even when the config does not list
     * them. Those unused adapters are never wired or shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set config in presenter
        presenter.sectionConfigs = config.sectionConfigs

        // Create all adapters using factory
        // Favorite
        favoriteAdapter = adapterFactory.create(R.string.favorites)

        // Recent
        recentAllAdapter = adapterFactory.create(R.string.recent)
        recentScoreAdapter = adapterFactory.create(R.string.recent)
        recentExcludeScoreAdapter = adapterFactory.create(R.string.recent)
        recentRecordingAdapter = adapterFactory.create(R.string.recent)
        recentExcludeRecordingAdapter = adapterFactory.create(R.string.recent)
        recentSetListAdapter = adapterFactory.create(R.string.recent)
        recentExcludeSetListAdapter = adapterFactory.create(R.string.recent)
        recentPlayListAdapter = adapterFactory.create(R.string.recent)
        recentExcludePlayListAdapter = adapterFactory.create(R.string.recent)

        // Last Visited
        lastVisitedAdapter = adapterFactory.create(R.string.last_visited)

        // Folders
        folderScoreAdapter = adapterFactory.create(R.string.score_folders)
        folderRecordingAdapter = adapterFactory.create(R.string.recording_folders)

        // Lists
        setListAdapter = adapterFactory.create(R.string.setlists)
        playListAdapter = adapterFactory.create(R.string.playlists)

        // Scores/Recordings
        scoreAdapter = adapterFactory.create(R.string.scores)
        bookmarkAdapter = adapterFactory.create(R.string.bookmarks)
        recordingAdapter = adapterFactory.create(R.string.recordings)

        // Filter
        advancedFilterAdapter = adapterFactory.create(R.string.advanced_filters)
        instrumentAdapter = adapterFactory.create(R.string.instruments)

        // People
        personComposerAdapter = adapterFactory.create(R.string.composers)
        personPerformerAdapter = adapterFactory.create(R.string.performers)
        personOtherAdapter = adapterFactory.create(R.string.people)
        nationalityAdapter = adapterFactory.create(R.string.nationalities)
        timePeriodAdapter = adapterFactory.create(R.string.time_periods)
        workTypeAdapter = adapterFactory.create(R.string.work_types)
        workAdapter = adapterFactory.create(R.string.works)

    }

    /**
     * The keyboard is hidden as the view goes away, so it does not stay open over the next screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    /**
     * observeSearchQuery is called before setupSectionAdapters, but its launchWhenStarted block
     * only runs once the view lifecycle reaches STARTED. By then adaptersBySection has been
     * filled. In debug mode the stats view and its shrink switch are shown; otherwise their
     * visibility is left as the layout sets it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        setupMoreOptionsButton()
        observeSearchQuery()
        searchBox.searchActionClickListeners += { presenter.onSearchAction(it.toString()) }
        setupStats()
        setupSectionAdapters()
        if (FeatureFlags.enableOmniSearchDebugMode) {
            stats.visibility = View.VISIBLE
            statsShrinkSwitch.visibility = View.VISIBLE
        }
    }

    // ==================== SETUP ====================

    private fun setupBackButton() {
        // Whenever the button is hidden, its spacer view is shown in its place, and the reverse.
        // One of the two is always visible.
        backButton.visibility = if (config.isBackButtonVisible) View.VISIBLE else View.GONE
        backButtonGoneSpace.visibility = if (config.isBackButtonVisible) View.GONE else View.VISIBLE
        backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * The button and its spacer use the same either-or visibility as the back button.
     */
    private fun setupMoreOptionsButton() {
        moreOptionsButton.visibility = if (config.isMoreOptionsButtonVisible) View.VISIBLE else View.GONE
        moreOptionsButtonGoneSpace.visibility = if (config.isMoreOptionsButtonVisible) View.GONE else View.VISIBLE
        // The keyboard is hidden first, so the popup is anchored at the button's on-screen
        // location while the keyboard is closed.
        moreOptionsButton.setOnClickListener { view ->
            hideKeyboard()
            presenter.showItemActions(view.locationOnScreenPoint)
        }
    }

    /**
     * collectLatest cancels the handling of an older query when newer text arrives. A blank query
     * is sent as an empty string and shows no loading rows. A non-blank query first puts every
     * configured section into the searching state, with a loading row each, and only then calls
     * the presenter. Results that come back through updateSectionState therefore replace those
     * loading rows.
     */
    private fun observeSearchQuery() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            searchBox.observeText().collectLatest { query ->
                if (query.isBlank()) {
                    presenter.updateQuery("")
                } else {
                    config.sectionConfigs.keys.forEach { section ->
                        showSectionsSearching(section)
                        adaptersBySection[section]?.submitWithLoadingItem()
                    }
                    // Passing null records no result and only rebuilds the stats text from the
                    // searching lines just written.
                    showSectionResult(null)
                    presenter.updateQuery(query)
                }
            }
        }
    }

    /**
     * The placeholder text stays until the first section update. Writing an empty entry per
     * section here fixes the line order of the stats text.
     */
    private fun setupStats() {
        stats.text = "Statistics"
        config.sectionConfigs.keys.forEach { section ->
            sectionStats[section] = ""
        }
        // When the switch is checked, the stats panel is cut to two lines; when unchecked, it
        // shows all lines.
        statsShrinkSwitch.setOnCheckedChangeListener { _, isChecked ->
            stats.maxLines = if (isChecked) {
                2
            } else {
                Int.MAX_VALUE
            }
        }
    }

    /**
     * Each configured section is matched to its adapter, given its callbacks, and appended in
     * config key order. That order is the order of the sections on screen.
     */
    private fun setupSectionAdapters() {
        val adapters = mutableListOf<OmniSearchAdapter<out Searchable>>()

        config.sectionConfigs.keys.forEach { section ->
            val adapter: OmniSearchAdapter<out Searchable> = when (section) {
                // Favorite
                OmniSearchSection.FAVORITE -> createFavoriteAdapter()

                // Recent
                OmniSearchSection.RECENT_ALL -> configureRecentAdapter(recentAllAdapter)
                OmniSearchSection.RECENT_SCORE -> configureRecentAdapter(recentScoreAdapter)
                OmniSearchSection.RECENT_EXCLUDE_SCORE -> configureRecentAdapter(recentExcludeScoreAdapter)
                OmniSearchSection.RECENT_RECORDING -> configureRecentAdapter(recentRecordingAdapter)
                OmniSearchSection.RECENT_EXCLUDE_RECORDING -> configureRecentAdapter(recentExcludeRecordingAdapter)
                OmniSearchSection.RECENT_SET_LIST -> configureRecentAdapter(recentSetListAdapter)
                OmniSearchSection.RECENT_EXCLUDE_SET_LIST -> configureRecentAdapter(recentExcludeSetListAdapter)
                OmniSearchSection.RECENT_PLAY_LIST -> configureRecentAdapter(recentPlayListAdapter)
                OmniSearchSection.RECENT_EXCLUDE_PLAY_LIST -> configureRecentAdapter(recentExcludePlayListAdapter)

                // Last Visited
                OmniSearchSection.LAST_VISITED -> createLastVisitedAdapter()

                // Folders
                OmniSearchSection.FOLDER_SCORE -> configureFolderAdapter(folderScoreAdapter)
                OmniSearchSection.FOLDER_RECORDING -> configureFolderAdapter(folderRecordingAdapter)

                // Lists
                OmniSearchSection.SET_LIST -> configureSetListAdapter(setListAdapter)
                OmniSearchSection.PLAY_LIST -> configureSetListAdapter(playListAdapter)

                // Scores/Recordings
                OmniSearchSection.SCORE -> createScoreAdapter()
                OmniSearchSection.BOOKMARK -> createBookmarkAdapter()
                OmniSearchSection.RECORDING -> createRecordingAdapter()

                // Filter
                OmniSearchSection.ADVANCED_FILTER -> createAdvancedFilterAdapter()
                OmniSearchSection.INSTRUMENT -> createInstrumentAdapter()

                // People
                OmniSearchSection.PERSON_COMPOSER -> configurePersonAdapter(personComposerAdapter)
                OmniSearchSection.PERSON_PERFORMER -> configurePersonAdapter(personPerformerAdapter)
                OmniSearchSection.PERSON_OTHER -> configurePersonAdapter(personOtherAdapter)
                OmniSearchSection.NATIONALITY -> createNationalityAdapter()
                OmniSearchSection.TIME_PERIOD -> createTimePeriodAdapter()
                OmniSearchSection.WORK_TYPE -> createWorkTypeAdapter()
                OmniSearchSection.WORK -> createWorkAdapter()
            }

            // "Show more" and smart search follow the same pattern: mark the section as searching,
            // swap in a loading row, then ask the presenter. The presenter is asked to load the
            // section in one case and to refresh it in the other.
            adapter.onShowMoreClick = {
                showSectionsSearching(section)
                adapter.submitWithLoadingItem()
                presenter.loadSection(section)
            }

            adapter.onSmartSearchClick = {
                showSectionsSearching(section)
                adapter.submitWithLoadingItem()
                presenter.refreshSection(section)
            }

            // The map entry lets presenter results reach this adapter; the list entry puts it on
            // screen.
            adaptersBySection[section] = adapter
            adapters.add(adapter)
        }

        // Setup ConcatAdapter with isolated view types and isolated stable ids
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(true)
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
            .build()

        // The local val named config above is the ConcatAdapter.Config and shadows the fragment's
        // config property from that point on. Isolated view types and isolated stable ids keep the
        // child adapters from sharing or clashing on view types and ids. Item animations are
        // turned off.
        recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            adapter = ConcatAdapter(config, adapters)
        }
    }

    /**
     * Removes the smart search item from the list and appends a loading item.
     */
    private fun OmniSearchAdapter<out Searchable>.submitWithLoadingItem() {
        // List minus removes the first SmartSearchItem, and plus appends at the end. For example,
        // [A, B, SmartSearchItem] becomes [A, B, LoadingItem]. [A] becomes [A, LoadingItem]
        // because nothing is removed.
        val updatedList = this.currentList - SmartSearchItem + LoadingItem
        submitList(updatedList)
    }

    // ==================== ADAPTER CONFIGURATION ====================

    private fun createFavoriteAdapter(): OmniSearchAdapter<FavoriteItem> {
        // A click opens the person of a FavoriteComposer or the page of a FavoriteWork. Clicks on
        // any other FavoriteItem do nothing, and those items get the work icon.
        return favoriteAdapter.apply {
            onItemClick = { item ->
                when (item) {
                    is FavoriteComposer -> presenter.onPersonClick(item.person.target)
                    is FavoriteWork -> presenter.onScoreClick(item.page.target)
                }
            }
            iconGenerator = { item ->
                when (item) {
                    is FavoriteComposer -> R.drawable.ic_omni_composer
                    else -> R.drawable.ic_omni_work
                }
            }
            badgeGenerator = { R.drawable.ic_omni_favorite }
        }
    }

    /**
     * Shared by all nine recent sections. The click handler and the icon generator both throw
     * IllegalStateException through error() for item types they do not handle. The icon generator
     * also throws for a SetList that is neither a score list nor a recording list, and for a
     * LocalFile that is neither a score nor a recording.
     */
    private fun configureRecentAdapter(adapter: OmniSearchAdapter<Searchable>): OmniSearchAdapter<Searchable> {
        return adapter.apply {
            onItemClick = { item ->
                when (item) {
                    is SetList -> presenter.openSetList(item)
                    is ScoreLike -> presenter.openScoreLike(item)
                    else -> error("Recent section doesn't support ${item.javaClassSimpleName()}")
                }
            }
            // Only ScoreLike items react to the download button. Other recent items ignore it.
            onDownloadClick = { item ->
                when (item) {
                    is ScoreLike -> presenter.onDownloadScoreClick(item)
                }
            }
            // Only ScoreLike and SetList items open a popup. Any other item ignores the
            // more-options click.
            onMoreOptionsClick = { item, view ->
                when (item) {
                    is ScoreLike -> presenter.showScoreSetListActions(item, view.locationOnScreenPoint)
                    is SetList -> presenter.showSetListActions(item, view.locationOnScreenPoint)
                }
            }
            iconGenerator = { item ->
                when {
                    item is SetList && item.isScoreList -> R.drawable.ic_omni_setlist
                    item is SetList && item.isRecordingList -> R.drawable.ic_omni_playlist
                    item is LocalFile && item.isScore -> R.drawable.ic_omni_score
                    item is LocalFile && item.isRecording -> R.drawable.ic_omni_recording
                    item is Bookmark -> R.drawable.ic_omni_score
                    else -> error("Recent section doesn't support ${item.javaClassSimpleName()}")
                }
            }
            badgeGenerator = { R.drawable.ic_omni_recent }
        }
    }

    /**
     * The person is checked before the page. An entry that has both opens the person and shows the
     * composer icon. An entry that has neither ignores clicks and gets the work icon.
     */
    private fun createLastVisitedAdapter(): OmniSearchAdapter<LastVisited> {
        return lastVisitedAdapter.apply {
            onItemClick = { item ->
                when {
                    item.hasPerson() -> presenter.onPersonClick(item.person.target)
                    item.hasPage() -> presenter.onScoreClick(item.page.target)
                }
            }
            iconGenerator = { item ->
                when {
                    item.hasPerson() -> R.drawable.ic_omni_composer
                    else -> R.drawable.ic_omni_work
                }
            }
            badgeGenerator = { R.drawable.ic_omni_recent }
        }
    }

    /**
     * Only ItemType.SCORE gets the score folder icon; every other item type gets the recording
     * folder icon.
     */
    private fun configureFolderAdapter(adapter: OmniSearchAdapter<FolderNode<*>>): OmniSearchAdapter<FolderNode<*>> {
        return adapter.apply {
            onItemClick = { item -> presenter.openFolder(item) }
            iconGenerator = { item ->
                if (item.itemType == ItemType.SCORE) {
                    R.drawable.ic_omni_folder_score
                } else {
                    R.drawable.ic_omni_folder_recording
                }
            }
        }
    }

    /**
     * Unlike the recent adapter, a click passes only the set list's id to the presenter. Lists
     * that are not score lists get the playlist icon.
     */
    private fun configureSetListAdapter(adapter: OmniSearchAdapter<SetList>): OmniSearchAdapter<SetList> {
        return adapter.apply {
            onItemClick = { item -> presenter.openSetListById(item.id) }
            onMoreOptionsClick = { item, view ->
                presenter.showSetListActions(item, view.locationOnScreenPoint)
            }
            iconGenerator = { item -> if (item.isScoreList) R.drawable.ic_omni_setlist else R.drawable.ic_omni_playlist }
        }
    }

    /**
     * The score, bookmark and recording adapters share the same open, download and more-options
     * callbacks. They differ only in item type and icon.
     */
    private fun createScoreAdapter(): OmniSearchAdapter<LocalFile> {
        return scoreAdapter.apply {
            onItemClick = { item -> presenter.openScoreLike(item) }
            onDownloadClick = { item -> presenter.onDownloadScoreClick(item) }
            onMoreOptionsClick = { item, view -> presenter.showScoreSetListActions(item, view.locationOnScreenPoint) }
            iconGenerator = { R.drawable.ic_omni_score }
        }
    }

    private fun createBookmarkAdapter(): OmniSearchAdapter<Bookmark> {
        return bookmarkAdapter.apply {
            onItemClick = { item -> presenter.openScoreLike(item) }
            onDownloadClick = { item -> presenter.onDownloadScoreClick(item) }
            onMoreOptionsClick = { item, view -> presenter.showScoreSetListActions(item, view.locationOnScreenPoint) }
            iconGenerator = { R.drawable.ic_omni_score }
        }
    }

    private fun createRecordingAdapter(): OmniSearchAdapter<LocalFile> {
        return recordingAdapter.apply {
            onItemClick = { item -> presenter.openScoreLike(item) }
            onDownloadClick = { item -> presenter.onDownloadScoreClick(item) }
            onMoreOptionsClick = { item, view -> presenter.showScoreSetListActions(item, view.locationOnScreenPoint) }
            iconGenerator = { R.drawable.ic_omni_recording }
        }
    }

    /**
     * Advanced filters have no more-options or download callbacks; a click goes to the presenter's
     * collection handler.
     */
    private fun createAdvancedFilterAdapter(): OmniSearchAdapter<AdvancedFilter> {
        return advancedFilterAdapter.apply {
            onItemClick = { item -> presenter.onCollectionClick(item) }
            iconGenerator = { R.drawable.ic_omni_filter }
        }
    }

    /**
     * Instrument names must match exactly, ignoring case. "piano" and "PIANO" get the piano icon,
     * but "Grand Piano" matches none of the branches and falls to the else branch, which returns
     * 0.
     */
    private fun createInstrumentAdapter(): OmniSearchAdapter<NewInstrument> {
        return instrumentAdapter.apply {
            onItemClick = { item -> presenter.onInstrumentClick(item) }
            iconGenerator = { instrument ->
                when {
                    instrument.name.equals("Piano", ignoreCase = true) -> R.drawable.ic_omni_piano
                    instrument.name.equals("Violin", ignoreCase = true) -> R.drawable.ic_omni_violin
                    instrument.name.equals("Flute", ignoreCase = true) -> R.drawable.ic_omni_flute
                    instrument.name.equals("Cello", ignoreCase = true) -> R.drawable.ic_omni_cello
                    instrument.name.equals("Clarinet", ignoreCase = true) -> R.drawable.ic_omni_clarient
                    instrument.name.equals("Trumpet", ignoreCase = true) -> R.drawable.ic_omni_trumpet
                    instrument.name.equals("Harp", ignoreCase = true) -> R.drawable.ic_omni_harp
                    else -> 0
                }
            }
        }
    }

    /**
     * All three person sections (composers, performers, others) use the composer icon.
     */
    private fun configurePersonAdapter(adapter: OmniSearchAdapter<Person>): OmniSearchAdapter<Person> {
        return adapter.apply {
            onItemClick = { item -> presenter.onPersonClick(item) }
            iconGenerator = { R.drawable.ic_omni_composer }
        }
    }

    private fun createNationalityAdapter(): OmniSearchAdapter<Nationality> {
        return nationalityAdapter.apply {
            onItemClick = { item -> presenter.onNationalityClick(item) }
            iconGenerator = { R.drawable.ic_omni_nationality }
        }
    }

    private fun createTimePeriodAdapter(): OmniSearchAdapter<TimePeriod> {
        return timePeriodAdapter.apply {
            onItemClick = { item -> presenter.onTimePeriodClick(item) }
            iconGenerator = { R.drawable.ic_omni_time_period }
        }
    }

    private fun createWorkTypeAdapter(): OmniSearchAdapter<Genre> {
        return workTypeAdapter.apply {
            onItemClick = { item -> presenter.onGenreClick(item) }
            iconGenerator = { R.drawable.ic_omni_work_type }
        }
    }

    private fun createWorkAdapter(): OmniSearchAdapter<LantatoPage> {
        return workAdapter.apply {
            onItemClick = { item -> presenter.onScoreClick(item) }
            iconGenerator = { R.drawable.ic_omni_work }
        }
    }

    /**
     * padEnd pads names to MAX_NAME_LENGTH so the stats columns line up; longer names are not cut.
     * The whole stats text is rebuilt from every entry each time.
     */
    private fun showSectionsSearching(vararg sections: OmniSearchSection) {
        sections.forEach { section ->
            val name = section.name.padEnd(OmniSearchSection.MAX_NAME_LENGTH, ' ')
            sectionStats[section] = "$name in searching..."
        }
        stats.text = sectionStats.values.joinToString("\n")
    }

    /**
     * Example: a SCORE result with foundItemNumber 7 and took 85 gives "SCORE", padded, followed
     * by "found   7 results (  85 milliseconds)". Wider numbers are not cut. With a null state,
     * only the text is rebuilt.
     */
    private fun showSectionResult(state: OmniSearchSectionState?) {
        state?.let {
            val name = state.section.name.padEnd(OmniSearchSection.MAX_NAME_LENGTH, ' ')
            val count = state.foundItemNumber.toString().padStart(3, ' ')
            val took = state.took.toString().padStart(4, ' ')
            sectionStats[state.section] = "$name found $count results ($took milliseconds)"
        }
        stats.text = sectionStats.values.joinToString("\n")
    }

    // ==================== OmniSearchView implementation ====================
    override fun updateSectionState(sectionState: OmniSearchSectionState) {
        // The stats line is updated even for a section that has no registered adapter. The adapter
        // update is skipped in that case.
        showSectionResult(sectionState)
        adaptersBySection[sectionState.section]?.updateSection(sectionState)
    }

    override fun showWorkPage(lantatoPage: LantatoPage) {
        // Like the other page openers, this builds the target from an id and pushes it through
        // navigateToFragment.
        val fragment = LantatoNavigationHostFragment.Factory.createComposition(lantatoPage.id)
        navigateToFragment(fragment)
    }

    override fun showSearchBrowserDialog(query: String) {
        showDialogFragmentFromFragment(SearchBrowserFragmentInDialog.newInstance(query))
    }

    override fun showMoreOptionsPopup(location: Point) {
        // The popup's three actions are wired to presenter calls before it is shown, so each
        // choice goes back to the presenter.
        val fragment = OmniSearchMoreOptionsPopup.newInstance()
        fragment.allFavoritesAction = { presenter.showAllFavorites() }
        fragment.clearRecentAction = { presenter.clearRecentFiles() }
        fragment.clearLastVisitedAction = {  presenter.clearLastVisited() }
        showPopupFromFragment(fragment, location)
    }

    // Filter state implementations
    override fun showAdvancedFilterPage(advancedFilter: AdvancedFilter) {
        // Only the filter's id is passed to the new page.
        val fragment = LantatoNavigationHostFragment.Factory.createAdvancedFilter(advancedFilter.id)
        navigateToFragment(fragment)
    }

    override fun showAdvancedFilterByChamberGroupPage(newInstrument: NewInstrument) {
        // The chamber-group page gets the instrument's name and quantity, not an id.
        val fragment = LantatoNavigationHostFragment.Factory.createChamberGroupFilter(newInstrument.name, newInstrument.quantity)
        navigateToFragment(fragment)
    }

    override fun showSetListMoreOptionsPopup(setList: SetList, location: Point) {
        // The set list options popup appears at the given screen location.
        val fragment = SetListOptionsPopupFragment.createDefault(setList.id)
        showPopupFromFragment(fragment, location)
    }

    override fun showBookmarkMoreOptionsPopup(bookmark: Bookmark, location: Point) {
        // Both the bookmark's id and the id of its local file are passed on, with isFromHomeTab
        // set to true.
        val fragment = BookmarkOptionsPopupFragment.newInstance(bookmark.id, bookmark.localFile.id, isFromHomeTab = true)
        showPopupFromFragment(fragment, location)
    }

    /**
     * Only the file id reaches the popup; the presenter resolves which file is meant.
     */
    override fun showLocalFileMoreOptionsPopup(localFileId: Long, location: Point) {
        val fragment = LocalFileOptionsPopupFragment.createInstance(localFileId)
        showPopupFromFragment(fragment, location)
    }

    // People state implementations
    override fun showPersonPage(person: Person) {
        // The composer page is opened from the person's id.
        navigateToFragment(LantatoNavigationHostFragment.Factory.createComposer(person.id))
    }

    override fun showNationalityPage(nationality: Nationality) {
        // The nationality page is opened from its id.
        navigateToFragment(LantatoNavigationHostFragment.Factory.createNationality(nationality.id))
    }

    override fun showTimePeriodPage(timePeriod: TimePeriod) {
        // The time period page is opened from its id.
        navigateToFragment(LantatoNavigationHostFragment.Factory.createTimePeriod(timePeriod.id))
    }

    override fun showWorkTypePage(genre: Genre) {
        // The Genre's id is passed to the work type page.
        navigateToFragment(LantatoNavigationHostFragment.Factory.createWorkType(genre.id))
    }

    override fun showAllFavoritesPage() {
        // This is the target of the more-options popup's all favorites action once the presenter
        // calls back.
        navigateToFragment(AllFavoritesTabContainerFragment.newInstance())
    }

    // ==================== NAVIGATION ====================

    private fun navigateToFragment(fragment: BaseFragment) {
        // Nothing happens when there is no parent fragment. Otherwise the parent runs an action
        // that puts the page into R.id.fragmentContainer and adds it to the back stack, so back
        // returns to the search.
        parentFragment?.let {
            it.runFragmentActions(FragmentAction(R.id.fragmentContainer, fragment, addToBackStack = true))
        }
    }

    // ==================== COMPANION ====================

    companion object {
        /**
         * Create OmniSearchFragment with configuration.
         */
        fun newInstance(config: OmniSearchConfig): OmniSearchFragment {
            // The config is assigned before the fragment is attached, so onCreate and the setup
            // methods can read it.
            return OmniSearchFragment().apply {
                this.config = config
            }
        }
    }
}
