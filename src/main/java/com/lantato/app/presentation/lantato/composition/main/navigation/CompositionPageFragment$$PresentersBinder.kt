/*
 * Links CompositionPageFragment to Moxy with a single presenter field: providePresenter asks the
 * fragment for a CompositionPagePresenter, and bind casts the presenter Moxy hands back and stores
 * it in the fragment's presenter property.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `CompositionPageFragment$$PresentersBinder` :
    moxy.PresenterBinder<CompositionPageFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<in CompositionPageFragment>> {
    // Capacity 1 matches the one presenter field this fragment declares.
    val presenters = ArrayList<PresenterField<in CompositionPageFragment>>(1)
    presenters.add(PresenterBinder())
    return presenters
  }

  public inner class PresenterBinder :
      PresenterField<CompositionPageFragment>("presenter", null,
      CompositionPagePresenter::class.java) {
    public override fun bind(target: CompositionPageFragment,
        presenter: MvpPresenter<*>): Unit {
      target.presenter =presenter as CompositionPagePresenter
    }

    public override fun providePresenter(target: CompositionPageFragment):
        MvpPresenter<*> = target.providePresenter()
  }
}
