/*
 * Supplies AddAdvancedFilterAdapter instances to Dagger. get delegates to newInstance, which calls
 * the no-argument constructor. Each call therefore yields a new adapter, and the factory itself
 * keeps no state.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddAdvancedFilterAdapter_Factory implements Factory<AddAdvancedFilterAdapter> {
  @Override
  public AddAdvancedFilterAdapter get() {
    return newInstance();
  }

  // Static, so callers can build the adapter without holding a factory instance.
  public static AddAdvancedFilterAdapter newInstance() {
    return new AddAdvancedFilterAdapter();
  }
}
