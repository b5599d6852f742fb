/*
 * Gives typed access to the views of the plotter detail layout: a toolbar plus seven rows, each
 * made of a value TextView, a LinearLayout container and a label TextView, all held in public
 * final fields under a ConstraintLayout root. inflate creates the layout from
 * LayoutRes.plotter_detail and hands its root to bind. bind resolves all twenty-two child ids in a
 * fixed order and either builds the binding or throws for the first id it cannot find. Callers use
 * getRoot to place the view and use the fields to fill in values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBindings;

public final class PlotterDetailBinding {

    /**
     * The root passed to bind, after its cast; getRoot returns it, and it is the view a caller
     * attaches or shows.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Found under the menu_header id, not under an id named after the toolbar.
     */
    @NonNull public final MaterialToolbar toolbar;
    /**
     * Each of the seven rows contributes a value, a container and a label field in this order,
     * which is also the order bind looks them up and the order the constructor receives them.
     */
    @NonNull public final TextView avgSpeed;
    @NonNull public final LinearLayout avgSpeedContainer;
    @NonNull public final TextView avgSpeedLabel;
    @NonNull public final TextView date;
    @NonNull public final LinearLayout dateContainer;
    @NonNull public final TextView dateLabel;
    @NonNull public final TextView distance;
    @NonNull public final LinearLayout distanceContainer;
    @NonNull public final TextView distanceLabel;
    @NonNull public final TextView duration;
    @NonNull public final LinearLayout durationContainer;
    @NonNull public final TextView durationLabel;
    @NonNull public final TextView maxSpeed;
    @NonNull public final LinearLayout maxSpeedContainer;
    @NonNull public final TextView maxSpeedLabel;
    @NonNull public final TextView start;
    @NonNull public final LinearLayout startContainer;
    @NonNull public final TextView startLabel;
    @NonNull public final TextView stop;
    @NonNull public final LinearLayout stopContainer;
    @NonNull public final TextView stopLabel;

    /**
     * Parameters match the fields one to one in declaration order; because many share the TextView
     * type, swapping two arguments would still compile, so the call in bind must keep this order.
     */
    private PlotterDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView avgSpeed,
            @NonNull LinearLayout avgSpeedContainer,
            @NonNull TextView avgSpeedLabel,
            @NonNull TextView date,
            @NonNull LinearLayout dateContainer,
            @NonNull TextView dateLabel,
            @NonNull TextView distance,
            @NonNull LinearLayout distanceContainer,
            @NonNull TextView distanceLabel,
            @NonNull TextView duration,
            @NonNull LinearLayout durationContainer,
            @NonNull TextView durationLabel,
            @NonNull TextView maxSpeed,
            @NonNull LinearLayout maxSpeedContainer,
            @NonNull TextView maxSpeedLabel,
            @NonNull TextView start,
            @NonNull LinearLayout startContainer,
            @NonNull TextView startLabel,
            @NonNull TextView stop,
            @NonNull LinearLayout stopContainer,
            @NonNull TextView stopLabel) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.avgSpeed = avgSpeed;
        this.avgSpeedContainer = avgSpeedContainer;
        this.avgSpeedLabel = avgSpeedLabel;
        this.date = date;
        this.dateContainer = dateContainer;
        this.dateLabel = dateLabel;
        this.distance = distance;
        this.distanceContainer = distanceContainer;
        this.distanceLabel = distanceLabel;
        this.duration = duration;
        this.durationContainer = durationContainer;
        this.durationLabel = durationLabel;
        this.maxSpeed = maxSpeed;
        this.maxSpeedContainer = maxSpeedContainer;
        this.maxSpeedLabel = maxSpeedLabel;
        this.start = start;
        this.startContainer = startContainer;
        this.startLabel = startLabel;
        this.stop = stop;
        this.stopContainer = stopContainer;
        this.stopLabel = stopLabel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlotterDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which bind needs to cast to ConstraintLayout; parent, when given, still supplies the
        // layout params, and the view is added by hand afterwards.
        View root = inflater.inflate(LayoutRes.plotter_detail, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if an id is missing the exception comes
            // after the view is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlotterDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first and breaks on null, so the block exits at the first missing
        // view with id naming it; when all views are present, the return inside the block is the
        // only way out without an exception.
        missingId: {
            // The toolbar is looked up first, so a layout lacking menu_header reports that id even
            // if other views are also missing.
            id = ResourceIds.menu_header;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_avg_speed;
            TextView avgSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (avgSpeed == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_avg_speed_container;
            // A view that has this id but a different class fails the cast with ClassCastException
            // rather than reaching the null check.
            LinearLayout avgSpeedContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (avgSpeedContainer == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_avg_speed_label;
            TextView avgSpeedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (avgSpeedLabel == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_date_container;
            LinearLayout dateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateContainer == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_date_label;
            TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_distance;
            TextView distance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_distance_container;
            LinearLayout distanceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (distanceContainer == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_distance_label;
            TextView distanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (distanceLabel == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_duration;
            TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_duration_container;
            LinearLayout durationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (durationContainer == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_duration_label;
            TextView durationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (durationLabel == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_max_speed;
            TextView maxSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxSpeed == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_max_speed_container;
            LinearLayout maxSpeedContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (maxSpeedContainer == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_max_speed_label;
            TextView maxSpeedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxSpeedLabel == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_start;
            TextView start = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_start_container;
            LinearLayout startContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (startContainer == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_start_label;
            TextView startLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (startLabel == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_stop;
            TextView stop = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stop == null) {
                break missingId;
            }

            id = ResourceIds.plotter_detail_stop_container;
            LinearLayout stopContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (stopContainer == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all twenty-two views
            // resolved.
            id = ResourceIds.plotter_detail_stop_label;
            TextView stopLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stopLabel == null) {
                break missingId;
            }

            // Casts the root itself, so binding a layout whose top view is not a ConstraintLayout
            // throws ClassCastException even though every child was found.
            return new PlotterDetailBinding((ConstraintLayout) rootView, toolbar, avgSpeed,
                    avgSpeedContainer, avgSpeedLabel, date, dateContainer, dateLabel, distance,
                    distanceContainer, distanceLabel, duration, durationContainer, durationLabel,
                    maxSpeed, maxSpeedContainer, maxSpeedLabel, start, startContainer, startLabel,
                    stop, stopContainer, stopLabel);
        }
        // getResourceName maps the integer id to its full package:type/name resource name, so a
        // missing plotter_detail_stop_label gives a name ending in id/plotter_detail_stop_label,
        // which the message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
