/*
 * Shows a flat list of content models (titles, file blocks, file details and expandable file
 * groups) in a RecyclerView with sticky headers, plus an optional trailing spacer row.
 * replaceItems loads the whole list. applyDownload, updateSetLists and expandFilesById then change
 * it in place and notify the rows they touch. Each row's view type is its model's type ordinal,
 * and onCreateViewHolder and onBindViewHolder rely on that same mapping. Callback fields start as
 * no-op handlers, are set through the setters and are handed to view holders at bind time.
 * getHeaderId and findHeaderPosition map rows to their governing title id and back.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.lantato.app.R
import com.lantato.app.presentation.view.ViewHolder
import com.lantato.data.entity.Download
import com.lantato.data.entity.composition.ContentModel
import com.lantato.data.entity.composition.ContentModelType.EXPANDABLE_FILES
import com.lantato.data.entity.composition.ContentModelType.FILE_BLOCK_DETAILS
import com.lantato.data.entity.composition.ContentModelType.FILE_DETAILS
import com.lantato.data.entity.composition.ContentModelType.FIRST_LEVEL_TITLE
import com.lantato.data.entity.composition.ContentModelType.OTHER_LEVEL_TITLE
import com.lantato.data.entity.composition.ContentModelType.SECOND_LEVEL_TITLE
import com.lantato.data.entity.composition.ContentModelType.SPACE
import com.lantato.data.entity.composition.ExpandableFilesModel
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.entity.composition.FirstLevelTitleModel
import com.lantato.data.entity.composition.OtherLevelTitleModel
import com.lantato.data.entity.composition.SecondLevelTitleModel
import com.lantato.data.entity.composition.SetListState
import javax.inject.Inject

/**
 * Takes no constructor dependencies, so injection only creates it; every callback has to come
 * through the setters.
 */
