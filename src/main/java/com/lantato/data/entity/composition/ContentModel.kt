package com.lantato.data.entity.composition

/**
 * Parent class for all content models
 */
abstract class ContentModel(
        open val type: ContentModelType
)
