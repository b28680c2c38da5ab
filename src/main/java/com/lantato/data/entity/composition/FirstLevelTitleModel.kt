/*
 * A first-level heading row that reports FIRST_LEVEL_TITLE as its type instead of INFO_TITLE and
 * acts as a sticky header.
 */
package com.lantato.data.entity.composition

import com.brandongogetap.stickyheaders.exposed.StickyHeader

class FirstLevelTitleModel(
        override val title: String,
        val titleId: Long,
        override val type: ContentModelType = ContentModelType.FIRST_LEVEL_TITLE
) : InfoTitleModel(title, titleId), StickyHeader