class CompositionContentAdapter @Inject constructor(

) : RecyclerView.Adapter<ViewHolder>(), StickyHeaderHandler {

    /**
     * The backing list. It is also what getAdapterData returns, and the update methods change it
     * in place, so positions move after expandFilesById.
     */
    private val contents = mutableListOf<ContentModel>()
    /**
     * When true, one SPACE row follows the last model. setShowSpacer does not notify the adapter,
     * so the new count is only seen at the next refresh.
     */
    private var showSpacer = true
    fun setShowSpacer(showSpacer: Boolean) {
        this.showSpacer = showSpacer
    }

    /**
     * Most of these are copied into view holders when a row binds. onBlockClick and onExpandClick
     * are read again at click time.
     */
    private var onBlockClick: (FileBlockModel) -> Unit = NoOpBlockClickHandler
    private var onFileClick: (FileDetailsModel) -> Unit = NoOpFileClickHandler
    private var onFileSelect: (FileDetailsModel) -> Unit = NoOpFileSelectHandler
    private var onFileCancel: (FileDetailsModel) -> Unit = NoOpFileCancelHandler
    private var onFileMenu: (View, String, FileDetailsModel, () -> Unit) -> Unit = NoOpFileMenuHandler
    private var onBlockMenu: (View, String) -> Unit = NoOpViewStringHandler
    private var onFileAction: (FileDetailsModel) -> Unit = NoOpFileActionHandler
    private var onBlockAction: (String) -> Unit = NoOpStringHandler
    private var onBlockOpen: (String) -> Unit = NoOpDeleteHandler
    private var onExpandClick: (Int) -> Unit = NoOpIntHandler

    /**
     * Returns the live list itself, without the spacer row.
     */
    override fun getAdapterData(): List<*> = contents

    /**
     * Clears the list and then adds the new items, with one full refresh. An empty list leaves
     * only the spacer row, if it is enabled.
     */
    fun replaceItems(items: List<ContentModel>) {
        contents.clear()
        contents.addAll(items)
        notifyDataSetChanged()
    }

    // One extra trailing item is shown as a space when the spacer is enabled
    override fun getItemCount(): Int {
        return when (showSpacer) {
            true -> contents.size.plus(1)
            else -> contents.size
        }
    }

    /**
     * Positions past the last model map to SPACE. For example, with 3 models and the spacer on,
     * the count is 4 and position 3 is greater than lastIndex 2, so it is SPACE. With no models,
     * lastIndex is -1 and position 0 is the spacer.
     */
    override fun getItemViewType(position: Int) = when (position > contents.lastIndex) {
        true -> SPACE.ordinal
        else -> contents[position].type.ordinal
    }

    /**
     * Checks every row. A matching FILE_DETAILS row takes the download's state and is redrawn. In
     * an EXPANDABLE_FILES row only the matching files are updated, but the group row is redrawn
     * whether or not any file matched.
     */
    fun applyDownload(download: Download, force: Boolean = true) {
        contents.forEachIndexed { index, model ->
            if (model.type == FILE_DETAILS && download.matches(model as FileDetailsModel)) {
                model.copyStateFrom(download)
                contents[index] = model
                notifyItemChanged(index)
            }

            if (model.type == EXPANDABLE_FILES) {
                val expandable = model as ExpandableFilesModel

                expandable.files.forEachIndexed { fileIndex, file ->
                    if (download.matches(file)) {
                        expandable.files[fileIndex].copyStateFrom(download)
                    }
                }

                notifyItemChanged(index)
            }
        }
    }

    /**
     * Replaces the group row with its files in the same place. No match (-1) leaves the list as
     * it is, but a full refresh still runs.
     */
    fun expandFilesById(filesHash: Int) {
        contents.indexOfFirst { it is ExpandableFilesModel && it.filesHash == filesHash }.let {
            if (it >= 0) {
                val files = contents[it] as ExpandableFilesModel
                contents.removeAt(it)
                // The files go in at the group's old index, in their own order, so later rows move
                // down by files.size - 1. For example, a group at 4 holding 3 files fills rows 4
                // to 6, and the old row 5 becomes 7.
                contents.addAll(it, files.files)
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Block rows call this when clicked, so a later setOnBlockClick also reaches rows that are
     * already bound.
     */
    fun getOnBlockClick() = onBlockClick

    /**
     * A title row returns its own id: titleId for first- and other-level titles, and sectionId for
     * second-level ones. Any other row inherits the id of the nearest title above it.
     */
    fun getHeaderId(position: Int): Long {
        // NO_POSITION and any position past the models, such as the spacer row, get NO_ID.
        if (position > itemCount || position == RecyclerView.NO_POSITION || position > contents.lastIndex) {
            return RecyclerView.NO_ID
        }

        return when (contents[position].type) {
            FIRST_LEVEL_TITLE -> (contents[position] as FirstLevelTitleModel).titleId
            SECOND_LEVEL_TITLE -> (contents[position] as SecondLevelTitleModel).sectionId
            OTHER_LEVEL_TITLE -> (contents[position] as OtherLevelTitleModel).titleId
            else -> {
                // Non-title items use the id of the nearest title above them
                val stickyIndex = contents.subList(0, position).indexOfLast {
                    it.type == FIRST_LEVEL_TITLE ||
                            it.type == SECOND_LEVEL_TITLE ||
                            it.type == OTHER_LEVEL_TITLE
                }

                when {
                    // Items before the first title get NO_ID. For example, with titles at 0 and 5,
                    // position 3 gets the id of title 0 and position 7 gets the id of title 5.
                    stickyIndex >= 0 && position > stickyIndex -> when (contents[stickyIndex].type) {
                        FIRST_LEVEL_TITLE -> (contents[stickyIndex] as FirstLevelTitleModel).titleId
                        SECOND_LEVEL_TITLE -> (contents[stickyIndex] as SecondLevelTitleModel).sectionId
                        OTHER_LEVEL_TITLE -> (contents[stickyIndex] as OtherLevelTitleModel).titleId
                        else -> RecyclerView.NO_ID
                    }
                    else -> RecyclerView.NO_ID
                }
            }
        }
    }

    /**
     * Returns the index of the first title whose id equals headerId, or -1 if there is none. All
     * three title kinds are compared in one id space, so if a first-level and a second-level title
     * share a number, the earlier one wins.
     */
    fun findHeaderPosition(headerId: Long): Int {
        return contents.indexOfFirst { model ->
            when (model.type) {
                FIRST_LEVEL_TITLE -> (model as FirstLevelTitleModel).titleId == headerId
                SECOND_LEVEL_TITLE -> (model as SecondLevelTitleModel).sectionId == headerId
                OTHER_LEVEL_TITLE -> (model as OtherLevelTitleModel).titleId == headerId
                else -> false
            }
        }
    }

    /**
     * The spacer row has nothing to bind. Each cast assumes the holder was created from this same
     * type ordinal and that the model's class agrees with its type; if not, a ClassCastException
     * is thrown.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position >= contents.size) {
            return
        }

        val model = contents[position]
        when (model.type) {
            FIRST_LEVEL_TITLE -> (holder as FirstLevelTitleViewHolder).bind(model as FirstLevelTitleModel)
            SECOND_LEVEL_TITLE -> (holder as SecondLevelTitleViewHolder).bind(model as SecondLevelTitleModel)
            OTHER_LEVEL_TITLE -> (holder as OtherLevelTitleViewHolder).bind(model as OtherLevelTitleModel)
            FILE_BLOCK_DETAILS -> (holder as BlockDetailsViewHolder).apply {
                bind(model as FileBlockModel)
                // This lambda looks up the block click handler when the click happens. The other
                // three block callbacks are copied here at bind time.
                onDetailsClick = { getOnBlockClick().invoke(it) }
                onDownloadSetListClick = onBlockAction
                onOpenSetListClick = onBlockOpen
                onCoverClick = onBlockMenu
            }
            FILE_DETAILS -> (holder as FileDetailsViewHolder).apply {
                bind(model as FileDetailsModel)
                // These are copied at bind time, so a later setter or resetCallbacks only reaches
                // file rows that are bound afterwards.
                blockedAction = onFileSelect
                primaryAction = onFileClick
                secondaryAction = onFileCancel
                thumbnailAction = onFileMenu
                recordingAction = onFileAction
            }
            EXPANDABLE_FILES -> (holder as ExpandableFilesViewHolder).run {
                val expandable = model as ExpandableFilesModel
                bindMoreEntries(expandable)
                // The listener reads the onExpandClick field when clicked and passes filesHash,
                // which expandFilesById uses to find the group row.
                itemView.setOnClickListener { onExpandClick(expandable.filesHash) }
            }
            else -> Unit
        }
    }

    /**
     * viewType comes from getItemViewType as a ContentModelType ordinal. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            FIRST_LEVEL_TITLE.ordinal -> FirstLevelTitleViewHolder(parent, R.layout.item_first_level_title)
            SECOND_LEVEL_TITLE.ordinal -> SecondLevelTitleViewHolder(parent, R.layout.item_second_level_title)
            OTHER_LEVEL_TITLE.ordinal -> OtherLevelTitleViewHolder(parent, R.layout.item_other_level_title)
            FILE_BLOCK_DETAILS.ordinal -> BlockDetailsViewHolder(parent, R.layout.item_block_details)
            FILE_DETAILS.ordinal -> FileDetailsViewHolder(parent, R.layout.item_file_details)
            EXPANDABLE_FILES.ordinal -> ExpandableFilesViewHolder(parent, R.layout.item_expandable_files)
            SPACE.ordinal -> SpaceViewHolder(parent, R.layout.item_space)
            else -> throw RuntimeException("Can't prepare ViewHolder for unknown type")
        }
    }

    /**
     * Replaces all ten callbacks with Reset handlers. Rows that are already bound keep the
     * callbacks they copied until they are rebound, except block detail clicks and expand clicks,
     * which read the fields each time.
     */
    fun resetCallbacks() {
        onBlockClick = ResetBlockClickHandler
        onFileClick = ResetFileClickHandler
        onFileSelect = ResetFileSelectHandler
        onFileCancel = ResetFileCancelHandler
        onFileMenu = ResetFileMenuHandler
        onBlockMenu = ResetViewStringHandler
        onFileAction = ResetFileActionHandler
        onBlockAction = ResetStringHandler
        onBlockOpen = ResetDeleteHandler
        onExpandClick = ResetExpandHandler
    }

    /**
     * Loops over every row for each map entry. Each FILE_BLOCK_DETAILS row whose blockHash equals
     * the key takes that entry's state and is redrawn. Rows with no entry keep their state.
     */
    fun updateSetLists(setLists: HashMap<String, SetListState>) {
        setLists.entries.forEach {
            contents.forEachIndexed { index, model ->
                if (model.type == FILE_BLOCK_DETAILS && (model as FileBlockModel).blockHash == it.key) {
                    model.setListState = it.value
                    contents[index] = model
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Each setter only replaces its field and causes no rebind.
     */
    fun setOnFileMenu(onFileMenu: (View, String, FileDetailsModel, () -> Unit) -> Unit) {
        this.onFileMenu = onFileMenu
    }

    fun setOnBlockMenu(onBlockMenu: (View, String) -> Unit) {
        this.onBlockMenu = onBlockMenu
    }

    fun setOnExpandClick(onExpandClick: (Int) -> Unit) {
        this.onExpandClick = onExpandClick
    }

    fun setOnFileSelect(onFileSelect: (FileDetailsModel) -> Unit) {
        this.onFileSelect = onFileSelect
    }

    fun setOnFileAction(onFileAction: (FileDetailsModel) -> Unit) {
        this.onFileAction = onFileAction
    }

    fun setOnFileCancel(onFileCancel: (FileDetailsModel) -> Unit) {
        this.onFileCancel = onFileCancel
    }

    fun setOnFileClick(onFileClick: (FileDetailsModel) -> Unit) {
        this.onFileClick = onFileClick
    }

    fun setOnBlockClick(onBlockClick: (FileBlockModel) -> Unit) {
        this.onBlockClick = onBlockClick
    }

    fun setOnBlockAction(onBlockAction: (String) -> Unit) {
        this.onBlockAction = onBlockAction
    }

    fun setOnBlockOpen(onBlockOpen: (String) -> Unit) {
        this.onBlockOpen = onBlockOpen
    }
}
