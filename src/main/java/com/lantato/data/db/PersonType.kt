/*
 * ObjectBox entity for a person role that backlinks the Person objects referring to it and picks a
 * string resource by id.
 */
package com.lantato.data.db

import androidx.annotation.StringRes
import com.lantato.data.R
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class PersonType(
		val title: String = "",
		val order: Int = 0,

		@Id
		var id: Long = 0L
) {

	@Backlink
	lateinit var people: ToMany<Person>
	@JvmField var __boxStore: BoxStore? = null
	init {
		people = ToMany(this, PersonType_.peopleRelation)
	}

	@get:StringRes
	val titleRes: Int
		get() = when (id) {
			1L -> R.string.composer
			2L -> R.string.editors
			3L -> R.string.arranger
			4L -> R.string.librettist
			5L -> R.string.translators
			6L -> R.string.copyist
			7L -> R.string.dedicatee
			8L -> R.string.author
			9L -> R.string.performer
			else -> R.string.composer
		}
}
