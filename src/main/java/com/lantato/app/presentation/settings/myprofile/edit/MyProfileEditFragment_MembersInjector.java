/*
 * A static helper that stores a lazily resolved presenter in the fragment's daggerPresenter field.
 * Because the value is wrapped in a Lazy, MyProfileEditPresenter is not built until the fragment
 * first calls get on it.
 */
package com.lantato.app.presentation.settings.myprofile.edit;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyProfileEditFragment_MembersInjector {
   @InjectedFieldSignature("com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditFragment.presenter")
   public static void injectPresenter(MyProfileEditFragment instance,
                                      Lazy<MyProfileEditPresenter> presenter) {
      instance.daggerPresenter = presenter;
   }
}
