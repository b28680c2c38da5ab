/*
 * Enumerates annotation tools, each with a numeric id and the string used to sync it.
 */
package com.lantato.data.entity.annotation

enum class AnnotationType(
    val id: Int,
    val syncValue: String,
) {
    UNKNOWN(-1, "unknown") {

    },
    PENCIL(0, "pen") {

    },
    SHAPE(1, "shape") {

    },
    SYMBOL(2, "symbol") {

    },
    TEXT(3, "text") {

    },
    ERASER(4, "erase"){

    },
    HIGHLIGHTER(5,"highlight") {

    };

    companion object {
        private val values = values().toList()
        fun getAll() = values

        /**
         * Linear search by syncValue; any string that matches none returns default, which is
         * PENCIL unless given.
         */
        fun fromSyncValue(
            input: String,
            default: AnnotationType = PENCIL
        ) = getAll().firstOrNull { it.syncValue == input } ?: default


    }
}
