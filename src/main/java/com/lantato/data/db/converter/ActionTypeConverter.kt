/*
 * Stores ActionType as its integer id for ObjectBox and reads it back; an id that matches no
 * constant reads as UNDO instead of failing.
 */
package com.lantato.data.db.converter

import com.lantato.data.repository.annotation.ActionType

import io.objectbox.converter.PropertyConverter

class ActionTypeConverter : PropertyConverter<ActionType, Int> {
    override fun convertToDatabaseValue(entityProperty: ActionType): Int {
        return entityProperty.id
    }

    override fun convertToEntityProperty(databaseValue: Int): ActionType {
        return ActionType.values().firstOrNull { it.id == databaseValue } ?: ActionType.UNDO
    }
}
