/*
 * Builds the share switcher state from the navigation's flow of share ids. Each id is looked up
 * first as a Share, then as a ShareAccept, and ids that match neither are dropped. The rows,
 * headed by a "none" row, are exposed as a StateFlow. The matched records are mirrored in items,
 * so row position p maps to items[p - 1]. Picking a row either sets the share id and closes the
 * popup, or, for a share that is not live, first shows a frozen-share warning.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share

import android.content.Context

import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.pdf.PdfNavigationInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.Item
import com.lantato.data.db.Share

import dagger.hilt.android.qualifiers.ActivityContext

import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

import moxy.InjectViewState

@InjectViewState
class ShareSwitcherDialogPresenter @Inject constructor(
    @ActivityContext private val context: Context,
    private val pdfNavigationInteractor: PdfNavigationInteractor,
    private val sharingInteractor: SharingInteractor
) : BasePresenter<ShareSwitcherDialogView>() {

    // Shares behind the list rows, without the leading "none" row
    val items = mutableListOf<Item>()

    /**
     * The lambda always returns a pair, so mapNotNull lets every emission through. The lookups run
     * on Dispatchers.Default because of flowOn below.
     */
    val uiState: StateFlow<ShareSwitcherDialogUiState> = pdfNavigationInteractor.shareIdsFlow
        .mapNotNull { list ->
            val found = mutableListOf<Item>()
            val builder = mutableListOf<ShareSwitcherDialogItemUiState>()
            builder += ShareSwitcherDialogItemUiState.empty(context)
            // Rows keep the order of the incoming ids. An id that matches both a Share and a
            // ShareAccept is shown as the Share.
            for (shareId in list) {
                val share = sharingInteractor.findShare(shareId)
                if (share != null) {
                    found.add(share)
                    builder += ShareSwitcherDialogItemUiState.fromShare(context, share)
                } else {
                    val shareAccept = sharingInteractor.findShareAccept(shareId)
                    if (shareAccept != null) {
                        found.add(shareAccept)
                        builder += ShareSwitcherDialogItemUiState.fromShareAccept(context, shareAccept)
                    }
                }
            }
            // Records travel with the rows so that items can be refreshed downstream of flowOn.
            found to ShareSwitcherDialogUiState(builder.toList())
        }
        .flowOn(Dispatchers.Default)
        .onEach { (found, _) ->
            synchronized(items) {
                items.clear()
                items.addAll(found)
            }
        }
        .map { it.second }
        .distinctUntilChanged()
        .stateIn(
            scope = this,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5.seconds.inWholeMilliseconds),
            initialValue = ShareSwitcherDialogUiState()
        )

    fun onItemSelected(layoutPosition: Int) {
        // A position that is out of range or -1 has no row and is ignored.
        val shareId = uiState.value.items.getOrNull(layoutPosition)?.shareId ?: return
        // A shareId of -1 is the "none" row and is applied without any warning check.
        if (shareId == -1L) {
            selectShare(shareId)
        } else {
            // For example, position 2 is checked against items[1].
            if (isItemRemovableAt(layoutPosition)) {
                viewState.showShareFrozenWarningDialog(shareId)
            } else {
                selectShare(shareId)
            }
        }
    }

    fun selectShare(shareId: Long) {
        pdfNavigationInteractor.setShareId(shareId)
        viewState.closePopup()
    }

    fun setSharingEnabled(enabled: Boolean) {
        // The value is stored in the skip flag that isSharingAvailable reads back, so enabling it
        // suppresses the frozen-share warning.
        sharingInteractor.isSkipShareFrozenWarning = enabled
    }

    private fun isItemRemovableAt(layoutPosition: Int): Boolean {
        // Position 0 is the "none" row, which has no record.
        if (layoutPosition == 0) return false

        val item = synchronized(items) { items.getOrNull(layoutPosition - 1) } ?: return false

        return when (item) {
            is Share -> !isSharingAvailable() && item.isNotLive
            else -> false
        }
    }

    fun isSharingAvailable(): Boolean {
        return sharingInteractor.isSkipShareFrozenWarning
    }
}
