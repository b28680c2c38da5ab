package com.lantato.core.docview

interface ExternalInputProcessor {
  /**
   * Reports whether the most recent input event was handled.
   */
  val inputEventProcessed: Boolean
}
