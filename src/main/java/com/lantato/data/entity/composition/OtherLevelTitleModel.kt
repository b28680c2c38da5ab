package com.lantato.data.entity.composition

import com.brandongogetap.stickyheaders.exposed.StickyHeader

class OtherLevelTitleModel(
        override val title: String,
        val titleId: Long,
        private val type: ContentModelType = ContentModelType.OTHER_LEVEL_TITLE
) : InfoTitleModel(title, titleId), StickyHeader {

    /**
     * Reports the constructor type instead of the base INFO_TITLE.
     */
    override fun getType(): ContentModelType = type
}
