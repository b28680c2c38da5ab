/*
 * Static setters that fill three fields of a CompositionsListFragment. One field holds a Lazy
 * presenter that is built on first read. The other two hold CompositionContentAdapter instances,
 * one per content list.
 */
package com.lantato.app.presentation.lantato.composition.main.content;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompositionsListFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.composition.main.content.CompositionsListFragment.daggerPresenter")
  public static void injectPresenter(CompositionsListFragment instance,
      Lazy<CompositionsListPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  // Despite the method name, this writes performancesContentAdapter.
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.composition.main.content.CompositionsListFragment.performancesContentAdapter")
  public static void injectAdapter(CompositionsListFragment instance,
      CompositionContentAdapter adapter) {
    instance.performancesContentAdapter = adapter;
  }

  // Writes sheetMusicContentAdapter. The two adapter fields share one type and are told apart only
  // by which setter receives the value.
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.composition.main.content.CompositionsListFragment.sheetMusicContentAdapter")
  public static void injectSecondaryAdapter(CompositionsListFragment instance,
      CompositionContentAdapter secondaryAdapter) {
    instance.sheetMusicContentAdapter = secondaryAdapter;
  }
}
