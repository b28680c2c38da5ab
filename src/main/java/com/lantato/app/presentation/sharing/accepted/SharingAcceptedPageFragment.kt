/*
 * Shows the list of accepted shares in a RecyclerView and passes user actions to a Moxy presenter
 * that Hilt supplies lazily. onViewCreated builds the adapter, wires its click callbacks to the
 * presenter, sets up scroll-based paging, and collects the presenter's uiState flow into
 * setUiState while the view is at least STARTED. setUiState and the scroll listener read the
 * itemAdapter field, so they work only after onViewCreated has assigned it. The presenter calls
 * the popup and dialog methods to show options for one accept, keyed by its id.
 */
package com.lantato.app.presentation.sharing.accepted

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogFragmentInDialog
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogUiMode
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupFragment
import com.lantato.core.ext.android.locationOnScreen as locationOnScreenPoint
import com.lantato.data.ItemType
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.db.ShareAccept
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.OneExecution
import javax.inject.Inject

@AndroidEntryPoint
class SharingAcceptedPageFragment : Hilt_SharingAcceptedPageFragment<FragmentSharingPageBinding>(), SharingAcceptedPageView {
    companion object {
        fun newInstance() = SharingAcceptedPageFragment()
    }

    /**
     * Wrapped in Lazy so the presenter is built only when Moxy asks for it through
     * createPresenter, not when injection runs.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<SharingAcceptedPagePresenter>

    @InjectPresenter
    lateinit var presenter: SharingAcceptedPagePresenter

    /**
     * Moxy calls this when it needs a presenter instance; the Lazy hands back the Hilt-built
     * object.
     */
    @ProvidePresenter
    fun createPresenter(): SharingAcceptedPagePresenter {
        return daggerPresenter.get()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentSharingPageBinding {
        return FragmentSharingPageBinding.inflate(inflater, parent, false)
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var itemAdapter: SharingAcceptedPageItemAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This local shadows the field of the same name; the field is set from it further down.
        val itemAdapter = SharingAcceptedPageItemAdapter().apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            // Looks up the accept at the tapped position and copies its shareId onto the found
            // shareable, which is changed in place, before opening it. A position with no accept
            // or no shareable does nothing; a LocalFile opens as a score, a SetList opens by id.
            onItemClick = { position ->
                val accept = presenter.getAcceptAt(position)
                val shareable = accept?.findShareable()
                if (accept != null && shareable != null) {
                    shareable.shareId = accept.shareId
                }
                when (shareable) {
                    null -> Unit

                    is LocalFile -> {
                        presenter.openScoreLike(shareable)
                    }

                    is SetList -> {
                        presenter.openSetListById(shareable.id)
                    }

                    else -> {
                        // Any shareable that is neither a LocalFile nor a SetList ends in this
                        // exception on tap.
                        throw NotSupportedClassException(shareable::class.java)
                    }
                }
            }
            onDownloadClick = presenter::downloadAt
            onOptionClick = presenter::showAcceptDetails
            // The tapped image's on-screen location is passed on so the presenter can place the
            // accept menu there.
            onImageClick = { position, view ->
                presenter.showAcceptMenu(position, view.locationOnScreenPoint)
            }
        }
        this.itemAdapter = itemAdapter

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // With no item animator, rows are swapped without change animations when a new page is
            // submitted.
            itemAnimator = null
            // The divider follows the orientation of the layout manager set on the view, which
            // this cast requires to be a LinearLayoutManager.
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
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        super.onScrolled(recyclerView, dx, dy)
                        (recyclerView.layoutManager as? LinearLayoutManager)
                            ?.findLastVisibleItemPosition()
                            ?.let { lastPosition ->
                                // Ask for more items once the last visible one is close to the end
                                val paginationOffset = 5
                                val itemCount = this@SharingAcceptedPageFragment.itemAdapter.itemCount
                                // Example: with 20 items and an offset of 5 the threshold is 14,
                                // so last visible positions 14 to 19 call the presenter. It runs
                                // on every scroll event past the threshold, so onLoadingFinished
                                // can be called many times in a row.
                                if (lastPosition >= itemCount - 1 - paginationOffset) {
                                    presenter.onLoadingFinished()
                                }
                            }
                    }
                },
            )
        }

        // The placeholder content is set once here; setUiState only toggles whether it is visible.
        binding.placeholder.placeholderImage.setImageResource(R.drawable.menu_ic_sharing_placeholder)
        binding.placeholder.placeholderText.setText(R.string.you_find_accepted_shares)
        binding.placeholder.taggedText.setText(R.string.ask_share)

        // Collection is tied to the view lifecycle: it stops when the view drops below STARTED and
        // starts again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.uiState.collectLatest {
                    setUiState(it)
                }
            }
        }
    }

    override fun showShareAcceptSettingPopup(
        shareAccept: ShareAccept,
        location: Point,
    ) {
        // The popup gets only the accept id and is anchored at the given screen point.
        showPopupFromFragment(ShareAcceptOptionsPopupFragment.newInstance(shareAccept.id), location)
    }

    /**
     * The dialog mode comes from the shareable's type. A LocalFile maps SCORE to SCORE and
     * RECORDING to RECORDING. A SetList maps SCORE to SETLIST and RECORDING to PLAYLIST. With no
     * shareable, or with any other type, nothing is shown.
     */
    override fun showShareAcceptSettingDialog(shareAccept: ShareAccept) {
        val dialog = shareAccept.findShareable() ?: return
        when (dialog) {
            is LocalFile -> {
                // The inner when is used as a value, so it must cover every ItemType value.
                when (dialog.itemType) {
                    ItemType.SCORE -> ShareAcceptItemDialogFragmentInDialog.newInstance(
                        ShareAcceptItemDialogUiMode.SCORE,
                        shareAccept.id,
                    )

                    ItemType.RECORDING -> ShareAcceptItemDialogFragmentInDialog.newInstance(
                        ShareAcceptItemDialogUiMode.RECORDING,
                        shareAccept.id,
                    )
                }.let { dlg ->
                    showDialogFragmentFromFragment(dlg)
                }
            }

            is SetList -> {
                when (dialog.listType) {
                    ItemType.SCORE -> ShareAcceptItemDialogFragmentInDialog.newInstance(
                        ShareAcceptItemDialogUiMode.SETLIST,
                        shareAccept.id,
                    )

                    ItemType.RECORDING -> ShareAcceptItemDialogFragmentInDialog.newInstance(
                        ShareAcceptItemDialogUiMode.PLAYLIST,
                        shareAccept.id,
                    )
                }.let { dlg ->
                    showDialogFragmentFromFragment(dlg)
                }
            }
        }
    }

    /**
     * The body only calls the view interface's own implementation. The annotation makes Moxy run
     * this command once instead of replaying it to a reattached view.
     */
    @OneExecution
    override fun showDownloadOrThisFileDialog(
        setList: SetList,
        setItemPosition: Int,
        onFirstClick: () -> Unit,
        onSecondClick: () -> Unit,
    ) {
        super.showDownloadOrThisFileDialog(setList, setItemPosition, onFirstClick, onSecondClick)
    }

    @OneExecution
    override fun showDownloadOrOpenFileDialog(
        setList: SetList,
        setItemPosition: Int,
        onFirstClick: () -> Unit,
        onSecondClick: () -> Unit,
    ) {
        super.showDownloadOrOpenFileDialog(setList, setItemPosition, onFirstClick, onSecondClick)
    }

    /**
     * Each state is handed whole to the adapter as a page. The placeholder shows only when the
     * state's item list is empty.
     */
    override fun setUiState(uiState: SharingAcceptedPageUiState) {
        itemAdapter.submitPage(uiState)
        binding.placeholder.container.visibility = if (uiState.items.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
