/*
 * Hosts the library screen: a ViewPager of tabs plus a toolbar, acting as the Moxy view for
 * LibraryPresenter. Button taps, page swipes and picked import files are forwarded to the
 * presenter. The presenter answers through the LibraryView callbacks below: it switches tabs,
 * swaps the UI state, starts sharing or importing, and opens popups or dialogs. Popup fragments
 * are created in the show methods. The update methods later find them again by tag, on a message
 * posted to the toolbar's more-options view, and wire their callbacks back to the presenter. The
 * config and mode arguments must be set before onCreate, because they drive both presenter
 * initialization and the pager.
 */
package com.lantato.app.presentation.library

import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.lantato.app.R
import com.lantato.app.databinding.FragmentLibraryBinding
import com.lantato.app.domain.activityresult.GetMultipleContents2
import com.lantato.app.domain.library.RecordingsFilter
import com.lantato.app.domain.library.ScoresFilter
import com.lantato.app.domain.sync.SyncState
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.closePopupFromFragment
import com.lantato.app.presentation.base.extension.closePopupViewFromFragment
import com.lantato.app.presentation.base.extension.removePopupFragmentFromFragment
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.base.extension.showPopupFromFragment as showPopupAtFromFragment
import com.lantato.app.presentation.base.extension.withFragmentByTagFromFragment
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersFragmentInDialog
import com.lantato.app.presentation.folder.popup.MoveToFolderPopupFragment
import com.lantato.app.presentation.folder.type.AutomaticFoldersFragmentInDialog
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditFragmentInDialog
import com.lantato.app.presentation.library.popup.LibraryMoreOptionsPopupFragment
import com.lantato.app.presentation.library.popup.MultiSelectPopupFragment
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment
import com.lantato.app.presentation.omnisearch.OmniSearchConfig
import com.lantato.app.presentation.omnisearch.OmniSearchFragment
import com.lantato.app.presentation.recordings.tab.filter.RecordingsFilterPopupFragment
import com.lantato.app.presentation.scores.tab.filter.ScoresFilterPopupFragment
import com.lantato.app.presentation.scores.tab.sort.FilesSortPopupFragment
import com.lantato.app.presentation.scores.tab.sort.ListsSortPopupFragment
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.locationOnScreen as locationOnScreenPoint
import com.lantato.core.ext.android.loadDrawable
import com.lantato.core.ext.android.shareFiles
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds
import com.lantato.data.ItemType
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.entity.FileImportModel
import com.lantato.data.entity.SortType
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Hilt generates the Hilt_LibraryFragment base class, which performs the field injection and binds
 * the layout type FragmentLibraryBinding.
 */
