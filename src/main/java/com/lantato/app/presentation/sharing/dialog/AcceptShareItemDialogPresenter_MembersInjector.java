/*
 * Dagger members injector for AcceptShareItemDialogPresenter. Its injectMembers leaves the
 * instance untouched, so all field values come from the factory's get.
 */
package com.lantato.app.presentation.sharing.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
	@DaggerGenerated
	public final class AcceptShareItemDialogPresenter_MembersInjector implements MembersInjector<AcceptShareItemDialogPresenter> {

	  @Override
	  public void injectMembers(AcceptShareItemDialogPresenter instance) {
	    // Base presenter members are injected by the factory.
	  }
	}
