/*
 * ObjectBox entity storing one localized title string together with its locale.
 */
package com.lantato.data.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class PersonLocalizedTitle(
		val locale: String = "",
		val localizedTitle: String = "",

		@Id
		var id: Long = 0L
) {
}
