/*
 * Holds the viewer configuration taken from the repository and lets screens edit it in memory.
 * Toolbars can be snapshotted, reset to their defaults or restored, and two flags can be toggled,
 * each mirrored into a state flow. Edits reach the repository only when saveConfig assigns the
 * edited object back. A snapshot must be taken before the matching restore, because restore uses
 * the stored copy and then clears it.
 */
package com.lantato.app.domain.pdf

import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.PdfViewerConfig
import com.lantato.data.repository.PdfViewerConfigRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PdfViewConfigInteractor @Inject constructor(
    private val pdfViewerConfigRepository: PdfViewerConfigRepository
) {

    var viewerConfig = pdfViewerConfigRepository.pdfViewerConfig
        private set

    /**
     * Runs after viewerConfig is set and before the state flows below are created. Items whose
     * hasNoType is true are dropped from both toolbars once per instance, and the flows start from
     * the filtered config.
     */
    init {
        viewerConfig.mainToolbar.items.removeIf { it.hasNoType }
        viewerConfig.annotationToolbar.items.removeIf { it.hasNoType }
    }

    val resetEvents = MutableSharedFlow<Unit>()

    private val toolbarVisibleState = MutableStateFlow(viewerConfig.mainToolbar.shortToolbarEnabled)

    val applyEvents = MutableSharedFlow<Unit>()

    private val enabledStateFlow = MutableStateFlow(viewerConfig.statusBarVisible)

    val enabledState: StateFlow<Boolean>
        get() = enabledStateFlow

    private var savedMainToolbarItems: MutableList<EditToolbarItem>? = null
    private var savedSideToolbarItems: MutableList<EditToolbarItem>? = null

    fun saveSideToolbarItems() {
        // Each item is copied, so later edits to the live items leave this snapshot untouched.
        savedSideToolbarItems = viewerConfig.annotationToolbar.items.map { it.copy() }.toMutableList()
    }

    fun saveMainToolbarItems() {
        savedMainToolbarItems = viewerConfig.mainToolbar.items.map { it.copy() }.toMutableList()
    }

    fun resetSideToolbar() {
        viewerConfig.annotationToolbar.items = PdfViewerConfig.Toolbar.defaultAnnotationItems()
    }

    fun resetMainToolbar() {
        viewerConfig.mainToolbar.items = PdfViewerConfig.Toolbar.defaultMainItems()
    }

    /**
     * Both toolbars are reset in every case. The reset and apply events are emitted, in that
     * order, only when usePrevConfig is true, and each emit may suspend until every subscriber has
     * received it.
     */
    suspend fun applyChanges(usePrevConfig: Boolean) {
        // reset both toolbars to their default items
        resetMainToolbar()
        resetSideToolbar()
        if (!usePrevConfig) return
        resetEvents.emit(Unit)
        applyEvents.emit(Unit)
    }

    fun restoreSideToolbar() {
        // With no prior save this leaves the items as they are. Clearing the field afterwards
        // makes a second restore do nothing until the next save.
        savedSideToolbarItems?.let {
            viewerConfig.annotationToolbar.items = it
        }
        savedSideToolbarItems = null
    }

    fun restoreMainToolbar() {
        savedMainToolbarItems?.let {
            viewerConfig.mainToolbar.items = it
        }
        savedMainToolbarItems = null
    }

    fun saveConfig() {
        pdfViewerConfigRepository.pdfViewerConfig = viewerConfig
    }

    fun toggleToolbarVisible() {
        // The config flag is flipped first and then published, so the flow carries the new value.
        viewerConfig.mainToolbar.shortToolbarEnabled = !viewerConfig.mainToolbar.shortToolbarEnabled
        toolbarVisibleState.value = viewerConfig.mainToolbar.shortToolbarEnabled
    }

    fun toggleEnabled() {
        viewerConfig.statusBarVisible = !viewerConfig.statusBarVisible
        enabledStateFlow.value = viewerConfig.statusBarVisible
    }
}
