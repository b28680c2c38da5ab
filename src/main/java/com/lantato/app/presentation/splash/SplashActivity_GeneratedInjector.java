/*
 * Entry point on the activity component; injectIfNeeded casts the component to this type and calls
 * inject to fill the splash activity's fields.
 */
package com.lantato.app.presentation.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SplashActivity_GeneratedInjector {
   void inject(SplashActivity uncasted);
}
