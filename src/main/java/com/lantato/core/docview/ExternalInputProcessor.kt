/*
 * Lets views report whether they consumed the latest input event.
 */
package com.lantato.core.docview

import android.view.ViewGroup
import androidx.core.view.children

interface ExternalInputProcessor {
  val inputEventProcessed: Boolean
}

/**
 * Stops at the first child that reports processing; false when no direct child implements the
 * interface.
 */
fun ViewGroup.childrenInputEventProcessed(): Boolean {
    for (child in children.filterIsInstance<ExternalInputProcessor>()) {
        if (child.inputEventProcessed) {
            return true
        }
    }
    return false
}
