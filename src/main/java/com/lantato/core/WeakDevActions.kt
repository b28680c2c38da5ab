/*
 * Runs named dev actions on objects registered through add, holding them only by weak references
 * so that registering them does not keep them alive. execute skips and prunes references whose
 * object was collected, and it logs how many live objects it ran on.
 */
package com.lantato.core

import android.os.Bundle
import java.lang.ref.WeakReference

abstract class WeakDevActions<T>(vararg actions: String) : DevActions<T> {
  private val refs: MutableList<WeakReference<T>> = mutableListOf()
  private val actionNames = actions.toList()

  override fun getActionNames(): List<String> {
    return actionNames
  }

  override fun execute(action: String, args: Bundle, logger: StringBuilder) {
    val deadRefs = mutableListOf<WeakReference<T>>()
    var count = 0

    for (weakRef in refs) {
      val obj = weakRef.get()
      if (obj == null) {
        deadRefs.add(weakRef)
        continue
      }

      count++
      executeOn(obj, action, args, logger)
    }
    // Dead references are removed after the loop, since removing from refs while iterating it
    // would throw.
    refs.removeAll(deadRefs)

    logger.appendLine("Ran on $count objects")
    logger.appendLine()
  }

  open fun add(o: T): T {
    refs.add(WeakReference(o))
    return o
  }

  // Also drops references whose object has already been collected
  open fun remove(o: T): T {
    refs.removeAll {
      val obj = it.get()
      obj == null || obj == o
    }
    return o
  }
}
