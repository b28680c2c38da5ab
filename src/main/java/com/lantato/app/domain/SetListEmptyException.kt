/*
 * Set-list failure carrying a message; its SetList stays private to the instance.
 */
package com.lantato.app.domain

import com.lantato.data.db.SetList

class SetListEmptyException(
    private val setList: SetList,
    override val message: String
) : SetListException()
