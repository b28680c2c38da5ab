/*
 * Derives a String from the String[] compare array. get() resolves the array from its provider and
 * passes it through the static provideLastPositionRepresentation to
 * ResourcesModule.provideLastPositionRepresentation, turning a null result into a
 * NullPointerException.
 */
package com.lantato.data.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourcesModule_ProvideLastPositionRepresentationFactory implements Factory<String> {
  /**
   * ResourcesModule_ProvideCompareArrayFactory in this package produces this String[] type, but
   * which provider is actually passed in is settled by the caller of create() or the constructor.
   */
  private Provider<String[]> compareArrayProvider;

  public ResourcesModule_ProvideLastPositionRepresentationFactory(
      Provider<String[]> compareArrayProvider) {
    this.compareArrayProvider = compareArrayProvider;
  }

  public static ResourcesModule_ProvideLastPositionRepresentationFactory create(
      Provider<String[]> compareArrayProvider) {
    return new ResourcesModule_ProvideLastPositionRepresentationFactory(compareArrayProvider);
  }

  @Override
  public String get() {
    return provideLastPositionRepresentation(compareArrayProvider.get());
  }

  public static String provideLastPositionRepresentation(String[] compareArray) {
    return Preconditions.checkNotNullFromProvides(ResourcesModule.INSTANCE.provideLastPositionRepresentation(compareArray));
  }
}
