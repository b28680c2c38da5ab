/*
 * The three choices for what happens to local files when the sync mode changes.
 */
package com.lantato.app.presentation.auth.sync.selector

enum class LocalFilesOption {
    KEEP_ALL,
    KEEP_SHARED,
    DELETE_ALL
}
