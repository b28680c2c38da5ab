/*
 * Bundles a fragment with an id resource, an animation and back-stack, replace and reorder flags,
 * all false by default.
 */
package com.lantato.app.presentation.base.extension

import androidx.annotation.IdRes
import com.lantato.app.presentation.base.BaseFragment

class FragmentAction(
  @IdRes val actionId: Int,
  val fragment: BaseFragment,
  val animation: FragmentAnimation = NoFragmentAnimation,
  val addToBackStack: Boolean = false,
  val replace: Boolean = false,
  val reorder: Boolean = false
)
