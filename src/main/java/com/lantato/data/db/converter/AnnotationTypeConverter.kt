/*
 * Stores AnnotationType as its integer id for ObjectBox; reading an id that no constant carries
 * gives PENCIL instead of throwing.
 */
package com.lantato.data.db.converter

import com.lantato.data.entity.annotation.AnnotationType

import io.objectbox.converter.PropertyConverter

class AnnotationTypeConverter : PropertyConverter<AnnotationType, Int> {
    override fun convertToDatabaseValue(entityProperty: AnnotationType): Int {
        return entityProperty.id
    }

    override fun convertToEntityProperty(databaseValue: Int): AnnotationType {
        return AnnotationType.values().firstOrNull { it.id == databaseValue } ?: AnnotationType.PENCIL
    }

}
