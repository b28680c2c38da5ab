/*
 * Declares a LinearLayout root field and returns it from getRoot, the single method ViewBinding
 * requires.
 */
package com.lantato.app.databinding;

public final class FragmentDialogUnsupporterFormatBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private android.widget.LinearLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
