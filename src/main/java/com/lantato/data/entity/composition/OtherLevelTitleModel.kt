/*
 * A lower-level heading row that reports OTHER_LEVEL_TITLE as its type instead of INFO_TITLE and
 * also acts as a sticky header.
 */
package com.lantato.data.entity.composition

import com.brandongogetap.stickyheaders.exposed.StickyHeader

class OtherLevelTitleModel(
        override val title: String,
        val titleId: Long,
        override val type: ContentModelType = ContentModelType.OTHER_LEVEL_TITLE
) : InfoTitleModel(title, titleId), StickyHeader
