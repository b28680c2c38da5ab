/*
 * Entry point that Hilt installs in FragmentComponent. Hilt_AcceptShareItemFragmentInDialog casts
 * its component to this type and calls injectFragment to fill the fragment's fields.
 */
package com.lantato.app.presentation.sharing.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
	    topLevelClass = AcceptShareItemFragmentInDialog.class
	)
	@GeneratedEntryPoint
	@InstallIn(FragmentComponent.class)
	public interface AcceptShareItemFragmentInDialog_GeneratedInjector {
	  void injectFragment(AcceptShareItemFragmentInDialog acceptShareItemFragmentInDialog);
	}
