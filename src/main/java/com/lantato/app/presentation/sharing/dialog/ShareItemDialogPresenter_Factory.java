/*
 * Builds ShareItemDialogPresenter instances from eight providers. Each get asks seven of them for
 * values and passes those to the presenter's constructor. It then asks the eighth for an
 * AuthInteractor and sets it as the member inherited from BasePresenter. The two AuthInteractor
 * providers are stored and used separately, one for the constructor argument and one for the
 * inherited field. Whether both places receive the same object depends on what those providers
 * return.
 */
package com.lantato.app.presentation.sharing.dialog;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.download.UploadFilesInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.AllItemRepository;
import com.lantato.data.repository.SyncRepository;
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
    "rawtypes"
})
public final class ShareItemDialogPresenter_Factory implements Factory<ShareItemDialogPresenter> {
  private Provider<Context> contextProvider;

  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<UploadFilesInteractor> uploadFilesInteractorProvider;

  private Provider<AllItemRepository> allItemRepositoryProvider;

  private Provider<SyncRepository> syncRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  // Supplies the AuthInteractor passed as the last constructor argument.
  private Provider<AuthInteractor> authInteractorProvider;

  // Supplies the AuthInteractor set after construction through BasePresenter_MembersInjector. It
  // is kept separate from authInteractorProvider even though the type is the same.
  private Provider<AuthInteractor> baseAuthInteractorProvider;

  public ShareItemDialogPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<UploadFilesInteractor> uploadFilesInteractorProvider,
      Provider<AllItemRepository> allItemRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthInteractor> baseAuthInteractorProvider) {
    this.contextProvider = contextProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.uploadFilesInteractorProvider = uploadFilesInteractorProvider;
    this.allItemRepositoryProvider = allItemRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.baseAuthInteractorProvider = baseAuthInteractorProvider;
  }

  // Argument order must match the constructor. The two AuthInteractor providers share a type, so
  // swapping them still compiles but changes which one reaches the constructor and which one
  // reaches the inherited field.
  public static ShareItemDialogPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<UploadFilesInteractor> uploadFilesInteractorProvider,
      Provider<AllItemRepository> allItemRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthInteractor> baseAuthInteractorProvider) {
    return new ShareItemDialogPresenter_Factory(
        contextProvider, sharingInteractorProvider, uploadFilesInteractorProvider, allItemRepositoryProvider, syncRepositoryProvider, userRepositoryProvider, authInteractorProvider, baseAuthInteractorProvider);
  }

  @Override
  public ShareItemDialogPresenter get() {
    // Providers are queried left to right in parameter order on every call, so contextProvider.get
    // runs first and each dependency is requested again for each presenter.
    ShareItemDialogPresenter instance = newInstance(contextProvider.get(), sharingInteractorProvider.get(), uploadFilesInteractorProvider.get(), allItemRepositoryProvider.get(), syncRepositoryProvider.get(), userRepositoryProvider.get(), authInteractorProvider.get());
    // Runs after construction, so the inherited field is still unset while the constructor
    // executes.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, baseAuthInteractorProvider.get());
    return instance;
  }

  // Takes only the seven constructor arguments and leaves the inherited AuthInteractor unset; only
  // get adds it.
  public static ShareItemDialogPresenter newInstance(Context context,
      SharingInteractor sharingInteractor, UploadFilesInteractor uploadFilesInteractor,
      AllItemRepository allItemRepository, SyncRepository syncRepository,
      UserRepository userRepository, AuthInteractor authInteractor) {
    return new ShareItemDialogPresenter(context, sharingInteractor, uploadFilesInteractor, allItemRepository, syncRepository, userRepository, authInteractor);
  }
}
