/*
 * Fetches page info for a stored LantatoPage, adjusts totals on blocks that hold several files,
 * and saves the response back onto the page in ObjectBox. Later it rebuilds display models from
 * that saved response. getPageDetailsModel dereferences the saved pageInfo with !!, so
 * fetchPageInfo must have completed for that page first. Sections are grouped by their first
 * category entry and recursed into, which yields a flat, depth-first list of section models tagged
 * with their nesting level. Leaf levels carry file blocks, and each file block carries per-file
 * details that link back to it. Top-level helpers convert colon-separated durations and check
 * URLs.
 */
package com.lantato.data.repository

import android.util.Patterns
import com.lantato.core.ext.android.currentLocale
import com.lantato.core.ext.common.booleanToInt
import com.lantato.data.ItemType
import com.lantato.data.api.entity.response.BlockDetailsDTO
import com.lantato.data.api.entity.response.PageInfoResponse
import com.lantato.data.api.entity.response.SectionDetailsDTO
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.removeShareKeys
import com.lantato.data.db.stringHash
import com.lantato.data.entity.composition.FileBlockModel
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.entity.composition.PageDetailsModel
import com.lantato.data.entity.composition.SectionDetailsModel
import com.lantato.data.entity.composition.SetListState
import com.lantato.data.system.AppSchedulers
import io.objectbox.BoxStore
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.pow

