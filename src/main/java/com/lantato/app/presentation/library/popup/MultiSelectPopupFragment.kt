package com.lantato.app.presentation.library.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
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
class MultiSelectPopupFragment : BasePopupFragment(), MultiSelectPopupView {

    companion object {

        /**
         * The tab goes through FragmentArg instead of a constructor, since fragments are recreated
         * with their no-argument constructor.
         */
        fun newInstance(libraryTab: LibraryTab) = MultiSelectPopupFragment().apply { this.libraryTab = libraryTab }
    }

    @InjectPresenter
    lateinit var presenter: MultiSelectPopupPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<MultiSelectPopupPresenter>

    override var themeResId: Int = 0

    private var binding: FragmentPopupMultiSelectBinding? = null

    private var libraryTab: LibraryTab by FragmentArg()

    /**
     * Valid only between inflateLayout and onDestroyView; reading it outside that window throws.
     */
    private val b get() = binding!!

    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter reads this lateinit tab in onFirstViewAttach, so it has to be assigned
        // here, before the view first attaches.
        presenter.libraryTab = libraryTab
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Folder and file boxes apply only in FILE mode, and bookmarks only to FILE scores; in
        // LIST mode only the two buttons show.
        b.manualFolders.isVisible = libraryTab.itemMode == ItemMode.FILE
        b.automaticFolders.isVisible = libraryTab.itemMode == ItemMode.FILE
        b.files.isVisible = libraryTab.itemMode == ItemMode.FILE
        b.bookmarks.isVisible = libraryTab.itemMode == ItemMode.FILE && libraryTab.itemType == ItemType.SCORE

        // isChecked is read after the click has already toggled the box, so the new value is
        // forwarded; setUiState then redraws it from presenter state.
        b.manualFolders.setOnClickListener { presenter.setManualFoldersChecked(b.manualFolders.isChecked) }
        b.automaticFolders.setOnClickListener { presenter.setAutomaticFoldersChecked(b.automaticFolders.isChecked) }
        b.files.setOnClickListener { presenter.setFilesChecked(b.files.isChecked) }
        b.bookmarks.setOnClickListener { presenter.setBookmarksChecked(b.bookmarks.isChecked) }

        b.selectAllButton.setOnClickListener { presenter.selectAll() }
        b.unselectAllButton.setOnClickListener { presenter.unselectAll() }
    }

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPopupMultiSelectBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun setUiState(uiState: MultiSelectPopupUiState) {
        b.manualFolders.isEnabled = uiState.isManualFoldersEnable
        b.automaticFolders.isEnabled = uiState.isAutomaticFoldersEnable
        b.files.isEnabled = uiState.isFilesEnable
        b.bookmarks.isEnabled = uiState.isBookmarksEnable

        b.manualFolders.isChecked = uiState.isManualFoldersCheck
        b.automaticFolders.isChecked = uiState.isAutomaticFoldersCheck
        b.files.isChecked = uiState.isFilesCheck
        b.bookmarks.isChecked = uiState.isBookmarksCheck

        b.selectAllButton.isEnabled = uiState.isSelectAllEnabled
        b.unselectAllButton.isEnabled = uiState.isUnselectAllEnabled
    }
}
