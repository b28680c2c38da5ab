/*
 * Whether a library tab is browsing or selecting several items.
 */
package com.lantato.app.domain.library

enum class LibraryTabMode {
    BROWSE, MULTI_SELECT
}
