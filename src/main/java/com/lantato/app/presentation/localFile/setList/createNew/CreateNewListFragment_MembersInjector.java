/*
 * Fills the two injected fields of CreateNewListFragment from providers held since construction.
 * injectMembers reads the content adapter from its provider right away. It wraps the presenter
 * provider so the presenter is built only when the fragment first asks for it. The static inject
 * methods do the field writes and can also be called directly with ready values.
 */
package com.lantato.app.presentation.localFile.setList.createNew;

import com.lantato.app.presentation.localFile.setList.content.SetListContentAdapter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreateNewListFragment_MembersInjector implements MembersInjector<CreateNewListFragment> {
  @Override
  public void injectMembers(CreateNewListFragment instance) {
    injectAdapter(instance, contentAdapterProvider.get());
    // DoubleCheck.lazy builds the presenter on the first get and returns that same instance
    // afterwards, so presenter construction waits until the fragment needs it.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  private final Provider<SetListContentAdapter> contentAdapterProvider;

  private final Provider<CreateNewListPresenter> presenterProvider;

  public CreateNewListFragment_MembersInjector(Provider<SetListContentAdapter> contentAdapterProvider,
      Provider<CreateNewListPresenter> presenterProvider) {
    this.contentAdapterProvider = contentAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.setList.createNew.CreateNewListFragment.contentAdapter")
  public static void injectAdapter(CreateNewListFragment instance,
      SetListContentAdapter contentAdapter) {
    // Writes straight into the field, so the field must be visible to this package and cannot be
    // private.
    instance.contentAdapter = contentAdapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.setList.createNew.CreateNewListFragment.daggerPresenter")
  public static void injectPresenter(CreateNewListFragment instance,
      Lazy<CreateNewListPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
