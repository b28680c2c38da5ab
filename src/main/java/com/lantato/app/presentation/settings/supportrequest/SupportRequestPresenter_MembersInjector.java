/*
 * Empty holder with no methods; auth interactor injection happens through
 * BasePresenter_MembersInjector in the factory.
 */
package com.lantato.app.presentation.settings.supportrequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SupportRequestPresenter_MembersInjector {
}
