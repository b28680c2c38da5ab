/*
 * Entry point that Hilt installs in FragmentComponent, so the fragment's component can be cast to
 * it and asked to inject the fields of a SharingContainerFragment.
 */
package com.lantato.app.presentation.sharing.container;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
	    topLevelClass = SharingContainerFragment.class
	)
	@GeneratedEntryPoint
	@InstallIn(FragmentComponent.class)
	public interface SharingContainerFragment_GeneratedInjector {
	  void injectFragment(SharingContainerFragment sharingContainerFragment);
	}
