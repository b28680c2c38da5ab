/*
 * Holds one page's metadata plus its sheet music and performance sections, and derives counts,
 * file lookups and flat display lists from them. Each query walks the sections, then their
 * optional file blocks, then the files in each block, and a section with null fileBlocks counts as
 * empty. Nothing is cached, so every call rebuilds its result from the current lists.
 */
package com.lantato.data.entity.composition

import com.lantato.data.FileId
import com.lantato.data.db.LantatoPage

data class PageDetailsModel(
    private val lantatoLink: String,
    val lantatoPage: LantatoPage,
    val metadata: LinkedHashMap<String, String>,
    val sheetMusic: List<SectionDetailsModel>,
    val performances: MutableList<SectionDetailsModel>,
) {
    /**
     * A section with null fileBlocks adds 0, so blocks of 3 and 1 files give 4.
     */
    fun countSheetMusicFiles(): Int =
        sheetMusic.sumOf { it.fileBlocks?.sumOf { block -> block.files.size } ?: 0 }

    fun countPerformanceFiles(): Int =
        performances.sumOf { it.fileBlocks?.sumOf { block -> block.files.size } ?: 0 }

    /**
     * Both fall back to an empty string when the metadata has no such key.
     */
    val composer get() = metadata["Composer"] ?: ""
    val workTitle get() = metadata["Work Title"] ?: ""

    // File blocks of the sheet music contents followed by those of the performance contents.
    fun getFileBlocks(): List<FileBlockModel> =
        sheetMusicContents.filter { it.type == ContentModelType.FILE_BLOCK_DETAILS }
            .map { it as FileBlockModel } +
        performanceContents.filter { it.type == ContentModelType.FILE_BLOCK_DETAILS }
            .map { it as FileBlockModel }

    /**
     * Returns the first match in allFiles, so a file present in both lists is found in its sheet
     * music entry.
     */
    fun findFile(fileId: FileId): FileDetailsModel? =
        allFiles.find { it.matches(fileId) }

    /**
     * The comparison with true turns a null fileBlocks into false, so such sections never match.
     */
    fun hasSheetMusicFile(fileId: FileId): Boolean =
        sheetMusic.any { section ->
            section.fileBlocks?.any { block ->
                block.files.any { file -> file.matches(fileId) }
            } == true
        }

    fun hasPerformanceFile(fileId: FileId): Boolean =
        performances.any { section ->
            section.fileBlocks?.any { block ->
                block.files.any { file -> file.matches(fileId) }
            } == true
        }

    fun hasSheetMusicBlock(blockHash: String): Boolean =
        sheetMusic.any { section -> section.fileBlocks?.any { it.blockHash == blockHash } == true }

    fun hasPerformanceBlock(blockHash: String): Boolean =
        performances.any { section -> section.fileBlocks?.any { it.blockHash == blockHash } == true }

    val sheetMusicContents: List<ContentModel>
        get() = buildContentsList(sheetMusic)
    val performanceContents: List<ContentModel>
        get() = buildContentsList(performances)

    /**
     * For each section it emits one title row chosen by categoryLevel (0 gives the first-level
     * title, 1 the second-level title, any other value the generic title), then for each block its
     * first file, the remaining files, and the block itself.
     */
    private fun buildContentsList(
        topLevelSectionsList: List<SectionDetailsModel>
    ): List<ContentModel> {
        val contentList: MutableList<ContentModel> = mutableListOf()
        topLevelSectionsList.forEach { section ->
            with(contentList) {
                add(
                    when (section.categoryLevel) {
                        0 -> FirstLevelTitleModel(section.categoryTitle, section.sectionId)
                        1 -> SecondLevelTitleModel(section.categoryTitle, section.sectionId)
                        else -> OtherLevelTitleModel(section.categoryTitle, section.sectionId)
                    }
                )
                section.fileBlocks?.forEach { fileBlock ->
                    addAll(fileBlock.files.take(1))
                    // With more than two files the rest collapse into one expandable row: a, b, c
                    // yields a, Expandable(b, c), block; a, b yields a, b, block; a block with no
                    // files yields just the block.
                    if (fileBlock.files.size > 2)
                        add(ExpandableFilesModel(fileBlock.files.drop(1)))
                    else
                        addAll(fileBlock.files.drop(1))
                    add(fileBlock)
                }
            }
        }
        return contentList
    }

    /**
     * Sheet music files come before performance files, and duplicates are kept.
     */
    private val allFiles: List<FileDetailsModel>
        get() {
            val result = mutableListOf<FileDetailsModel>()
            sheetMusic.forEach { section ->
                section.fileBlocks?.forEach { block -> result.addAll(block.files) }
            }
            performances.forEach { section ->
                section.fileBlocks?.forEach { block -> result.addAll(block.files) }
            }
            return result
        }
}
