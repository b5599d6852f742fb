/*
 * Holds typed references to the six text views of a trip statistics layout: distance, speed and
 * time, each with a value view and a label view. The static bind method finds them under a
 * ConstraintLayout root in a fixed order. It builds the binding only when all six exist, and
 * otherwise throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class TripStatsBinding2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView distanceView;

    @NonNull
    public final TextView distanceLabel;

    @NonNull
    public final TextView speedView;

    @NonNull
    public final TextView speedLabel;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView timeLabel;

    /**
     * All parameters after the root are TextViews, so the argument order in bind is the only thing
     * that keeps each view in its matching field.
     */
    private TripStatsBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView distanceView,
            @NonNull TextView distanceLabel, @NonNull TextView speedView,
            @NonNull TextView speedLabel, @NonNull TextView timeView, @NonNull TextView timeLabel) {
        this.rootView = rootView;
        this.distanceView = distanceView;
        this.distanceLabel = distanceLabel;
        this.speedView = speedView;
        this.speedLabel = speedLabel;
        this.timeView = timeView;
        this.timeLabel = timeLabel;
    }

    /**
     * The getters return only the value views, under other names: getTripDuration returns timeView
     * and getAverageSpeed returns speedView. The labels are reachable only through the public
     * fields.
     */
    public TextView getTripDuration() { return timeView; }
    public TextView getDistance() { return distanceView; }
    public TextView getAverageSpeed() { return speedView; }


    /**
     * Looks up distance, then speed, then time, value before label each time. The first null stops
     * the chain, so with both tv_speed and tv_time absent the error names tv_speed.
     */
    @NonNull
    public static TripStatsBinding2 bind(@NonNull View rootView) {
        // Holds the id of the view looked up last, reported if it is missing
        int id;
        id = ResourceIds.tv_dist;
        TextView distanceView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (distanceView != null) {
            id = ResourceIds.tv_dist_label;
            TextView distanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (distanceLabel != null) {
                id = ResourceIds.tv_speed;
                TextView speedView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (speedView != null) {
                    id = ResourceIds.tv_speed_label;
                    TextView speedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (speedLabel != null) {
                        id = ResourceIds.tv_time;
                        TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (timeView != null) {
                            id = ResourceIds.tv_time_label;
                            TextView timeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (timeLabel != null) {
                                return new TripStatsBinding2((ConstraintLayout) rootView, distanceView,
                                        distanceLabel, speedView, speedLabel, timeView, timeLabel);
                            }
                        }
                    }
                }
            }
        }
        // The id still holds the last id looked up, which is the one that was missing. A root that
        // is not a ConstraintLayout fails with a ClassCastException only after all six lookups
        // succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
