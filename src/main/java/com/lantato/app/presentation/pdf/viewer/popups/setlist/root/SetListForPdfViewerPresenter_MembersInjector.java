/*
 * Defines no methods; the presenter's one injected field is set in its factory through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root;

import dagger.internal.DaggerGenerated;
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
public final class SetListForPdfViewerPresenter_MembersInjector {
}
