/*
 * Supplies BookmarkSyncAdapter instances that depend on the local file repository. The provider is
 * stored unresolved and called only in get(), which forwards its value through newInstance() to
 * the constructor, producing a new adapter each time.
 */
package com.lantato.data.sync;

import com.lantato.data.repository.LocalFileRepository;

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
public final class BookmarkSyncAdapter_Factory implements Factory<BookmarkSyncAdapter> {
  private Provider<LocalFileRepository> localFileRepositoryProvider;

  public BookmarkSyncAdapter_Factory(Provider<LocalFileRepository> localFileRepositoryProvider) {
    this.localFileRepositoryProvider = localFileRepositoryProvider;
  }

  // Equivalent to the constructor with no validation; a null provider is only detected when get()
  // calls it.
  public static BookmarkSyncAdapter_Factory create(
      Provider<LocalFileRepository> localFileRepositoryProvider) {
    return new BookmarkSyncAdapter_Factory(localFileRepositoryProvider);
  }

  @Override
  public BookmarkSyncAdapter get() {
    return newInstance(localFileRepositoryProvider.get());
  }

  public static BookmarkSyncAdapter newInstance(LocalFileRepository localFileRepository) {
    return new BookmarkSyncAdapter(localFileRepository);
  }
}
