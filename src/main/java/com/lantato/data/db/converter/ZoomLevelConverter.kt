package com.lantato.data.db.converter

import com.lantato.core.ZoomLevel
import io.objectbox.converter.PropertyConverter

internal class ZoomLevelConverter : PropertyConverter<ZoomLevel, Float> {
    override fun convertToEntityProperty(databaseValue: Float): ZoomLevel {
        // Stored as the raw float; mapping back to a level is left to ofClamped.
        return ZoomLevel.ofClamped(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: ZoomLevel): Float {
        return entityProperty.value
    }
}
