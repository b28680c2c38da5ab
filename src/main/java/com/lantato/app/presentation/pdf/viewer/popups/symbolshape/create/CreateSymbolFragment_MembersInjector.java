/*
 * Static setter used when injecting CreateSymbolFragment; it writes the field named in its
 * InjectedFieldSignature.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CreateSymbolFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolFragment.daggerPresenter")
  public static void injectPresenter(CreateSymbolFragment instance,
      Lazy<CreateSymbolPresenter> daggerPresenter) {
    // Stores a Lazy, so the presenter is built only on the first get().
    instance.daggerPresenter = daggerPresenter;
  }
}
