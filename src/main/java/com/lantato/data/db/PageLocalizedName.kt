/*
 * ObjectBox entity pairing a locale with a localized page name.
 */
package com.lantato.data.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class PageLocalizedName(val locale: String = "", val localizedName: String = "", @Id var id: Long = 0)
