/*
 * ObjectBox entity for a titled, ordered page filter that can also be serialized.
 */
package com.lantato.data.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import java.io.Serializable

@Entity
data class PageFilter(val title: String = "", val order: Int = 0, @Id var id: Long = 0) : Serializable {

	/**
	 * Not persisted, so it reads false after every load.
	 */
	@Transient
	var isEnabled: Boolean = false

}
