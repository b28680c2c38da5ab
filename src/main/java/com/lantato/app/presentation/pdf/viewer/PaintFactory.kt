package com.lantato.app.presentation.pdf.viewer

import android.graphics.Paint

/**
 * Factory for creating a new anti-aliased Paint instance.
 */
internal object PaintFactory : Function0<Paint> {
    /**
     * Each call returns a new Paint, so one caller's colour or stroke changes never reach
     * another's.
     */
    override fun invoke(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG)
    }
}
