/*
 * Sets the fragment's presenter field to a lazy holder around the presenter provider, so the
 * presenter is built on first use rather than at injection time.
 */
package com.lantato.app.presentation.library.popup;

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
public final class MultiSelectPopupFragment_MembersInjector implements MembersInjector<MultiSelectPopupFragment> {
    private final Provider<MultiSelectPopupPresenter> presenterProvider;

    public MultiSelectPopupFragment_MembersInjector(Provider<MultiSelectPopupPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MultiSelectPopupFragment instance) {
        // DoubleCheck.lazy caches the first value, so every later get on the field returns the
        // same presenter.
        injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    }

    // Writes the field directly, so it must stay visible from this package.
    @InjectedFieldSignature("com.lantato.app.presentation.library.popup.MultiSelectPopupFragment.daggerPresenter")
    public static void injectPresenter(MultiSelectPopupFragment instance,
                                       Lazy<MultiSelectPopupPresenter> presenter) {
        instance.daggerPresenter = presenter;
    }
}
