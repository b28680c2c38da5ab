/*
 * Stores LocalFileState as its integer state code. Null stays null in both directions, while a
 * code matching no known state reads back as ABSENT.
 */
package com.lantato.data.db.converter

import com.lantato.data.db.LocalFileState

import io.objectbox.converter.PropertyConverter

class FileStateConverter : PropertyConverter<LocalFileState?, Int?> {
    override fun convertToDatabaseValue(state: LocalFileState?): Int? {
        return state?.state
    }

    override fun convertToEntityProperty(databaseValue: Int?): LocalFileState? {
        databaseValue ?: return null
        return LocalFileState.values.find { it.state == databaseValue } ?: LocalFileState.ABSENT
    }
}
