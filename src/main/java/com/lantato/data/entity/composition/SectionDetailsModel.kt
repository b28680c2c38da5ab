/*
 * Describes one section of a page: its title, nesting level, item count, flag, ids and optional
 * file blocks, with hand-written equality, hashing and text form over all seven properties.
 */
package com.lantato.data.entity.composition

class SectionDetailsModel(
    val categoryTitle: String,
    val categoryLevel: Int,
    var itemsInCategory: Int,
    val isCommercialRecordingSection: Boolean,
    val sectionId: SectionId,
    private val pageId: PageId,
    val fileBlocks: ArrayList<FileBlockModel>? = null,
) {
    /**
     * Two sections are equal only when every property matches, with fileBlocks compared through
     * the list's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionDetailsModel) return false

        if (categoryTitle != other.categoryTitle) return false
        if (categoryLevel != other.categoryLevel) return false
        if (itemsInCategory != other.itemsInCategory) return false
        if (isCommercialRecordingSection != other.isCommercialRecordingSection) return false
        if (sectionId != other.sectionId) return false
        if (pageId != other.pageId) return false
        if (fileBlocks != other.fileBlocks) return false

        return true
    }

    /**
     * Folds each property in with the usual 31 multiplier, mapping the flag to 1 or 0 and a null
     * fileBlocks to 0; because itemsInCategory is a var, changing it changes the hash.
     */
    override fun hashCode(): Int {
        var result = categoryTitle.hashCode()
        result = 31 * result + categoryLevel
        result = 31 * result + itemsInCategory
        result = 31 * result + (if (isCommercialRecordingSection) 1 else 0)
        result = 31 * result + sectionId.hashCode()
        result = 31 * result + pageId.hashCode()
        result = 31 * result + (fileBlocks?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels itemsInCategory as itemsInThisCategory and sectionId as id.
     */
    override fun toString(): String {
        return "SectionDetailsModel(" +
                "categoryTitle=$categoryTitle, " +
                "categoryLevel=$categoryLevel, " +
                "itemsInThisCategory=$itemsInCategory, " +
                "isCommercialRecordingSection=$isCommercialRecordingSection, " +
                "id=$sectionId, " +
                "pageId=$pageId, " +
                "fileBlocks=$fileBlocks)"
    }
}
