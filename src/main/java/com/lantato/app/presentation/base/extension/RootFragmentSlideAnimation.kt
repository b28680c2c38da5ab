/*
 * Slide animation that sets only out and popOut, leaving other defaults.
 */
package com.lantato.app.presentation.base.extension

import com.lantato.app.R

object RootFragmentSlideAnimation : FragmentAnimation(
    out = R.anim.slide_to_left,
    popOut = R.anim.slide_to_right,
)
