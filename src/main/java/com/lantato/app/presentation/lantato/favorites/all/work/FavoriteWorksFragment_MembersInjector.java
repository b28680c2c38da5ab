/*
 * Holds static setters that write the two injected fields of FavoriteWorksFragment, a Lazy
 * presenter handle and the adapter, straight onto a given instance.
 */
package com.lantato.app.presentation.lantato.favorites.all.work;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FavoriteWorksFragment_MembersInjector implements MembersInjector<FavoriteWorksFragment> {
  @Override
  public void injectMembers(FavoriteWorksFragment instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * Stores a Lazy rather than a presenter, so the presenter is only built when the fragment first
   * asks the handle for it, and later requests return that same one.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksFragment.daggerPresenter")
  public static void injectPresenter(FavoriteWorksFragment instance,
      Lazy<FavoriteWorksPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  /**
   * Assigns the adapter directly, so the fragment field must stay visible to this package for the
   * write to compile.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksFragment.adapter")
  public static void injectAdapter(FavoriteWorksFragment instance, FavoriteWorksAdapter adapter) {
    instance.adapter = adapter;
  }
}
