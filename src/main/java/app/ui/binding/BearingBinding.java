/*
 * Holds typed references to the eight child views of a bearing panel whose root is a
 * ConstraintLayout, so callers reach each view through a public final field instead of repeated id
 * lookups. bind looks up each required child id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. Only when all eight are found does it call
 * the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class BearingBinding {

    /**
     * The view given to bind, after its cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final View bearingBackground;
    @NonNull public final ImageView offsetArrow;
    @NonNull public final TextView bearingDegrees;
    @NonNull public final ImageView stopButton;
    @NonNull public final ImageView previousWaypoint;
    @NonNull public final ImageView nextWaypoint;
    @NonNull public final TextView toPointLabel;
    @NonNull public final TextView offsetDegrees;

    /**
     * Parameters are named after the layout ids, while the fields use other names, so the mapping
     * is by position: bearingDirection becomes offsetArrow, bearingValue becomes bearingDegrees,
     * close becomes stopButton, leftArrow becomes previousWaypoint, rightArrow becomes
     * nextWaypoint and waypointBearing becomes offsetDegrees.
     */
    private BearingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bearingBackground,
            @NonNull ImageView bearingDirection,
            @NonNull TextView bearingValue,
            @NonNull ImageView close,
            @NonNull ImageView leftArrow,
            @NonNull ImageView rightArrow,
            @NonNull TextView toPointLabel,
            @NonNull TextView waypointBearing) {
        this.rootView = rootView;
        this.bearingBackground = bearingBackground;
        this.offsetArrow = bearingDirection;
        this.bearingDegrees = bearingValue;
        this.stopButton = close;
        this.previousWaypoint = leftArrow;
        this.nextWaypoint = rightArrow;
        this.toPointLabel = toPointLabel;
        this.offsetDegrees = waypointBearing;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BearingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the view that was missing; for
        // example, if bearing_value is absent, the first two lookups succeed and the message
        // reports bearing_value.
        int id;
        // Every break leaves this block, skips the return and reaches the throw below; a view that
        // has a matching id but another type fails its cast with ClassCastException instead.
        missingId: {
            id = ResourceIds.bearing_background;
            View bearingBackground = ViewBindings.findChildViewById(rootView, id);
            if (bearingBackground == null) {
                break missingId;
            }

            id = ResourceIds.bearing_direction;
            ImageView bearingDirection = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bearingDirection == null) {
                break missingId;
            }

            id = ResourceIds.bearing_value;
            TextView bearingValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bearingValue == null) {
                break missingId;
            }

            id = ResourceIds.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = ResourceIds.left_arrow;
            ImageView leftArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftArrow == null) {
                break missingId;
            }

            id = ResourceIds.right_arrow;
            ImageView rightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = ResourceIds.to_point_label;
            TextView toPointLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toPointLabel == null) {
                break missingId;
            }

            id = ResourceIds.waypoint_bearing;
            TextView waypointBearing = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (waypointBearing == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // ConstraintLayout, even when every child was found.
            return new BearingBinding((ConstraintLayout) rootView, bearingBackground,
                    bearingDirection, bearingValue, close, leftArrow, rightArrow, toPointLabel,
                    waypointBearing);
        }
        // Reached only after a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
