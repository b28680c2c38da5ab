/*
 * Supplies the layout for the initial placeholder screen through getLayoutResId, in a
 * Hilt-injected fragment whose base class is generated.
 */
package com.lantato.app.presentation.lantato.placeholder

import com.lantato.app.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LantatoInitialPlaceholderFragment : Hilt_LantatoInitialPlaceholderFragment() {

    override fun getLayoutResId() = R.layout.fragment_lantato_initial_placeholder

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
