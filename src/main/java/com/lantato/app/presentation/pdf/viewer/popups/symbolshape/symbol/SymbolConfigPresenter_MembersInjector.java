/*
 * Dagger members injector for SymbolConfigPresenter whose injectMembers sets nothing; the auth
 * interactor comes from the presenter factory.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SymbolConfigPresenter_MembersInjector implements MembersInjector<SymbolConfigPresenter> {
  @Override
  public void injectMembers(SymbolConfigPresenter instance) {
  }
}
