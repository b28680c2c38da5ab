/*
 * Holds an optional favorite work and composer. getDate returns the work's updatedAt, otherwise
 * the composer's, otherwise the current time.
 */
package com.lantato.app.domain.entity

import com.lantato.data.db.FavoriteComposer
import com.lantato.data.db.FavoriteWork
import java.util.Date

class FavoriteHolder private constructor() {

    private var composer: FavoriteComposer? = null
    private var work: FavoriteWork? = null

    fun getDate() = work?.updatedAt ?: composer?.updatedAt ?: Date()

    companion object
}
