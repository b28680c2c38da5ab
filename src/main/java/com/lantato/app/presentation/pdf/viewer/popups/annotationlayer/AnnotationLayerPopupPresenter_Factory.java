/*
 * Builds AnnotationLayerPopupPresenter instances from eight providers. get passes seven of them to
 * the constructor through newInstance, then sets the auth interactor through
 * BasePresenter_MembersInjector, so construction always comes before that field is set. create and
 * the constructor only store providers; nothing is resolved until get, and every get call queries
 * every provider again, so whether dependencies are shared between presenters depends on the
 * providers passed in.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.pdf.AnnotationInteractor;
import com.lantato.app.domain.pdf.AnnotationLayerInteractor;
import com.lantato.app.domain.pdf.PdfNavigationInteractor;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AnnotationLayerPopupPresenter_Factory implements Factory<AnnotationLayerPopupPresenter> {
  // Each field keeps a provider rather than a value, so get can resolve dependencies anew on each
  // call.
  private Provider<Context> contextProvider;

  private Provider<AnnotationLayerInteractor> annotationLayerInteractorProvider;

  private Provider<AnnotationInteractor> annotationInteractorProvider;

  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  // Stores each provider as given with no null check, so a null provider fails only later, when
  // get calls it.
  public AnnotationLayerPopupPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<AnnotationLayerInteractor> annotationLayerInteractorProvider,
      Provider<AnnotationInteractor> annotationInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.contextProvider = contextProvider;
    this.annotationLayerInteractorProvider = annotationLayerInteractorProvider;
    this.annotationInteractorProvider = annotationInteractorProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.pdfNavigationInteractorProvider = pdfNavigationInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  // Equivalent to the constructor; no provider is queried here.
  public static AnnotationLayerPopupPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<AnnotationLayerInteractor> annotationLayerInteractorProvider,
      Provider<AnnotationInteractor> annotationInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new AnnotationLayerPopupPresenter_Factory(
        contextProvider, annotationLayerInteractorProvider, annotationInteractorProvider, localFileInteractorProvider, pdfNavigationInteractorProvider, userRepositoryProvider, sharingInteractorProvider, authInteractorProvider);
  }

  @Override
  public AnnotationLayerPopupPresenter get() {
    // Providers are asked in argument order, context first, so one that throws stops construction
    // before the later providers are touched; each call yields a new presenter.
    AnnotationLayerPopupPresenter instance = newInstance(contextProvider.get(), annotationLayerInteractorProvider.get(), annotationInteractorProvider.get(), localFileInteractorProvider.get(), pdfNavigationInteractorProvider.get(), userRepositoryProvider.get(), sharingInteractorProvider.get());
    // The auth interactor is set after construction, so the presenter's constructor cannot rely on
    // it being present.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Passes only constructor arguments; the auth interactor injection that get adds is not done
  // here.
  public static AnnotationLayerPopupPresenter newInstance(Context context,
      AnnotationLayerInteractor annotationLayerInteractor,
      AnnotationInteractor annotationInteractor, LocalFileInteractor localFileInteractor,
      PdfNavigationInteractor pdfNavigationInteractor, UserRepository userRepository,
      SharingInteractor sharingInteractor) {
    return new AnnotationLayerPopupPresenter(context, annotationLayerInteractor, annotationInteractor, localFileInteractor, pdfNavigationInteractor, userRepository, sharingInteractor);
  }
}
