/*
 * Has no methods; the factory sets the inherited auth interactor through the base presenter's
 * injector instead.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByFirstPublicationPresenter_MembersInjector {
}
