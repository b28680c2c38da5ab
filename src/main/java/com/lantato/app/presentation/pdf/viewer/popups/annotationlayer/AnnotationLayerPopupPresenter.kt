/*
 * Presents a popup for choosing, showing, hiding and editing the annotation layers of one file,
 * plus share and shareback controls when sharing is enabled. doNothing loads the file for
 * layerKey, then combines the file, its layers, the share ids and the current share id into
 * internal lists. Each rebuild of the UI state reads those lists, and each item's callbacks call
 * back into the presenter. In SELECT mode the state comes from those lists. In EDIT mode it comes
 * from a working copy held in editUtil, which syncLayers writes back through the interactors
 * before returning to SELECT.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import android.content.Context
import com.lantato.app.R
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.pdf.AnnotationInteractor
import com.lantato.app.domain.pdf.AnnotationLayerInteractor
import com.lantato.app.domain.pdf.PdfNavigationInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.shared.SharebackHelperPresenter
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.common.intToBoolean
import com.lantato.data.db.AnnotationLayer
import com.lantato.data.db.LocalFile
import com.lantato.data.db.Shareback
import com.lantato.data.repository.UserRepository
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlin.random.Random
import kotlin.random.nextUInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import moxy.InjectViewState

/**
 * Moxy presenter whose published state lives in uiState; the view is reached through viewState for
 * dialogs and also through view for the shareback helper.
 */
