/*
 * Stores a nullable ItemType as its Int type code and reads it back, keeping null as null both
 * ways.
 */
package com.lantato.data.db.converter

import com.lantato.data.ItemType
import io.objectbox.converter.PropertyConverter

/**
 * Converter to convert [ItemType] to internal type
 */
internal class ItemTypeConverter : PropertyConverter<ItemType?, Int?> {
    override fun convertToEntityProperty(databaseValue: Int?): ItemType? {
        if (databaseValue == null) {
            return null
        }
        // A code that matches no type in allTypes() reads back as SCORE, not null.
        return ItemType.allTypes().firstOrNull { it.type == databaseValue } ?: ItemType.SCORE
    }

    override fun convertToDatabaseValue(entityProperty: ItemType?): Int? {
        return entityProperty?.type
    }
}
