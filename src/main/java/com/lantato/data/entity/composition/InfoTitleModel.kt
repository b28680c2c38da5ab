/*
 * A base heading row tagged INFO_TITLE; subclasses override title and type, while titleId stays
 * private.
 */
package com.lantato.data.entity.composition

open class InfoTitleModel(open val title: String, private val titleId: Long) : ContentModel(ContentModelType.INFO_TITLE)