@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment<FragmentLibraryBinding>(), LibraryView {

    companion object {

        /**
         * Assigns both arguments through their FragmentArg delegates before the fragment is
         * attached. onCreate and setupViewPager read them, so a fragment built without these
         * values has nothing to hand to the presenter or the pager adapter.
         */
        fun create(config: LibraryViewConfig, mode: LibraryMode): LibraryFragment =
            LibraryFragment().apply {
                this.config = config
                this.mode = mode
            }
    }

    /**
     * Moxy fills this field from providePresenter. The field should be touched only after
     * super.onCreate has run.
     */
    @InjectPresenter
    lateinit var presenter: LibraryPresenter

    /**
     * The presenter is wrapped in a Lazy so Dagger builds it only when providePresenter calls
     * get(), that is, when Moxy asks for a new presenter instance.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<LibraryPresenter>

    /**
     * Read in onCreate to initialize the presenter and in setupViewPager to build the adapter.
     * applyViewConfig takes its own config parameter and does not write this field.
     */
    private var config: LibraryViewConfig by FragmentArg()
    /**
     * Maps pager positions to LibraryTab values through getTabAt and supplies the toolbar title
     * resource. Every tab lookup in this class goes through it.
     */
    var mode: LibraryMode by FragmentArg()

    /**
     * The Activity Result API requires registration during fragment construction, so this cannot
     * move into a lifecycle callback. The launcher input is the MIME type array passed to
     * startImport, and the picked Uris go straight to the presenter.
     */
    private val filePickerLauncher =
        registerForActivityResult(GetMultipleContents2()) { uris: List<@JvmSuppressWildcards Uri> ->
            onImportUrisPicked(uris)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the base lifecycle, including presenter injection, has
        // already run when initialize receives the arguments.
        presenter.initialize(config, mode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * attachToParent is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLibraryBinding {
        return FragmentLibraryBinding.inflate(inflater, container, false)
    }

    @ProvidePresenter
    fun providePresenter(): LibraryPresenter {
        return daggerPresenter.get()
    }

    override fun popChildBackStack(): Boolean {
        // The child back stack is popped first. Only when nothing was popped does the presenter
        // get a chance to handle back, for example by leaving a folder. A true result means back
        // was consumed.
        return super.popChildBackStack() || presenter.navigateBack()
    }

    /**
     * Wires the multi-select bars: the title button, done, move, add to list, send and delete.
     * Each maps one-to-one to the presenter call in the handler below.
     */
    private fun setupClickListeners() {
        binding.multiSelect.setOnClickListener(this::onFirstActionClicked)
        binding.multiDone.setOnClickListener(this::onSecondActionClicked)
        binding.multiMove.setOnClickListener(this::onThirdActionClicked)
        binding.multiAddToList.setOnClickListener(this::onFourthActionClicked)
        binding.multiSend.setOnClickListener(this::onFifthActionClicked)
        binding.multiDelete.setOnClickListener(this::onSixthActionClicked)
    }

    private fun onFirstActionClicked(view: View) {
        // The button's on-screen position becomes the anchor point for the popup the presenter
        // asks for in showMultiSelectPopup.
        presenter.showMultiSelectPopup(view.locationOnScreenPoint)
    }

    private fun onSecondActionClicked(view: View) {
        // The done button leaves multi-select and returns the screen to browsing.
        presenter.resetToBrowse()
    }

    private fun onThirdActionClicked(view: View) {
        // Passes the button's screen position so the presenter can call back into
        // showMoveToFolderPopup with the selection.
        presenter.showMoveToFolderPopup(view.locationOnScreenPoint)
    }

    private fun onFourthActionClicked(view: View) {
        presenter.showAddToListPopup(view.locationOnScreenPoint)
    }

    private fun onFifthActionClicked(view: View) {
        presenter.sendSelectedFiles()
    }

    private fun onSixthActionClicked(view: View) {
        presenter.deleteSelected()
    }

    private fun onImportUrisPicked(uris: List<Uri>) {
        presenter.importUris(uris)
    }

    private fun setupViewPager() {
        // Mode and config decide which tabs the adapter creates, and the child fragment manager
        // owns the tab fragments.
        val adapter = LibraryPagerAdapter(
            requireContext(),
            childFragmentManager,
            mode,
            config
        )
        binding.viewPager.setAdapter(adapter)
        // Swipes and tab taps both arrive here. The equality guard skips the presenter call when
        // the page change came from a tab the presenter already holds, such as one it set itself
        // via changeTab.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val newTab = mode.getTabAt(position)
                if (presenter.selectedTab == newTab) {
                    return
                }

                presenter.applyTabSelection(position, newTab, true)
            }
        })

        // The TabLayout takes its tabs and titles from the pager adapter, so it has to be attached
        // after setAdapter.
        binding.toolbar.tabLayout.setupWithViewPager(binding.viewPager)
        binding.toolbar.leadingIcon.setOnClickListener { onBackClicked(it) }
        // This title is visible only in the Folder UI state. setUiState replaces its text with the
        // folder name there.
        binding.toolbar.title.setText(mode.titleRes)
        binding.toolbar.search.setOnClickListener { onSearchClicked(it) }
        binding.toolbar.moreOptions.setOnClickListener { onToolbarMoreClicked(it) }
    }

    private fun onBackClicked(view: View) {
        presenter.navigateBack()
    }

    private fun onSearchClicked(view: View) {
        // The current pager page chooses the search preset. Because this when is an expression
        // over LibraryTab, adding a tab value breaks compilation here until a config is mapped for
        // it.
        val currentItem = mode.getTabAt(binding.viewPager.currentItem)
        val config = when (currentItem) {
            LibraryTab.SCORE -> OmniSearchConfig.recentScore
            LibraryTab.SETLIST -> OmniSearchConfig.recentSetList
            LibraryTab.RECORDING -> OmniSearchConfig.recentRecording
            LibraryTab.PLAYLIST -> OmniSearchConfig.recentPlayList
        }
        // The search screen replaces the parent's fragmentContainer and is added to the back
        // stack, so back returns here. With no parent fragment the safe call does nothing.
        parentFragment?.runFragmentActions(
            FragmentAction(
                R.id.fragmentContainer,
                OmniSearchFragment.newInstance(config),
                addToBackStack = true
            )
        )
    }

    private fun onToolbarMoreClicked(view: View) {
        // The presenter decides the item type and calls back into showMoreOptionsPopup at this
        // position.
        presenter.showMoreOptions(view.locationOnScreenPoint)
    }

    override fun changeTab(index: Int) {
        // Changing the page also fires the onPageSelected listener set up in setupViewPager, where
        // the tab guard applies.
        binding.viewPager.setCurrentItem(index)
    }

    /**
     * Builds the more-options popup and binds each entry to the presenter. Filter and sort leave
     * the popup open here; the follow-up update*Popup calls close the popup anchored on the
     * more-options button. The other entries dismiss dialogs themselves, either before or after
     * calling the presenter.
     */
    override fun showMoreOptionsPopup(location: Point, itemType: ItemType) {
        val fragment = LibraryMoreOptionsPopupFragment()
        fragment.setItemType(itemType)
        fragment.setOnFilterClick { presenter.updateFilterPopups() }
        fragment.setOnSortClick { presenter.showSortPopup() }
        fragment.setOnAddSetListClick {
            presenter.refreshTab()
            fragment.dismissAllDialogs()
        }
        fragment.setOnImportClick {
            presenter.prepareImport(it)
            fragment.dismissAllDialogs()
        }
        fragment.setOnAutomaticFoldersClick {
            fragment.dismissAllDialogs()
            presenter.openAutomaticFolders(it)
        }
        fragment.setOnListAllFoldersClick {
            fragment.dismissAllDialogs()
            presenter.openAllAutomaticFolders(it)
        }
        fragment.setOnSelectMultipleClick {
            fragment.dismissAllDialogs()
            presenter.enterMultiSelect()
        }

        showPopupAtFromFragment(fragment, location)
    }

    override fun updateMoreOptionsPopup(itemType: ItemType) {
        // itemType is not used. Closing is posted to the more-options button, so it runs after the
        // current message on the main thread finishes.
        binding.toolbar.moreOptions.post { hideMoreOptionsAnchor() }
    }

    private fun hideMoreOptionsAnchor() {
        closePopupViewFromFragment(binding.toolbar.moreOptions)
    }

    override fun updateMoreOptionsPopupByFilesState(
        itemType: ItemType,
        filterEnabled: Boolean,
        sortEnabled: Boolean,
        filterApplied: Boolean
    ) {
        // Finds the open more-options popup by tag and reconfigures its buttons for file tabs.
        // Filter, import and both folder entries are shown, and add set list is hidden. Select
        // multiple stays enabled if either filter or sort is enabled: filterEnabled false with
        // sortEnabled true still enables it.
        withFragmentByTagFromFragment<LibraryMoreOptionsPopupFragment>(
            "LibraryMoreOptionsPopupFragment",
        ) {
            it.requireView().findViewById<Button>(R.id.buttonFilter)
                .isVisible = true
            it.requireView().findViewById<Button>(R.id.buttonFilter).isEnabled = filterEnabled
            it.requireView().findViewById<Button>(R.id.buttonFilter)
                .setDrawablesRelativeWithIntrinsicBounds(
                    if (filterApplied) {
                        R.drawable.filter_view_applied_selector
                    } else {
                        R.drawable.filter_view_not_applied_selector
                    }
                )
            it.requireView().findViewById<Button>(R.id.buttonSort).isEnabled = sortEnabled
            it.requireView().findViewById<Button>(R.id.buttonAddSetList).isVisible = false
            it.requireView().findViewById<Button>(R.id.buttonImport).isVisible = true
            it.requireView().findViewById<Button>(R.id.buttonAutomaticFolders).isVisible = true
            it.requireView().findViewById<Button>(R.id.buttonListAllFolders).isVisible = true
            // The feature flag controls visibility only. Enablement still follows the filter and
            // sort state below.
            val isSelectMultipleVisible = FeatureFlags.enableSelectMultiple
            it.requireView().findViewById<Button>(R.id.buttonSelectMultiple).isVisible =
                isSelectMultipleVisible
            it.requireView().findViewById<Button>(R.id.buttonSelectMultiple).isEnabled =
                filterEnabled || sortEnabled
        }
    }

    /**
     * Mirror of the files-state method for list tabs. Filter, import and folder entries are
     * hidden, add set list is shown, and a single flag enables both sort and select multiple.
     */
    override fun updateMoreOptionsPopupByListsState(enabled: Boolean) {
        withFragmentByTagFromFragment<LibraryMoreOptionsPopupFragment>(
            "LibraryMoreOptionsPopupFragment",
        ) {
            it.requireView().findViewById<Button>(R.id.buttonFilter).isVisible = false
            it.requireView().findViewById<Button>(R.id.buttonSort).isEnabled = enabled
            it.requireView().findViewById<Button>(R.id.buttonAddSetList).isVisible = true
            it.requireView().findViewById<Button>(R.id.buttonImport).isVisible = false
            it.requireView().findViewById<Button>(R.id.buttonAutomaticFolders).isVisible = false
            it.requireView().findViewById<Button>(R.id.buttonListAllFolders).isVisible = false
            val isSelectMultipleVisible = FeatureFlags.enableSelectMultiple
            it.requireView().findViewById<Button>(R.id.buttonSelectMultiple).isVisible =
                isSelectMultipleVisible
            it.requireView().findViewById<Button>(R.id.buttonSelectMultiple).isEnabled = enabled
        }
    }

    override fun showFilesSortPopup(filesSortType: SortType) {
        // The current sort type is preset on the new popup before it is passed to the fragment
        // helper.
        val fragment = FilesSortPopupFragment()
        fragment.setFilesSortType(filesSortType)
        removePopupFragmentFromFragment(fragment)
    }

    override fun updateFilesSortPopup(filesSortType: SortType, enableRecentOptions: Boolean) {
        // Posted so the more-options popup anchored on the toolbar button is closed first. The
        // sort popup found by tag then gets a handler that forwards the chosen sort to the
        // presenter and dismisses dialogs, and it is shown the current type.
        binding.toolbar.moreOptions.post {
            closePopupViewFromFragment(binding.toolbar.moreOptions)
            withFragmentByTagFromFragment<FilesSortPopupFragment>("FilesSortPopupFragment") {
                it.onSortChanged = {
                    presenter.changeFilesSortType(it)
                    dismissAllDialogs()
                }
                it.setFilesSortType(filesSortType)
                // The recent sort options appear only when the presenter enables them for the
                // current state.
                it.setRecentOptionsVisible(enableRecentOptions)
            }
        }
    }

    override fun showListsSortPopup(listsSortType: SortType) {
        // Lists reuse setFilesSortType to preset the current list sort type.
        val fragment = ListsSortPopupFragment()
        fragment.setFilesSortType(listsSortType)
        removePopupFragmentFromFragment(fragment)
    }

    override fun updateListsSortPopup(listsSortType: SortType) {
        // Same closing and wiring as the files variant. List sorting has no recent-options toggle.
        binding.toolbar.moreOptions.post {
            closePopupViewFromFragment(binding.toolbar.moreOptions)
            withFragmentByTagFromFragment<ListsSortPopupFragment>("ListsSortPopupFragment") {
                it.onSortChanged = {
                    presenter.changeListsSortType(it)
                    dismissAllDialogs()
                }
                it.setFilesSortType(listsSortType)
            }
        }
    }

    override fun showRecordingsFilterPopup(localFileFilter: RecordingsFilter) {
        val fragment = RecordingsFilterPopupFragment()
        fragment.setFilter(localFileFilter)
        removePopupFragmentFromFragment(fragment)
    }

    override fun updateRecordingsFilterPopup(localFileFilter: RecordingsFilter) {
        // Closes the more-options popup, then binds the filter popup so that a changed filter goes
        // to the presenter and the dialogs are dismissed.
        binding.toolbar.moreOptions.post {
            closePopupViewFromFragment(binding.toolbar.moreOptions)
            withFragmentByTagFromFragment<RecordingsFilterPopupFragment>("RecordingsFilterPopupFragment") {
                it.setOnFilterChanged { filter ->
                    presenter.changeRecordingsFilter(filter)
                    dismissAllDialogs()
                }
                it.setFilter(localFileFilter)
            }
        }
    }

    override fun showScoresFilterPopup(localFileFilter: ScoresFilter) {
        val fragment = ScoresFilterPopupFragment()
        fragment.setScoresFilter(localFileFilter)
        removePopupFragmentFromFragment(fragment)
    }

    override fun updateScoresFilterPopup(localFileFilter: ScoresFilter) {
        binding.toolbar.moreOptions.post {
            // Unlike the other update methods, this one closes the popup by the button's screen
            // location rather than by the view itself.
            closePopupFromFragment(binding.toolbar.moreOptions.locationOnScreenPoint)
            withFragmentByTagFromFragment<ScoresFilterPopupFragment>("ScoresFilterPopupFragment") {
                it.onFilterChanged = { filter ->
                    presenter.changeScoresFilter(filter)
                    dismissAllDialogs()
                }
                it.setScoresFilter(localFileFilter)
            }
        }
    }

    override fun setBackButtonVisible(visible: Boolean) {
        // Only the leading icon is toggled. setUiState also sets this icon's visibility, so the
        // later call wins.
        binding.toolbar.leadingIcon.isVisible = visible
    }

    override fun showAllAutomaticFoldersDialog(itemType: ItemType) {
        showDialogFragmentFromFragment(AllAutomaticFoldersFragmentInDialog.newInstance(itemType))
    }

    override fun showAutomaticFoldersDialog(folderPath: FolderPath) {
        showDialogFragmentFromFragment(AutomaticFoldersFragmentInDialog.newInstance(folderPath))
    }

    override fun sendFiles(names: List<String>, paths: List<String>) {
        // After handing the files to the share helper, multi-select is left at once rather than
        // waiting for the share result.
        shareFiles(names, paths)
        presenter.enterBrowseMode()
    }

    override fun startImport(mimeTypes: Array<String>) {
        // Opens the picker registered in filePickerLauncher, restricted to the given MIME types.
        // The results arrive in onImportUrisPicked.
        filePickerLauncher.launch(mimeTypes)
    }

    override fun showFileImportError() {
        showMessageRes(R.string.some_files_have_unsupported_format)
    }

    override fun showMetadataEditDialog(importModels: List<FileImportModel>) {
        // Deferred to the view's message queue. If the view is already gone, view is null and no
        // dialog is shown.
        view?.post {
            showImportMetadataEditAnchored(importModels)
        }
    }

    override fun showMultiSelectPopup(location: Point, libraryTab: LibraryTab) {
        // The libraryTab argument lets the popup know which tab's selection it offers actions for.
        showPopupAtFromFragment(MultiSelectPopupFragment.newInstance(libraryTab), location)
    }

    /**
     * Drives the toolbar sync indicator. STANDBY hides it and stops any animation. IN_PROGRESS
     * shows the updating icon rotating about its center. FAILED shows the canceled icon without
     * animation.
     */
    override fun setSyncInProgress(syncState: SyncState) {
        when (syncState) {
            SyncState.STANDBY -> {
                binding.toolbar.syncInProgressImage.isVisible = false
                binding.toolbar.syncInProgressImage.clearAnimation()
            }
            SyncState.IN_PROGRESS -> {
                binding.toolbar.syncInProgressImage.isVisible = true
                binding.toolbar.syncInProgressImage.setImageDrawable(
                    requireContext().loadDrawable(R.drawable.def_ic_updating)
                )
                // Rotates from 0 to 180 degrees around the view's center, given as 0.5 of its own
                // width and height.
                val rotate = RotateAnimation(
                    0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                // The duration comes from the platform's long animation time. With a linear
                // interpolator and infinite repeat, the rotation runs at a steady pace until
                // clearAnimation is called.
                rotate.duration =
                    resources.getInteger(android.R.integer.config_longAnimTime).toLong()
                rotate.interpolator = LinearInterpolator()
                rotate.repeatCount = Animation.INFINITE
                binding.toolbar.syncInProgressImage.startAnimation(rotate)
            }
            SyncState.FAILED -> {
                binding.toolbar.syncInProgressImage.isVisible = true
                binding.toolbar.syncInProgressImage.setImageDrawable(
                    requireContext().loadDrawable(R.drawable.def_ic_updating_canceled)
                )
                binding.toolbar.syncInProgressImage.clearAnimation()
            }
        }
    }

    override fun setUiState(uiState: LibraryUiState) {
        // Each state sets every view it depends on so that switching between states leaves no
        // stale visibility. navigationEnabled is true only in Tab, which keeps the pager from
        // changing pages inside a folder or during multi-select.
        when (uiState) {
            is LibraryUiState.Tab -> {
                binding.toolbar.container.isVisible = true
                binding.toolbar.tabLayout.isVisible = true
                binding.toolbar.leadingIcon.isVisible = false
                binding.toolbar.title.isVisible = false

                binding.multiSelectTopBar.isVisible = false

                // These bindings are nullable, so the views exist only in some layout variants.
                // The safe call skips them where they are absent.
                binding.bottomDivider?.isVisible = false
                binding.multiSelectBottomBar?.isVisible = false
                binding.viewPager.navigationEnabled = true
            }
            is LibraryUiState.Folder -> {
                binding.toolbar.container.isVisible = true
                binding.toolbar.tabLayout.isVisible = false
                binding.toolbar.leadingIcon.isVisible = true
                binding.toolbar.title.isVisible = true
                // In the Folder state the title shows the folder name instead of the tabs.
                binding.toolbar.title.text = uiState.folderName

                binding.multiSelectTopBar.isVisible = false

                binding.bottomDivider?.isVisible = false
                binding.multiSelectBottomBar?.isVisible = false
                binding.viewPager.navigationEnabled = false
            }
            is LibraryUiState.MultiSelect -> {
                // Multi-select hides the whole toolbar, so the tab, back and title settings above
                // are not touched in this branch.
                binding.toolbar.container.isVisible = false

                binding.multiSelectTopBar.isVisible = true

                binding.bottomDivider?.isVisible = true
                binding.multiSelectBottomBar?.isVisible = true

                val multiSelectState = uiState.multiSelectState
                // The selection title, presumably a count, is built from the state for the current
                // tab.
                binding.multiSelect.text =
                    multiSelectState.getDisplayTitle(requireContext(), uiState.libraryTab)
                binding.multiMove.isVisible = uiState.canMove
                // The add-to-list icon follows the item type of the current tab. Each action's
                // visibility follows the corresponding capability flag in the state.
                binding.multiAddToList.setImageResource(
                    uiState.libraryTab.itemType.addToListIcon
                )
                binding.multiAddToList.isVisible = uiState.canAddToList
                binding.multiSend.isVisible = uiState.canSend
                binding.multiDelete.isVisible = uiState.canDelete
                binding.viewPager.navigationEnabled = false
            }
        }
    }

    override fun showAddToListPopup(
        location: Point,
        itemType: ItemType,
        scoreLikeIds: LongArray,
        listIds: LongArray
    ) {
        // The popup receives the selected items and the lists they can be added to.
        val fragment = AddToListPopupFragment.createForScoreLikesAndLists(itemType, scoreLikeIds, listIds)
        // Any dismissal of the popup, whether by confirm or cancel, returns to browse mode and
        // ends multi-select.
        fragment.onDismiss = {
            presenter.enterBrowseMode()
        }

        showPopupAtFromFragment(fragment, location)
    }

    override fun showMoveToFolderPopup(
        location: Point,
        currentFolderPath: FolderPath,
        fileIds: LongArray,
        folderPaths: List<FolderPath>
    ) {
        val fragment = MoveToFolderPopupFragment.newInstance(
            currentFolderPath,
            fileIds,
            folderPaths
        )
        // As with add to list, closing this popup in any way leaves multi-select.
        fragment.onDismiss = {
            presenter.enterBrowseMode()
        }

        showPopupAtFromFragment(fragment, location)
    }

    private fun showImportMetadataEditAnchored(importModels: List<FileImportModel>) {
        // Reached only through showMetadataEditDialog's posted runnable.
        showDialogFragmentFromFragment(ImportMetadataEditFragmentInDialog.newInstance(importModels))
    }

    /**
     * Routes to a target given after creation. Any non-default config first resets both the score
     * and the recording navigation to root. Then the matching tab is selected and either a folder
     * is opened or an item is requested. A SetList id is requested under ItemType.SCORE and a
     * PlayList id under ItemType.RECORDING.
     */
    fun applyViewConfig(config: LibraryViewConfig) {
        val isDefaultConfig = config is LibraryViewConfig.Default
        if (!isDefaultConfig) {
            presenter.navigateBackToRoot(ItemType.SCORE)
            presenter.navigateBackToRoot(ItemType.RECORDING)
        }

        when {
            // The default config keeps the current tab and folder, because the reset above runs
            // only for non-default configs.
            isDefaultConfig -> {
                // Do nothing
            }
            config is LibraryViewConfig.ScoreFolder -> {
                presenter.selectTab(LibraryTab.SCORE)
                // The tab is selected before the folder is opened, and scoreLikeId is passed along
                // to the presenter with the folder path.
                presenter.openFolder(ItemType.SCORE, config.folderPath, config.scoreLikeId)
            }
            config is LibraryViewConfig.RecordingFolder -> {
                presenter.selectTab(LibraryTab.RECORDING)
                presenter.openFolder(ItemType.RECORDING, config.folderPath, config.scoreLikeId)
            }
            config is LibraryViewConfig.SetList -> {
                presenter.selectTab(LibraryTab.SETLIST)
                presenter.requestItemByIdFor(ItemType.SCORE, config.setListId)
            }
            config is LibraryViewConfig.PlayList -> {
                presenter.selectTab(LibraryTab.PLAYLIST)
                presenter.requestItemByIdFor(ItemType.RECORDING, config.playListId)
            }
        }
    }
}
