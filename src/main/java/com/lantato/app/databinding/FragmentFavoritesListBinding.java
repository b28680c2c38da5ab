/*
 * Declares a RelativeLayout root field and returns it from getRoot, the single method ViewBinding
 * requires.
 */
package com.lantato.app.databinding;

public final class FragmentFavoritesListBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private android.widget.RelativeLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }
}
