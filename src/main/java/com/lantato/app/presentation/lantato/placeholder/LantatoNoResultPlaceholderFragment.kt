/*
 * Supplies the layout for the no-results placeholder screen through getLayoutResId, in a
 * Hilt-injected fragment whose base class is generated.
 */
package com.lantato.app.presentation.lantato.placeholder

import com.lantato.app.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LantatoNoResultPlaceholderFragment : Hilt_LantatoNoResultPlaceholderFragment() {

    override fun getLayoutResId() = R.layout.fragment_lantato_no_results_placeholder

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
