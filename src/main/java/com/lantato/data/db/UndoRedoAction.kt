/*
 * Persists one undo or redo record for a file item in ObjectBox, holding its action type, time,
 * JSON payload and linked annotations.
 */
package com.lantato.data.db

import com.lantato.data.db.converter.ActionTypeConverter
import com.lantato.data.repository.annotation.ActionType
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid
import io.objectbox.relation.ToMany
import java.util.Date

@Entity
class UndoRedoAction(
	val fileItemId: String = "",
	@Uid val originalPosition: Int = -1,
	@Convert(converter = ActionTypeConverter::class, dbType = Int::class) var actionType: ActionType = ActionType.UNDO,
	var timestamp: Date = Date(),
	var type: Int = 0,
	@DefaultValue("") var json: String = "",
	@Id var id: Long = 0
) {

	lateinit var annotations: ToMany<AnnotationDTO>
	/**
	 * ObjectBox sets this store reference when the entity is attached, and the annotations
	 * relation needs it to resolve its targets.
	 */
	@JvmField var __boxStore: BoxStore? = null
	init {
		// Creating the relation in init ensures annotations is never left uninitialized.
		annotations = ToMany(this, UndoRedoAction_.annotations)
	}

}