@InjectViewState
class AnnotationLayerPopupPresenter @Inject constructor(
    @ActivityContext private val context: Context,
    private val annotationLayerInteractor: AnnotationLayerInteractor,
    private val annotationInteractor: AnnotationInteractor,
    private val localFileInteractor: LocalFileInteractor,
    private val pdfNavigationInteractor: PdfNavigationInteractor,
    private val userRepository: UserRepository,
    override val sharingInteractor: SharingInteractor,
) : BasePresenter<AnnotationLayerPopupView>(), SharebackHelperPresenter {

    /**
     * Exposes viewState to SharebackHelperPresenter, whose applySharebackChange is used by the
     * share item.
     */
    override val view: BaseView get() = viewState

    /**
     * Set first in doNothing and then on every combined emission; createLayer and the visibility
     * methods read it, so they must not run before doNothing has found the file.
     */
    private lateinit var currLocalFile: LocalFile

    /**
     * Item id of the file: used to load and watch it, to watch its layers and as the key under
     * which the chosen default layer is stored in the layer preferences map; set it before
     * doNothing runs.
     */
    var layerKey: String = ""

    /**
     * Only the presenter writes here, always through updateState, which replaces the whole state
     * rather than mutating it.
     */
    private val mutableUiState = MutableStateFlow(AnnotationLayerPopupUiState())
    val uiState: StateFlow<AnnotationLayerPopupUiState> = mutableUiState.asStateFlow()

    /**
     * Chooses which branch of buildUiState runs and whether combined emissions are published.
     */
    private var mode: AnnotationLayerPopupUiMode = AnnotationLayerPopupUiMode.SELECT

    /**
     * Rebuilt on every combined emission: a default layer built from the current file, followed by
     * the watched layers.
     */
    private val layers = mutableListOf<AnnotationLayer>()

    // Share ids; -1 is put first whenever the list is not empty
    private val layerIds = mutableListOf<Long>()

    // (Shareback, username) pairs of the selected share
    private val shareBacks = mutableListOf<Pair<Shareback, String>>()

    /**
     * Holds the EDIT-mode working copy: selection, order, renames, additions and merges, until
     * syncLayers or cancelEdit resets it.
     */
    private val editUtil = AnnotationLayerPopupEditUtil()

    // Share the shareback entries were loaded for; null or -1 means none
    private var selectedShareId: Long? = null

    /**
     * Builds the full UI state from current internal data.
     * Uses derived properties from editUtil for validation (canSave, canDelete, canMerge, canAdd).
     */
    private fun buildUiState(): AnnotationLayerPopupUiState = when (mode) {
        // A layer is checked when its itemId equals the stored key for this file; with no stored
        // key, only a layer whose itemId is "default-layer" is checked.
        AnnotationLayerPopupUiMode.SELECT -> {
            val currentKey = getCurrentLayerKey()
            AnnotationLayerPopupUiState(
                uiMode = mode,
                items = layers.map { layer ->
                    buildLayerItem(
                        layer = layer,
                        isDefault = layer.itemId == currentKey,
                        isSelected = false,
                    )
                },
                shareItems = if (FeatureFlags.enableSharing) {
                    // currLocalFile is lateinit and is only assigned in doNothing, so with
                    // sharing enabled no state may be built before the file has loaded.
                    buildShareItems(selectedShareId, layerIds, currLocalFile.shareId)
                } else emptyList(),
                userItems = if (FeatureFlags.enableSharing) buildUserItems(selectedShareId) else emptyList(),
                canShowAll = layers.any { !it.isVisible },
                canHideAll = layers.any { it.isVisible },
            )
        }
        // Shows only editUtil's visible layers, with selection marks and no default check; share
        // and user sections stay empty while editing.
        AnnotationLayerPopupUiMode.EDIT -> {
            val visibleLayers = editUtil.getVisibleLayers()
            val selectedIds = editUtil.getSelectedItemIds()
            AnnotationLayerPopupUiState(
                uiMode = mode,
                items = visibleLayers.map { layer ->
                    buildLayerItem(
                        layer = layer,
                        isDefault = false,
                        isSelected = selectedIds.contains(layer.itemId),
                    )
                },
                shareItems = emptyList(),
                userItems = emptyList(),
                canDelete = editUtil.hasSelection(),
                canMerge = editUtil.hasMultipleSelection(),
                canAdd = editUtil.isOrderAvailable(),
                canSave = editUtil.hasChanges(),
            )
        }
    }

    /**
     * Each item carries lambdas that capture this layer instance, so they act on the layer as it
     * was when the state was built.
     */
    private fun buildLayerItem(
        layer: AnnotationLayer,
        isDefault: Boolean,
        isSelected: Boolean
    ) = AnnotationLayerPopupItemUiState(
        itemId = layer.itemId,
        title = layer.title,
        isChecked = isDefault,
        isVisible = layer.isVisible,
        isSelected = isSelected,
        isDefaultLayer = layer.isDefaultLayer,
    ).apply {
        // A visible layer becomes the default at once. A hidden one opens a dialog: its owner may
        // make it visible and default, and anyone else can only cancel.
        onSelected = {
            if (layer.isVisible) {
                setDefaultLayer(layer.itemId)
                updateState()
            } else {
                // Ownership means the layer's userId is among the current user's ids in
                // userRepository.userIdSet.
                if (userRepository.userIdSet.contains(layer.userId)) {
                    viewState.showAlertDialogRes(
                        messageResId = R.string.layer_not_visible,
                        positiveButtonResId = R.string.make_visible,
                        onPositiveButtonClick = { _, _ ->
                            setDefaultLayer(layer.itemId)
                            setLayerVisibility(layer, !layer.isVisible)
                        },
                        negativeButtonResId = R.string.cancel,
                        onNegativeButtonClick = { _, _ -> },
                    )
                } else {
                    viewState.showAlertDialogRes(
                        messageResId = R.string.layer_not_visible,
                        positiveButtonResId = R.string.cancel,
                        onPositiveButtonClick = { _, _ -> },
                    )
                }
            }
        }

        // Only the layer's owner may flip its visibility; others get a warning dialog and nothing
        // changes.
        onToggleVisibility = {
            if (!userRepository.userIdSet.contains(layer.userId)) {
                viewState.showAlertDialogRes(
                    messageResId = R.string.only_sharer_can_default_layer_warning_message,
                    positiveButtonResId = R.string.ok,
                    onPositiveButtonClick = { _, _ -> },
                )
            } else {
                setLayerVisibility(layer, !layer.isVisible)
            }
        }

        // EDIT-mode selection feeds canDelete, canMerge and the isSelected flags on the next
        // rebuild.
        onChecked = { checked ->
            editUtil.setSelected(layer.itemId, checked)
            updateState()
        }

        // Indices are positions in the EDIT list, which editUtil reorders.
        onMove = { fromIndex, toIndex ->
            editUtil.moveLayer(fromIndex, toIndex)
            updateState()
        }

        // The dialog's result comes back through renameLayer.
        onRename = {
            viewState.showRenameLayerDialog(layer)
        }
    }

    /**
     * Builds the share section.
     * Empty when there are no share ids and the file has no share id.
     */
    private fun buildShareItems(
        selectedShareId: Long?,
        layerIds: List<Long>,
        shareId: Long?
    ): List<AnnotationLayerPopupShareItemUiState> {
        // Returns no share section only when both the share id list is empty and the file has no
        // share id; otherwise exactly one item is returned.
        if (layerIds.isEmpty() && shareId == null) return emptyList()

        // Determine permissions from share data
        var recipientCanStartSharebackGeneral: Boolean? = null
        var sharebackFromRecipient: Boolean? = null

        // Flags stay null unless a real share (not null and not -1) is selected. A found share
        // supplies only recipientCanStartShareback; otherwise a share accept, if found, supplies
        // both flags.
        if (selectedShareId != null && selectedShareId != -1L) {
            val share = sharingInteractor.findShare(selectedShareId)
            if (share != null) {
                recipientCanStartSharebackGeneral = share.recipientCanStartSharebackGeneral.intToBoolean()
            } else {
                sharingInteractor.findShareAccept(selectedShareId)?.let { accept ->
                    recipientCanStartSharebackGeneral = accept.recipientCanStartShareback.intToBoolean()
                    sharebackFromRecipient = accept.shareback.intToBoolean()
                }
            }
        }

        return listOf(
            AnnotationLayerPopupShareItemUiState(
                shareId = selectedShareId,
                shareIds = layerIds,
                fileShareId = shareId,
                recipientCanStartShareback = recipientCanStartSharebackGeneral,
                sharebackOn = sharebackFromRecipient,
            ).apply {
                onSwitchShareClick = {
                    viewState.showShareSwitcherDialog()
                }

                // The lambda captures the selectedShareId argument from build time. A write
                // happens only when the stored flag differs from the switch; if it fails, the view
                // is asked to refresh the shares section.
                onRecipientCanSharebackCheckedChange = { enabled ->
                    if (selectedShareId != null && selectedShareId != -1L) {
                        val share = sharingInteractor.findShare(selectedShareId)
                        if (share != null && share.recipientCanStartSharebackGeneral.intToBoolean() != enabled) {
                            launch {
                                try {
                                    sharingInteractor.updateShareFlag(
                                        shareId = selectedShareId,
                                        recipientCanStartSharebackGeneral = enabled,
                                    )
                                } catch (e: Exception) {
                                    viewState.refreshSharesSection()
                                }
                            }
                        }
                    }
                }

                // Only acts when the share accept exists and its stored shareback flag differs. A
                // success rebuilds the state; a cancel refreshes the shares section.
                onSharebackOnCheckedChange = { enabled ->
                    if (selectedShareId != null && selectedShareId != -1L) {
                        val accept = sharingInteractor.findShareAccept(selectedShareId)
                        if (accept != null && accept.shareback.intToBoolean() != enabled) {
                            applySharebackChange(
                                shareAccept = accept,
                                enable = enabled,
                                onSuccess = { updateState() },
                                onCancel = { viewState.refreshSharesSection() },
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds user items for selectedShareId:
     * the sharer (when not the current user) and the shareback users.
     */
    private fun buildUserItems(
        selectedShareId: Long?
    ): List<AnnotationLayerPopupUserItemUiState> {
        // No user list without a real selected share.
        if (selectedShareId == null || selectedShareId == -1L) return emptyList()

        val items = mutableListOf<AnnotationLayerPopupUserItemUiState>()

        // Show sharer entry if it's not the current user
        val accept = sharingInteractor.findShareAccept(selectedShareId)
        // Stays true when no share accept is found or when its sharerId belongs to the current
        // user. In those cases no sharer row is added and revoke buttons are shown on the
        // shareback rows.
        var isSharer = true
        if (accept != null && !userRepository.userIdSet.contains(accept.sharerId.toString())) {
            isSharer = false
            val sharerLabel = "${accept.sharerKey} (${context.getString(R.string.sharer)})"
            items.add(
                AnnotationLayerPopupUserItemUiState(
                    usernameOrId = sharerLabel,
                    isRevokeSharebackVisible = false,
                ).apply {
                    onRevokeSharebackClick = {}
                }
            )
        }

        // Show shareback entries
        shareBacks.forEach { (shareback, username) ->
            items.add(
                AnnotationLayerPopupUserItemUiState(
                    usernameOrId = username,
                    isRevokeSharebackVisible = isSharer,
                ).apply {
                    // After confirmation, the shareback flag is turned off for that entry's
                    // acceptId. The local entries with the same acceptId are then dropped and the
                    // state is rebuilt.
                    onRevokeSharebackClick = {
                        val msg = context.getString(R.string.shareback_revoke_confirm_message, username)
                        viewState.showAlertDialog(
                            message = msg,
                            positiveRes = R.string.yes,
                            positiveAction = { _, _ ->
                                launch {
                                    val sbAcceptId = shareback.acceptId
                                    sharingInteractor.fetchShareByFlag(
                                        shareAcceptId = sbAcceptId,
                                        shareback = false,
                                    )
                                    shareBacks.removeAll { it.first.acceptId == sbAcceptId }
                                    updateState()
                                }
                            },
                            negativeRes = R.string.no,
                            negativeAction = { _, _ -> },
                        )
                    }
                }
            )
        }

        return items.toList()
    }

    /** Publishes a freshly built UI state. */
    private fun updateState() {
        mutableUiState.value = buildUiState()
    }

    /**
     * toMutableMap returns a new map, so edits to it reach the interactor only through
     * savePreferences.
     */
    private fun getLayerPreferences(): MutableMap<String, String> {
        return annotationLayerInteractor.layerMap.toMutableMap()
    }

    private fun getCurrentLayerKey(): String {
        return getLayerPreferences()[layerKey] ?: "default-layer"
    }

    /**
     * Does nothing when the layer already has the requested visibility.
     */
    private fun setLayerVisibility(layer: AnnotationLayer, visible: Boolean) {
        if (layer.isVisible == visible) return
        launch {
            // The default layer's visibility is kept on the LocalFile as defLyrVis and persisted
            // with resetLocalFile. Other layers get the flag set on the in-memory object, which is
            // then passed to the interactor.
            if (layer.isDefaultLayer) {
                currLocalFile.apply { defLyrVis = visible }
                localFileInteractor.resetLocalFile(currLocalFile)
            } else {
                layer.isVisible = visible
                annotationLayerInteractor.deleteLayer(layer)
            }
        }
    }

    private fun savePreferences(map: Map<String, String>) {
        annotationLayerInteractor.layerMap = map
    }

    /**
     * Choosing "default-layer" removes this file's entry, so getCurrentLayerKey falls back to it;
     * any other id is stored under layerKey. Example: layerKey "f1" with "L7" gives map["f1"] =
     * "L7".
     */
    private fun setDefaultLayer(layerName: String) {
        if (layerName == "default-layer") {
            val map = getLayerPreferences()
            map.remove(layerKey)
            savePreferences(map)
        } else {
            val map = getLayerPreferences().apply { put(layerKey, layerName) }
            savePreferences(map)
        }
    }

    /**
     * Changes mode before rebuilding, so the new branch of buildUiState is used.
     */
    private fun applyMode(
        mode: AnnotationLayerPopupUiMode
    ) {
        this.mode = mode
        updateState()
    }

    /**
     * A blank or null name becomes "Layer-" plus a random number from 10 to 98, since the upper
     * bound of nextUInt is exclusive (e.g. "Layer-42"). Needs currLocalFile to be set.
     */
    fun createLayer(name: String?) {
        val layerNewName =
            if (name.isNullOrBlank())
                "Layer-${Random.nextUInt(10u, 99u)}"
            else
                name
        editUtil.addLayer(layerNewName, currLocalFile)
        updateState()
    }

    /**
     * Passes the current EDIT selection to editUtil.removeSelected and republishes.
     */
    fun discardEdits() {
        editUtil.removeSelected()
        updateState()
    }

    /**
     * If no file exists for layerKey, all popups are dismissed and nothing is watched.
     */
    override suspend fun doNothing() {
        super.doNothing()
        val file = localFileInteractor.getLocalFileByItemId(layerKey)
        if (file == null) {
            viewState.dismissAllPopups()
            return
        }
        currLocalFile = file

        // combine emits only after each of the four flows has emitted once, then again on any
        // later emission. In EDIT mode the lists still refresh, but nothing is published until the
        // next explicit update.
        launch(Dispatchers.Main) {
            combine(
                localFileInteractor.watchLocalFile(layerKey),
                annotationLayerInteractor.watchLayers(layerKey),
                pdfNavigationInteractor.shareIdsFlow,
                pdfNavigationInteractor.currentShareIdFlow,
            ) { file, layers, shareIds, currentShareId ->
                // Update mutable lists
                currLocalFile = file
                this@AnnotationLayerPopupPresenter.layers.apply {
                    clear()
                    add(AnnotationLayer.createDefault(context, currLocalFile))
                    addAll(layers)
                }
                layerIds.apply {
                    clear()
                    addAll(shareIds)
                    // The -1 entry goes first only when real ids exist; e.g. [5, 9] becomes [-1,
                    // 5, 9], and [] stays [].
                    if (shareIds.isNotEmpty()) add(0, -1L)
                }

                // Shareback entries are fetched only when the current share id changes, so
                // repeated emissions for the same share do not query again. A null or -1 share
                // leaves the list empty.
                if (selectedShareId != currentShareId) {
                    selectedShareId = currentShareId
                    shareBacks.clear()
                    if (currentShareId != null && currentShareId != -1L) {
                        shareBacks.addAll(sharingInteractor.getSharebackEntries(currentShareId))
                    }
                }
            }.collect {
                if (mode == AnnotationLayerPopupUiMode.SELECT) {
                    updateState()
                }
            }
        }
    }

    // UI event handlers

    fun startEdit() {
        // The working copy starts from the current list, default layer included.
        editUtil.setLayers(layers)
        applyMode(AnnotationLayerPopupUiMode.EDIT)
    }

    /**
     * Throws away every pending edit and shows the live lists again.
     */
    fun cancelEdit() {
        editUtil.reset()
        applyMode(AnnotationLayerPopupUiMode.SELECT)
    }

    /**
     * Applies editUtil.mergeSelected to the working copy only; nothing is persisted until
     * syncLayers.
     */
    fun saveEdits() {
        editUtil.mergeSelected()
        updateState()
    }

    /**
     * A blank or null name gets the same random "Layer-NN" fallback as createLayer.
     */
    fun renameLayer(itemId: String, layerNewName: String?) {
        val newName =
            if (layerNewName.isNullOrBlank())
                "Layer-${Random.nextUInt(10u, 99u)}"
            else
                layerNewName
        editUtil.renameLayer(itemId, newName)
        updateState()
    }

    /**
     * Steps run in order inside one coroutine. First the diff is built and its non-default edited
     * layers go to deleteLayers. Then each merge moves annotations onto its destination layer.
     * Finally the deleted layers that were not merge sources go to syncAnnotations, the working
     * copy is reset and SELECT mode returns.
     */
    fun syncLayers() {
        launch {
            val editResult = editUtil.buildDiff()

            val layersToDelete = editResult.editedLayers.filter { it.isDefaultLayer.not() }
            annotationLayerInteractor.deleteLayers(layersToDelete)
            val allMergedIds = mutableListOf<String>()
            editResult
                .mergedLayerItemIdMap
                .forEach { (destinationLayerItemId, mergedLayerItemIds) ->
                    annotationInteractor
                        .assignLayer(
                            fileItemId = layerKey,
                            layerItemId = destinationLayerItemId,
                            layerIds = mergedLayerItemIds,
                        )
                    // Merge sources are collected here so the filter below skips them.
                    allMergedIds.addAll(mergedLayerItemIds)
                }
            val annotationItemIdsToDelete = editResult
                .editedLayers
                .filter {
                    // Example: merges {A: [B, C]} and deleted layers B, C and D. B's and C's
                    // annotations were already moved to A, so only D is passed on.
                    it.isDeleted && !allMergedIds.contains(it.itemId)
                }
                .map { it.itemId }

            annotationInteractor.syncAnnotations(
                fileItemId = layerKey,
                layerIds = annotationItemIdsToDelete,
            )
            editUtil.reset()
            applyMode(AnnotationLayerPopupUiMode.SELECT)
        }
    }

    /**
     * Runs in a returned Job. The file's default-layer flag changes only when it differs from the
     * request and the current user owns the file.
     */
    fun setAllLayersVisible(visible: Boolean): Job = launch {
        if (currLocalFile.isDefaultLyricsVisible != visible && userRepository.userIdSet.contains(currLocalFile.userId)) {
            currLocalFile.apply { defLyrVis = visible }
            localFileInteractor.resetLocalFile(currLocalFile)
        }

        // Every non-default layer whose visibility differs is flipped in memory, and they are
        // passed in a single batch call; nothing is called when none differ.
        layers
            .filter { it.isDefaultLayer.not() && it.isVisible != visible }
            .apply { forEach { it.isVisible = visible } }
            .takeIf { it.isNotEmpty() }
            ?.let { annotationLayerInteractor.deleteLayers(it) }
    }

    fun setSyncEnabled(enabled: Boolean) {
        annotationLayerInteractor.setSyncEnabled(enabled)
    }

    /**
     * Reports the interactor's skipDeleteLayerDialog value.
     */
    fun isSyncEnabled() = annotationLayerInteractor.skipDeleteLayerDialog
}
