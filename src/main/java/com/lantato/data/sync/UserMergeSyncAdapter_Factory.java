/*
 * Supplies UserMergeSyncAdapter instances needing no dependencies: get() calls newInstance(),
 * which uses the no-argument constructor, returning a separate adapter on every call.
 */
package com.lantato.data.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserMergeSyncAdapter_Factory implements Factory<UserMergeSyncAdapter> {
  @Override
  public UserMergeSyncAdapter get() {
    return newInstance();
  }

  public static UserMergeSyncAdapter newInstance() {
    return new UserMergeSyncAdapter();
  }
}
