/*
 * Divider line between page views, as reported by a strategy's getSeparator.
 */
package com.lantato.core.docview.container.strategies

enum class SeparatorLine {
  Off,
  Horizontal,
  Vertical,
}
