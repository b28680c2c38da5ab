/*
 * Fills the fragment's two injectable fields from providers. The ScoreInfoAdapter is fetched on
 * every injection. The presenter is stored as a lazy holder, so it is not built until the fragment
 * first asks for it.
 */
package com.lantato.app.presentation.library.fileimport;

import com.lantato.app.presentation.scores.info.ScoreInfoAdapter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ImportMetadataEditFragmentInDialog_MembersInjector implements MembersInjector<ImportMetadataEditFragmentInDialog> {
    // Supplies the adapter; get is called once per injectMembers call.
    private final Provider<ScoreInfoAdapter> adapterProvider;

    // Not called during injection; the lazy holder calls it on first use.
    private final Provider<ImportMetadataEditPresenter> presenterProvider;

    public ImportMetadataEditFragmentInDialog_MembersInjector(
            Provider<ScoreInfoAdapter> adapterProvider,
            Provider<ImportMetadataEditPresenter> presenterProvider) {
        this.adapterProvider = adapterProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ImportMetadataEditFragmentInDialog instance) {
        injectScoreInfoAdapter(instance, adapterProvider.get());
        // DoubleCheck.lazy caches the first value, so repeated get calls on the fragment's field
        // return the same presenter instance.
        injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    }

    // These static setters assign the fragment's fields directly, so the fields must stay visible
    // from this package.
    @InjectedFieldSignature("com.lantato.app.presentation.library.fileimport.ImportMetadataEditFragmentInDialog.adapter")
    public static void injectScoreInfoAdapter(ImportMetadataEditFragmentInDialog instance,
                                              ScoreInfoAdapter adapter) {
        instance.adapter = adapter;
    }

    @InjectedFieldSignature("com.lantato.app.presentation.library.fileimport.ImportMetadataEditFragmentInDialog.daggerPresenter")
    public static void injectPresenter(ImportMetadataEditFragmentInDialog instance,
                                       Lazy<ImportMetadataEditPresenter> presenter) {
        instance.daggerPresenter = presenter;
    }
}
