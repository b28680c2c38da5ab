/*
 * Holds a work's metadata as an ordered list of key/value fields and builds text from it. Metadata
 * hands every list call to its fields list, so the extension helpers below read and edit that same
 * list. Key sets sort fields into share, file-info or internal groups. Two flag maps feed
 * MetadataField's display checks.
 */
package com.lantato.data.db

import com.lantato.core.ext.common.stripDiacritics
import java.io.Serializable

data class Metadata(
    val fields: MutableList<MetadataField> = mutableListOf(),
) : MutableList<MetadataField> by fields, Serializable {
    /**
     * Copies the sequence into a new mutable list, so the sequence is consumed once here.
     */
    constructor(fields: Sequence<MetadataField>) : this(fields.toMutableList())

    /**
     * Turns a true flag into a "*" mark in the toString output.
     */
    private fun asterisk(flag: Boolean) = if (flag) "*" else ""

    fun removeShareFields() {
        fields.removeIf { shareKeys.contains(it.key) }
    }

    override fun toString(): String {
        // Each field renders as [key] = [value]. A star after the key means isDisplayable, and a
        // star after the value means isTitleDisplayable. For example, Title=Foo gives "[Title] =
        // [Foo]*", and fields are joined with ", ".
        return fields.joinToString { field ->
            "[${field.key}]${asterisk(field.isDisplayable())} = [${field.value}]${
                asterisk(field.isTitleDisplayable())
            }"
        }
    }

    // Internal values are wrapped in "###" markers so they can be told apart from other text.
    fun joinInternalValues(): String {
        // Empty values are dropped before wrapping, so no bare "######" marker appears. The
        // remaining values are stripped of diacritics and joined with single spaces.
        return filter { it.value.isNotEmpty() && internalKeys.contains(it.key) }
            .joinToString(separator = " ") { "###" + it.value.stripDiacritics() + "###" }
    }

    fun joinOtherValues(): String {
        // Keeps every non-empty value whose key is in neither fileInfoKeys nor internalKeys, so
        // keys that belong to no set at all also appear here.
        return filter {
            it.value.isNotEmpty() &&
                !(fileInfoKeys.contains(it.key) || internalKeys.contains(it.key))
        }
            .joinToString(separator = " ") { it.value.stripDiacritics() }
    }
}

/**
 * Keys of sharing fields that both removeShareFields and removeShareKeys drop.
 */
val shareKeys = setOf(
    "LANTATO work page title",
    "Visible Page Count",
    "Bookmark Title",
    "Bookmark Pages",
    "Share ID",
    "Sharer",
    "Accepted At",
    "Shared At",
    "Total Page Count",
    "Total Duration",
    "Total Size"
)

val fileInfoKeys = setOf(
    "File Size",
    "# of PDF Pages",
    "Page Count",
    "Visible Page Count",
    "Audio Length",
    "Submission Date",
    "Total Page Count",
    "Total Size",
    "Total Duration",
    "Cover"
)

val internalKeys = setOf(
    "Copyright",
    "Submitter",
    "Editor",
    "LANTATO Page ID",
    "File Type",
    "LANTATO #",
    "Track #",
    "Album ID"
)

/**
 * Keys mapped to false are not displayable. Any key absent here counts as displayable through the
 * default in MetadataField.isDisplayable.
 */
val baseDisplayFlags = mapOf(
    "Title" to false,
    "Work Title" to false,
    "Composer" to false,
    "LANTATO #" to false,
    "LANTATO Work Page Title" to false,
    "LANTATO Page ID" to false,
    "File Type" to false,
    "Audio Length" to false,
    "File Size" to false,
    "# of PDF Pages" to false,
    "Visible Page Count" to false,
    "Bookmark Title" to false,
    "Bookmark Pages" to false,
    "Number of Items" to false,
    "Share ID" to false,
    "Sharer" to false,
    "Accepted At" to false,
    "Shared At" to false,
    "Total Page Count" to false,
    "Total Duration" to false,
    "Total Size" to false,
)

/**
 * Only Title, Work Title and Composer are true here. Absent keys default to true in
 * isTitleDisplayable.
 */
val titleDisplayFlags = mapOf(
    "Title" to true,
    "Work Title" to true,
    "Composer" to true,
    "LANTATO #" to false,
    "LANTATO Work Page Title" to false,
    "LANTATO Page ID" to false,
    "File Type" to false,
    "Audio Length" to false,
    "File Size" to false,
    "# of PDF Pages" to false,
    "Visible Page Count" to false,
    "Bookmark Title" to false,
    "Bookmark Pages" to false,
    "Number of Items" to false,
    "Share ID" to false,
    "Sharer" to false,
    "Accepted At" to false,
    "Shared At" to false,
    "Total Page Count" to false,
    "Total Duration" to false,
    "Total Size" to false,
)

fun Metadata.findValue(key: String): String? {
    // Returns the value of the first field with this key, or null when none matches. Later fields
    // with the same key are never reached.
    return firstOrNull { it.key == key }?.value
}

operator fun Metadata.get(key: String): String? = findValue(key)

fun LinkedHashMap<String, String>.removeShareKeys() {
    shareKeys.forEach { removeKey -> remove(removeKey) }
}

fun Metadata.putValue(key: String, value: String) {
    // Updates the first matching field in place and keeps its position. A new field is appended at
    // the end only when no field matches.
    firstOrNull { it.key == key }?.apply { this.value = value }
        ?: apply { add(MetadataField.create(key, value)) }
}

fun LinkedHashMap<String, String>.toMetadata(): Metadata {
    // Fields follow the map's iteration order, and distinctBy keeps the first entry for each key.
    return Metadata(entries.asSequence().distinctBy { it.key }.map { (key, value) ->
        MetadataField.create(key, value)
    })
}
