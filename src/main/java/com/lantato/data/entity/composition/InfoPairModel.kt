/*
 * A content row pairing a title with its information text, tagged INFO_PAIR.
 */
package com.lantato.data.entity.composition

class InfoPairModel(val title: String, val information: String)
    : ContentModel(ContentModelType.INFO_PAIR)
