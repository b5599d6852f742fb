/*
 * Wraps an already-inflated view tree whose root is a ConstraintLayout and exposes seven of its
 * child views, found by resource ID, as final fields. The only entry point is bind, which looks up
 * each ID in a fixed order, casts each result to its widget type and passes them all to the
 * private constructor. If any lookup returns null, bind stops at that ID and throws an exception
 * carrying the ID's resource name, so a binding is never built with a view missing. Fields are set
 * once and never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for a layout with a {@link ConstraintLayout} root showing course over ground and speed.
 *
 * <p>
 * This class holds direct references to the root view and the views that carry an explicit ID.
 */
public final class CogSpeedBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cogLabel;

    @NonNull
    public final ShapeableImageView cogProIcon;

    @NonNull
    public final TextView cogValue;

    @NonNull
    public final ShapeableImageView collapsedStartButtonPlaceholder;

    @NonNull
    public final TextView speedLabel;

    @NonNull
    public final ShapeableImageView speedProIcon;

    @NonNull
    public final TextView speedValue;

    /**
     * Arguments are matched only by position, and several share a type (four TextViews, three
     * ShapeableImageViews), so swapping two of them here or in bind still compiles but wires the
     * wrong views. cogProPill and speedProPill, found under the cog_pro_pill and speed_pro_pill
     * IDs, are stored in cogProIcon and speedProIcon.
     */
    private CogSpeedBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView cogLabel,
        @NonNull ShapeableImageView cogProPill,
        @NonNull TextView cogValue,
        @NonNull ShapeableImageView collapsedStartButtonPlaceholder,
        @NonNull TextView speedLabel,
        @NonNull ShapeableImageView speedProPill,
        @NonNull TextView speedValue
    ) {
        this.rootView = rootView;
        this.cogLabel = cogLabel;
        this.cogProIcon = cogProPill;
        this.cogValue = cogValue;
        this.collapsedStartButtonPlaceholder = collapsedStartButtonPlaceholder;
        this.speedLabel = speedLabel;
        this.speedProIcon = speedProPill;
        this.speedValue = speedValue;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CogSpeedBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. When the block is left early it still holds the
        // ID of the missing view, which the code after the block reports.
        int id;

        missingId: {
            id = ResourceIds.cog_label;
            View viewCogLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewCogLabel == null) {
                break missingId;
            }
            // A view found under this ID but of another type fails here with ClassCastException,
            // not with the missing-view exception.
            TextView cogLabel = (TextView) viewCogLabel;

            id = ResourceIds.cog_pro_pill;
            View viewCogProPill = ViewBindings.findChildViewById(rootView, id);
            if (viewCogProPill == null) {
                break missingId;
            }
            ShapeableImageView cogProPill = (ShapeableImageView) viewCogProPill;

            id = ResourceIds.cog_value;
            View viewCogValue = ViewBindings.findChildViewById(rootView, id);
            if (viewCogValue == null) {
                break missingId;
            }
            TextView cogValue = (TextView) viewCogValue;

            id = ResourceIds.collapsed_start_button_placeholder;
            View viewCollapsedStartButtonPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewCollapsedStartButtonPlaceholder == null) {
                break missingId;
            }
            ShapeableImageView collapsedStartButtonPlaceholder = (ShapeableImageView) viewCollapsedStartButtonPlaceholder;

            id = ResourceIds.speed_label;
            View viewSpeedLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewSpeedLabel == null) {
                break missingId;
            }
            TextView speedLabel = (TextView) viewSpeedLabel;

            id = ResourceIds.speed_pro_pill;
            View viewSpeedProPill = ViewBindings.findChildViewById(rootView, id);
            if (viewSpeedProPill == null) {
                break missingId;
            }
            ShapeableImageView speedProPill = (ShapeableImageView) viewSpeedProPill;

            id = ResourceIds.speed_value;
            View viewSpeedValue = ViewBindings.findChildViewById(rootView, id);
            if (viewSpeedValue == null) {
                break missingId;
            }
            TextView speedValue = (TextView) viewSpeedValue;

            // Reached only when all seven lookups succeeded. A root that is not a ConstraintLayout
            // fails this cast with ClassCastException.
            return new CogSpeedBinding(
                (ConstraintLayout) rootView,
                cogLabel,
                cogProPill,
                cogValue,
                collapsedStartButtonPlaceholder,
                speedLabel,
                speedProPill,
                speedValue
            );
        }
        // Reached only through break missingId. Lookups run in a fixed order, so when several
        // views are missing only the first is named. For example, with cog_value and speed_label
        // both absent, the message names cog_value.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
