/*
 * Binds the empty state for the profile routes tab: an add link, a description, a title, and an
 * included badge layout wrapped by BadgeItemBinding. bind checks the four children in a fixed
 * order and stops at the first absent one, throwing with its resource name. inflate creates the
 * layout first and then calls bind. The root must be a ConstraintLayout, checked by a cast after
 * every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class ProfileTabRoutesEmptyBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView profileEmptyAddLink;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BadgeItemBinding unlockBadge;

    private ProfileTabRoutesEmptyBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView addLinkText,
        @NonNull TextView descText,
        @NonNull TextView titleText,
        @NonNull BadgeItemBinding unlockBadge
    ) {
        this.rootView = rootView;
        this.profileEmptyAddLink = addLinkText;
        this.descText = descText;
        this.titleText = titleText;
        this.unlockBadge = unlockBadge;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileTabRoutesEmptyBinding bind(@NonNull View rootView) {
        // Carries the ID of the lookup in progress out of the block when a view is missing.
        int id;
        missing: {
            id = ResourceIds.profile_empty_add_link;
            TextView addLinkText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addLinkText == null) {
                break missing;
            }
            id = ResourceIds.profile_empty_desc;
            TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missing;
            }
            id = ResourceIds.profile_empty_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missing;
            }
            // The badge is an included layout. Its root is found here and handed to
            // BadgeItemBinding.bind, which resolves that layout's own children.
            id = ResourceIds.profile_route_unlock_badge;
            View unlockBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (unlockBadgeView == null) {
                break missing;
            }
            BadgeItemBinding unlockBadge = BadgeItemBinding.bind(unlockBadgeView);
            return new ProfileTabRoutesEmptyBinding((ConstraintLayout) rootView, addLinkText, descText, titleText, unlockBadge);
        }

        // Only reached after a break. If a layout is missing both the description and the title,
        // the message names profile_empty_desc, since that lookup comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileTabRoutesEmptyBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // inflate is told not to attach, so it returns the new root. The optional attach follows
        // and needs a non-null parent.
        View root = inflater.inflate(LayoutRes.component_profile_tab_routes_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
