/*
 * Entry point on the fragment component; injectIfNeeded casts the component to this type and calls
 * inject to fill the fragment's fields.
 */
package com.lantato.app.presentation.sharing.shared;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = SharingSharedPageFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SharingSharedPageFragment_GeneratedInjector {
   void inject(SharingSharedPageFragment uncasted);
}
