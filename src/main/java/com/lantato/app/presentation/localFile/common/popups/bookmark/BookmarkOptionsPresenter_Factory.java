/*
 * Builds BookmarkOptionsPresenter objects for Dagger from five providers, which the constructor
 * stores and only get() reads. get() passes four resolved set-list and bookmark dependencies to
 * newInstance for the presenter constructor, then sets the AuthInteractor through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.localFile.common.popups.bookmark;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.BookmarkInteractor;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.BookmarkRepository;
import com.lantato.data.repository.SetListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookmarkOptionsPresenter_Factory implements Factory<BookmarkOptionsPresenter> {
  private Provider<SetListInteractor> setListInteractorProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public BookmarkOptionsPresenter_Factory(Provider<SetListInteractor> setListInteractorProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.setListInteractorProvider = setListInteractorProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public BookmarkOptionsPresenter get() {
    // Providers are read in constructor order: set-list interactor, set-list repository, bookmark
    // repository, then bookmark interactor. The AuthInteractor provider is left for the next step.
    BookmarkOptionsPresenter instance = newInstance(setListInteractorProvider.get(), setListRepositoryProvider.get(), bookmarkRepositoryProvider.get(), bookmarkInteractorProvider.get());
    // The AuthInteractor reaches the presenter only after construction, so it is not available
    // inside the presenter constructor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds a presenter from resolved values only. Unlike get(), it leaves the AuthInteractor
   * unset.
   */
  public static BookmarkOptionsPresenter newInstance(SetListInteractor setListInteractor,
      SetListRepository setListRepository, BookmarkRepository bookmarkRepository,
      BookmarkInteractor bookmarkInteractor) {
    return new BookmarkOptionsPresenter(setListInteractor, setListRepository, bookmarkRepository, bookmarkInteractor);
  }
}
