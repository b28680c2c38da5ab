/*
 * Supplies the app's StoreFlavor by delegating to the AppModule singleton. Both get and the static
 * provideStoreFlavor route through the same non-null check, so a null from the module raises an
 * exception instead of being injected.
 */
package com.lantato.app.di;

import com.lantato.app.domain.StoreFlavor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideStoreFlavorFactory implements Factory<StoreFlavor> {
  @Override
  public StoreFlavor get() {
    return provideStoreFlavor();
  }

  public static StoreFlavor provideStoreFlavor() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStoreFlavor());
  }
}
