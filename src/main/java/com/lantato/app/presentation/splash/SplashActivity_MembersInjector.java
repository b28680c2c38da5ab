/*
 * Static setter that puts a lazy splash presenter handle into the activity's presenter field.
 */
package com.lantato.app.presentation.splash;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SplashActivity_MembersInjector {

  @InjectedFieldSignature("com.lantato.app.presentation.splash.SplashActivity.presenter")
  public static void injectPresenter(SplashActivity instance, Lazy<SplashPresenter> presenter) {
    // Only the handle is stored; the presenter is built when the Lazy is first read.
    instance.presenter = presenter;
  }
}
