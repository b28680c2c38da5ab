/*
 * Dagger factory that builds a SharingContainerPresenter with its no-argument constructor, then
 * sets the auth interactor field that the base presenter declares.
 */
package com.lantato.app.presentation.sharing.container;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
	@QualifierMetadata
	@DaggerGenerated
	public final class SharingContainerPresenter_Factory implements Factory<SharingContainerPresenter> {
	  private Provider<AuthInteractor> authInteractorProvider;

	  public SharingContainerPresenter_Factory(Provider<AuthInteractor> authInteractorProvider) {
	    this.authInteractorProvider = authInteractorProvider;
	  }

	  public static SharingContainerPresenter_Factory create(
	      Provider<AuthInteractor> authInteractorProvider) {
	    return new SharingContainerPresenter_Factory(authInteractorProvider);
	  }

	  @Override
	  public SharingContainerPresenter get() {
	    // Each get builds a new presenter rather than reusing one.
	    SharingContainerPresenter instance = newInstance();
	    // This runs after construction because the field belongs to the finished instance; the
	    // provider is asked again on every get.
	    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
	    return instance;
	  }

	  public static SharingContainerPresenter newInstance() {
	    return new SharingContainerPresenter();
	  }
	}
