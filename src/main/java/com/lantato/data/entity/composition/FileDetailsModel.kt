/*
 * Holds one file's details as a content list row: the page, block and file metadata maps, blocking
 * and licensing flags, and the mutable download and selection state. Metadata lookups cascade
 * across the maps. Labels prefer blockMetadata over fileMetadata, while buildInfoString searches
 * file, then block, then page. The constructor values are fixed, and callers set the download
 * fields, local file, visible continent and fileBlockModel after construction. equals and hashCode
 * ignore downloadProgress, localFileState, isSelected, localFile and visibleBlockedContinent, so
 * two instances at different download stages still compare equal.
 */
package com.lantato.data.entity.composition

import com.lantato.data.FileId
import com.lantato.data.ItemType
import com.lantato.data.db.LocalFile
import com.lantato.data.db.LocalFileState
import com.lantato.data.db.copyrightTypeOf
import com.lantato.data.entity.Continent
import com.lantato.data.entity.Download
import com.lantato.data.utils.buildInfoString

/**
 * originalUrl and isTemporary are constructor parameters that override members of the supertypes,
 * so they stay writable vars.
 */
class FileDetailsModel(val pageId: Long,
                       val rating: String?,
                       val fileType: ItemType,
                       val hasWait: Boolean,
                       override var originalUrl: String?,
                       val pageMetadata: LinkedHashMap<String, String>,
                       val blockMetadata: LinkedHashMap<String, String>,
                       val fileMetadata: LinkedHashMap<String, String>,
                       val pdfThumb: String?,
                       val blockThumbUrl: String?,
                       val usBlocked: Boolean,
                       val euBlocked: Boolean,
                       val isCommercialRecording: Boolean,
                       override var isTemporary: Boolean
) : ContentModel(ContentModelType.FILE_DETAILS), FileId, Download {

    /**
     * Starts null and is only assigned from outside the class.
     */
    override var fileHash: String? = null

    override var lantatoNumber: String? = null

    override var localFileState = LocalFileState.ABSENT

    /**
     * Starts at -1 before any progress has been assigned.
     */
    override var downloadProgress: Int = -1

    /**
     * Null means no continent is shown; hasVisibleBlockedContinent tests exactly this.
     */
    private var visibleBlockedContinent: Continent? = null

    val copyrightType = copyrightTypeOf(blockMetadata["Copyright"] ?: fileMetadata["Copyright"])

    var isSelected: Boolean = false

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and copy
     * never assigns it.
     */
    lateinit var fileBlockModel: FileBlockModel

    private var localFile: LocalFile? = null

    /**
     * Runs after the property initializers above, so lantatoNumber ends up null when fileMetadata
     * has no "LANTATO #" key.
     */
    init {
        lantatoNumber = fileMetadata["LANTATO #"]
    }

    // Converts the 10-point rating into a 5-point score; 0 when absent or unparsable.
    fun getRatingScore(): Float {
        // Example: rating "8" gives 8 / 10 * 5 = 4.0, and "7.5" gives 3.75; a non-numeric string
        // such as "n/a" is caught here.
        return try {
            ((rating?.toFloat() ?: 0f) / 10 * 5)
        } catch (e: NumberFormatException) {
            0f
        }
    }

    /**
     * Appends the first composer found, falling back to artist, each looked up in file, then
     * block, then page metadata; then appends the title in the same order. A missing part is
     * skipped rather than appended as null.
     */
    fun buildInfoString(): String {
        return buildInfoString {
            (fileMetadata["Composer"] ?: blockMetadata["Composer"] ?: pageMetadata["Composer"] ?:
            fileMetadata["Artist"] ?: blockMetadata["Artist"] ?: pageMetadata["Artist"])?.let { it -> appendString(it) }

            (fileMetadata["Title"] ?: blockMetadata["Title"] ?: pageMetadata["Title"])?.let { appendString(it) }
        }
    }

    /**
     * Unlike buildInfoString, this checks block before file, never consults pageMetadata, and
     * returns an empty string instead of null.
     */
    fun getTitle(): String = blockMetadata["Title"] ?: fileMetadata["Title"] ?: ""

    /**
     * Block values take precedence; null only when neither map has the key.
     */
    fun getPageCountLabel(): String? = blockMetadata["Page Count"] ?: fileMetadata["Page Count"]
    fun getFileTypeLabel(): String? = blockMetadata["File Type"] ?: fileMetadata["File Type"]
    fun getFileSizeLabel(): String? = blockMetadata["File Size"] ?: fileMetadata["File Size"]
    fun getAudioLength(): String? = blockMetadata["Audio Length"] ?: fileMetadata["Audio Length"]



    /**
     * The local file is not part of equals or hashCode.
     */
    fun getLocalFile(): LocalFile? {
        return localFile
    }

    fun setLocalFile(localFile: LocalFile?) {
        this.localFile = localFile
    }

    fun isUsBlocked(): Boolean {
        return usBlocked
    }

    fun getVisibleBlockedContinent(): Continent? {
        return visibleBlockedContinent
    }

    fun setVisibleBlockedContinent(value: Continent?) {
        this.visibleBlockedContinent = value
    }

    fun hasVisibleBlockedContinent() = visibleBlockedContinent != null

    /**
     * Picks Download's default implementation explicitly from among the supertypes.
     */
    override fun hasSameState(other: Download): Boolean {
        return super<Download>.hasSameState(other)
    }

    /**
     * Picks FileId's default implementation explicitly from among the supertypes.
     */
    override fun matches(other: FileId): Boolean {
        return super<FileId>.matches(other)
    }

    /**
     * Only constructor values carry over. Download state, progress, selection, local file, visible
     * continent and fileBlockModel start fresh, and lantatoNumber is re-read from fileMetadata.
     */
    fun copy(pageId: Long = this.pageId,
             rating: String? = this.rating,
             fileType: ItemType = this.fileType,
             hasWait: Boolean = this.hasWait,
             originalUrl: String? = this.fileHash2,
             pageMetadata: LinkedHashMap<String, String> = this.pageMetadata,
             blockMetadata: LinkedHashMap<String, String> = this.blockMetadata,
             fileMetadata: LinkedHashMap<String, String> = this.fileMetadata,
             pdfThumb: String? = this.pdfThumb,
             blockThumbUrl: String? = this.blockThumbUrl,
             usBlocked: Boolean = this.usBlocked,
             euBlocked: Boolean = this.euBlocked,
             isCommercialRecording: Boolean = this.isCommercialRecording,
             isTemporary: Boolean = isComplete): FileDetailsModel {
        // The defaults for originalUrl and isTemporary come from fileHash2 and isComplete, not
        // from the properties of the same name.
        return FileDetailsModel(pageId = pageId,
                rating = rating,
                fileType = fileType,
                hasWait = hasWait,
                originalUrl = originalUrl,
                pageMetadata = pageMetadata,
                blockMetadata = blockMetadata,
                fileMetadata = fileMetadata,
                pdfThumb = pdfThumb,
                blockThumbUrl = blockThumbUrl,
                usBlocked = usBlocked,
                euBlocked = euBlocked,
                isCommercialRecording = isCommercialRecording,
                isTemporary = isTemporary)
    }

    /**
     * Compares only constructor-level values, plus fileHash2 and isComplete in place of
     * originalUrl and isTemporary. Mutable download and UI state is left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileDetailsModel) return false

        if (pageId != other.pageId) return false
        if (rating != other.rating) return false
        if (fileType != other.fileType) return false
        if (hasWait != other.hasWait) return false
        if (fileHash2 != other.fileHash2) return false
        if (pageMetadata != other.pageMetadata) return false
        if (blockMetadata != other.blockMetadata) return false
        if (fileMetadata != other.fileMetadata) return false
        if (pdfThumb != other.pdfThumb) return false
        if (blockThumbUrl != other.blockThumbUrl) return false
        if (usBlocked != other.usBlocked) return false
        if (euBlocked != other.euBlocked) return false
        if (isCommercialRecording != other.isCommercialRecording) return false
        if (isComplete != other.isComplete) return false

        return true
    }

    /**
     * Mixes the same fields as equals in the same order, so equal objects hash alike. Null strings
     * count as 0 and booleans as 1 or 0, each step multiplying by 31.
     */
    override fun hashCode(): Int {
        var result = pageId.hashCode()
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + fileType.hashCode()
        result = 31 * result + (if (hasWait) 1 else 0)
        result = 31 * result + (fileHash2?.hashCode() ?: 0)
        result = 31 * result + pageMetadata.hashCode()
        result = 31 * result + blockMetadata.hashCode()
        result = 31 * result + fileMetadata.hashCode()
        result = 31 * result + (pdfThumb?.hashCode() ?: 0)
        result = 31 * result + (blockThumbUrl?.hashCode() ?: 0)
        result = 31 * result + (if (usBlocked) 1 else 0)
        result = 31 * result + (if (euBlocked) 1 else 0)
        result = 31 * result + (if (isCommercialRecording) 1 else 0)
        result = 31 * result + (if (isComplete) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FileDetailsModel(pageId=$pageId, rating=$rating, fileType=$fileType, hasWait=$hasWait, originalUrl=${this.fileHash2}, " +
                "pageMetadata=$pageMetadata, blockMetadata=$blockMetadata, fileMetadata=$fileMetadata, pdfThumb=$pdfThumb, " +
                "blockThumbUrl=$blockThumbUrl, usBlocked=$usBlocked, euBlocked=$euBlocked, isCommercialRecording=$isCommercialRecording, " +
                "isTemporary=${isComplete}, fileHash=${this.serverId}, lantatoNumber=${this.fileUrl}, localFileState=${this.localState}, " +
                "downloadProgress=${this.progress}, visibleBlockedContinent=$visibleBlockedContinent, copyrightType=$copyrightType)"
    }

    companion object
}
