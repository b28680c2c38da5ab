/*
 * Runs a named dev action on every item of a fixed list held by strong references, then logs how
 * many items it ran on.
 */
package com.lantato.core

import android.os.Bundle

abstract class StrongDevActions<T>(private val items: List<T>, vararg actions: String) : DevActions<T> {
  private val actionNames = actions.toList()

  override fun getActionNames(): List<String> {
    return actionNames
  }

  override fun execute(action: String, args: Bundle, logger: StringBuilder) {
    items.forEach { executeOn(it, action, args, logger) }
    logger.appendLine("Ran on ${items.size} objects")
    logger.appendLine()
  }
}
