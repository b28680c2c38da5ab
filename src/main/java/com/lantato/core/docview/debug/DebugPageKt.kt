@file:JvmName("DebugPageKt")

package com.lantato.core.docview.debug

import android.graphics.Color
import com.lantato.core.ext.android.Paint

/**
 * Shared by every DebugPage render and created once.
 */
internal val bluePaint = Paint { color = Color.BLUE }
internal val blackPaint = Paint { color = Color.BLACK }
internal val greenPaint = Paint { color = Color.GREEN }
