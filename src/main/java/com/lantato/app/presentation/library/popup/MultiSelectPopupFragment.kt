/*
 * Shows a selection popup for one library tab, with four group checkboxes and select-all and
 * unselect-all buttons. The tab given to newInstance goes to the Moxy presenter in onCreate, and
 * the presenter sends MultiSelectPopupUiState snapshots back through setUiState. Clicks go
 * straight to presenter methods, so the fragment keeps no selection state of its own.
 */
package com.lantato.app.presentation.library.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.databinding.FragmentPopupMultiSelectBinding
import com.lantato.app.presentation.library.LibraryTab
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.ItemMode
import com.lantato.data.ItemType
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class MultiSelectPopupFragment : Hilt_MultiSelectPopupFragment(), MultiSelectPopupView {

    companion object {

        /**
         * The tab is stored through the FragmentArg delegate, not a constructor, so create
         * instances only through this factory.
         */
        fun newInstance(libraryTab: LibraryTab) = MultiSelectPopupFragment().apply { this.libraryTab = libraryTab }
    }

    @InjectPresenter
    lateinit var presenter: MultiSelectPopupPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<MultiSelectPopupPresenter>

    var themeResId: Int = 0

    override fun getLayoutResId() = R.layout.fragment_popup_multi_select

    private var binding: FragmentPopupMultiSelectBinding? = null

    private var libraryTab: LibraryTab by FragmentArg()

    /**
     * Throws outside the window from inflateLayout to onDestroyView, so touch views only from view
     * callbacks.
     */
    private val b get() = binding!!

    /**
     * Moxy calls this to build the presenter, and the Dagger Lazy defers construction until then.
     */
    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the presenter's onFirstViewAttach, which reads libraryTab to choose its
        // subscription; an unset lateinit would throw there.
        presenter.libraryTab = libraryTab
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checkboxes appear only in FILE mode, and bookmarks only for SCORE items; in LIST mode
        // only the two buttons remain visible.
        b.manualFoldersCheckBox.isVisible = libraryTab.itemMode == ItemMode.FILE
        b.automaticFoldersCheckBox.isVisible = libraryTab.itemMode == ItemMode.FILE
        b.filesCheckBox.isVisible = libraryTab.itemMode == ItemMode.FILE
        b.bookmarksCheckBox.isVisible = libraryTab.itemMode == ItemMode.FILE && libraryTab.itemType == ItemType.SCORE

        // By the time the listener runs, the click has already toggled the box, so isChecked is
        // the new value; the next setUiState then rewrites the box from the presenter's state.
        b.manualFoldersCheckBox.setOnClickListener { presenter.setManualFoldersChecked(b.manualFoldersCheckBox.isChecked) }
        b.automaticFoldersCheckBox.setOnClickListener { presenter.setAutomaticFoldersChecked(b.automaticFoldersCheckBox.isChecked) }
        b.filesCheckBox.setOnClickListener { presenter.setFilesChecked(b.filesCheckBox.isChecked) }
        b.bookmarksCheckBox.setOnClickListener { presenter.setBookmarksChecked(b.bookmarksCheckBox.isChecked) }

        b.selectAllButton.setOnClickListener { presenter.selectAll() }
        b.unselectAllButton.setOnClickListener { presenter.unselectAll() }
    }

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPopupMultiSelectBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun setUiState(uiState: MultiSelectPopupUiState) {
        b.manualFoldersCheckBox.isEnabled = uiState.isManualFoldersEnable
        b.automaticFoldersCheckBox.isEnabled = uiState.isAutomaticFoldersEnable
        b.filesCheckBox.isEnabled = uiState.isFilesEnable
        b.bookmarksCheckBox.isEnabled = uiState.isBookmarksEnable

        b.manualFoldersCheckBox.isChecked = uiState.isManualFoldersCheck
        b.automaticFoldersCheckBox.isChecked = uiState.isAutomaticFoldersCheck
        b.filesCheckBox.isChecked = uiState.isFilesCheck
        b.bookmarksCheckBox.isChecked = uiState.isBookmarksCheck

        b.selectAllButton.isEnabled = uiState.isSelectAllEnabled
        b.unselectAllButton.isEnabled = uiState.isUnselectAllEnabled
    }
}
