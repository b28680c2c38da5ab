/*
 * Presenter for the sort popup, built by injection, adding nothing to BasePresenter.
 */
package com.lantato.app.presentation.sharing.popup

import com.lantato.app.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class SharingSortPopupPresenter @Inject constructor() : BasePresenter<SharingSortPopupView>()
