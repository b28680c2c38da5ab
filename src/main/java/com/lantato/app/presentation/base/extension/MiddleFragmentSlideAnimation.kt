/*
 * Forward transitions slide right to left; popping back reverses them, sliding left to right.
 */
package com.lantato.app.presentation.base.extension

import com.lantato.app.R

object MiddleFragmentSlideAnimation : FragmentAnimation(
  `in` = R.anim.slide_from_right,
  out = R.anim.slide_to_left,
  popIn = R.anim.slide_from_left,
  popOut = R.anim.slide_to_right
)
