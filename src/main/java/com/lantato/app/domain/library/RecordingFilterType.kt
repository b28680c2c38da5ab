/*
 * Ways to narrow recordings, read by RecordingsFilter when it filters files.
 */
package com.lantato.app.domain.library

enum class RecordingFilterType {
    ALL, COMMERCIAL_ONLY, NON_PLAYLIST
}
