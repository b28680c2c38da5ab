/*
 * Picks the text for a section's row label from the section's id and the given Context's string
 * resources.
 */
package com.lantato.app.presentation.lantato.composer

import android.content.Context

import com.lantato.app.R
import com.lantato.data.db.PersonSection

// Known section ids get a localized label; any other section shows its own title
fun PersonSection.toSectionLabel(context: Context): String {
    // The match is on id, not title, so a listed id shows its resource string whatever its stored
    // title is; an unlisted id such as 22 falls through to title.
    return when(this.id) {
        10L -> context.getString(R.string.compositions)
        11L -> context.getString(R.string.pasticcios)
        12L -> context.getString(R.string.collections)
        13L -> context.getString(R.string.as_editor)
        14L -> context.getString(R.string.as_arranger)
        15L -> context.getString(R.string.as_librettist)
        16L -> context.getString(R.string.as_translator)
        17L -> context.getString(R.string.as_copyist)
        18L -> context.getString(R.string.as_dedicatee)
        19L -> context.getString(R.string.books)
        20L -> context.getString(R.string.as_performer)
        21L -> context.getString(R.string.collaborations)
        else -> this.title
    }
}
