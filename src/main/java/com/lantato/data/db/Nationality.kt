/*
 * ObjectBox entity for a nationality that people point to through a backlink relation, shown and
 * searched through the Searchable contract. Its display name is the title, its description is a
 * fixed string resource, and its page name joins the one-based position with the stored order.
 */
package com.lantato.data.db

import android.content.Context
import com.lantato.data.R
import com.lantato.data.Searchable
import com.lantato.data.utils.buildInfoString
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class Nationality(val title: String = "", val order: Int = 0, @Id var id: Long = 0) : Searchable {

	@Backlink
	lateinit var people: ToMany<Person>
	@JvmField var __boxStore: BoxStore? = null
	init {
		// The relation is built in init from Nationality_.peopleRelation, so people is set before
		// any access.
		people = ToMany(this, Nationality_.peopleRelation)
	}

	@DefaultValue("")
	override var sortKey: String = ""
		/**
		 * Only this class can assign sortKey, and it stays empty until then.
		 */
		private set

	@DefaultValue("")
	override var searchField: String = ""

	override val searchableText: String get() = searchField

	override fun getDisplayName(context: Context) = title

	override val stableId: Long get() = id

	override fun getDescription(context: Context) = context.getString(R.string.nationality)

	/**
	 * Example: index 0 with order 3 appends "#1" and then the integer 3.
	 */
	override fun getPageName(index: Int) = buildInfoString {
		appendString("#${index + 1}")
		appendInteger(order)
	}

	override fun invalidate() {}

}
