/*
 * ObjectBox entity for a titled section carrying an ordering number.
 */
package com.lantato.data.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class PersonSection(
		val title: String = "",
		val order: Int = 0,

		@Id
		var id: Long = 0L
)
