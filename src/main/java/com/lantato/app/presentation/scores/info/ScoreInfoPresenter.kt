/*
 * Shows and edits the metadata fields of one item, looked up by itemId first as a bookmark and
 * then as a local file. The item, its local file and the optional share load lazily on first read,
 * so itemId and shareId must be set before anything reads them. reloadFields rebuilds the shared
 * metadataFields list from share, file and bookmark data. The editing calls change that list and
 * push it to the view. saveMetadata checks it for repeated hidden keys and valid work titles
 * before writing it back into the local file.
 */
package com.lantato.app.presentation.scores.info

import com.lantato.app.R
import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.NameFieldInteractor
import com.lantato.app.domain.ResourceInteractor
import com.lantato.app.domain.SharingInteractor
import com.lantato.app.domain.publishers.PdfActionPublisher
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.main.LantatoPageRoute
import com.lantato.app.presentation.main.MainActivityRouter
import com.lantato.core.ext.android.toDateTimeString
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.db.Bookmark
import com.lantato.data.db.LocalFile
import com.lantato.data.db.MetadataField
import com.lantato.data.db.Share
import com.lantato.data.repository.BookmarkRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState

@InjectViewState
class ScoreInfoPresenter @Inject constructor(
    private val pdfActionPublisher: PdfActionPublisher,
    private val nameFieldInteractor: NameFieldInteractor,
    private val localFileInteractor: LocalFileInteractor,
    private val sharingInteractor: SharingInteractor,
    private val resourcesInteractor: ResourceInteractor,
    private val mainActivityRouter: MainActivityRouter,
    private val compositionInteractor: CompositionInteractor,
    private val bookmarkRepository: BookmarkRepository
) : BasePresenter<ScoreInfoView>() {

    /**
     * If this is still -777 when scoreLike is first read, the lookup uses -777 and throws unless
     * some item has that id.
     */
    var itemId: Long = -777
    var shareId: Long? = null
    /**
     * Read only in unshareAndOpen, where it decides whether a PDF action is sent after navigating.
     */
    var editMode = false

    /**
     * Holds share fields, then file fields, then bookmark fields; the indices passed to
     * updateField and removeField refer to positions in this list.
     */
    private val metadataFields = mutableListOf<MetadataField>()

    private val lazyScoreLike: ScoreLike by lazy {
        // The bookmark lookup comes first, so if a bookmark and a file share the id, the bookmark
        // wins.
        val item: ScoreLike? = bookmarkRepository.getById(itemId) ?: localFileInteractor.getLocalFileById(itemId)
        requireNotNull(item) { "Unable to find either bookmark or file with id $itemId" }
    }

    private val lazyLocalFile by lazy {
        // Evaluated once, so saveMetadata later writes into this same instance.
        scoreLike.localFile.refreshMetadata()
    }

    private val lazyShare by lazy {
        shareId?.let { sharingInteractor.getShare(it) }
    }

    val scoreLike: ScoreLike
        get() = lazyScoreLike

    val localFile: LocalFile
        get() = lazyLocalFile

    val share: Share?
        get() = lazyShare

    private fun addBookmarkFields(fields: MutableList<MetadataField>, scoreLike: ScoreLike) {
        if (scoreLike is Bookmark) {
            fields += MetadataField.create("Bookmark Title", scoreLike.title)
            fields += MetadataField.create("Bookmark Pages", scoreLike.getPageRangesText())
        }
    }

    private fun addFileFields(fields: MutableList<MetadataField>, localFile: LocalFile) {
        fields += localFile.metadata.map { it.copy() }
        if (localFile.itemType == ItemType.SCORE) {
            fields += MetadataField.create("Visible Page Count", localFile.pageNumbers.size.toString())
        }
    }

    private fun addShareFields(fields: MutableList<MetadataField>, localFile: LocalFile, share: Share?) {
        // Comparing with true treats a null isShared as not shared, so the share-record branch can
        // still apply.
        if (localFile.isShared == true) {
            fields += MetadataField.create("Share ID", localFile.shareId.toString())
            fields += MetadataField.create("Sharer", localFile.loadSharerUser()?.username ?: localFile.ownerName)
            // Produces an empty value when there is no accept record.
            fields += MetadataField.create("Accepted At", localFile.loadShareAccept()?.createdAt?.toDateTimeString().orEmpty())
        } else if (share != null) {
            fields += MetadataField.create("Share ID", share.shareId?.toString().orEmpty())
            fields += MetadataField.create("Shared At", share.createdAt.toDateTimeString())
        }
    }

    // Hidden fields whose key already occurred in an earlier hidden field
    private val duplicateFields: List<MetadataField>
        get() {
            val seenKeys = mutableSetOf<String?>()
            // Only hidden fields count, and the first one with a key is kept; for hidden keys a,
            // b, a, a the result is the second and third a fields.
            return metadataFields.filter { it.isHidden() }.mapNotNull { field ->
                if (field.key !in seenKeys) {
                    seenKeys += field.key
                    null
                } else {
                    field
                }
            }
        }

    private fun validateFields(): Boolean {
        // Only work-title fields are validated; with none, all() on the empty list returns true.
        val states = metadataFields.filter { it.isWorkTitle() }.map {
            nameFieldInteractor.validateName(it.value)
        }
        return states.all { it == NameFieldInteractor.ValidationState.VALID }
    }

    private fun reloadFields() {
        // Clearing first stops repeated reloads, such as from cancelEditing, from stacking
        // duplicate entries.
        metadataFields.clear()
        addShareFields(metadataFields, localFile, share)
        addFileFields(metadataFields, localFile)
        addBookmarkFields(metadataFields, scoreLike)
    }

    fun addField() {
        metadataFields += MetadataField.create(resourcesInteractor.getString(R.string.new_field))
        viewState.updateList(metadataFields)
    }

    fun cancelEditing() {
        viewState.changeEditMode(false)
        reloadFields()
        viewState.updateList(metadataFields)
    }

    fun updateField(i: Int, field: MetadataField) {
        // An out-of-range index changes nothing, but the save button state is still recomputed.
        metadataFields.getOrNull(i)?.apply {
            key = field.key
            value = field.value
        }
        viewState.setSaveButtonEnabled(validateFields())
    }

    fun startEditing() {
        viewState.changeEditMode(true)
    }

    fun removeField(i: Int, field: MetadataField) {
        // Removes by position only, so the index must be valid for the current list.
        metadataFields.removeAt(i)
        viewState.updateList(metadataFields)
    }

    fun unshareAndOpen() = launch {
        // Without an LANTATO page id, nothing loads or navigates.
        val pageId = localFile.getLantatoPageId()?.toLong() ?: return@launch
        viewState.setLoading(true)
        // finally clears the loading state even if the fetch fails; on failure the exception
        // propagates and the dismiss and navigation steps are skipped.
        try {
            compositionInteractor.retryFetchPageInfo(pageId).await()
        } finally {
            viewState.setLoading(false)
        }
        viewState.dismissAllDialogs()
        mainActivityRouter.navigate(LantatoPageRoute(pageId))
        if (editMode) {
            pdfActionPublisher.actions.trySend(Unit)
        }
    }

    fun saveMetadata() = launch {
        // Read once, because the getter recomputes the list on every access.
        val duplicates = duplicateFields
        when {
            duplicates.isNotEmpty() -> viewState.showDuplicatedKeysWarningDialog(duplicates)
            // Invalid work titles only disable saving; nothing is written.
            !validateFields() -> viewState.setSaveButtonEnabled(false)
            else -> {
                // Replaces the file's metadata with the edited list, keeping the list's order.
                localFile.metadata.clear()
                localFile.metadata += metadataFields.map { it.copy() }
                localFile.refreshMetadata()

                localFileInteractor.resetLocalFile(localFile)
                viewState.changeEditMode(false)
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        reloadFields()
        viewState.updateList(metadataFields)
        viewState.setSaveButtonEnabled(validateFields())
        // Editing is offered only when isShared is not true, so a null flag still shows the
        // button.
        viewState.setEditButtonVisible(localFile.isShared != true)
        // The LANTATO page action is enabled exactly when unshareAndOpen would find a page id.
        viewState.setLANTATOPageAvailable(localFile.getLantatoPageId() != null)
    }
}
