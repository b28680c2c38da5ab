/*
 * Produces FilesCorruptedDialogPublisher objects for Dagger: the stored AppSchedulers provider is
 * resolved inside get, and its value goes straight into the publisher constructor through
 * newInstance.
 */
package com.lantato.data.publisher;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilesCorruptedDialogPublisher_Factory implements Factory<FilesCorruptedDialogPublisher> {
  /**
   * Set once by the constructor and read on every get; a null provider here would only surface as
   * a NullPointerException when get runs.
   */
  private Provider<AppSchedulers> appSchedulersProvider;

  public FilesCorruptedDialogPublisher_Factory(Provider<AppSchedulers> appSchedulersProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
  }

  public static FilesCorruptedDialogPublisher_Factory create(
      Provider<AppSchedulers> appSchedulersProvider) {
    return new FilesCorruptedDialogPublisher_Factory(appSchedulersProvider);
  }

  @Override
  public FilesCorruptedDialogPublisher get() {
    return newInstance(appSchedulersProvider.get());
  }

  public static FilesCorruptedDialogPublisher newInstance(AppSchedulers appSchedulers) {
    return new FilesCorruptedDialogPublisher(appSchedulers);
  }
}
