/*
 * Stores a time period as an ObjectBox entity and exposes it through Searchable. The display name
 * is a string resource when TimePeriodData finds a match for the id, and the stored title
 * otherwise.
 */
package com.lantato.data.db

import android.content.Context
import com.lantato.data.R
import com.lantato.data.Searchable
import com.lantato.data.entity.TimePeriodData
import com.lantato.data.utils.buildInfoString
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.DefaultValue
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class TimePeriod(
	var title: String = "",
	var order: Int = 0,
	@Id var id: Long = 0
) : Searchable {

	@Backlink
	lateinit var people: ToMany<Person>
	@JvmField var __boxStore: BoxStore? = null
	init {
		// The relation is built in init so the lateinit people field is set on every construction
		// path, including the no-argument one.
		people = ToMany(this, TimePeriod_.people)
	}

	@DefaultValue("")
	override var searchField: String = ""
	@DefaultValue("")
	override var sortKey: String = ""


	override fun getPageName(currentPage: Int): String {
		// Page 0 is written as "#1", followed by this period's order.
		return buildInfoString(InfoBuilderBlock(currentPage, this))
	}

	override fun invalidate() {}

	override val stableId: Long
		get() = id

	fun getLocalizedTitle(context: Context): String {
		// If findById returns null, the stored title is returned unchanged.
		val localized = TimePeriodData.findById(id)?.let { context.getString(it.titleRes) }
		return localized ?: title
	}

	override fun getDisplayName(context: Context): String {
		return getLocalizedTitle(context)
	}

	override fun getDescription(context: Context): String {
		return context.getString(R.string.time_period)
	}

}
