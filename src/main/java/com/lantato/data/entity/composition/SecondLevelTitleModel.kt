package com.lantato.data.entity.composition

import com.brandongogetap.stickyheaders.exposed.StickyHeader

/**
 * The StickyHeader marker applies to second-level titles; sectionId becomes titleId.
 */
class SecondLevelTitleModel(
    override val title: String,
    val sectionId: SectionId,
    override val type: ContentModelType = ContentModelType.SECOND_LEVEL_TITLE,
) : InfoTitleModel(
    title = title,
    titleId = sectionId
), StickyHeader
