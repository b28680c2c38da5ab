/*
 * Creates ShareOptionsPopupPresenter for Dagger from nine providers. Eight supply the constructor
 * arguments, and the ninth, for AuthInteractor, is applied afterwards through
 * BasePresenter_MembersInjector because the presenter receives it as an inherited field. The
 * fields hold the providers, not their values, so each get call asks every provider again. Whether
 * that yields fresh or shared objects depends on how each binding is scoped. The static create and
 * newInstance helpers give the same object graph without going through get.
 */
package com.lantato.app.presentation.sharing.popup;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareOptionsPopupPresenter_Factory implements Factory<ShareOptionsPopupPresenter> {
  /**
   * Each provider feeds one constructor parameter except authInteractorProvider, which is used
   * only after construction.
   */
  private Provider<Context> contextProvider;

  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<SetListInteractor> setListInteractorProvider;

  private Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * Stores the providers as given. None is called here, so building the factory creates no
   * dependencies.
   */
  public ShareOptionsPopupPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.contextProvider = contextProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.setListInteractorProvider = setListInteractorProvider;
    this.openEntitiesInteractorProvider = openEntitiesInteractorProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Static form of the constructor, taking the same nine providers in the same order.
   */
  public static ShareOptionsPopupPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new ShareOptionsPopupPresenter_Factory(
        contextProvider, sharingInteractorProvider, localFileInteractorProvider, setListInteractorProvider, openEntitiesInteractorProvider, downloadServiceInteractorProvider, syncModeInteractorProvider, appSchedulersProvider, authInteractorProvider);
  }

  @Override
  public ShareOptionsPopupPresenter get() {
    // Example: one get call makes nine provider calls. The first eight are here, in the
    // constructor's parameter order: context, sharing, local file, set list, open entities,
    // download service, sync mode, schedulers. The auth interactor follows on the next line.
    // Reordering these arguments would mismatch same-typed parameters only if types repeated; here
    // each type differs, so a swap fails to compile.
    ShareOptionsPopupPresenter instance = newInstance(contextProvider.get(), sharingInteractorProvider.get(), localFileInteractorProvider.get(), setListInteractorProvider.get(), openEntitiesInteractorProvider.get(), downloadServiceInteractorProvider.get(), syncModeInteractorProvider.get(), appSchedulersProvider.get());
    // Runs after construction because the field lives on the created instance. A presenter
    // returned by get always has its AuthInteractor set.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds the presenter from ready values without providers. The AuthInteractor field stays
   * unset, so callers of this method must inject it themselves.
   */
  public static ShareOptionsPopupPresenter newInstance(Context context,
      SharingInteractor sharingInteractor, LocalFileInteractor localFileInteractor,
      SetListInteractor setListInteractor, OpenEntitiesInteractor openEntitiesInteractor,
      DownloadServiceInteractor downloadServiceInteractor, SyncModeInteractor syncModeInteractor,
      AppSchedulers appSchedulers) {
    return new ShareOptionsPopupPresenter(context, sharingInteractor, localFileInteractor, setListInteractor, openEntitiesInteractor, downloadServiceInteractor, syncModeInteractor, appSchedulers);
  }
}
