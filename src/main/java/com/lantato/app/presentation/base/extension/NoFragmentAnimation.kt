/*
 * Animation with base defaults; runFragmentActions applies actions with it first.
 */
package com.lantato.app.presentation.base.extension

object NoFragmentAnimation : FragmentAnimation()
