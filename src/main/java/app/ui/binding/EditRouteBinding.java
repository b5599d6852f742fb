/*
 * Binds the route editing screen. It covers a header with back, reverse and delete controls,
 * distance, duration and fuel readouts, an undo button, two popup containers, and a nested binding
 * for an included sheet. bind resolves twenty-one ids in a fixed order and builds the instance
 * only when all are found; otherwise it throws with the first missing id. inflate inflates the
 * screen layout and hands its root to bind. The nested EditRouteBinding2 is created partway
 * through, so its bind call runs before the outer checks that follow it. The root must be a
 * ConstraintLayout.
 */
package app.ui.binding;

public final class EditRouteBinding {

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final com.core.nautical.widget.ClickableImageView backButton;

    /**
     * Holds a binding object, not a view. Its root is the view found under bottomsheet_edit_route,
     * and its children are reached through that binding's own fields.
     */
    @androidx.annotation.NonNull
    public final EditRouteBinding2 editRouteInclude;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout editRouteContainer;

    /**
     * Typed as plain View, so bind does no cast and any view class under clickArea is accepted.
     * The same holds for separator and trashcanArea.
     */
    @androidx.annotation.NonNull
    public final android.view.View clickArea;

    @androidx.annotation.NonNull
    public final android.widget.TextView distanceText;

    @androidx.annotation.NonNull
    public final android.widget.TextView distanceLabel;

    @androidx.annotation.NonNull
    public final android.widget.TextView durationText;

    @androidx.annotation.NonNull
    public final android.widget.TextView durationLabel;

    /**
     * Filled from the constructor parameter undoButton: the view found under edit_route_undo, cast
     * to Button.
     */
    @androidx.annotation.NonNull
    public final android.widget.Button editRouteUndo;

    @androidx.annotation.NonNull
    public final android.widget.TextView fuelText;

    @androidx.annotation.NonNull
    public final android.widget.TextView fuelLabel;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout popup1;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout popup2;

    @androidx.annotation.NonNull
    public final com.core.nautical.widget.ClickableImageView reverseButton;

    @androidx.annotation.NonNull
    public final android.widget.TextView reverseLabel;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout reverseWrapper;

    /**
     * Filled from the constructor parameter trashcanButton, found under route_edit_trashcan.
     * trashcanArea is a separate view, found under trashcan_area.
     */
    @androidx.annotation.NonNull
    public final com.core.nautical.widget.ClickableImageView routeEditTrashcan;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout routeHeader;

    @androidx.annotation.NonNull
    public final android.view.View separator;

    @androidx.annotation.NonNull
    public final android.view.View trashcanArea;

