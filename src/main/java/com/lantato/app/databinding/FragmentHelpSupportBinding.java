/*
 * Wraps a view tree with a LinearLayout root and exposes one optional ImageView and five required
 * children: a FrameLayout and four TextViews. inflate builds the tree from
 * R.layout.fragment_help_support and passes its root to bind. bind fetches the optional image
 * first and continues whatever the result. It then checks the five required views in order and
 * throws with the resource name of the first one that is absent.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lantato.app.R;

public final class FragmentHelpSupportBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    @androidx.annotation.Nullable
    public final ImageView headerIcon;
    @androidx.annotation.NonNull
    public final FrameLayout faqsWrapper;
    @androidx.annotation.NonNull
    public final TextView debuggingInformationText;
    @androidx.annotation.NonNull
    public final TextView faqsText;
    @androidx.annotation.NonNull
    public final TextView reportOffensiveContentText;
    @androidx.annotation.NonNull
    public final TextView supportRequestText;

    /**
     * Only headerIcon may arrive as null; bind has checked every other argument.
     */
    private FragmentHelpSupportBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.Nullable ImageView headerIcon, @androidx.annotation.NonNull FrameLayout faqsWrapper, @androidx.annotation.NonNull TextView debuggingInformationText, @androidx.annotation.NonNull TextView faqsText, @androidx.annotation.NonNull TextView reportOffensiveContentText, @androidx.annotation.NonNull TextView supportRequestText) {
        this.rootView = rootView;
        this.headerIcon = headerIcon;
        this.faqsWrapper = faqsWrapper;
        this.debuggingInformationText = debuggingInformationText;
        this.faqsText = faqsText;
        this.reportOffensiveContentText = reportOffensiveContentText;
        this.supportRequestText = supportRequestText;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentHelpSupportBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the inflated root itself, which bind requires, instead of parent.
        View root = inflater.inflate(R.layout.fragment_help_support, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, as addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentHelpSupportBinding bind(@androidx.annotation.NonNull View rootView) {
            int id;
            missingId: {
                    // id is set here but replaced on the next line before any check, so a missing
                    // header image can never appear in the error message.
                    id = R.id.synconfly_header_image_view;
                    // No null check follows: an absent header image leaves headerIcon null and
                    // binding carries on.
                    ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
                    id = R.id.faqsWrapper;
                    FrameLayout faqsWrapper = ViewBindings.findChildViewById(rootView, id);
                    // From here each miss jumps to the break with id naming the missing view; for
                    // example, a missing tvFaqs gives com.lantato.app:id/tvFaqs.
                    if (faqsWrapper != null) {
                            id = R.id.tvDebuggingInformation;
                            TextView debuggingInformationText = ViewBindings.findChildViewById(rootView, id);
                            if (debuggingInformationText != null) {
                                    id = R.id.tvFaqs;
                                    TextView faqsText = ViewBindings.findChildViewById(rootView, id);
                                    if (faqsText != null) {
                                            id = R.id.tvReportOffensiveContent;
                                            TextView reportOffensiveContentText = ViewBindings.findChildViewById(rootView, id);
                                            if (reportOffensiveContentText != null) {
                                                    id = R.id.tvSupportRequest;
                                                    TextView supportRequestText = ViewBindings.findChildViewById(rootView, id);
                                                    if (supportRequestText != null) {
                                                            // Casting requires a LinearLayout root; another root
                                                            // type throws ClassCastException.
                                                            return new FragmentHelpSupportBinding((LinearLayout) rootView, headerIcon, faqsWrapper, debuggingInformationText, faqsText, reportOffensiveContentText, supportRequestText);
                                                    }
                                            }
                                    }
                            }
                    }
                    break missingId;
            }
            String missingId = rootView.getResources().getResourceName(id);
            // NullPointerException is thrown for any of the five required views; only the message
            // says which one.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
