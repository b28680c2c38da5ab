/*
 * Dagger members injector for SharingContainerFragment. Its field work happens only in the static
 * injectPresenter, which writes the field named in InjectedFieldSignature.
 */
package com.lantato.app.presentation.sharing.container;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
	@DaggerGenerated
	public final class SharingContainerFragment_MembersInjector implements MembersInjector<SharingContainerFragment> {

	  @Override
	  public void injectMembers(SharingContainerFragment instance) {
	    // The presenter is set through injectPresenter.
	  }

	  @InjectedFieldSignature("com.lantato.app.presentation.sharing.container.SharingContainerFragment.daggerPresenter")
	  public static void injectPresenter(SharingContainerFragment instance,
	      Lazy<SharingContainerPresenter> presenterProvider) {
	    // The Lazy is stored as is, so the presenter is built only when the fragment first calls
	    // get on daggerPresenter.
	    instance.daggerPresenter = presenterProvider;
	  }
	}