@Singleton
class CompositionRepository @Inject constructor(
    private val lantatoApiRepository: LantatoApiRepository,
    private val boxStore: BoxStore,
    private val appSchedulers: AppSchedulers,
    private val setListRepository: SetListRepository
) {

    companion object

    /**
     * The page lookup runs when this method is called, not on subscribe; a missing page returns an
     * already-failed Completable and no request is made.
     */
    fun fetchPageInfo(pageId: Long): Completable {
        val page = boxStore.boxFor(LantatoPage::class.java).get(pageId)
        if (page == null) {
            return Completable.error(IllegalArgumentException("No exist page with ID $pageId"))
        }
        val lantatoId = page.id.toString()
        val status = page.isRedirect.booleanToInt()
        val language = currentLocale().language
        return lantatoApiRepository.getPageInfo(lantatoId, status, language)
            .doOnSuccess {
                // Totals are applied before the page is put, so the stored pageInfo already holds
                // the recalculated values; ignoreElement then drops the response and only
                // completion or error is emitted.
                applyMetadataTotals(it)
                page.pageInfo = it
                boxStore.boxFor(LantatoPage::class.java).put(page)
            }.ignoreElement()
    }

    /**
     * Recalculates item count, page count, duration and size totals of multi-file blocks.
     * Supports types: scores, recordings
     */
    private fun applyMetadataTotals(response: PageInfoResponse) {
        // Score Audit
        response.scores?.forEach { section ->
            section.items
                .filter { it.files.data.size > 1 }
                .forEach { block ->
                    val multiFileCount = block.files.data.size
                    // Example: two files whose metadata give 12 and 8 PDF pages and sizes 1.5 and
                    // 2.25 produce "Total Page Count" = "20" and "Total Size" = "3.75"; "# of PDF
                    // Pages" wins over "Page Count" for each file.
                    var totalPages = 0
                    var totalSizeKB = 0f
                    // Each entry of files.info must be a non-empty map, because only its first
                    // value is read.
                    block.files.info.forEach { map ->
                        val meta = map.values.first()
                        totalPages += meta["# of PDF Pages"]?.toIntOrNull()
                            ?: meta["Page Count"]?.toIntOrNull()
                            ?: 0
                        totalSizeKB += meta["File Size"]?.toFloatOrNull() ?: 0f
                    }
                    block.info.removeShareKeys()
                    // The filter above keeps only blocks with more than one file, so this count is
                    // at least 2 here.
                    if (multiFileCount > 0) block.info["Number of Items"] = "$multiFileCount"
                    if (totalPages > 0) block.info["Total Page Count"] = "$totalPages"
                    if (totalSizeKB > 0f) block.info["Total Size"] = String.format("%.2f", totalSizeKB)
                }
        }
        // Recording Audit
        response.recordings?.forEach { section ->
            section.items
                .filter { it.files.data.size > 1 }
                .forEach { block ->
                    val multiFileCount = block.files.data.size
                    // Example: lengths "03:20" and "1:02:05" parse to 200 and 3725 seconds, and
                    // their sum of 3925 is written as "01:05:25"; missing or blank lengths add 0.
                    var totalDuration = 0L
                    var totalSizeKB = 0f
                    block.files.info.forEach { map ->
                        val meta = map.values.first()
                        totalDuration += parseColonTime(meta["Audio Length"])
                        totalSizeKB += meta["File Size"]?.toFloatOrNull() ?: 0f
                    }
                    block.info.removeShareKeys()
                    if (multiFileCount > 0) block.info["Number of Items"] = "$multiFileCount"
                    if (totalDuration > 0L) block.info["Total Duration"] = formatColonTime(totalDuration)
                    if (totalSizeKB > 0f) block.info["Total Size"] = String.format("%.2f", totalSizeKB)
                }
        }
    }

    /**
     * The caller passes the page's main info as mainLinkedHashMap and the block's merged info as
     * blockLinkedHashMap; files.info must have an entry at every index of files.data.
     */
    private fun buildFileDetails(
        itemId: Long,
        block: BlockDetailsDTO,
        blockType: ItemType,
        mainLinkedHashMap: LinkedHashMap<String, String>,
        blockLinkedHashMap: LinkedHashMap<String, String>,
        isMature: Boolean
    ): ArrayList<FileDetailsModel> {

        val fileList = ArrayList<FileDetailsModel>()
        for (i in 0 until block.files.data.size) {
            val fileData = block.files.data[i].values.first()
            val fileInfo = block.files.info[i].values.first()
            // Writes into the shared fileInfo map in place, so the file's title and work-page
            // title become part of the response objects.
            fileInfo["Title"] = block.files.data[i].keys.first()
            // Falls back from the block's Work Title, to the block's Title, then to the page's
            // Work Title and Title.
            val workTitle = block.info["Work Title"]
                ?: block.info["Title"]
                ?: mainLinkedHashMap["Work Title"]
                ?: mainLinkedHashMap["Title"]
            fileInfo["LANTATO Work Page Title"] = "${mainLinkedHashMap["Composer"]}, $workTitle"
            val rating = fileData.rating
            val hasWait = fileData.hasWait ?: false
            val fileUrl = fileData.downloadUrl.sanitizeUrl()
            val pdfThumb = fileData.pdfThumb
            val editor = block.data.thumbUrl
            val euBlocked = fileData.euBlocked ?: false
            val usBlocked = fileData.usBlocked ?: false

            // A block-level tempDl value takes precedence over the file's own value.
            val tempDl = block.data.tempDl ?: fileData.tempDl ?: false

            fileList.add(
                FileDetailsModel(
                    itemId, rating, blockType, hasWait, fileUrl,
                    mainLinkedHashMap, blockLinkedHashMap, fileInfo, pdfThumb, editor,
                    usBlocked, euBlocked, isMature, tempDl
                )
            )
        }
        return fileList
    }

    /**
     * Sections are keyed by their first category entry, in first-seen order. Every section must
     * have at least one category entry. The category lists are shortened in place, so each call
     * strips one level from the DTOs.
     */
    private fun groupSectionsByCategory(response: List<SectionDetailsDTO>): Map<String, List<SectionDetailsDTO>> {
        val groupedItems = linkedMapOf<String, MutableList<SectionDetailsDTO>>()
        //Group section by first category item
        response.forEach { section ->
            val key = section.category[0]
            groupedItems.getOrPut(key) { arrayListOf() }
                .add(section)
        }
        //Remove first category item
        groupedItems.values.forEach { items ->
            items.forEach { it.category.removeAt(0) }
        }
        return groupedItems
    }

    /**
     * The id is a hash of the key, every block's files.info and the remaining category entries, so
     * the same content yields the same id; it is computed after this level's category entry was
     * removed.
     */
    private fun computeSectionId(entry: Map.Entry<String, List<SectionDetailsDTO>>): Long {
        val seed = buildString {
            append(entry.key)
            entry.value.forEach { section ->
                section.items.forEach { block ->
                    append(block.files.info)
                }
                section.category.forEach { append(it) }
            }
        }
        return seed.stringHash()
    }

    private fun buildFileBlocks(
        itemId: Long,
        blocks: List<BlockDetailsDTO>,
        blockType: ItemType,
        isMature: Boolean,
        response: PageInfoResponse
    ): ArrayList<FileBlockModel> {
        return ArrayList(blocks.mapIndexed { index, block ->
            val mainLinkedHashMap = linkedMapOf<String, String>()
            val pageInfo = response.main.info
            // The page's Work Title is seeded first only when the block lacks its own, then the
            // block's info is copied over it.
            if (!block.info.containsKey("Work Title")) {
                pageInfo["Work Title"]?.let { mainLinkedHashMap["Work Title"] = it }
            }
            mainLinkedHashMap.putAll(block.info)
            val files = buildFileDetails(
                itemId, block, blockType, pageInfo, mainLinkedHashMap, isMature
            )
            // Without a server blockHash, the hash is built from each file's URL, else its file
            // name, else its metadata text, so blocks with identical file lists share a hash and
            // therefore share set-list state.
            val blockHash = block.data.blockHash
                ?: files.asSequence().map { it.fileUrl ?: it.fileName ?: it.pageMetadata.toString() }
                    .toList()
                    .toString()
                    .stringHash()
                    .toString()
            val editor = block.data.thumbUrl
            val isAdded = if (setListRepository.findByBlockHash(blockHash) != null) SetListState.EXIST else SetListState.ABSENT
            val usBlocked = block.data.usBlocked ?: false
            val euBlocked = block.data.euBlocked ?: false
            val isLastBlock = index == (blocks.lastIndex)

            val fileBlock = FileBlockModel(
                itemId, editor, pageInfo, mainLinkedHashMap, files, blockType,
                isAdded, isMature, usBlocked, euBlocked, blockHash, isLastBlock
            )
            // The back reference can only be set after the block exists, since the block is built
            // from the already-created file list.
            fileBlock.files.forEach { file -> file.fileBlockModel = fileBlock }
            fileBlock
        })

    }

    private fun buildSectionModels(
        itemId: Long,
        recursionLv: Int,
        sections: Map<String, List<SectionDetailsDTO>>,
        blockType: ItemType,
        response: PageInfoResponse
    ): ArrayList<SectionDetailsModel> {
        val result = ArrayList<SectionDetailsModel>()
        for (entry in sections) {
            val (key, blocks) = entry

            // A key becomes a leaf when it has no sections or its first section has no category
            // left; only the first section is checked.
            val builderMode = blocks.isEmpty() || blocks[0].category.isEmpty()
            // This counts files across every section sharing this key.
            val totalFiles = blocks.asSequence().map { section ->
                section.items.asSequence().map { it.files.data.size }.sum()
            }.sum()
            val isMature = key == "Commercial Recordings"

            if (builderMode) {
                val fileBlocks = buildFileBlocks(itemId, blocks.flatMap { it.items }, blockType, isMature, response)
                val sectionId = computeSectionId(entry)

                result.add(SectionDetailsModel(key, recursionLv, totalFiles, isMature, sectionId, itemId, fileBlocks))
            } else {
                val sectionId = computeSectionId(entry)

                // The header model carries no blocks; its children follow it directly in the list
                // at recursionLv + 1, which keeps the list in depth-first order.
                result.add(SectionDetailsModel(key, recursionLv, totalFiles, isMature, sectionId, itemId))

                result.addAll(
                    buildSectionModels(
                        itemId, recursionLv + 1, groupSectionsByCategory(blocks), blockType, response
                    )
                )
            }
        }
        return result
    }

    private fun buildSectionList(
        itemId: Long, response: PageInfoResponse, blockType: ItemType
    ): ArrayList<SectionDetailsModel> {
        val sectionList = ArrayList<SectionDetailsModel>()
        // Any type other than SCORE reads the recordings list.
        val composition = if (blockType == ItemType.SCORE) response.scores else response.recordings

        if (!composition.isNullOrEmpty()) {
            // Start recursive parsing with initial recursion level 0
            sectionList.addAll(
                buildSectionModels(itemId, 0, groupSectionsByCategory(composition), blockType, response)
            )
        }
        return sectionList
    }

    /**
     * Missing page info falls back to an empty link and an empty map.
     */
    private fun createPageDetailsModel(
        page: LantatoPage,
        scores: ArrayList<SectionDetailsModel>,
        recordings: ArrayList<SectionDetailsModel>
    ): PageDetailsModel = PageDetailsModel(
        page.pageInfo?.main?.data?.lantatoLink ?: "",
        page,
        page.pageInfo?.main?.info ?: linkedMapOf(),
        scores,
        recordings
    )

    fun getPageDetailsModel(lantatoPageID: Long): Single<PageDetailsModel> {
        // The lookup runs on the io scheduler; a missing page or a page whose info was never
        // fetched surfaces as an error of the Single.
        return Single.fromCallable {
            boxStore.boxFor(LantatoPage::class.java)[lantatoPageID]
        }.map { page ->
            val response = page.pageInfo!!
            val scores = buildSectionList(lantatoPageID, response, ItemType.SCORE)
            val recordings = buildSectionList(lantatoPageID, response, ItemType.RECORDING)
            createPageDetailsModel(page, scores, recordings)
        }.subscribeOn(appSchedulers.io)
    }
}

