/*
 * Resolves the child views of an inflated ConstraintLayout into typed fields in one bind pass, so
 * callers reach the navigation card, wind forecast, barrier, guideline and map controls without
 * repeated lookups. Included layouts are wrapped by handing their views to the matching binding's
 * bind method. Map controls are optional. Every other lookup is required, and a missing one ends
 * in an exception naming its resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class BottomNavigationBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final BearingBinding navigationCard;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final WindForecastBinding windForecast;

    @NonNull
    public final Barrier windHudBarrier;

    /**
     * Nullable: it stays null when the root has no child with the map-buttons ID, so callers must
     * check it before use.
     */
    public final MapControlsBinding2 mapControls;

    /**
     * bind passes the root twice, once as rootView and once as container, so both fields point at
     * the same ConstraintLayout.
     */
    private BottomNavigationBinding(
        @NonNull ConstraintLayout rootView,
        MapControlsBinding2 mapButtons,
        @NonNull BearingBinding navigation,
        @NonNull WindForecastBinding windHud,
        @NonNull Barrier windHudBarrier,
        @NonNull ConstraintLayout container,
        @NonNull Guideline spacerGuideline
    ) {
        this.rootView = rootView;
        this.mapControls = mapButtons;
        this.navigationCard = navigation;
        this.windForecast = windHud;
        this.windHudBarrier = windHudBarrier;
        this.container = container;
        this.bottomGuideline = spacerGuideline;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavigationBinding bind(@NonNull View root) {
        // Holds the ID of the lookup in progress. When a required view is missing, it still holds
        // that ID after the break, and the error path turns it into a resource name.
        int id;
        // Optional view; stays null when the layout does not contain it.
        MapControlsBinding2 mapButtons;
        View mapButtonsView = ViewBindings.findChildViewById(root, ResourceIds.bottom_map_buttons);
        if (mapButtonsView == null) {
            mapButtons = null;
        } else {
            mapButtons = MapControlsBinding2.bind(mapButtonsView);
        }

        // Any null lookup breaks out of this block, so reaching the code after it means a required
        // view was absent. Lookups run in order and only the first missing ID is reported. For
        // example, if both the wind HUD and the barrier are absent, the message names
        // bottom_wind_hud.
        missing:
        {
            id = ResourceIds.bottom_navigation;
            View bearingView = ViewBindings.findChildViewById(root, id);
            if (bearingView == null) {
                break missing;
            }
            BearingBinding navigation = BearingBinding.bind(bearingView);

            id = ResourceIds.bottom_wind_hud;
            View windView = ViewBindings.findChildViewById(root, id);
            if (windView == null) {
                break missing;
            }
            WindForecastBinding windHud = WindForecastBinding.bind(windView);

            id = ResourceIds.bottom_wind_hud_barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(root, id);
            if (barrier == null) {
                break missing;
            }

            // This cast throws ClassCastException if root is not a ConstraintLayout. It runs only
            // after the first three lookups succeed, so a missing view is reported ahead of a
            // wrong root type.
            ConstraintLayout container = (ConstraintLayout) root;
            id = ResourceIds.guideline_no_wind_spacer;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, id);
            if (guideline == null) {
                break missing;
            }

            return new BottomNavigationBinding(
                container,
                mapButtons,
                navigation,
                windHud,
                barrier,
                container,
                guideline
            );
        }

        // getResourceName gives a package:type/entry string. It throws Resources.NotFoundException
        // if the ID is unknown to these resources.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
