/*
 * Builds BookmarksPopupPresenter instances from six providers. get passes five of them to the
 * constructor through newInstance, then sets the auth interactor through
 * BasePresenter_MembersInjector, so the constructor runs before that field is set. Providers are
 * stored by create or the constructor and are queried only inside get, once for each call.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.BookmarkInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.pdf.PdfNavigationInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.BookmarkRepository;
import com.lantato.data.repository.LocalFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BookmarksPopupPresenter_Factory implements Factory<BookmarksPopupPresenter> {
  // Fields keep providers rather than values, so dependencies are resolved anew each time get
  // runs.
  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  // Keeps each provider as given; a null one fails only when get calls it.
  public BookmarksPopupPresenter_Factory(
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.openEntitiesInteractorProvider = openEntitiesInteractorProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.pdfNavigationInteractorProvider = pdfNavigationInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  // Same as the constructor; no provider is queried here.
  public static BookmarksPopupPresenter_Factory create(
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new BookmarksPopupPresenter_Factory(
        localFileRepositoryProvider, openEntitiesInteractorProvider, bookmarkRepositoryProvider, bookmarkInteractorProvider, pdfNavigationInteractorProvider, authInteractorProvider);
  }

  @Override
  public BookmarksPopupPresenter get() {
    // Providers are asked in argument order, so one that throws stops construction before the
    // later ones are touched; each call returns a new presenter.
    BookmarksPopupPresenter instance = newInstance(localFileRepositoryProvider.get(), openEntitiesInteractorProvider.get(), bookmarkRepositoryProvider.get(), bookmarkInteractorProvider.get(), pdfNavigationInteractorProvider.get());
    // Set after construction, so the presenter's constructor cannot rely on the auth interactor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Passes only constructor arguments; the auth interactor injection that get adds is not done
  // here.
  public static BookmarksPopupPresenter newInstance(LocalFileRepository localFileRepository,
      OpenEntitiesInteractor openEntitiesInteractor, BookmarkRepository bookmarkRepository,
      BookmarkInteractor bookmarkInteractor, PdfNavigationInteractor pdfNavigationInteractor) {
    return new BookmarksPopupPresenter(localFileRepository, openEntitiesInteractor, bookmarkRepository, bookmarkInteractor, pdfNavigationInteractor);
  }
}
