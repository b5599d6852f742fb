/*
 * Binds an overlay view tree whose ConstraintLayout root holds an icon, a title, a text and a
 * link, all required. Only bind exists here, so the caller must pass an already inflated root.
 * bind checks icon, link, text and title in that order and throws naming the first id not found.
 * Its ids and view types match OverlayCompactBinding exactly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class OverlayInfoBinding {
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

    private OverlayInfoBinding(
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
     * rootView is cast to ConstraintLayout and searched for the four children; passing an ancestor
     * instead of the root breaks the cast.
     */
    @NonNull
    public static OverlayInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Writing id before each lookup keeps it pointing at the child whose search returned
            // null.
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

            return new OverlayInfoBinding((ConstraintLayout) rootView, overlayIcon, overlayLink,
                    overlayText, overlayTitle);
        }
        // For example, if tv_overlay_link is missing, only the icon was found and the message
        // names tv_overlay_link.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
