/*
 * Binds the anchor-guard screen layout to typed fields: two sheets with their action buttons and
 * texts, a toolbar header, limit and title texts, a vertical seek bar, two guidelines, a start
 * button and a spacer view. Each inflate overload inflates the layout and then calls bind. bind
 * resolves all 16 required children in a fixed order and builds the binding only when every one is
 * found. If any lookup returns null, it stops there and throws a NullPointerException that carries
 * the resource name of that view. A caller never receives a partially filled binding, so every
 * public field can be used without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.LayoutRes;
import app.res.ResourceIds;
import com.core.nautical.widget.VerticalSeekBar;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. After construction every
 * field is final and not null.
 */
public final class AnchorGuardConfigBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button configActionButton;

    @NonNull
    public final Button configCancelButton;

    @NonNull
    public final TextView configText;

    @NonNull
    public final Button runningActionButton;

    @NonNull
    public final TextView runningText;

    @NonNull
    public final ConstraintLayout configurationSheet;

    @NonNull
    public final MaterialToolbar header;

    @NonNull
    public final TextView lowerLimitText;

    @NonNull
    public final ConstraintLayout runningStateSheet;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView upperLimitText;

    @NonNull
    public final VerticalSeekBar distanceSeekBar;

    /**
     * Both guidelines are bound as required views. bind fails if either one is removed from the
     * layout, even though they only position other views.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Button startAnchorGuardButton;

    /**
     * Held as a plain View, so the layout may use any view type under this id without breaking the
     * lookup.
     */
    @NonNull
    public final View spacingView;

    private AnchorGuardConfigBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button configActionButton,
            @NonNull Button configCancelButton,
            @NonNull TextView configText,
            @NonNull Button runningActionButton,
            @NonNull TextView runningText,
            @NonNull ConstraintLayout configurationSheet,
            @NonNull MaterialToolbar header,
            @NonNull TextView lowerLimitText,
            @NonNull ConstraintLayout runningStateSheet,
            @NonNull TextView titleText,
            @NonNull TextView upperLimitText,
            @NonNull VerticalSeekBar distanceSeekBar,
            @NonNull Guideline guideline1,
            @NonNull Guideline guideline2,
            @NonNull Button startAnchorGuardButton,
            @NonNull View spacingView) {
        this.rootView = rootView;
        this.configActionButton = configActionButton;
        this.configCancelButton = configCancelButton;
        this.configText = configText;
        this.runningActionButton = runningActionButton;
        this.runningText = runningText;
        this.configurationSheet = configurationSheet;
        this.header = header;
        this.lowerLimitText = lowerLimitText;
        this.runningStateSheet = runningStateSheet;
        this.titleText = titleText;
        this.upperLimitText = upperLimitText;
        this.distanceSeekBar = distanceSeekBar;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.startAnchorGuardButton = startAnchorGuardButton;
        this.spacingView = spacingView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This overload builds a detached root. It is the same as calling the three-argument form with
     * no parent and attachToParent false, so the returned root has no parent and no parent-derived
     * layout parameters.
     */
    @NonNull
    public static AnchorGuardConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnchorGuardConfigBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the new root itself and not the parent.
        // When attachToParent is true the root is added manually, and parent must then be
        // non-null, or addView throws.
        View root = inflater.inflate(LayoutRes.anchor_guard_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnchorGuardConfigBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and is read only when a lookup fails. At that point
        // it still holds the id of the view that was not found.
        int id;
        id = ResourceIds.ag_config_action;
        // findChildViewById returns null when no descendant has the id. Each check below continues
        // only if the view was found, so the first miss skips every later lookup.
        Button configActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (configActionButton != null) {
            id = ResourceIds.ag_config_cancel;
            Button configCancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (configCancelButton != null) {
                id = ResourceIds.ag_config_text;
                TextView configText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (configText != null) {
                    id = ResourceIds.ag_running_action;
                    Button runningActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (runningActionButton != null) {
                        id = ResourceIds.ag_running_text;
                        TextView runningText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (runningText != null) {
                            id = ResourceIds.anchor_guard_configuration_sheet;
                            // Both sheets are bound as ConstraintLayout. If the layout ever uses
                            // another container type under these ids, the cast throws
                            // ClassCastException instead of the missing-view error.
                            ConstraintLayout configurationSheet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (configurationSheet != null) {
                                id = ResourceIds.anchor_guard_header;
                                MaterialToolbar header = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                if (header != null) {
                                    id = ResourceIds.anchor_guard_lower_limit;
                                    TextView lowerLimitText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (lowerLimitText != null) {
                                        id = ResourceIds.anchor_guard_running_state_sheet;
                                        ConstraintLayout runningStateSheet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (runningStateSheet != null) {
                                            id = ResourceIds.anchor_guard_title;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                id = ResourceIds.anchor_guard_upper_limit;
                                                TextView upperLimitText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (upperLimitText != null) {
                                                    id = ResourceIds.distance_seek_bar;
                                                    // The seek bar must be exactly a VerticalSeekBar or
                                                    // a subclass of it. A plain SeekBar under this id
                                                    // would fail the cast.
                                                    VerticalSeekBar distanceSeekBar = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
                                                    if (distanceSeekBar != null) {
                                                        id = ResourceIds.guideline1;
                                                        Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                        if (guideline1 != null) {
                                                            id = ResourceIds.guideline2;
                                                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                            if (guideline2 != null) {
                                                                id = ResourceIds.start_anchor_guard;
                                                                Button startAnchorGuardButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                if (startAnchorGuardButton != null) {
                                                                    id = ResourceIds.v_spacing;
                                                                    // There is no cast here, because the field type is
                                                                    // View. Only the null check can fail for this id.
                                                                    View spacingView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (spacingView != null) {
                                                                        // This point is reached only when all 16 lookups
                                                                        // succeed. rootView must itself be a
                                                                        // ConstraintLayout for the root cast to pass.
                                                                        return new AnchorGuardConfigBinding(
                                                                                (ConstraintLayout) rootView,
                                                                                configActionButton,
                                                                                configCancelButton,
                                                                                configText,
                                                                                runningActionButton,
                                                                                runningText,
                                                                                configurationSheet,
                                                                                header,
                                                                                lowerLimitText,
                                                                                runningStateSheet,
                                                                                titleText,
                                                                                upperLimitText,
                                                                                distanceSeekBar,
                                                                                guideline1,
                                                                                guideline2,
                                                                                startAnchorGuardButton,
                                                                                spacingView);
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
        }
        // Resources.getResourceName turns the numeric id into its full resource name. For example,
        // if the header lookup returned null, id still holds anchor_guard_header, and the message
        // names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported by throwing, not by returning null. Callers of bind and
        // inflate therefore never need to check the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
