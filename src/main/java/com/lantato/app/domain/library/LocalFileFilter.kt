/*
 * Contract for narrowing a file list, with isEmpty reporting a filter that lets every file
 * through.
 */
package com.lantato.app.domain.library

import com.lantato.data.db.LocalFile

interface LocalFileFilter {
    fun filter(files: List<LocalFile>): List<LocalFile>
    fun isEmpty(): Boolean
}
