/*
 * Holds the field-injection hook for the eraser config popup fragment. injectPresenter writes a
 * lazy EraserConfigPresenter handle into daggerPresenter, so the presenter is created only when
 * the fragment first asks for it.
 */
package com.lantato.app.presentation.pdf.viewer.popups.eraser;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EraserConfigPopupFragment_MembersInjector implements MembersInjector<EraserConfigPopupFragment> {
  @Override
  public void injectMembers(EraserConfigPopupFragment instance) {
  }

  /**
   * The annotation string names the exact field that this method writes.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPopupFragment.daggerPresenter")
  public static void injectPresenter(EraserConfigPopupFragment instance, Lazy<EraserConfigPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
