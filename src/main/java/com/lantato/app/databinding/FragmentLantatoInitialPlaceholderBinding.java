/*
 * Holds a LinearLayout root field and exposes it through getRoot, the single method ViewBinding
 * requires.
 */
package com.lantato.app.databinding;

public final class FragmentLantatoInitialPlaceholderBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private android.widget.LinearLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
