/*
 * Produces a new AddEditJumpPresenter on each get call from six providers captured at
 * construction. Five resolved values, starting with the jump button interactor and ending with the
 * user repository, are passed positionally to the presenter's constructor. The auth interactor is
 * then written into the built instance through BasePresenter_MembersInjector, since the base
 * presenter takes it as an injected member. newInstance covers only the constructor step, so
 * building through it alone leaves that member injection undone.
 */
package com.lantato.app.presentation.pdf.jump;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.pdf.AnnotationInteractor;
import com.lantato.app.domain.pdf.JumpButtonInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddEditJumpPresenter_Factory implements Factory<AddEditJumpPresenter> {
  private Provider<JumpButtonInteractor> jumpButtonInteractorProvider;

  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<AnnotationInteractor> annotationInteractorProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Only this provider is used after construction. It feeds member injection, not the constructor.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  public AddEditJumpPresenter_Factory(
      Provider<JumpButtonInteractor> jumpButtonInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnnotationInteractor> annotationInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    // Assignments only. No provider is called until get, so constructing this factory creates none
    // of the dependencies.
    this.jumpButtonInteractorProvider = jumpButtonInteractorProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.annotationInteractorProvider = annotationInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static AddEditJumpPresenter_Factory create(
      Provider<JumpButtonInteractor> jumpButtonInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnnotationInteractor> annotationInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    // Static entry mirroring the constructor, with the same six providers in the same order.
    return new AddEditJumpPresenter_Factory(
        jumpButtonInteractorProvider, localFileInteractorProvider, settingsRepositoryProvider, annotationInteractorProvider, userRepositoryProvider, authInteractorProvider);
  }

  @Override
  public AddEditJumpPresenter get() {
    // Each of the five constructor providers is asked once per call. The order follows
    // newInstance's parameters, so reordering here must match the presenter's constructor.
    AddEditJumpPresenter instance = newInstance(jumpButtonInteractorProvider.get(), localFileInteractorProvider.get(), settingsRepositoryProvider.get(), annotationInteractorProvider.get(), userRepositoryProvider.get());
    // Must come after newInstance because it fills a member of the already built object.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Works on resolved values and sets no members.
   */
  public static AddEditJumpPresenter newInstance(JumpButtonInteractor jumpButtonInteractor,
      LocalFileInteractor localFileInteractor, SettingsRepository settingsRepository,
      AnnotationInteractor annotationInteractor, UserRepository userRepository) {
    return new AddEditJumpPresenter(jumpButtonInteractor, localFileInteractor, settingsRepository, annotationInteractor, userRepository);
  }
}
