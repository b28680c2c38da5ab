/*
 * Stores a nullable ItemType as its syncTypeId and restores it through ItemType.findBySyncTypeId.
 */
package com.lantato.data.db.converter

import com.lantato.data.ItemType
import io.objectbox.converter.PropertyConverter

/**
 * Converter to convert [ItemType] to sync type code
 */
internal class ItemTypeSyncCodeConverter : PropertyConverter<ItemType?, Int?> {
    override fun convertToEntityProperty(databaseValue: Int?): ItemType? {
        // The raw nullable value goes straight to findBySyncTypeId, with no null check here.
        return ItemType.findBySyncTypeId(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: ItemType?): Int? {
        return entityProperty?.syncTypeId
    }
}
