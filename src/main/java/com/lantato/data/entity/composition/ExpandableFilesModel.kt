/*
 * Wraps file models as one expandable content item.
 */
package com.lantato.data.entity.composition

data class ExpandableFilesModel(
    val files: List<FileDetailsModel>
) : ContentModel(ContentModelType.EXPANDABLE_FILES) {
    /**
     * Summing ignores file order, and Int overflow wraps silently.
     */
    val filesHash = files.map { it.fileUrl ?: it.fileHash2 ?: "" }.sumOf { it.hashCode() }
}
