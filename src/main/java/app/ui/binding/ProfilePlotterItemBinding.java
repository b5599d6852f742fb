/*
 * Binds a list row layout that shows a title, a date, a map image, three detail texts grouped by a
 * Flow helper, edit and delete texts, a divider and an arrow. inflate inflates the layout and
 * calls bind. bind resolves all 11 required children in a fixed order. It returns a binding only
 * when every child is present; otherwise it throws a NullPointerException naming the first missing
 * one. Each public field is final and non-null once the binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ProfilePlotterItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowRight;

    /**
     * Held as a plain View, so any view type under this id passes the lookup. Only its absence
     * makes bind fail.
     */
    @NonNull
    public final View buttonDivider;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView avgSpeed;

    @NonNull
    public final TextView detailDistance;

    @NonNull
    public final TextView detailDuration;

    /**
     * A Flow is a ConstraintLayout helper that arranges the views it references. It is bound here
     * like any other child, and bind fails if it is removed from the layout.
     */
    @NonNull
    public final Flow detailsRow;

    @NonNull
    public final TextView edit;

    /**
     * Filled from the constructor parameter named map, which bind looks up under the plotter_map
     * id.
     */
    @NonNull
    public final ShapeableImageView plotterMap;

    @NonNull
    public final TextView title;

    private ProfilePlotterItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowRight,
            @NonNull View buttonDivider,
            @NonNull TextView date,
            @NonNull TextView delete,
            @NonNull TextView avgSpeed,
            @NonNull TextView detailDistance,
            @NonNull TextView detailDuration,
            @NonNull Flow detailsRow,
            @NonNull TextView edit,
            @NonNull ShapeableImageView map,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.buttonDivider = buttonDivider;
        this.date = date;
        this.delete = delete;
        this.avgSpeed = avgSpeed;
        this.detailDistance = detailDistance;
        this.detailDuration = detailDuration;
        this.detailsRow = detailsRow;
        this.edit = edit;
        // The parameter map is stored under the field name plotterMap. A rename on either side
        // must keep this assignment in step.
        this.plotterMap = map;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilePlotterItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so the new row itself is returned, not the parent. It
        // is attached by hand only when attachToParent is true, and that requires a non-null
        // parent.
        View root = inflater.inflate(LayoutRes.profile_plotter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePlotterItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup. When a lookup returns null it still holds that id, which
        // the error path below reports.
        int id;
        id = ResourceIds.plotter_arrow_right;
        ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowRight != null) {
            id = ResourceIds.plotter_button_divider;
            // There is no cast for the divider, so only the null check can fail for this id.
            View buttonDivider = ViewBindings.findChildViewById(rootView, id);
            if (buttonDivider != null) {
                id = ResourceIds.plotter_date;
                TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (date != null) {
                    id = ResourceIds.plotter_delete;
                    TextView delete = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (delete != null) {
                        id = ResourceIds.plotter_detail_avg_speed;
                        TextView avgSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (avgSpeed != null) {
                            id = ResourceIds.plotter_detail_distance;
                            TextView detailDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (detailDistance != null) {
                                id = ResourceIds.plotter_detail_duration;
                                TextView detailDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (detailDuration != null) {
                                    id = ResourceIds.plotter_details_row;
                                    // The view under plotter_details_row must be a Flow, or this
                                    // cast throws ClassCastException instead of the missing-view
                                    // error.
                                    Flow detailsRow = (Flow) ViewBindings.findChildViewById(rootView, id);
                                    if (detailsRow != null) {
                                        id = ResourceIds.plotter_edit;
                                        TextView edit = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (edit != null) {
                                            id = ResourceIds.plotter_map;
                                            // The map must be a ShapeableImageView or a subclass
                                            // of it for the cast to succeed.
                                            ShapeableImageView map = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (map != null) {
                                                id = ResourceIds.plotter_title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (title != null) {
                                                    // Reached only when all 11 lookups returned views.
                                                    // The root cast needs rootView to be a
                                                    // ConstraintLayout.
                                                    return new ProfilePlotterItemBinding(
                                                            (ConstraintLayout) rootView,
                                                            arrowRight,
                                                            buttonDivider,
                                                            date,
                                                            delete,
                                                            avgSpeed,
                                                            detailDistance,
                                                            detailDuration,
                                                            detailsRow,
                                                            edit,
                                                            map,
                                                            title);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if plotter_edit is absent, the chain stops after the Flow lookup, id still
        // holds plotter_edit, and getResourceName turns it into the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no caller ever holds a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
