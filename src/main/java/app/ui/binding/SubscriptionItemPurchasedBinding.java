/*
 * Binds a purchased-subscription list item into final fields: two images, a badge and a check
 * mark, plus status and title text views. inflate creates the layout detached and optionally adds
 * it to the parent before calling bind. bind resolves the four children in order, and the first
 * null one stops the search and leads to a NullPointerException naming that view's resource. A
 * root that is not a ConstraintLayout fails at the cast, which is reached only once every child
 * has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class SubscriptionItemPurchasedBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    private SubscriptionItemPurchasedBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView badgeImage,
        @NonNull ImageView checkImage,
        @NonNull TextView statusText,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.checkImage = checkImage;
        this.statusText = statusText;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionItemPurchasedBinding bind(@NonNull View root) {
        // Records the ID being looked up so the throw after the block can name it.
        int id;
        // Only assigned on the failure path, after the labelled block ends without returning.
        String missingId;

        missing:
        {
            id = ResourceIds.badge_image;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (badgeImage == null) {
                break missing;
            }

            id = ResourceIds.check_image;
            ImageView checkImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (checkImage == null) {
                break missing;
            }

            // If only the status view is absent, the first two checks pass and this one breaks.
            // The error names subscription_status, and the title is never looked up.
            id = ResourceIds.subscription_status;
            TextView statusText = (TextView) ViewBindings.findChildViewById(root, id);
            if (statusText == null) {
                break missing;
            }

            id = ResourceIds.subscription_title_label;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missing;
            }

            return new SubscriptionItemPurchasedBinding((ConstraintLayout) root, badgeImage, checkImage, statusText, titleText);
        }

        missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SubscriptionItemPurchasedBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false to inflate returns the layout root instead of parent, which bind relies
        // on. Attaching by hand needs a non-null parent.
        View root = inflater.inflate(LayoutRes.subscription_item_purchased, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
