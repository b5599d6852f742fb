/*
 * Binds an existing badge view, whose root must be a RelativeLayout, to its icon and text
 * children. There is no inflate method, so callers inflate the view themselves and pass it to
 * bind. bind throws, naming the first missing child, instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.ResourceIds;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

public final class BadgeItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView badgeIcon;

    @NonNull
    public final TextView badgeText;

    private BadgeItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView badgeIcon,
            @NonNull TextView badgeText) {
        this.rootView = rootView;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeItemBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so after a failed lookup the error message below names the
        // view that was not found.
        int id;
        id = ResourceIds.badge_icon;
        ShapeableImageView badgeIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeIcon != null) {
            id = ResourceIds.badge_text;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeText != null) {
                // The root cast requires a RelativeLayout, and any other root type throws
                // ClassCastException.
                return new BadgeItemBinding(
                        (RelativeLayout) rootView,
                        badgeIcon,
                        badgeText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
