package com.lantato.data.entity.composition

import com.lantato.data.ItemType
import com.lantato.data.db.stringHash

/**
 * This class represents the blocks in work composition view.
 * block is the area that is divided to sections and content is shown inside it.
 */
data class FileBlockModel(
        val pageId: Long,
        val thumbUrl: String?,
        val pageMetadata: LinkedHashMap<String, String>,
        val blockMetadata: LinkedHashMap<String, String>,
        val files: List<FileDetailsModel>,
        val fileType: ItemType,
        var setListState: SetListState,
        val isCommercialRecordingsBLock: Boolean,
        val usBlocked: Boolean,
        val euBlocked: Boolean,
        val blockHash: String,
        var isLastBlockInSection: Boolean
) : ContentModel(ContentModelType.FILE_BLOCK_DETAILS) {

    /**
     * Either pinned or collapsed disables showMultipleFiles even when the block has several files.
     */
    var pinned: Boolean = false
    var collapsed: Boolean = false

    var expanded: Boolean = false

    /**
     * Block metadata overrides page metadata; a key missing from both yields "" rather than null.
     */
    val composer = blockMetadata["Composer"] ?: pageMetadata["Composer"] ?: ""
    val arranger = blockMetadata["Arranger"] ?: pageMetadata["Arranger"] ?: ""
    val editor = blockMetadata["Editor"] ?: pageMetadata["Editor"] ?: ""
    val performer = blockMetadata["Performer"] ?: pageMetadata["Performer"] ?: ""
    val publisher = blockMetadata["Publisher"] ?: pageMetadata["Publisher"] ?: ""
    val workTitle = blockMetadata["Work Title"] ?: pageMetadata["Work Title"] ?: ""

    /**
     * Composed of the first composer's name and the work title
     */
    val composerAndTitle: String
        get() =
            "${composer.split(", ").first()}: $workTitle"

    /**
     * This property will return true if there are more than one file to show in the block
     * and the block is neither pinned nor collapsed.
     */
    val showMultipleFiles: Boolean
        get() = files.size > 1 && !pinned && !collapsed

    /**
     * this function returns all data regarding the block for the content view.
     * the data is organized into models that suit the content view component.
     */
    fun getInfoItems(): List<ContentModel> {
        // Rows come out as block pairs first, then each file's title followed by its own pairs;
        // LinkedHashMap keeps the insertion order of the entries.
        val items = mutableListOf<ContentModel>()
        blockMetadata.entries.forEach {
            items.add(InfoPairModel(it.key, it.value))
        }
        files.forEach {
            // The title row's id comes from stringHash of the title text.
            items.add(InfoTitleModel(it.getTitle(), it.getTitle().stringHash()))
            it.fileMetadata.entries.forEach { entry ->
                items.add(InfoPairModel(entry.key, entry.value))
            }
        }
        // A block with no metadata and no files returns an empty list.
        return items
    }

}
