/*
 * Keeps all inherited layout behaviour and only sets the view type to FullView.
 */
package com.lantato.core.docview.container.strategies

import com.lantato.core.docview.container.DocViewType

object SingleStrategy : LayoutStrategy() {
  override val type: DocViewType = DocViewType.FullView
}
