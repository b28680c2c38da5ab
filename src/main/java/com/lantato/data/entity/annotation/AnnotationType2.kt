/*
 * Maps each sync string to a tool kind that can build a fresh annotation; known kinds are
 * singletons, while any other string is kept inside a new Unknown instance.
 */
package com.lantato.data.entity.annotation

sealed class AnnotationType2(val syncValue: String) {

    /**
     * Returns a new annotation object of the matching subclass on every call.
     */
    abstract fun createAnnotation(): BaseAnnotation


    object Pencil : AnnotationType2("pen") {
        override fun createAnnotation() = PencilAnnotation()
    }

    object Highlighter : AnnotationType2("highlight") {
        override fun createAnnotation() = HighlighterAnnotation()
    }

    object Shape : AnnotationType2("shape") {
        override fun createAnnotation() = ShapeAnnotation()
    }

    object Symbol : AnnotationType2("symbol") {
        override fun createAnnotation() = SymbolAnnotation()
    }

    object Text : AnnotationType2("text") {
        override fun createAnnotation() = TextAnnotation()
    }

    object Eraser : AnnotationType2("erase") {
        override fun createAnnotation() = EraserAnnotation()
    }

    /**
     * Each call creates a new instance, and since equals is not overridden, two Unknowns with the
     * same string are not equal.
     */
    class Unknown(syncValue: String) : AnnotationType2(syncValue) {
        override fun createAnnotation() = UnknownAnnotation(syncValue)
    }

    companion object {
        /**
         * Unlike AnnotationType.fromSyncValue, an unmatched string is not replaced by a default
         * but carried in Unknown.
         */
        fun fromSyncValue(syncValue: String) = when (syncValue) {
            Pencil.syncValue -> Pencil
            Highlighter.syncValue -> Highlighter
            Shape.syncValue -> Shape
            Symbol.syncValue -> Symbol
            Text.syncValue -> Text
            Eraser.syncValue -> Eraser
            else -> Unknown(syncValue)
        }

        /**
         * Exhaustive over the enum; UNKNOWN becomes Unknown("unknown").
         */
        fun fromType(type: AnnotationType) = when (type) {
            AnnotationType.PENCIL -> Pencil
            AnnotationType.HIGHLIGHTER -> Highlighter
            AnnotationType.SHAPE -> Shape
            AnnotationType.SYMBOL -> Symbol
            AnnotationType.TEXT -> Text
            AnnotationType.ERASER -> Eraser
            AnnotationType.UNKNOWN -> Unknown(type.syncValue)
        }
    }
}
