/*
 * Converts between dp, sp and pixels using the system Resources display metrics, so results follow
 * device density and font scale rather than any per-context configuration.
 */
package com.lantato.core.ext.android.dimens

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

fun Int.dpToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

fun Int.dpToPxInt(): Int = dpToPx().roundToInt()

val Float.dpF: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * Divides by scaledDensity, the inverse of spToPx: at a scaled density of 2.0, 24f px gives 12f
 * sp.
 */
fun Float.pxToSp(): Float = this / Resources.getSystem().displayMetrics.scaledDensity

fun Float.toSp(): Float = pxToSp()

fun Int.spToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
