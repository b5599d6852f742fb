package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import j4.a_2;

/**
 * Holds references to the views of the bearing layout. It is built only through bind, with every
 * field non-null.
 */
public final class BearingBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final View bearingBackground;
    @NonNull public final ImageView bearingDirection;
    @NonNull public final TextView bearingValue;
    @NonNull public final ImageView close;
    @NonNull public final ImageView leftArrow;
    @NonNull public final ImageView rightArrow;
    @NonNull public final TextView toPointLabel;
    @NonNull public final TextView waypointBearing;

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
        this.bearingDirection = bearingDirection;
        this.bearingValue = bearingValue;
        this.close = close;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.toPointLabel = toPointLabel;
        this.waypointBearing = waypointBearing;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no inflate here, so the caller passes an already inflated view. It must be a
     * ConstraintLayout containing all eight views, or this throws.
     */
    @NonNull
    public static BearingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.bearing_background;
            // Kept as a plain View with no cast, so any view type is accepted under this ID. The
            // other lookups are cast and throw ClassCastException on a type mismatch.
            View bearingBackground = a_2.a(rootView, id);
            if (bearingBackground == null) {
                break missingId;
            }

            id = ResourceIds.bearing_direction;
            ImageView bearingDirection = (ImageView) a_2.a(rootView, id);
            if (bearingDirection == null) {
                break missingId;
            }

            id = ResourceIds.bearing_value;
            TextView bearingValue = (TextView) a_2.a(rootView, id);
            if (bearingValue == null) {
                break missingId;
            }

            id = ResourceIds.close;
            ImageView close = (ImageView) a_2.a(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = ResourceIds.left_arrow;
            ImageView leftArrow = (ImageView) a_2.a(rootView, id);
            if (leftArrow == null) {
                break missingId;
            }

            id = ResourceIds.right_arrow;
            ImageView rightArrow = (ImageView) a_2.a(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = ResourceIds.to_point_label;
            TextView toPointLabel = (TextView) a_2.a(rootView, id);
            if (toPointLabel == null) {
                break missingId;
            }

            id = ResourceIds.waypoint_bearing;
            TextView waypointBearing = (TextView) a_2.a(rootView, id);
            if (waypointBearing == null) {
                break missingId;
            }

            // Argument order must follow the constructor. ImageView and TextView parameters could
            // be swapped without a compile error.
            return new BearingBinding((ConstraintLayout) rootView, bearingBackground,
                    bearingDirection, bearingValue, close, leftArrow, rightArrow, toPointLabel,
                    waypointBearing);
        }
        // id still holds the last ID tried, so the message names the first missing view in lookup
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
