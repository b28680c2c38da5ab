/*
 * ObjectBox entity holding the stored settings of one page, with ZoomLevel kept as a Float column
 * through ZoomLevelConverter. ScorePageDTO positions point at it, and positions gathers them back
 * through a backlink.
 */
package com.lantato.data.db

import com.lantato.data.db.converter.ZoomLevelConverter
import com.lantato.core.ZoomLevel
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * One instance belongs to one preview file, each instance can be referred from many positions
 * stores score page data like zoom and monochrome
 */
@Deprecated("refactor")
@Uid
@Entity
data class ScorePageDataDTO(
		override val originalPosition: Int = 0,
		var previewFilePath: String = "",
		@Convert(converter = ZoomLevelConverter::class, dbType = Float::class)
		override var zoomLevel: ZoomLevel = ZoomLevel.min,
		override var isMonochrome: Boolean = false,
		open override var isAutocorrected: Boolean = false,
		open override var rotation: Float = 0.0f,
		@Id
		var id: Long = 0L
) : ScorePage {

	@Uid
	lateinit var parentLocalFileRelation: ToOne<LocalFile>

	/**
	 * Filled from the ScorePageDTO objects whose contentRelation targets this instance; not a
	 * stored column.
	 */
	@Backlink
	lateinit var positions: ToMany<ScorePageDTO>
	@JvmField var __boxStore: BoxStore? = null
	init {
		parentLocalFileRelation = ToOne(this, ScorePageDataDTO_.parentLocalFileRelation)
		positions = ToMany(this, ScorePageDataDTO_.positionsRelation)
	}

	/**
	 * Declared in the body, so these two stay out of the data class equals, hashCode, toString and
	 * copy.
	 */
	var reorderedPosition: Int = 0

	var isVisible: Boolean = true
}
