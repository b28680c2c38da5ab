/*
 * Gives each sync entity type a fixed integer code and resolves codes back to types. The codes are
 * not contiguous: they run 0 to 11, then 70, then 100 to 103.
 */
package com.lantato.data

enum class SyncType(val syncCode: Int) {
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

    companion object {
        // Cached once instead of copying the array on every lookup
        private val values: Array<SyncType> = enumValues()

        val allTypes: Array<SyncType>
            get() = values

        /**
         * Does a linear search over the cached array. A code that matches no type, such as 12,
         * returns null instead of throwing.
         */
        fun fromSyncCode(syncCode: Int): SyncType? {
            return allTypes.find { it.syncCode == syncCode }
        }
    }
}
