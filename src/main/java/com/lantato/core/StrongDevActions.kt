package com.lantato.core

import android.os.Bundle

abstract class StrongDevActions<T> : DevActions<T> {
  private lateinit var items: List<T>
  private lateinit var actionNames: List<String>

  override fun getActionNames(): List<String> {
    return actionNames
  }

  /**
   * Both items and actionNames must be assigned before this or getActionNames is called.
   */
  override fun execute(action: String, args: Bundle, logger: StringBuilder) {
    items.forEach { executeOn(it, action, args, logger) }
    logger.appendLine("Ran on ${items.size} objects")
    logger.appendLine()
  }
}
