/*
 * Paints shared by DebugPage, in blue, green and black, for its corner markers and text.
 */
@file:JvmName("DebugPageKt")

package com.lantato.core.docview.debug

import android.graphics.Color
import com.lantato.core.ext.android.createPaint

internal val bluePaint = createPaint { color = Color.BLUE }
internal val blackPaint = createPaint { color = Color.BLACK }
internal val greenPaint = createPaint { color = Color.GREEN }
