/*
 * Creates UserProfileInteractor objects for Dagger from six providers: the user repository, field
 * validation, the Facebook and Google sign-in repositories, the API repository and the schedulers.
 * The constructor or create stores the providers. get resolves all six in declaration order and
 * passes them to newInstance, which forwards them unchanged to the interactor constructor. Nothing
 * is resolved until get is called, so building the factory does not build any dependency.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.FacebookAuthRepository;
import com.lantato.data.repository.GoogleAuthRepository;
import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserProfileInteractor_Factory implements Factory<UserProfileInteractor> {
  /**
   * This is the first of six provider fields, and each one is resolved once per get call.
   */
  private Provider<UserRepository> userRepository;

  private Provider<FieldValidatorInteractor> fieldValidatorInteractor;

  private Provider<FacebookAuthRepository> facebookAuthRepository;

  private Provider<GoogleAuthRepository> googleAuthRepository;

  private Provider<LantatoApiRepository> lantatoApiRepository;

  private Provider<AppSchedulers> appSchedulers;

  public UserProfileInteractor_Factory(Provider<UserRepository> userRepository,
      Provider<FieldValidatorInteractor> fieldValidatorInteractor,
      Provider<FacebookAuthRepository> facebookAuthRepository,
      Provider<GoogleAuthRepository> googleAuthRepository,
      Provider<LantatoApiRepository> lantatoApiRepository,
      Provider<AppSchedulers> appSchedulers) {
    this.userRepository = userRepository;
    this.fieldValidatorInteractor = fieldValidatorInteractor;
    this.facebookAuthRepository = facebookAuthRepository;
    this.googleAuthRepository = googleAuthRepository;
    this.lantatoApiRepository = lantatoApiRepository;
    this.appSchedulers = appSchedulers;
  }

  /**
   * A static entry point that only wraps the constructor. Its parameter order is the order get
   * later uses to resolve the providers.
   */
  public static UserProfileInteractor_Factory create(Provider<UserRepository> userRepository,
      Provider<FieldValidatorInteractor> fieldValidatorInteractor,
      Provider<FacebookAuthRepository> facebookAuthRepository,
      Provider<GoogleAuthRepository> googleAuthRepository,
      Provider<LantatoApiRepository> lantatoApiRepository,
      Provider<AppSchedulers> appSchedulers) {
    return new UserProfileInteractor_Factory(userRepository, fieldValidatorInteractor,
        facebookAuthRepository, googleAuthRepository, lantatoApiRepository, appSchedulers);
  }

  @Override
  public UserProfileInteractor get() {
    // Each provider is dereferenced without a check, so a provider passed in as null throws
    // NullPointerException here. Every call returns a distinct interactor.
    return newInstance(userRepository.get(), fieldValidatorInteractor.get(),
        facebookAuthRepository.get(), googleAuthRepository.get(), lantatoApiRepository.get(), appSchedulers.get());
  }

  /**
   * Forwards its six arguments positionally to the interactor constructor. When that constructor
   * changes, this signature and get must change with it.
   */
  public static UserProfileInteractor newInstance(UserRepository userRepository,
      FieldValidatorInteractor fieldValidatorInteractor,
      FacebookAuthRepository facebookAuthRepository,
      GoogleAuthRepository googleAuthRepository,
      LantatoApiRepository lantatoApiRepository,
      AppSchedulers appSchedulers) {
    return new UserProfileInteractor(userRepository, fieldValidatorInteractor,facebookAuthRepository,googleAuthRepository,lantatoApiRepository,appSchedulers);
  }
}
