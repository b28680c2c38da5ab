/*
 * Holds the field-injection hook for the color config popup fragment. injectPresenter stores a
 * lazy presenter handle in daggerPresenter, so the presenter is created only when it is first
 * asked for.
 */
package com.lantato.app.presentation.pdf.viewer.popups.color;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ColorConfigPopupFragment_MembersInjector implements MembersInjector<ColorConfigPopupFragment> {
  @Override
  public void injectMembers(ColorConfigPopupFragment instance) {
  }

  /**
   * The annotation string names the exact field that this method writes.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPopupFragment.daggerPresenter")
  public static void injectPresenter(ColorConfigPopupFragment instance, Lazy<ColorConfigPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
