/*
 * Builds a new EditPdfPresenter on each get call from five providers captured at construction.
 * Four resolved values go to the presenter's constructor in a fixed order. The fifth, the auth
 * interactor, is written afterwards through BasePresenter_MembersInjector, because it is a member
 * of the base presenter rather than a constructor argument. The static newInstance performs only
 * the constructor step and skips that member injection.
 */
package com.lantato.app.presentation.pdf.edit;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.pdf.AnnotationInteractor;
import com.lantato.app.domain.pdf.JumpButtonInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditPdfPresenter_Factory implements Factory<EditPdfPresenter> {
  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<AnnotationInteractor> annotationInteractorProvider;

  private Provider<JumpButtonInteractor> jumpButtonInteractorProvider;

  /**
   * Read only after the presenter exists, for member injection. It is never one of newInstance's
   * arguments.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  public EditPdfPresenter_Factory(
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnnotationInteractor> annotationInteractorProvider,
      Provider<JumpButtonInteractor> jumpButtonInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.annotationInteractorProvider = annotationInteractorProvider;
    this.jumpButtonInteractorProvider = jumpButtonInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static EditPdfPresenter_Factory create(
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnnotationInteractor> annotationInteractorProvider,
      Provider<JumpButtonInteractor> jumpButtonInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new EditPdfPresenter_Factory(
        localFileInteractorProvider, settingsRepositoryProvider, annotationInteractorProvider, jumpButtonInteractorProvider, authInteractorProvider);
  }

  @Override
  public EditPdfPresenter get() {
    // Each of the four providers is asked once per presenter, in argument order. Whether it
    // returns a shared or a new object depends on its binding, not on this class.
    EditPdfPresenter instance = newInstance(localFileInteractorProvider.get(), settingsRepositoryProvider.get(), annotationInteractorProvider.get(), jumpButtonInteractorProvider.get());
    // Has to follow construction because it writes into the existing instance. Returning before
    // this step would leave the base presenter's auth interactor uninjected.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Takes already resolved values and sets no members, unlike get.
   */
  public static EditPdfPresenter newInstance(LocalFileInteractor localFileInteractor,
      SettingsRepository settingsRepository, AnnotationInteractor annotationInteractor,
      JumpButtonInteractor jumpButtonInteractor) {
    return new EditPdfPresenter(localFileInteractor, settingsRepository, annotationInteractor, jumpButtonInteractor);
  }
}
