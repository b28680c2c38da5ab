/*
 * Dagger factory for AcceptShareItemDialogPresenter. It holds five providers, passes four of them
 * to the constructor, and uses the fifth to set the base presenter's auth interactor field on the
 * built instance. The static create and newInstance let component code build the factory or the
 * presenter without going through get.
 */
package com.lantato.app.presentation.sharing.dialog;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
	@QualifierMetadata
	@DaggerGenerated
	public final class AcceptShareItemDialogPresenter_Factory implements Factory<AcceptShareItemDialogPresenter> {
	  private Provider<Context> contextProvider;

	  private Provider<SharingInteractor> sharingInteractorProvider;

	  private Provider<UserRepository> userRepositoryProvider;

	  /**
	   * Supplies the constructor's own AuthInteractor argument.
	   */
	  private Provider<AuthInteractor> authInteractorProvider;

	  /**
	   * A separate provider for the base-class field. Whether it yields the same object as
	   * authInteractorProvider depends on how the binding is scoped.
	   */
	  private Provider<AuthInteractor> baseAuthInteractorProvider;

	  public AcceptShareItemDialogPresenter_Factory(
	      Provider<Context> contextProvider,
	      Provider<SharingInteractor> sharingInteractorProvider,
	      Provider<UserRepository> userRepositoryProvider,
	      Provider<AuthInteractor> authInteractorProvider,
	      Provider<AuthInteractor> baseAuthInteractorProvider) {
	    this.contextProvider = contextProvider;
	    this.sharingInteractorProvider = sharingInteractorProvider;
	    this.userRepositoryProvider = userRepositoryProvider;
	    this.authInteractorProvider = authInteractorProvider;
	    this.baseAuthInteractorProvider = baseAuthInteractorProvider;
	  }

	  public static AcceptShareItemDialogPresenter_Factory create(
	      Provider<Context> contextProvider,
	      Provider<SharingInteractor> sharingInteractorProvider,
	      Provider<UserRepository> userRepositoryProvider,
	      Provider<AuthInteractor> authInteractorProvider,
	      Provider<AuthInteractor> baseAuthInteractorProvider) {
	    return new AcceptShareItemDialogPresenter_Factory(
	      contextProvider, sharingInteractorProvider, userRepositoryProvider, authInteractorProvider, baseAuthInteractorProvider);
	  }

	  @Override
	  public AcceptShareItemDialogPresenter get() {
	    // Each call asks all four providers again and builds a fresh presenter. The argument order
	    // must match the constructor: context, sharing interactor, user repository, auth
	    // interactor.
	    AcceptShareItemDialogPresenter instance = newInstance(contextProvider.get(), sharingInteractorProvider.get(), userRepositoryProvider.get(), authInteractorProvider.get());
	    // Set after construction because the field lives on the built instance.
	    BasePresenter_MembersInjector.injectAuthInteractor(instance, baseAuthInteractorProvider.get());
	    return instance;
	  }

	  public static AcceptShareItemDialogPresenter newInstance(Context context,
	      SharingInteractor sharingInteractor, UserRepository userRepository,
	      AuthInteractor authInteractor) {
	    // Plain construction only; the base-class field stays unset unless the caller injects it,
	    // as get does.
	    return new AcceptShareItemDialogPresenter(context, sharingInteractor, userRepository, authInteractor);
	  }
	}
