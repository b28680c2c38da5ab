/*
 * Holds the static setters that Dagger uses to place dependencies into three package-visible
 * fields of AllScoreRecordingFragment: a lazily resolved presenter, the local-file adapter and the
 * folder adapter. Each setter writes one field directly and returns nothing.
 */
package com.lantato.app.presentation.localFile.common.all;

import com.lantato.data.db.LocalFile;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AllScoreRecordingFragment_MembersInjector implements MembersInjector<AllScoreRecordingFragment> {
  @Override
  public void injectMembers(AllScoreRecordingFragment instance) {
    // Fields are set through the static methods of this class.
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.all.AllScoreRecordingFragment.daggerPresenter")
  public static void injectPresenter(AllScoreRecordingFragment instance,
      Lazy<AllScoreRecordingPresenter> presenter) {
    // Only the Lazy wrapper is stored, so the presenter is built when the fragment first calls
    // get() on it, not when the setter runs.
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.all.AllScoreRecordingFragment.filesAdapter")
  public static void injectLocalFileAdapter(AllScoreRecordingFragment instance,
      AllLocalFileAdapter localFileAdapter) {
    instance.filesAdapter = localFileAdapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.all.AllScoreRecordingFragment.folderAdapter")
  public static void injectFolderAdapter(AllScoreRecordingFragment instance,
      FolderAdapter<LocalFile> folderAdapter) {
    // The folder adapter is typed to LocalFile items, which satisfies FolderAdapter's bound that
    // its type extends FolderItem.
    instance.folderAdapter = folderAdapter;
  }
}
