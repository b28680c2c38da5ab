/*
 * Routes an annotation to the adapter for its concrete subclass, both when writing it into a Gson
 * JsonObject and when filling it from one. Each direction checks the same seven subclasses in the
 * same order, and the first branch whose type matches wins. fromJson does not create an
 * annotation: the caller must first build an instance of the right subclass, and that instance
 * picks which adapter reads the json. The symbol adapter is called through writeTo and readFrom
 * instead of serialize and deserialize.
 */
package com.lantato.data.repository.annotation.adapter

import com.google.gson.JsonObject
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.EraserAnnotation
import com.lantato.data.entity.annotation.HighlighterAnnotation
import com.lantato.data.entity.annotation.PencilAnnotation
import com.lantato.data.entity.annotation.ShapeAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.TextAnnotation
import com.lantato.data.entity.annotation.UnknownAnnotation
import javax.inject.Inject

class AnnotationAdapter @Inject constructor(private val eraserAnnotationAdapter: EraserAnnotationAdapter, private val pencilAnnotationAdapter: PencilAnnotationAdapter, private val symbolAnnotationAdapter: SymbolAnnotationAdapter,
                                            private val textAnnotationAdapter: TextAnnotationAdapter, private val shapeAnnotationAdapter: ShapeAnnotationAdapter,
                                            private val highlighterAnnotationAdapter: HighlighterAnnotationAdapter, private val unknownAnnotationAdapter: UnknownAnnotationAdapter) {
    fun toJson(item: BaseAnnotation, json: JsonObject) {
        // An annotation that matches none of the branches leaves json unchanged, because the when
        // has no else.
        when (item) {
            is PencilAnnotation -> pencilAnnotationAdapter.serialize(item, json)
            is HighlighterAnnotation -> highlighterAnnotationAdapter.serialize(item, json)
            is ShapeAnnotation -> shapeAnnotationAdapter.serialize(item, json)
            is SymbolAnnotation -> symbolAnnotationAdapter.writeTo(item, json)
            is TextAnnotation -> textAnnotationAdapter.serialize(item, json)
            is EraserAnnotation -> eraserAnnotationAdapter.serialize(item, json)
            is UnknownAnnotation -> unknownAnnotationAdapter.serialize(item, json)
        }
    }

    fun fromJson(json: JsonObject, item: BaseAnnotation) {
        // Same dispatch as toJson; for an unmatched subtype the item keeps its current fields.
        when (item) {
            is PencilAnnotation -> pencilAnnotationAdapter.deserialize(json, item)
            is HighlighterAnnotation -> highlighterAnnotationAdapter.deserialize(json, item)
            is ShapeAnnotation -> shapeAnnotationAdapter.deserialize(json, item)
            is SymbolAnnotation -> symbolAnnotationAdapter.readFrom(json, item)
            is TextAnnotation -> textAnnotationAdapter.deserialize(json, item)
            is EraserAnnotation -> eraserAnnotationAdapter.deserialize(json, item)
            is UnknownAnnotation -> unknownAnnotationAdapter.deserialize(json, item)
        }
    }
}
