/*
 * Declares no injection methods, so TermsAndAgreementsPresenter_Factory performs only the
 * auth-interactor injection from BasePresenter.
 */
package com.lantato.app.presentation.lantato.composition.popup.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TermsAndAgreementsPresenter_MembersInjector {
}
