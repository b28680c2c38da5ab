/*
 * Lets Moxy create the presenter of AllAutomaticFoldersFragmentInDialog and inject it into the
 * fragment. There is one field, "presenter", with no tag, and its instance comes from the
 * fragment's own providePresenter.
 */
package com.lantato.app.presentation.folder.all

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AllAutomaticFoldersFragmentInDialog$$PresentersBinder` : moxy.PresenterBinder<AllAutomaticFoldersFragmentInDialog>() {
  override fun getPresenterFields(): MutableList<PresenterField<in AllAutomaticFoldersFragmentInDialog>> =
    mutableListOf(PresenterBinder())

  inner class PresenterBinder : PresenterField<AllAutomaticFoldersFragmentInDialog>("presenter", null,
      AllAutomaticFoldersPresenter::class.java) {
    override fun bind(target: AllAutomaticFoldersFragmentInDialog, presenter: MvpPresenter<*>) {
      // The cast throws if Moxy passes in any other presenter type.
      target.presenter = presenter as AllAutomaticFoldersPresenter
    }

    override fun providePresenter(target: AllAutomaticFoldersFragmentInDialog): MvpPresenter<*> = target.providePresenter()
  }
}
