package com.lantato.data.entity.composition

/**
 * This enum provides list of all composition items types.
 *
 * [ItemType] is for file chooser view, and this is for the content view.
 */
enum class ContentModelType {
    /**
     * Each ContentModel subclass fixes its value here, e.g. ExpandableFilesModel passes
     * EXPANDABLE_FILES.
     */
    FIRST_LEVEL_TITLE,
    SECOND_LEVEL_TITLE,
    OTHER_LEVEL_TITLE,
    FILE_BLOCK_DETAILS,
    FILE_DETAILS,
    EXPANDABLE_FILES,
    SPACE,
    INFO_PAIR,
    INFO_TITLE
}
