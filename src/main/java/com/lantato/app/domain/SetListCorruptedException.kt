/*
 * Set-list failure that exposes the affected SetList and its message publicly.
 */
package com.lantato.app.domain

import com.lantato.data.db.SetList

class SetListCorruptedException(
    val setList: SetList,
    override val message: String
) : SetListException()
