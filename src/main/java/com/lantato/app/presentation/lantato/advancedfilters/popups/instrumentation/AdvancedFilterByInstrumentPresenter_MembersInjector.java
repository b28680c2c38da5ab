/*
 * Has no methods; the instrument factory fills the inherited auth interactor through the base
 * presenter's injector.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByInstrumentPresenter_MembersInjector {
}
