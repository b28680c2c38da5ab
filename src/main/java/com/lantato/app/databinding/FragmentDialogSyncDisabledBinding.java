/*
 * Wraps a view tree whose root is a LinearLayout and exposes its five required children, three
 * Buttons, an ImageView and a TextView, as public final fields. inflate builds the tree from
 * R.layout.fragment_dialog_sync_disabled and hands its root to bind, and bind can also be called
 * on a tree inflated elsewhere. bind looks each child up by ID in a fixed order and returns a
 * binding only when all five are present; otherwise it throws, naming the first ID it could not
 * find.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lantato.app.R;

public final class FragmentDialogSyncDisabledBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final Button dismissButton;
    @androidx.annotation.NonNull
    public final ImageView icon;
    @androidx.annotation.NonNull
    public final TextView message;
    @androidx.annotation.NonNull
    public final Button secondaryButton;
    @androidx.annotation.NonNull
    public final Button turnOnButton;

    /**
     * Private, so every instance comes from bind, which has already checked each view for null.
     */
    private FragmentDialogSyncDisabledBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull Button dismissButton, @androidx.annotation.NonNull ImageView icon, @androidx.annotation.NonNull TextView message, @androidx.annotation.NonNull Button secondaryButton, @androidx.annotation.NonNull Button turnOnButton) {
        this.rootView = rootView;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.message = message;
        this.secondaryButton = secondaryButton;
        this.turnOnButton = turnOnButton;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentDialogSyncDisabledBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than parent, while parent
        // still supplies layout parameters; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_dialog_sync_disabled, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentDialogSyncDisabledBinding bind(@androidx.annotation.NonNull View rootView) {
            // Set before each lookup so that, once a lookup fails, it still holds the ID that was
            // being searched for.
            int id;
            missingId: {
                    id = R.id.dismissButton;
                    Button dismissButton = ViewBindings.findChildViewById(rootView, id);
                    if (dismissButton != null) {
                            id = R.id.icon;
                            ImageView icon = ViewBindings.findChildViewById(rootView, id);
                            if (icon != null) {
                                    id = R.id.message;
                                    TextView message = ViewBindings.findChildViewById(rootView, id);
                                    if (message != null) {
                                            id = R.id.secondaryButton;
                                            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                            if (secondaryButton != null) {
                                                    id = R.id.turnOnButton;
                                                    Button turnOnButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (turnOnButton != null) {
                                                            // The cast requires the root to be a LinearLayout;
                                                            // any other root type throws ClassCastException
                                                            // here.
                                                            return new FragmentDialogSyncDisabledBinding((LinearLayout) rootView, dismissButton, icon, message, secondaryButton, turnOnButton);
                                                    }
                                            }
                                    }
                            }
                    }
                    break missingId;
            }
            // Reached only after a lookup returned null. The resource name has the
            // package:type/entry form, e.g. com.lantato.app:id/message.
            String missingId = rootView.getResources().getResourceName(id);
            // The exception type is the same for every missing view; only the appended resource
            // name tells them apart.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