    /**
     * Stores twenty-one children plus the root. Seven parameters are TextViews and four are
     * LinearLayouts, so a swapped argument still compiles. The call at the end of bind must keep
     * this exact order.
     */
    private EditRouteBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull com.core.nautical.widget.ClickableImageView backButton, @androidx.annotation.NonNull EditRouteBinding2 editRouteInclude, @androidx.annotation.NonNull android.widget.LinearLayout editRouteContainer, @androidx.annotation.NonNull android.view.View clickArea, @androidx.annotation.NonNull android.widget.TextView distanceText, @androidx.annotation.NonNull android.widget.TextView distanceLabel, @androidx.annotation.NonNull android.widget.TextView durationText, @androidx.annotation.NonNull android.widget.TextView durationLabel, @androidx.annotation.NonNull android.widget.Button undoButton, @androidx.annotation.NonNull android.widget.TextView fuelText, @androidx.annotation.NonNull android.widget.TextView fuelLabel, @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline guideline, @androidx.annotation.NonNull android.widget.LinearLayout popup1, @androidx.annotation.NonNull android.widget.LinearLayout popup2, @androidx.annotation.NonNull com.core.nautical.widget.ClickableImageView reverseButton, @androidx.annotation.NonNull android.widget.TextView reverseLabel, @androidx.annotation.NonNull android.widget.LinearLayout reverseWrapper, @androidx.annotation.NonNull com.core.nautical.widget.ClickableImageView trashcanButton, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout routeHeader, @androidx.annotation.NonNull android.view.View separator, @androidx.annotation.NonNull android.view.View trashcanArea) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.editRouteInclude = editRouteInclude;
        this.editRouteContainer = editRouteContainer;
        this.clickArea = clickArea;
        this.distanceText = distanceText;
        this.distanceLabel = distanceLabel;
        this.durationText = durationText;
        this.durationLabel = durationLabel;
        this.editRouteUndo = undoButton;
        this.fuelText = fuelText;
        this.fuelLabel = fuelLabel;
        this.guideline = guideline;
        this.popup1 = popup1;
        this.popup2 = popup2;
        this.reverseButton = reverseButton;
        this.reverseLabel = reverseLabel;
        this.reverseWrapper = reverseWrapper;
        this.routeEditTrashcan = trashcanButton;
        this.routeHeader = routeHeader;
        this.separator = separator;
        this.trashcanArea = trashcanArea;
    }

    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EditRouteBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The first view that is not found breaks out with its id left in id.
        int id;
        missingId: {
            id = app.res.ResourceIds.back_image;
            com.core.nautical.widget.ClickableImageView backButton = (com.core.nautical.widget.ClickableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = app.res.ResourceIds.bottomsheet_edit_route;
            // No cast here, so any view class under bottomsheet_edit_route passes this step. It is
            // handed on as a plain View.
            android.view.View editRouteInclude = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editRouteInclude == null) {
                break missingId;
            }
            // The include is bound as soon as its root view is found, before the remaining lookups
            // run. It is therefore bound even on a call that later stops at a missing view.
            // Whatever EditRouteBinding2.bind does about its own children happens here, ahead
            // of the checks for every view listed after it.
            EditRouteBinding2 binding_editRouteInclude = EditRouteBinding2.bind(editRouteInclude);

            id = app.res.ResourceIds.bottomsheet_edit_route_container;
            android.widget.LinearLayout editRouteContainer = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editRouteContainer == null) {
                break missingId;
            }

            // These lookups use the outer root, so they also search inside the included sheet's
            // subtree. An id repeated there can match whichever copy lies in the earlier child.
            id = app.res.ResourceIds.clickArea;
            android.view.View clickArea = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }

            id = app.res.ResourceIds.distance;
            android.widget.TextView distanceText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = app.res.ResourceIds.distance_label;
            android.widget.TextView distanceLabel = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (distanceLabel == null) {
                break missingId;
            }

            id = app.res.ResourceIds.duration;
            android.widget.TextView durationText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = app.res.ResourceIds.duration_label;
            android.widget.TextView durationLabel = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (durationLabel == null) {
                break missingId;
            }

            // Cast to Button, so a view of another class under edit_route_undo throws
            // ClassCastException instead of the missing-view message.
            id = app.res.ResourceIds.edit_route_undo;
            android.widget.Button undoButton = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (undoButton == null) {
                break missingId;
            }

            id = app.res.ResourceIds.fuel;
            android.widget.TextView fuelText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fuelText == null) {
                break missingId;
            }

            id = app.res.ResourceIds.fuel_label;
            android.widget.TextView fuelLabel = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fuelLabel == null) {
                break missingId;
            }

            id = app.res.ResourceIds.guideline;
            androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // popup1 and popup2 are found by distinct ids. Their order matters only for which one
            // is named when both are absent.
            id = app.res.ResourceIds.popup1;
            android.widget.LinearLayout popup1 = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (popup1 == null) {
                break missingId;
            }

            id = app.res.ResourceIds.popup2;
            android.widget.LinearLayout popup2 = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (popup2 == null) {
                break missingId;
            }

            id = app.res.ResourceIds.route_edit_reverse;
            com.core.nautical.widget.ClickableImageView reverseButton = (com.core.nautical.widget.ClickableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (reverseButton == null) {
                break missingId;
            }

            id = app.res.ResourceIds.route_edit_reverse_label;
            android.widget.TextView reverseLabel = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (reverseLabel == null) {
                break missingId;
            }

            id = app.res.ResourceIds.route_edit_reverse_wrapper;
            android.widget.LinearLayout reverseWrapper = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (reverseWrapper == null) {
                break missingId;
            }

            id = app.res.ResourceIds.route_edit_trashcan;
            com.core.nautical.widget.ClickableImageView trashcanButton = (com.core.nautical.widget.ClickableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (trashcanButton == null) {
                break missingId;
            }

            id = app.res.ResourceIds.route_header;
            androidx.constraintlayout.widget.ConstraintLayout routeHeader = (androidx.constraintlayout.widget.ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (routeHeader == null) {
                break missingId;
            }

            // The id is separator_1 while the field is separator; a rename in the layout must use
            // this id.
            id = app.res.ResourceIds.separator_1;
            android.view.View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = app.res.ResourceIds.trashcan_area;
            android.view.View trashcanArea = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (trashcanArea == null) {
                break missingId;
            }

            // Only here is the root cast to ConstraintLayout, after all twenty-one lookups. The
            // nested binding built earlier is passed in as binding_editRouteInclude.
            return new EditRouteBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backButton,
                    binding_editRouteInclude, editRouteContainer, clickArea, distanceText,
                    distanceLabel, durationText, durationLabel, undoButton, fuelText, fuelLabel,
                    guideline, popup1, popup2, reverseButton, reverseLabel, reverseWrapper,
                    trashcanButton, routeHeader, separator, trashcanArea);
        }
        // The name reported is that of the first failing id in the order above. For example, it
        // ends in id/back_image if the back button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static EditRouteBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(app.res.LayoutRes.fragment_edit_route, parent, false);
        if (attachToParent) {
            // Added before bind, so a bind failure leaves the inflated view attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

}
