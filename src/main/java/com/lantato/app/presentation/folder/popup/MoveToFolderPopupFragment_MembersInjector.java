/*
 * Fills the two injected fields of a MoveToFolderPopupFragment from providers it receives in its
 * constructor. The adapter field gets a PathTreeAdapter fetched at injection time. The presenter
 * field gets a Dagger Lazy, so no MoveToFolderPresenter is built until the fragment first calls
 * get() on it.
 */
package com.lantato.app.presentation.folder.popup;

import com.lantato.app.presentation.folder.popup.tree.PathTreeAdapter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MoveToFolderPopupFragment_MembersInjector implements MembersInjector<MoveToFolderPopupFragment> {
  private final Provider<PathTreeAdapter> adapterProvider;

  private final Provider<MoveToFolderPresenter> presenterProvider;

  public MoveToFolderPopupFragment_MembersInjector(Provider<PathTreeAdapter> adapterProvider,
      Provider<MoveToFolderPresenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MoveToFolderPopupFragment instance) {
    injectAdapter(instance, adapterProvider.get());
    // DoubleCheck.lazy memoizes the provider, so the first get() on the field builds the presenter
    // and later calls return that same instance. The two calls write separate fields, so their
    // order carries no dependency.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  @InjectedFieldSignature("com.lantato.app.presentation.folder.popup.MoveToFolderPopupFragment.adapter")
  public static void injectAdapter(MoveToFolderPopupFragment instance, PathTreeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.folder.popup.MoveToFolderPopupFragment.daggerPresenterTo")
  public static void injectPresenter(MoveToFolderPopupFragment instance,
      Lazy<MoveToFolderPresenter> presenter) {
    instance.daggerPresenterTo = presenter;
  }
}
