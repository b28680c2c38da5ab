/*
 * A presenter with no logic of its own. Dagger builds it through the empty injected constructor.
 */
package com.lantato.app.presentation.sharing.popup

import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SharingFilterPopupPresenter
@Inject
constructor() : BasePresenter<SharingFilterPopupView>()
