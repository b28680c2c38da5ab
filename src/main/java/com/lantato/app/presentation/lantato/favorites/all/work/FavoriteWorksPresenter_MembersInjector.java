/*
 * Has an empty injectMembers because FavoriteWorksPresenter_Factory.get sets the one member field,
 * the auth interactor, right after construction.
 */
package com.lantato.app.presentation.lantato.favorites.all.work;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FavoriteWorksPresenter_MembersInjector implements MembersInjector<FavoriteWorksPresenter> {
  @Override
  public void injectMembers(FavoriteWorksPresenter instance) {
    // Members are injected by the factory.
  }
}
