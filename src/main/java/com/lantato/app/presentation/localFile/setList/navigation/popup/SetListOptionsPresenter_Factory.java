/*
 * Builds SetListOptionsPresenter objects from nine providers. get() passes eight provider values
 * to the constructor through newInstance. It then sets the inherited auth interactor from the
 * ninth provider with BasePresenter_MembersInjector, so a presenter is complete only after both
 * steps. Each get() makes a new presenter with new; whether the dependencies it receives are
 * shared depends on what the providers return.
 */
package com.lantato.app.presentation.localFile.setList.navigation.popup;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.ExportInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.main.MainActivityRouter;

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
public final class SetListOptionsPresenter_Factory implements Factory<SetListOptionsPresenter> {
  private Provider<SetListInteractor> setListInteractorProvider;

  private Provider<ExportInteractor> exportInteractorProvider;

  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<MainActivityRouter> mainActivityRouterProvider;

  // Supplies the Context passed as the fifth constructor argument.
  private Provider<Context> contextProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider;

  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  // Not passed to the constructor; read only after construction to fill the base presenter's auth
  // field.
  private Provider<AuthInteractor> memberAuthInteractorProvider;

  // Stores the providers without calling them, so building the factory creates no dependency;
  // everything is fetched in get().
  public SetListOptionsPresenter_Factory(Provider<SetListInteractor> setListInteractorProvider,
      Provider<ExportInteractor> exportInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider, Provider<Context> contextProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<AuthInteractor> memberAuthInteractorProvider) {
    this.setListInteractorProvider = setListInteractorProvider;
    this.exportInteractorProvider = exportInteractorProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.contextProvider = contextProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.openEntitiesInteractorProvider = openEntitiesInteractorProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.memberAuthInteractorProvider = memberAuthInteractorProvider;
  }

  // Static equivalent of the constructor, taking the same nine providers in the same order.
  public static SetListOptionsPresenter_Factory create(
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<ExportInteractor> exportInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider, Provider<Context> contextProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<AuthInteractor> memberAuthInteractorProvider) {
    return new SetListOptionsPresenter_Factory(setListInteractorProvider, exportInteractorProvider, sharingInteractorProvider, mainActivityRouterProvider, contextProvider, downloadServiceInteractorProvider, openEntitiesInteractorProvider, syncModeInteractorProvider, memberAuthInteractorProvider);
  }

  @Override
  public SetListOptionsPresenter get() {
    // Java evaluates arguments left to right, so setListInteractorProvider is read first and
    // syncModeInteractorProvider eighth; if one get() throws, the later providers are not read and
    // no presenter is made.
    SetListOptionsPresenter instance = newInstance(setListInteractorProvider.get(), exportInteractorProvider.get(), sharingInteractorProvider.get(), mainActivityRouterProvider.get(), contextProvider.get(), downloadServiceInteractorProvider.get(), openEntitiesInteractorProvider.get(), syncModeInteractorProvider.get());
    // Has to follow construction because it writes a field on the finished instance; without it
    // the base auth interactor stays unset.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, memberAuthInteractorProvider.get());
    return instance;
  }

  // Calls the constructor only, so a presenter made here directly lacks the auth interactor that
  // get() adds afterwards; arguments must keep the constructor's order, with Context fifth.
  public static SetListOptionsPresenter newInstance(SetListInteractor setListInteractor,
      ExportInteractor exportInteractor, SharingInteractor sharingInteractor,
      MainActivityRouter mainActivityRouter, Context context,
      DownloadServiceInteractor downloadServiceInteractor,
      OpenEntitiesInteractor openEntitiesInteractor, SyncModeInteractor syncModeInteractor) {
    return new SetListOptionsPresenter(setListInteractor, exportInteractor, sharingInteractor, mainActivityRouter, context, downloadServiceInteractor, openEntitiesInteractor, syncModeInteractor);
  }
}
