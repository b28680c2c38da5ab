/*
 * Supplies Moxy with the single presenter field of CompositionsListFragment. providePresenter gets
 * a new instance from the fragment's createPresenter, and bind stores it in the fragment's
 * presenter property. The cast to CompositionsListPresenter throws if any other presenter type
 * arrives.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CompositionsListFragment$$PresentersBinder` : moxy.PresenterBinder<CompositionsListFragment>() {
    override fun getPresenterFields(): List<PresenterField<in CompositionsListFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<CompositionsListFragment>("presenter", null, CompositionsListPresenter::class.java) {
        override fun bind(target: CompositionsListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CompositionsListPresenter
        }

        override fun providePresenter(target: CompositionsListFragment): MvpPresenter<*> = target.createPresenter()
    }
}
