/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which
 * Hilt_FeatureRequestFragment injects a FeatureRequestFragment by casting its component to this
 * interface and calling inject.
 */
package com.lantato.app.presentation.settings.featurerequest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FeatureRequestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeatureRequestFragment_GeneratedInjector {
  void inject(FeatureRequestFragment featureRequestFragment);
}
