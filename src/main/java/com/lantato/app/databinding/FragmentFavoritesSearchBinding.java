/*
 * Declares a FrameLayout root field and returns it from getRoot, the single method ViewBinding
 * requires.
 */
package com.lantato.app.databinding;

public final class FragmentFavoritesSearchBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private android.widget.FrameLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
}
