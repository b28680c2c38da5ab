/*
 * Empty view contract over BaseView; @AddToEndSingle sets the default strategy for methods that
 * declare none.
 */
package com.lantato.app.presentation.sharing.popup

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface SharingFilterPopupView : BaseView
