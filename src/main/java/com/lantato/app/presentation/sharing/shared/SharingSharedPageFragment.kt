/*
 * Shows the list of items shared with the user and hands every user action to a Moxy presenter
 * that Hilt injects. onViewCreated builds the adapter, wires its row, download, options and action
 * callbacks to the presenter, and then collects presenter.uiState while the view is at least
 * STARTED. Each collected state goes to setUiState, which refreshes the adapter and toggles the
 * empty placeholder. Scrolling near the end of the list asks the presenter for more items, and the
 * presenter opens dialogs and popups by calling this view.
 */
package com.lantato.app.presentation.sharing.shared

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.databinding.FragmentSharingPageBinding
import com.lantato.app.domain.exception.NotSupportedClassException
import com.lantato.app.presentation.base.extension.showDialogFragmentFromFragment
import com.lantato.app.presentation.base.extension.showPopupFromFragment
import com.lantato.app.presentation.sharing.dialog.ShareItemFragmentInDialog
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupFragment
import com.lantato.core.ext.android.locationOnScreen as locationOnScreenPoint
import com.lantato.data.ItemType
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.db.Share
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.OneExecution

@AndroidEntryPoint
class SharingSharedPageFragment :
    Hilt_SharingSharedPageFragment<FragmentSharingPageBinding>(),
    SharingSharedPageView {

    companion object {

        fun newInstance(): SharingSharedPageFragment {
            return SharingSharedPageFragment()
        }
    }

    /**
     * Wrapped in Lazy so the presenter is only built when Moxy calls providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SharingSharedPagePresenter>

    @InjectPresenter
    lateinit var presenter: SharingSharedPagePresenter

    /**
     * Moxy calls this instead of constructing the presenter itself, so the instance comes from the
     * Dagger graph.
     */
    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    /**
     * Assigned in onViewCreated, and collection of uiState starts only after that. A setUiState
     * call before assignment would throw UninitializedPropertyAccessException.
     */
    private lateinit var itemAdapter: SharingSharedPageItemAdapter

    override fun setUiState(uiState: SharingSharedPageUiState) {
        itemAdapter.submitUiState(uiState)

        // The placeholder, with its links to the scores and recordings tabs, appears only while
        // the list is empty.
        binding.placeholder.container.isVisible = uiState.items.isEmpty()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSharingPageBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * With OneExecution, Moxy runs this command once and does not replay it when the view
     * reattaches, so a dialog is not shown twice.
     */
    @OneExecution
    override fun showDownloadOrOpenFileDialog(
        list: SetList,
        fileIndex: Int,
        accept: () -> Unit,
        cancel: () -> Unit
    ) {
        super.showDownloadOrOpenFileDialog(list, fileIndex, accept, cancel)
    }

    @OneExecution
    override fun showDownloadOrThisFileDialog(
        list: SetList,
        fileIndex: Int,
        accept: () -> Unit,
        cancel: () -> Unit
    ) {
        super.showDownloadOrThisFileDialog(list, fileIndex, accept, cancel)
    }

    override fun showShareSettingDialog(share: Share) {
        // A share with no shareable opens nothing.
        val shareable = share.shareable ?: return

        // The dialog depends on the shareable. For a LocalFile, SCORE gives the score dialog and
        // RECORDING the recording dialog. For a SetList, SCORE gives the setlist dialog and
        // RECORDING the playlist dialog. Any other shareable class shows nothing.
        if (shareable is LocalFile) {
            val newInstance = when (shareable.itemType) {
                ItemType.SCORE -> ShareItemFragmentInDialog.newUpdateScoreInstance(share.id)
                ItemType.RECORDING -> ShareItemFragmentInDialog.newUpdateRecordingInstance(share.id)
            }

            showDialogFragmentFromFragment(newInstance)
        } else if (shareable is SetList) {
            val newInstance = when (shareable.listType) {
                ItemType.SCORE -> ShareItemFragmentInDialog.newUpdateSetlistInstance(share.id)
                ItemType.RECORDING -> ShareItemFragmentInDialog.newUpdatePlaylistInstance(share.id)
            }

            showDialogFragmentFromFragment(newInstance)
        }
    }

    override fun showShareOptionsPopup(share: Share, location: Point) {
        showPopupFromFragment(ShareOptionsPopupFragment.create(share.id), location)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        itemAdapter = SharingSharedPageItemAdapter().apply {
            // RecyclerView keeps the saved scroll position until the adapter has items, so the
            // position is not lost against an empty list.
            stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            // Before opening, the share's shareId is copied onto the shareable, so the opened item
            // carries it. A position with no share does nothing, and an unknown shareable class
            // throws.
            onRowClick = { pos ->
                val share = presenter.getShare(pos)
                val shareable = share?.shareable
                if (share != null && shareable != null) {
                    shareable.shareId = share.shareId
                }
                when (shareable) {
                    is LocalFile -> presenter.openScoreLike(shareable)
                    is SetList -> presenter.openSetListById(shareable.id)
                    null -> { }
                    else -> throw NotSupportedClassException(shareable.javaClass)
                }
            }
            onDownloadClick = presenter::downloadItem
            onOptionsClick = presenter::showShareInfo
            // The tapped view's screen location is passed along so the menu can be placed at it.
            onActionClick = { pos, v -> presenter.showItemMenuAt(pos, v.locationOnScreenPoint) }
        }

        binding.recyclerView.run {
            setHasFixedSize(true)
            // With no item animator, state updates redraw rows without change animations.
            itemAnimator = null
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    (layoutManager as LinearLayoutManager).orientation
                )
            )
            adapter = itemAdapter

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        rv: RecyclerView,
                        dx: Int,
                        dy: Int
                    ) {
                        super.onScrolled(rv, dx, dy)

                        (rv.layoutManager as? LinearLayoutManager)?.let { llm ->
                            val lastPos = llm.findLastVisibleItemPosition()

                            // Loading starts when one of the last six rows is visible. With 30
                            // items the threshold is 24, so last visible position 24 or more
                            // triggers a request. With fewer than six items the threshold is
                            // negative, and any scroll triggers one. onScrolled fires on every
                            // scroll step, so requestMoreItems can be called many times in a row.
                            val fetchMoreTriggerThreshold = itemAdapter.itemCount - 1 - 5

                            if (lastPos >= fetchMoreTriggerThreshold) {
                                presenter.requestMoreItems()
                            }
                        }
                    }
                }
            )
        }
        binding.placeholder.run {
            placeholderImage.setImageResource(R.drawable.menu_ic_sharing_placeholder)
            placeholderText.setText(R.string.you_find_shared_item)
            taggedText.setText(R.string.share_item)
            // The tagged words in the placeholder text act as links to the matching tabs.
            taggedText.setTagListener("scores") { presenter.openScoresTab() }
            taggedText.setTagListener("recordings") { presenter.openRecordingsTab() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view goes below STARTED and restarts on return. Because it
            // is tied to viewLifecycleOwner, it also ends when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.uiState.collect(::setUiState)
            }
        }
    }
}
