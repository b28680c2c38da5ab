package com.lantato.app.presentation.base.extension

import com.lantato.app.R

/**
 * Uses the same slide resources as the custom tab start and exit animations.
 */
object MiddleFragmentSlideAnimation : FragmentAnimation(
  enter = R.anim.slide_from_right,
  exit = R.anim.slide_to_left,
  popEnter = R.anim.slide_from_left,
  popExit = R.anim.slide_to_right
)
