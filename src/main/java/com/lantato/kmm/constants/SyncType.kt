/*
 * Lists sync categories, each with a fixed integer code: item types 0 to 11, a user merge at 70
 * and sharing operations at 100 to 103. fromCode maps a code back to its constant, and isSyncable
 * and isScoreOrRecording test a constant against fixed subsets.
 */
package com.lantato.kmm.constants

enum class SyncType(val code: Int) {
    SCORE(0),
    SET_LIST(1),
    RECORDING(2),
    PLAY_LIST(3),
    ANNOTATION(4),
    JUMP_BUTTON(5),
    BOOKMARK(6),
    FAVORITE_COMPOSER(7),
    FAVORITE_WORK(8),
    ADVANCED_FILTER(9),
    FOLDER_ATTRIBUTES(10),
    ANNOTATION_LAYER(11),

    USER_MERGE(70),

    SHARE(100),
    SHARE_ACCEPT(101),
    SHAREBACK(102),
    SHARE_USER(103);

    fun isSyncable(): Boolean =
        when (this) {
            SCORE,
            SET_LIST,
            RECORDING,
            PLAY_LIST,
            BOOKMARK,
            SHARE,
            SHARE_ACCEPT -> true
            else -> false
        }

    fun isScoreOrRecording(): Boolean = this == SCORE || this == RECORDING

    companion object {
        /**
         * Cached once because values() builds a new array on each call; fromCode scans it in
         * order, so fromCode(70) yields USER_MERGE.
         */
        private val values = values()
        fun getValues(): Array<SyncType> {
            return values
        }

        // Returns null when no type has the given code.
        fun fromCode(code: Int): SyncType? =
            getValues().firstOrNull { it.code == code }
    }
}
