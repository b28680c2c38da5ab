@file:JvmName("BaseNoDrawLayerKt")

package com.lantato.app.presentation.pdf

import android.graphics.Matrix

// Returns an inverted copy, leaving the receiver unchanged.
internal fun Matrix.invert() = Matrix(this).apply { invert(this) }
