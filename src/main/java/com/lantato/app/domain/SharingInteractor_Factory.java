/*
 * Builds SharingInteractor objects for Dagger from ten providers: an Android Context, the API
 * repository, four share-related repositories, the local-file, set-list and user repositories, and
 * SharedPreferences. The constructor keeps the providers uncalled. get() asks each in field order
 * and passes the values to newInstance, which invokes the SharingInteractor constructor in the
 * same order and returns a new instance every time.
 */
package com.lantato.app.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.SetListRepository;
import com.lantato.data.repository.ShareAcceptRepository;
import com.lantato.data.repository.ShareRepository;
import com.lantato.data.repository.ShareUserRepository;
import com.lantato.data.repository.SharebackRepository;
import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharingInteractor_Factory implements Factory<SharingInteractor> {
  private Provider<Context> contextProvider;

  private Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  private Provider<ShareRepository> shareRepositoryProvider;

  private Provider<ShareAcceptRepository> shareAcceptRepositoryProvider;

  private Provider<ShareUserRepository> shareUserRepositoryProvider;

  private Provider<SharebackRepository> sharebackRepositoryProvider;

  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * SharedPreferences is injected as a ready object, so which preference store it reads is decided
   * by the provider binding, not here.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Providers are stored without null checks. A null one fails with a NullPointerException only
   * when get() reaches it.
   */
  public SharingInteractor_Factory(Provider<Context> contextProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<ShareAcceptRepository> shareAcceptRepositoryProvider,
      Provider<ShareUserRepository> shareUserRepositoryProvider,
      Provider<SharebackRepository> sharebackRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.shareAcceptRepositoryProvider = shareAcceptRepositoryProvider;
    this.shareUserRepositoryProvider = shareUserRepositoryProvider;
    this.sharebackRepositoryProvider = sharebackRepositoryProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharingInteractor get() {
    // Left-to-right evaluation calls contextProvider first and sharedPreferencesProvider last. A
    // throwing provider stops the remaining calls.
    return newInstance(contextProvider.get(), lantatoApiRepositoryProvider.get(), shareRepositoryProvider.get(), shareAcceptRepositoryProvider.get(), shareUserRepositoryProvider.get(), sharebackRepositoryProvider.get(), localFileRepositoryProvider.get(), setListRepositoryProvider.get(), userRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Parameter order mirrors the SharingInteractor constructor, so any change there must also be
   * made here, in get() and in the fields.
   */
  public static SharingInteractor newInstance(Context context,
      LantatoApiRepository lantatoApiRepository, ShareRepository shareRepository,
      ShareAcceptRepository shareAcceptRepository, ShareUserRepository shareUserRepository,
      SharebackRepository sharebackRepository, LocalFileRepository localFileRepository,
      SetListRepository setListRepository, UserRepository userRepository,
      SharedPreferences sharedPreferences) {
    return new SharingInteractor(context, lantatoApiRepository, shareRepository, shareAcceptRepository, shareUserRepository, sharebackRepository, localFileRepository, setListRepository, userRepository, sharedPreferences);
  }
}
