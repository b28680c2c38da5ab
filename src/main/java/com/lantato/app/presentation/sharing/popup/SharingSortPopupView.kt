/*
 * Declares the popup's Moxy view contract, inheriting all its methods from BaseView.
 */
package com.lantato.app.presentation.sharing.popup

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface SharingSortPopupView : BaseView
