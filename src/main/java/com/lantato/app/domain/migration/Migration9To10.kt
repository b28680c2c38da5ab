/*
 * Fills in annotationType2 for each AnnotationDTO whose value is empty or null. The value comes
 * from the entity's annotationType, mapped through AnnotationType2.fromType and stored as its
 * syncValue, and the updated rows are saved in one put.
 */
package com.lantato.app.domain.migration

import com.lantato.data.db.AnnotationDTO
import com.lantato.data.db.AnnotationDTO_
import com.lantato.data.entity.annotation.AnnotationType2
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import javax.inject.Inject

class Migration9To10 @Inject constructor(
    private val boxStore: BoxStore,
) : Migration(9, 10) {

    override suspend fun migrate() {
        val dtoBox = boxStore.boxFor(AnnotationDTO::class.java)
        val annotations = dtoBox.query {
            // The case-sensitive empty-string match and the null check are joined by or(), so
            // either form of a missing value is picked up.
            equal(AnnotationDTO_.annotationType2, "", QueryBuilder.StringOrder.CASE_SENSITIVE)
            or()
            isNull(AnnotationDTO_.annotationType2)
        }.find()
        annotations.forEach { dto ->
            dto.annotationType2 = AnnotationType2.fromType(dto.annotationType).syncValue
        }
        dtoBox.put(annotations)
    }
}
