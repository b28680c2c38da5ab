/*
 * Wraps a view tree with a LinearLayout root and exposes its children as public final fields: two
 * optional views, nine required views, and the toolbar as a LayoutLibraryToolbarBinding instead of
 * a plain view. inflate builds the tree from R.layout.fragment_library and passes its root to
 * bind. bind looks the children up in a fixed order. The two optional ones are fetched without a
 * check, while the required ones stop the chain at the first absence and lead to an exception
 * naming that ID. The toolbar view is handed on to LayoutLibraryToolbarBinding.bind before the
 * last two lookups.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lantato.app.R;
import com.lantato.core.ui.viewpager.DisableableViewPager;

public final class FragmentLibraryBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    @androidx.annotation.Nullable
    public final View bottomDivider;
    @androidx.annotation.NonNull
    public final ImageView multiAddToList;
    @androidx.annotation.NonNull
    public final ImageView multiDelete;
    @androidx.annotation.NonNull
    public final TextView multiDone;
    @androidx.annotation.NonNull
    public final ImageView multiMove;
    @androidx.annotation.NonNull
    public final TextView multiSelect;
    @androidx.annotation.Nullable
    public final LinearLayout multiSelectBottomBar;
    @androidx.annotation.NonNull
    public final LinearLayout multiSelectTopBar;
    @androidx.annotation.NonNull
    public final ImageView multiSend;
    @androidx.annotation.NonNull
    public final LayoutLibraryToolbarBinding toolbar;
    @androidx.annotation.NonNull
    public final View topDivider;
    @androidx.annotation.NonNull
    public final DisableableViewPager viewPager;

    /**
     * Parameter order mirrors the lookup order in bind, with the toolbar binding in place of the
     * raw toolbar view.
     */
    private FragmentLibraryBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.Nullable View bottomDivider, @androidx.annotation.NonNull ImageView multiAddToList, @androidx.annotation.NonNull ImageView multiDelete, @androidx.annotation.NonNull TextView multiDone, @androidx.annotation.NonNull ImageView multiMove, @androidx.annotation.NonNull TextView multiSelect, @androidx.annotation.Nullable LinearLayout multiSelectBottomBar, @androidx.annotation.NonNull LinearLayout multiSelectTopBar, @androidx.annotation.NonNull ImageView multiSend, @androidx.annotation.NonNull LayoutLibraryToolbarBinding toolbar, @androidx.annotation.NonNull View topDivider, @androidx.annotation.NonNull DisableableViewPager viewPager) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.multiAddToList = multiAddToList;
        this.multiDelete = multiDelete;
        this.multiDone = multiDone;
        this.multiMove = multiMove;
        this.multiSelect = multiSelect;
        this.multiSelectBottomBar = multiSelectBottomBar;
        this.multiSelectTopBar = multiSelectTopBar;
        this.multiSend = multiSend;
        this.toolbar = toolbar;
        this.topDivider = topDivider;
        this.viewPager = viewPager;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentLibraryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the inflated root, which bind needs, rather than parent.
        View root = inflater.inflate(R.layout.fragment_library, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, since addView is called on it
            // unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentLibraryBinding bind(@androidx.annotation.NonNull View rootView) {
            // Holds the ID of the lookup in progress, so on failure it names the missing view; the
            // two optional lookups never write to it.
            int id;
            missingId: {
                    // Passes R.id.bottomDivider directly and never assigns id, so this view can
                    // never be named in the error message.
                    View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottomDivider);
                    id = R.id.multiAddToList;
                    ImageView multiAddToList = ViewBindings.findChildViewById(rootView, id);
                    if (multiAddToList != null) {
                            id = R.id.multiDelete;
                            ImageView multiDelete = ViewBindings.findChildViewById(rootView, id);
                            if (multiDelete != null) {
                                    id = R.id.multiDone;
                                    TextView multiDone = ViewBindings.findChildViewById(rootView, id);
                                    if (multiDone != null) {
                                            id = R.id.multiMove;
                                            ImageView multiMove = ViewBindings.findChildViewById(rootView, id);
                                            if (multiMove != null) {
                                                    id = R.id.multiSelect;
                                                    TextView multiSelect = ViewBindings.findChildViewById(rootView, id);
                                                    if (multiSelect != null) {
                                                            // Same optional pattern: a missing bottom bar yields
                                                            // null and the chain continues to multiSelectTopBar.
                                                            LinearLayout multiSelectBottomBar = ViewBindings.findChildViewById(rootView, R.id.multiSelectBottomBar);
                                                            id = R.id.multiSelectTopBar;
                                                            LinearLayout multiSelectTopBar = ViewBindings.findChildViewById(rootView, id);
                                                            if (multiSelectTopBar != null) {
                                                                    id = R.id.multiSend;
                                                                    ImageView multiSend = ViewBindings.findChildViewById(rootView, id);
                                                                    if (multiSend != null) {
                                                                            id = R.id.toolbar;
                                                                            // Fetched as a plain View first; the null check
                                                                            // covers only the toolbar's own root, not anything
                                                                            // inside it.
                                                                            View toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                            if (toolbar != null) {
                                                                                    // Runs before topDivider and viewPager are checked,
                                                                                    // so the toolbar subtree is bound even if one of
                                                                                    // those later lookups fails and bind then throws.
                                                                                    com.lantato.app.databinding.LayoutLibraryToolbarBinding binding_toolbar = LayoutLibraryToolbarBinding.bind(toolbar);
                                                                                    id = R.id.topDivider;
                                                                                    View topDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (topDivider != null) {
                                                                                            id = R.id.viewPager;
                                                                                            // Typed as DisableableViewPager; if the view under
                                                                                            // this ID has another type, the assignment throws
                                                                                            // ClassCastException instead of the missing-view
                                                                                            // error.
                                                                                            DisableableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (viewPager != null) {
                                                                                                    // Casting requires the root to be a LinearLayout;
                                                                                                    // otherwise ClassCastException is thrown.
                                                                                                    return new FragmentLibraryBinding((LinearLayout) rootView, bottomDivider, multiAddToList, multiDelete, multiDone, multiMove, multiSelect, multiSelectBottomBar, multiSelectTopBar, multiSend, binding_toolbar, topDivider, viewPager);
                                                                                            }
                                                                                    }
                                                                            }
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
                    // Every failed required check falls through to this break; success has already
                    // returned.
                    break missingId;
            }
            String missingId = rootView.getResources().getResourceName(id);
            // For example, a tree lacking multiDone ends here with the message naming
            // com.lantato.app:id/multiDone; missing optional views never reach this line.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
