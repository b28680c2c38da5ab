/*
 * Dagger members injector for SharingContainerPresenter. Its injectMembers leaves the instance
 * unchanged, so calling it adds nothing to what the factory's get already set.
 */
package com.lantato.app.presentation.sharing.container;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
	@DaggerGenerated
	public final class SharingContainerPresenter_MembersInjector implements MembersInjector<SharingContainerPresenter> {

	  @Override
	  public void injectMembers(SharingContainerPresenter instance) {
	    // Base presenter members are injected by the factory.
	  }
	}
