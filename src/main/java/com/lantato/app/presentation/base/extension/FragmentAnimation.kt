package com.lantato.app.presentation.base.extension

import androidx.annotation.AnimRes

/**
 * Animation resources for FragmentTransaction.setCustomAnimations; 0 means no animation.
 */
abstract class FragmentAnimation(
    @AnimRes val `in`: Int = 0,
    @AnimRes val out: Int = 0,
    @AnimRes val popIn: Int = 0,
    @AnimRes val popOut: Int = 0
)
