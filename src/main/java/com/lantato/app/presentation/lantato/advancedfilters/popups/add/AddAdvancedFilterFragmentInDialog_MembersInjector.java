/*
 * Holds static setters that write injected values straight into the fragment's daggerPresenter and
 * adapter fields, which is why those fields must be reachable from this package.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddAdvancedFilterFragmentInDialog_MembersInjector implements MembersInjector<AddAdvancedFilterFragmentInDialog> {
  // The presenter comes wrapped in Lazy, so setting the field builds nothing; the presenter is
  // created on the first Lazy.get call.
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterFragmentInDialog.daggerPresenter")
  public static void injectDaggerPresenter(AddAdvancedFilterFragmentInDialog instance,
      Lazy<AddAdvancedFilterPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }

  // Unlike the presenter, the adapter is passed in directly rather than through Lazy, so it
  // already exists when the field is set.
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterFragmentInDialog.adapter")
  public static void injectAdapter(AddAdvancedFilterFragmentInDialog instance,
      AddAdvancedFilterAdapter adapter) {
    instance.adapter = adapter;
  }

  @Override
  public void injectMembers(AddAdvancedFilterFragmentInDialog instance) {
  }
}
