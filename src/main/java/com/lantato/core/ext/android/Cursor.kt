/*
 * Runs a content query with named, nullable parameters, then walks the returned cursor row by row
 * and closes it afterwards, even when the block throws.
 */
package com.lantato.core.ext.android

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

typealias Projection = Array<String>?
typealias Selection = String?
typealias SelectionArgs = Array<String>?
typealias SortOrder = String?

/**
 * Generic forEach for queries
 */
inline fun Cursor.forEachRow(block: (Cursor) -> Unit) = use { cursor ->
    if (moveToFirst()) {
        // moveToFirst already sits on row one, so do-while processes it before advancing; an empty
        // cursor runs no block.
        do {
            block(cursor)
        } while (moveToNext())
    }
}

/**
 * Query-returning method with named params
 */
fun ContentResolver.queryCursor(uri: Uri, projection: Projection = null, selection: Selection = null, selectionArgs: SelectionArgs = null, sortOrder: SortOrder = null): Cursor? =
    query(uri, projection, selection, selectionArgs, sortOrder, null)
