/*
 * Binds an overlay view tree whose ConstraintLayout root holds an icon, a title, a text and a
 * link, all required. Only bind is offered, so the caller supplies an inflated root. bind resolves
 * icon, link, text and title in that order and throws naming the first missing id.
 * OverlayInfoBinding requires the same four ids and types, so a tree that satisfies one also
 * satisfies the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class OverlayCompactBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView overlayIcon;

    @NonNull
    public final TextView overlayLink;

    @NonNull
    public final TextView overlayText;

    @NonNull
    public final TextView overlayTitle;

    private OverlayCompactBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView overlayIcon,
            @NonNull TextView overlayLink,
            @NonNull TextView overlayText,
            @NonNull TextView overlayTitle
    ) {
        this.rootView = rootView;
        this.overlayIcon = overlayIcon;
        this.overlayLink = overlayLink;
        this.overlayText = overlayText;
        this.overlayTitle = overlayTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the ConstraintLayout root. A wrong root type throws ClassCastException only
     * after all four children were found.
     */
    @NonNull
    public static OverlayCompactBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each id is set before its lookup, so a null result leaves id on that child for the
            // error message.
            id = ResourceIds.iv_overlay_icon;
            ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (overlayIcon == null) {
                break missingId;
            }

            id = ResourceIds.tv_overlay_link;
            TextView overlayLink = ViewBindings.findChildViewById(rootView, id);
            if (overlayLink == null) {
                break missingId;
            }

            id = ResourceIds.tv_overlay_text;
            TextView overlayText = ViewBindings.findChildViewById(rootView, id);
            if (overlayText == null) {
                break missingId;
            }

            id = ResourceIds.tv_overlay_title;
            TextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
            if (overlayTitle == null) {
                break missingId;
            }

            return new OverlayCompactBinding((ConstraintLayout) rootView, overlayIcon, overlayLink,
                    overlayText, overlayTitle);
        }
        // For example, if only tv_overlay_title is absent, the first three lookups pass and the
        // message names tv_overlay_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
