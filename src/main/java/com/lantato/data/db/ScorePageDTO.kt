/*
 * ObjectBox entity whose ScorePage properties all read through contentRelation, so every position
 * pointing at the same ScorePageDataDTO reports the same original position, zoom, rotation and
 * flags.
 */
package com.lantato.data.db

import com.lantato.core.ZoomLevel
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToOne

/**
 * Refers to a shared ScorePageDataDTO object and holds its own position and visibility
 */
@Deprecated("refactor")
@Entity
data class ScorePageDTO(
		var reorderedPosition: Int = 0,
		var isVisible: Boolean = true,
		@Id
		var id: Long = 0L
) : ScorePage {

	/**
	 * Loads the target on each read; pointing contentRelation elsewhere changes what every
	 * override below returns.
	 */
	val contentData: ScorePageDataDTO
		get() = contentRelation.target

	lateinit var contentRelation: ToOne<ScorePageDataDTO>
	@JvmField var __boxStore: BoxStore? = null
	init {
		contentRelation = ToOne(this, ScorePageDTO_.contentRelation)
	}

	override val originalPosition: Int
		get() = contentData.originalPosition
	override val zoomLevel: ZoomLevel
		get() = contentData.zoomLevel
	override val isMonochrome: Boolean
		get() = contentData.isMonochrome
	override val isAutocorrected: Boolean
		get() = contentData.isAutocorrected
	override val rotation: Float
		get() = contentData.rotation

	/**
	 * Not stored by ObjectBox, so it is false again on every loaded copy.
	 */
	@Transient
	private var isSelected: Boolean = false
}
