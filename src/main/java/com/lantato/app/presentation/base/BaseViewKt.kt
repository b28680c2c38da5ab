/*
 * Resolves a Context from a view. A Fragment gives its context, which is null while it is
 * detached. An Activity is itself. Any other view gives null.
 */
package com.lantato.app.presentation.base

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

fun BaseView.toContext(): Context? = when(this) {
    is Fragment -> context
    is Activity -> this
    else -> null
}
