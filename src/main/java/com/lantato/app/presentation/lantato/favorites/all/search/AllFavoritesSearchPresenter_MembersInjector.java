/*
 * Holds no setters; the presenter's one member injection, the auth interactor, is done through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.lantato.favorites.all.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AllFavoritesSearchPresenter_MembersInjector {

}
