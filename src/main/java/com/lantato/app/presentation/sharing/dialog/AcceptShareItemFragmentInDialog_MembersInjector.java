/*
 * Dagger members injector for AcceptShareItemFragmentInDialog that writes the daggerPresenter
 * field named in its InjectedFieldSignature.
 */
package com.lantato.app.presentation.sharing.dialog;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
	@DaggerGenerated
	public final class AcceptShareItemFragmentInDialog_MembersInjector implements MembersInjector<AcceptShareItemFragmentInDialog> {

	  @Override
	  public void injectMembers(AcceptShareItemFragmentInDialog instance) {
	    // The presenter is set through injectPresenter.
	  }

	  @InjectedFieldSignature("com.lantato.app.presentation.sharing.dialog.AcceptShareItemFragmentInDialog.daggerPresenter")
	  public static void injectPresenter(AcceptShareItemFragmentInDialog instance,
	      Lazy<AcceptShareItemDialogPresenter> daggerPresenter) {
	    // The Lazy is stored unchanged, so the presenter and its dependencies are created only
	    // when the fragment first calls get on it.
	    instance.daggerPresenter = daggerPresenter;
	  }
	}
