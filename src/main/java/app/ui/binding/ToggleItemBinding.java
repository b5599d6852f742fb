/*
 * Binds a toggle row layout: two inner ConstraintLayout containers, a pro badge image, a
 * MaterialSwitch, a primary and two secondary text views, and a login text, alongside the root
 * itself. bind checks each required child in a fixed order, with id tracking the current lookup.
 * The first absent child ends the labelled block, and the code after it throws with that child's
 * resource name. The root serves both as rootView and as contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ToggleItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout badgeAndTextContainer;

    @NonNull
    public final ConstraintLayout secondaryTextContainer;

    /**
     * The same object as rootView, because bind passes the root for both, so changes made through
     * either reach the same view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView proBadge;

    @NonNull
    public final MaterialSwitch toggle;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryTextLarge;

    @NonNull
    public final TextView secondaryTextSmall;

    @NonNull
    public final TextView loginText;

    private ToggleItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout badgeAndTextContainer,
        @NonNull ConstraintLayout secondaryTextContainer,
        @NonNull ConstraintLayout contentLayout,
        @NonNull ImageView proBadge,
        @NonNull MaterialSwitch toggle,
        @NonNull TextView primaryText,
        @NonNull TextView secondaryTextLarge,
        @NonNull TextView secondaryTextSmall,
        @NonNull TextView loginText
    ) {
        this.rootView = rootView;
        this.badgeAndTextContainer = badgeAndTextContainer;
        this.secondaryTextContainer = secondaryTextContainer;
        this.contentLayout = contentLayout;
        this.proBadge = proBadge;
        this.toggle = toggle;
        this.primaryText = primaryText;
        this.secondaryTextLarge = secondaryTextLarge;
        this.secondaryTextSmall = secondaryTextSmall;
        this.loginText = loginText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleItemBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it still holds the ID of the missing
        // child.
        int id;
        missing: {
            id = ResourceIds.clBadgeAndTextContainer;
            ConstraintLayout badgeAndTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeAndTextContainer == null) {
                break missing;
            }
            id = ResourceIds.clSecondaryTextContainer;
            ConstraintLayout secondaryTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondaryTextContainer == null) {
                break missing;
            }
            // The root is cast here, after the two container lookups. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException only when both containers
            // exist, and before the remaining lookups.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ResourceIds.ivProBadge;
            ImageView proBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (proBadge == null) {
                break missing;
            }
            id = ResourceIds.toggle;
            MaterialSwitch toggle = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missing;
            }
            id = ResourceIds.toggle_primary_text;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missing;
            }
            id = ResourceIds.toggle_secondary_text_large;
            TextView secondaryTextLarge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryTextLarge == null) {
                break missing;
            }
            id = ResourceIds.toggle_secondary_text_small;
            TextView secondaryTextSmall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryTextSmall == null) {
                break missing;
            }
            // This last lookup returns from inside the block when the view is found. A null falls
            // out of the block to the throw, with id still set to tvLogIn.
            id = ResourceIds.tvLogIn;
            TextView loginText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loginText != null) {
                return new ToggleItemBinding(
                    contentLayout,
                    badgeAndTextContainer,
                    secondaryTextContainer,
                    contentLayout,
                    proBadge,
                    toggle,
                    primaryText,
                    secondaryTextLarge,
                    secondaryTextSmall,
                    loginText
                );
            }
        }
        // Example: for a layout with every view but toggle_secondary_text_small, the checks stop
        // at that lookup and the login text is never searched for. The message then ends with that
        // ID's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
