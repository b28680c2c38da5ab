/*
 * Static setter that stores a Lazy PencilConfigPresenter into the fragment's daggerPresenter
 * field. Because it is a Lazy, the presenter is built only when the fragment first calls get() on
 * it.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pencil;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PencilConfigPopupFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPopupFragment.daggerPresenter")
  public static void injectPresenter(PencilConfigPopupFragment instance,
      Lazy<PencilConfigPresenter> presenterLazy) {
    instance.daggerPresenter = presenterLazy;
  }
}
