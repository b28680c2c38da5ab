/*
 * Wraps a view tree with a LinearLayout root and exposes fifteen required children as public final
 * fields: a Button, six MaterialButtons, two MaterialButtonToggleGroups, a SwitchMaterial, a
 * LinearProgressIndicator and four TextViews. inflate builds the tree from
 * R.layout.fragment_dialog_sync_mode_selector and passes its root to bind, which may also be
 * called on a tree inflated elsewhere. bind searches for every child by ID in one fixed order,
 * stops at the first that is absent and throws with that ID's resource name. Only a complete set
 * reaches the private constructor.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lantato.app.R;

/**
 * All sixteen fields are final and set once in the constructor, so a binding never points at a
 * different view after bind returns.
 */
public final class FragmentDialogSyncModeSelectorBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final Button applyButton;
    @androidx.annotation.NonNull
    public final LinearProgressIndicator applyingProgressIndicator;
    @androidx.annotation.NonNull
    public final TextView applyingProgressText;
    /**
     * Bound from R.id.extra_button, so the field name and the layout ID differ and must be renamed
     * separately.
     */
    @androidx.annotation.NonNull
    public final MaterialButton extraButton;
    @androidx.annotation.NonNull
    public final SwitchMaterial deleteUnsyncdFilesSwitch;
    @androidx.annotation.NonNull
    public final MaterialButton keepAllButton;
    @androidx.annotation.NonNull
    public final MaterialButton keepSharedButton;
    /**
     * Bound from R.id.localFiles, a TextView that is distinct from localFilesToggleGroup below.
     */
    @androidx.annotation.NonNull
    public final TextView localFilesLabel;
    @androidx.annotation.NonNull
    public final MaterialButtonToggleGroup localFilesToggleGroup;
    @androidx.annotation.NonNull
    public final MaterialButton noneButton;
    /**
     * Bound from R.id.synconfly_local_files_toggle_group_button_extra_button_one; the short field
     * name and the long ID are separate names.
     */
    @androidx.annotation.NonNull
    public final MaterialButton extraButtonOne;
    /**
     * Same pattern as extraButtonOne, with the ID ending in extra_button_two.
     */
    @androidx.annotation.NonNull
    public final MaterialButton extraButtonTwo;
    /**
     * Bound from R.id.syncMode, a TextView, not from the toggle group that follows.
     */
    @androidx.annotation.NonNull
    public final TextView syncModeLabel;
    /**
     * Bound from R.id.synconfly_sync_mode_toggle_group, which differs from the field name.
     */
    @androidx.annotation.NonNull
    public final MaterialButtonToggleGroup syncModeToggleGroup;
    @androidx.annotation.NonNull
    public final TextView warningText;

    /**
     * Parameters follow the order in which bind finds the views. When a view is added, the field,
     * this signature, the lookup chain and the constructor call in bind all need the new entry.
     */
    private FragmentDialogSyncModeSelectorBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull Button applyButton, @androidx.annotation.NonNull LinearProgressIndicator applyingProgressIndicator, @androidx.annotation.NonNull TextView applyingProgressText, @androidx.annotation.NonNull MaterialButton extraButton, @androidx.annotation.NonNull SwitchMaterial deleteUnsyncdFilesSwitch, @androidx.annotation.NonNull MaterialButton keepAllButton, @androidx.annotation.NonNull MaterialButton keepSharedButton, @androidx.annotation.NonNull TextView localFilesLabel, @androidx.annotation.NonNull MaterialButtonToggleGroup localFilesToggleGroup, @androidx.annotation.NonNull MaterialButton noneButton, @androidx.annotation.NonNull MaterialButton extraButtonOne, @androidx.annotation.NonNull MaterialButton extraButtonTwo, @androidx.annotation.NonNull TextView syncModeLabel, @androidx.annotation.NonNull MaterialButtonToggleGroup syncModeToggleGroup, @androidx.annotation.NonNull TextView warningText) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.applyingProgressIndicator = applyingProgressIndicator;
        this.applyingProgressText = applyingProgressText;
        this.extraButton = extraButton;
        this.deleteUnsyncdFilesSwitch = deleteUnsyncdFilesSwitch;
        this.keepAllButton = keepAllButton;
        this.keepSharedButton = keepSharedButton;
        this.localFilesLabel = localFilesLabel;
        this.localFilesToggleGroup = localFilesToggleGroup;
        this.noneButton = noneButton;
        this.extraButtonOne = extraButtonOne;
        this.extraButtonTwo = extraButtonTwo;
        this.syncModeLabel = syncModeLabel;
        this.syncModeToggleGroup = syncModeToggleGroup;
        this.warningText = warningText;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentDialogSyncModeSelectorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's own root instead of parent, which bind needs;
        // parent is still used for layout parameters.
        View root = inflater.inflate(R.layout.fragment_dialog_sync_mode_selector, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, because addView is invoked
            // on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentDialogSyncModeSelectorBinding bind(@androidx.annotation.NonNull View rootView) {
            // Written just before each lookup, so after a failed lookup it names the view that was
            // missing rather than the last one found.
            int id;
            missingId: {
                    // The chain is strict: a null at any step skips every later lookup, so if
                    // applyButton is missing, none of the other fourteen views is searched.
                    id = R.id.applyButton;
                    Button applyButton = ViewBindings.findChildViewById(rootView, id);
                    if (applyButton != null) {
                            id = R.id.applyingProgressIndicator;
                            // findChildViewById is generic, so the result is cast to
                            // LinearProgressIndicator at this assignment. If the layout holds
                            // another view type under this ID, ClassCastException is thrown rather
                            // than the missing-view error.
                            LinearProgressIndicator applyingProgressIndicator = ViewBindings.findChildViewById(rootView, id);
                            if (applyingProgressIndicator != null) {
                                    id = R.id.applyingProgressText;
                                    TextView applyingProgressText = ViewBindings.findChildViewById(rootView, id);
                                    if (applyingProgressText != null) {
                                            // The error message uses this layout ID, not the field
                                            // name; a missing view here is reported as
                                            // com.lantato.app:id/extra_button.
                                            id = R.id.extra_button;
                                            MaterialButton extraButton = ViewBindings.findChildViewById(rootView, id);
                                            if (extraButton != null) {
                                                    id = R.id.deleteUnsyncdFilesSwitch;
                                                    SwitchMaterial deleteUnsyncdFilesSwitch = ViewBindings.findChildViewById(rootView, id);
                                                    if (deleteUnsyncdFilesSwitch != null) {
                                                            id = R.id.keepAllButton;
                                                            MaterialButton keepAllButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (keepAllButton != null) {
                                                                    id = R.id.keepSharedButton;
                                                                    MaterialButton keepSharedButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (keepSharedButton != null) {
                                                                            // Like the other renamed views, this lookup uses the
                                                                            // ID localFiles while the field is localFilesLabel.
                                                                            id = R.id.localFiles;
                                                                            TextView localFilesLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (localFilesLabel != null) {
                                                                                    // The toggle group is found by its own ID; the
                                                                                    // buttons inside it are bound as separate fields
                                                                                    // rather than reached through the group.
                                                                                    id = R.id.localFilesToggleGroup;
                                                                                    MaterialButtonToggleGroup localFilesToggleGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (localFilesToggleGroup != null) {
                                                                                            id = R.id.noneButton;
                                                                                            MaterialButton noneButton = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (noneButton != null) {
                                                                                                    id = R.id.synconfly_local_files_toggle_group_button_extra_button_one;
                                                                                                    MaterialButton extraButtonOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (extraButtonOne != null) {
                                                                                                            id = R.id.synconfly_local_files_toggle_group_button_extra_button_two;
                                                                                                            MaterialButton extraButtonTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (extraButtonTwo != null) {
                                                                                                                    id = R.id.syncMode;
                                                                                                                    TextView syncModeLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (syncModeLabel != null) {
                                                                                                                            id = R.id.synconfly_sync_mode_toggle_group;
                                                                                                                            MaterialButtonToggleGroup syncModeToggleGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (syncModeToggleGroup != null) {
                                                                                                                                    // Last lookup; control reaches the constructor only
                                                                                                                                    // when it succeeds, so a tree lacking just
                                                                                                                                    // warningText still fails.
                                                                                                                                    id = R.id.warningText;
                                                                                                                                    TextView warningText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (warningText != null) {
                                                                                                                                            // Casting the root to LinearLayout throws
                                                                                                                                            // ClassCastException if the tree was built with a
                                                                                                                                            // different root type, even when all fifteen
                                                                                                                                            // children exist.
                                                                                                                                            return new FragmentDialogSyncModeSelectorBinding((LinearLayout) rootView, applyButton, applyingProgressIndicator, applyingProgressText, extraButton, deleteUnsyncdFilesSwitch, keepAllButton, keepSharedButton, localFilesLabel, localFilesToggleGroup, noneButton, extraButtonOne, extraButtonTwo, syncModeLabel, syncModeToggleGroup, warningText);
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
                                                    }
                                            }
                                    }
                            }
                    }
                    // Every failed check falls out of the nested ifs to this break; a successful
                    // bind has already returned above.
                    break missingId;
            }
            // The name has the package:type/entry form, e.g. com.lantato.app:id/warningText when the
            // last lookup failed.
            String missingId = rootView.getResources().getResourceName(id);
            // The lookup failure becomes a NullPointerException, so the same exception type covers
            // all fifteen views and only the message differs.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
