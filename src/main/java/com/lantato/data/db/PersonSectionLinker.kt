/*
 * ObjectBox entity joining one Person to one PersonSection, with the LantatoPage objects that
 * target it exposed as a backlink.
 */
package com.lantato.data.db

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
data class PersonSectionLinker(
		@Id
		var id: Long = 0L
) {
	/**
	 * Filled from the LantatoPage relation that targets this linker, not stored here.
	 */
	@Backlink
	lateinit var pages: ToMany<LantatoPage>

	lateinit var personSection: ToOne<PersonSection>

	lateinit var person: ToOne<Person>
	@JvmField var __boxStore: BoxStore? = null
	/**
	 * Builds each relation from the generated PersonSectionLinker_ metadata; the lateinit fields
	 * would throw if read before this.
	 */
	init {
		person = ToOne(this, PersonSectionLinker_.personRelation)
		personSection = ToOne(this, PersonSectionLinker_.personSectionRelation)
		pages = ToMany(this, PersonSectionLinker_.pagesRelation)
	}
}
