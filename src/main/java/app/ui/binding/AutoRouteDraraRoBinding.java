/*
 * Binds a form layout with four numeric-style inputs, their unit and title labels, a toolbar
 * header and a save button. inflate inflates the layout and hands the root to bind. bind resolves
 * 15 required views in a fixed order and one optional scroll view. When a required view is absent,
 * bind throws a NullPointerException naming it, so a returned binding always has every non-null
 * field set. Only scrollView may be null, and code that uses it must check it first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class AutoRouteDraraRoBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText boatConsumesInput;

    @NonNull
    public final EditText safeDepthInput;

    @NonNull
    public final EditText safeHeightInput;

    @NonNull
    public final EditText speedInput;

    @NonNull
    public final MaterialToolbar header;

    /**
     * This is the one nullable field. It is null whenever the inflated layout has no view with the
     * scroll_view id, and callers must check it before use.
     */
    @Nullable
    public final ScrollView scrollView;

    @NonNull
    public final TextView boatConsumesLabel;

    @NonNull
    public final TextView knotsLabel;

    @NonNull
    public final TextView largeText;

    @NonNull
    public final TextView litersLabel;

    @NonNull
    public final TextView meters1Label;

    @NonNull
    public final TextView meters2Label;

    @NonNull
    public final TextView safeDepthLabel;

    @NonNull
    public final TextView safeHeightLabel;

    @NonNull
    public final TextView speedLabel;

    /**
     * The constructor stores the views as bind found them. scrollView is the only argument that
     * may be null.
     */
    private AutoRouteDraraRoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button saveButton,
            @NonNull EditText boatConsumesInput,
            @NonNull EditText safeDepthInput,
            @NonNull EditText safeHeightInput,
            @NonNull EditText speedInput,
            @NonNull MaterialToolbar header,
            @Nullable ScrollView scrollView,
            @NonNull TextView boatConsumesLabel,
            @NonNull TextView knotsLabel,
            @NonNull TextView largeText,
            @NonNull TextView litersLabel,
            @NonNull TextView meters1Label,
            @NonNull TextView meters2Label,
            @NonNull TextView safeDepthLabel,
            @NonNull TextView safeHeightLabel,
            @NonNull TextView speedLabel) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.boatConsumesInput = boatConsumesInput;
        this.safeDepthInput = safeDepthInput;
        this.safeHeightInput = safeHeightInput;
        this.speedInput = speedInput;
        this.header = header;
        this.scrollView = scrollView;
        this.boatConsumesLabel = boatConsumesLabel;
        this.knotsLabel = knotsLabel;
        this.largeText = largeText;
        this.litersLabel = litersLabel;
        this.meters1Label = meters1Label;
        this.meters2Label = meters2Label;
        this.safeDepthLabel = safeDepthLabel;
        this.safeHeightLabel = safeHeightLabel;
        this.speedLabel = speedLabel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument inflate overload here, so callers always choose a parent and
     * whether to attach to it.
     */
    @NonNull
    public static AutoRouteDraraRoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so the new root is returned and not the parent. When
        // attachToParent is true it is added manually, which requires a non-null parent.
        View root = inflater.inflate(LayoutRes.auto_route_boat_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoRouteDraraRoBinding bind(@NonNull View rootView) {
        // id tracks the most recently tried required id, so it names the missing view if a check
        // fails.
        int id;
        id = ResourceIds.btnSave;
        Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (saveButton != null) {
            id = ResourceIds.etBoatConsumes;
            EditText boatConsumesInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (boatConsumesInput != null) {
                id = ResourceIds.etSafeDepth;
                EditText safeDepthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (safeDepthInput != null) {
                    id = ResourceIds.etSafeHeight;
                    EditText safeHeightInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (safeHeightInput != null) {
                        id = ResourceIds.etSpeed;
                        EditText speedInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (speedInput != null) {
                            id = ResourceIds.menu_header;
                            MaterialToolbar header = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                            if (header != null) {
                                // The scroll view is optional in this layout, so it is not checked
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, ResourceIds.scroll_view);
                                // The optional lookup above passed its id directly and left id
                                // untouched. That keeps the error reporting for required views
                                // correct: id still holds menu_header until this line moves it on.
                                id = ResourceIds.tvBoatConsumes;
                                TextView boatConsumesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (boatConsumesLabel != null) {
                                    id = ResourceIds.tvKnots;
                                    TextView knotsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (knotsLabel != null) {
                                        id = ResourceIds.tvLargeText;
                                        TextView largeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (largeText != null) {
                                            id = ResourceIds.tvLiters;
                                            TextView litersLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (litersLabel != null) {
                                                id = ResourceIds.tvMeters1;
                                                TextView meters1Label = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (meters1Label != null) {
                                                    id = ResourceIds.tvMeters2;
                                                    TextView meters2Label = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (meters2Label != null) {
                                                        id = ResourceIds.tvSafeDepth;
                                                        TextView safeDepthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (safeDepthLabel != null) {
                                                            id = ResourceIds.tvSafeHeight;
                                                            TextView safeHeightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (safeHeightLabel != null) {
                                                                id = ResourceIds.tvSpeed;
                                                                TextView speedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (speedLabel != null) {
                                                                    // This point is reached only when all 15 required
                                                                    // views were found. rootView must be a
                                                                    // ConstraintLayout, or the root cast throws
                                                                    // ClassCastException.
                                                                    return new AutoRouteDraraRoBinding(
                                                                            (ConstraintLayout) rootView,
                                                                            saveButton,
                                                                            boatConsumesInput,
                                                                            safeDepthInput,
                                                                            safeHeightInput,
                                                                            speedInput,
                                                                            header,
                                                                            scrollView,
                                                                            boatConsumesLabel,
                                                                            knotsLabel,
                                                                            largeText,
                                                                            litersLabel,
                                                                            meters1Label,
                                                                            meters2Label,
                                                                            safeDepthLabel,
                                                                            safeHeightLabel,
                                                                            speedLabel);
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
                    }
                }
            }
        }

        // For example, if tvLiters is absent, id still holds that value here. getResourceName then
        // turns it into the full resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported by an exception rather than a null return. No
        // partial binding ever reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
