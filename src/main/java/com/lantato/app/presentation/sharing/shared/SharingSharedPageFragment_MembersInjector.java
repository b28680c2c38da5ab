/*
 * Static setter that puts a lazy presenter handle into the fragment's daggerPresenter field.
 */
package com.lantato.app.presentation.sharing.shared;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SharingSharedPageFragment_MembersInjector {

  @InjectedFieldSignature("com.lantato.app.presentation.sharing.shared.SharingSharedPageFragment.daggerPresenter")
  public static void injectPresenter(SharingSharedPageFragment instance,
      Lazy<SharingSharedPagePresenter> presenter) {
    // Only the handle is stored, so the presenter is created when the Lazy is first read.
    instance.daggerPresenter = presenter;
  }
}
