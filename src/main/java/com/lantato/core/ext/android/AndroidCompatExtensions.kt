/*
 * Wraps ContextCompat and ResourcesCompat lookups for colors, drawables, fonts and foreground
 * services as Context and View extensions. The view setters resolve a resource id through the
 * Context helpers here, then pass the result to the matching view setter.
 */
package com.lantato.core.ext.android

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * 버전에 따른 API 사용 가능 대체 유틸리티 함수
 */

@ColorInt
fun Context.contextColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Context.loadDrawable(@DrawableRes id: Int): Drawable? {
    // An id of 0 returns null without a lookup, so setImageDrawableRes(0) clears the image.
    return if (id != 0) ContextCompat.getDrawable(this, id) else null
}

fun Context.loadDrawableWithBounds(@DrawableRes id: Int): Drawable? {
    // Bounds are set to the intrinsic size, so a 24x48 drawable gets (0, 0, 24, 48); a null
    // drawable skips this step.
    return loadDrawable(id)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
}

fun Context.loadTypeface(@FontRes id: Int): Typeface? {
    // A font id that cannot be found yields null instead of throwing.
    return try {
        ResourcesCompat.getFont(this, id)
    } catch (e: Resources.NotFoundException) {
        null
    }
}

fun View.setBackgroundColorRes(@ColorRes id: Int) {
    setBackgroundColor(context.contextColor(id))
}

fun ImageView.setImageDrawableRes(@DrawableRes id: Int) {
    setImageDrawable(context.loadDrawable(id))
}

fun TextView.setTextColorRes(@ColorRes id: Int) {
    setTextColor(context.contextColor(id))
}

fun Context.startForegroundServiceCompat(intent: Intent) {
    ContextCompat.startForegroundService(this, intent)
}
