/*
 * One selector row: a label resource, an optional icon (0 shows none), and a checked flag.
 */
package com.lantato.app.presentation.selector

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SelectorPopupItem internal constructor(
    @StringRes val nameStringRes: Int,
    @DrawableRes val iconDrawableRes: Int = 0,
    val isChecked: Boolean = false
)