/** Formats seconds as colon-separated two-digit groups, e.g. 3725 -> "01:02:05". */
fun formatColonTime(totalSeconds: Long?): String {
    // Non-positive and null inputs both give "00:00".
    if (totalSeconds == null || totalSeconds <= 0) return "00:00" // minimal fallback
    val sb = StringBuilder()
    var remaining = totalSeconds
    // Every group is base 60, so there is no day unit: 45 gives "45" with no leading group, and
    // 216000 gives "01:00:00:00".
    while (remaining > 0) {
        val chunk = remaining % 60
        sb.insert(0, String.format("%02d", chunk))
        remaining /= 60
        if (remaining > 0) {
            sb.insert(0, ":")
        }
    }
    return sb.toString()
}

/** Parses colon-separated groups back into seconds; unparsable groups count as 0. */
fun parseColonTime(duration: String?): Long {
    if (duration.isNullOrBlank()) return 0L
    // Groups are reversed so the index is the power of 60: "1:02:05" becomes [5, 2, 1], then 5 +
    // 120 + 3600 = 3725; "ab:10" gives 10.
    val parts = duration.split(":").reversed().map { it.toLongOrNull() ?: 0L }
    var totalSeconds = 0L
    parts.forEachIndexed { index, part ->
        totalSeconds += part * 60.0.pow(index).toLong()
    }
    return totalSeconds
}

/** Returns this string if it is a valid web URL, otherwise null. */
fun String?.sanitizeUrl(): String? = try {
  // Any exception thrown while matching is caught and gives null.
  takeIf { Patterns.WEB_URL.matcher(this).matches() }
} catch (e: Exception) {
  null
}
