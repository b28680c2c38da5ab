/*
 * Carries an annotation typed as Unknown, keeping its sync value and a raw JSON object; erasing
 * never hits it.
 */
package com.lantato.data.entity.annotation

import android.graphics.Path
import com.google.gson.JsonObject

data class UnknownAnnotation(
        val syncValue: String,
        var json: JsonObject = JsonObject()
) : BaseAnnotation() {
    override val config = UnknownAnnotationConfig
    override var annotationType: AnnotationType = AnnotationType.PENCIL
    /**
     * The sync value lives inside this type.
     */
    override var annotationType2: AnnotationType2 = AnnotationType2.Unknown(syncValue)

    override fun hitTest(eraserPath: Path) = false
}
