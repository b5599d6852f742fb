/*
 * Binds the activity_map layout, whose CoordinatorLayout root holds fragment containers, top-bar
 * and compass controls, bottom-sheet containers, and child views that are wrapped by their own
 * binding classes. The no-argument inflate delegates to the three-argument inflate, which builds
 * the tree and passes it to bind. bind resolves IDs in a fixed order, and most of them are
 * required: the first one missing aborts with a NullPointerException naming it. Six found views go
 * through another binding class's bind instead of a cast, and two IDs are optional and leave their
 * fields null when absent. The root fills both rootView and rootLayout, and all fields are set
 * once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.LayoutRes;
import com.core.nautical.widget.MapButtonLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for the {@code activity_map} layout resource.
 *
 * <p>
 * This class holds direct references to the root view and the views that carry an explicit ID.
 */
public final class MapBinding {

    /**
     * Same object as rootLayout. bind passes the cast root for both, so getRoot() and
     * rootLayout always refer to one view.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final BottomSheetBinding activeTrackSheet;

    /**
     * Set from the view under bottom_dropped_pin_header, wrapped by DroppedPinBinding2.bind. Field
     * name and ID differ, so trace it by the ID.
     */
    @NonNull
    public final DroppedPinBinding2 droppedPin;

    public final MapControlsBinding2 mapControls;

    /**
     * Set from the FrameLayout under bottomsheet_active_track_collapsed_container.
     */
    @NonNull
    public final FrameLayout activeTrackBottomSheet;

    @NonNull
    public final BottomNavigationBinding bottomsheetAnchoredViewsContainer;

    /**
     * Set from the LinearLayout under bottomsheet_dropped_pin.
     */
    @NonNull
    public final LinearLayout droppedPinBottomSheet;

    /**
     * Nullable for the same reason as mapControls. It is set only when
     * bottomsheet_tablet_buttons_container exists in the inflated layout.
     */
    public final ConstraintLayout bottomsheetTabletButtonsContainer;

    @NonNull
    public final Group groupMapIcons;

    @NonNull
    public final MapButtonLayout menuButton;

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Set from the view under map_map_settings_icon. The field name and the ID differ, so search
     * for the ID when tracing this view in the layout.
     */
    @NonNull
    public final MapButtonLayout startScreenButton;

    @NonNull
    public final MapButtonLayout profileButton;

    /**
     * This field and the next two are set from map_rotation_button, map_rotation_button_image and
     * map_rotation_corner_image, in that order.
     */
    @NonNull
    public final FrameLayout compassButton;

    @NonNull
    public final ShapeableImageView compassNeedle;

    @NonNull
    public final ImageView compassCorner;

    @NonNull
    public final NotificationActionBinding mapUpdateNotification;

    @NonNull
    public final FragmentContainerView mapboxFragmentContainer;

    @NonNull
    public final ImageView menuNotificationIcon;

    /**
     * Set from the view under nav_host_fragment.
     */
    @NonNull
    public final FragmentContainerView launcherContainer;

    @NonNull
    public final BadgeBinding routeCompletedPopup;

    /**
     * Set from the view under top_offset_items_container.
     */
    @NonNull
    public final ConstraintLayout topBar;

    /**
     * Parameters are named after layout IDs and the fields after roles, and the mapping is purely
     * by position. Several types repeat (three MapButtonLayouts, two FragmentContainerViews, two
     * FrameLayouts, two ImageViews, two ConstraintLayouts, and the CoordinatorLayout twice), so a
     * swap compiles without error. Keep this list in step with the argument list at the end of
     * bind.
     */
    private MapBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull BottomSheetBinding bottomActiveTrackSheetCollapsed,
        @NonNull DroppedPinBinding2 bottomDroppedPinHeader,
        MapControlsBinding2 bottomTabletMapButtons,
        @NonNull FrameLayout bottomsheetActiveTrackCollapsedContainer,
        @NonNull BottomNavigationBinding bottomsheetAnchoredViewsContainer,
        @NonNull LinearLayout bottomsheetDroppedPin,
        ConstraintLayout bottomsheetTabletButtonsContainer,
        @NonNull Group groupMapIcons,
        @NonNull MapButtonLayout mainMenuButton,
        @NonNull CoordinatorLayout mapCoordinator,
        @NonNull MapButtonLayout mapMapSettingsIcon,
        @NonNull MapButtonLayout mapProfileIcon,
        @NonNull FrameLayout mapRotationButton,
        @NonNull ShapeableImageView mapRotationButtonImage,
        @NonNull ImageView mapRotationCornerImage,
        @NonNull NotificationActionBinding mapUpdateNotification,
        @NonNull FragmentContainerView mapboxFragmentContainer,
        @NonNull ImageView menuNotificationIcon,
        @NonNull FragmentContainerView navHostFragment,
        @NonNull BadgeBinding routeCompletedPopup,
        @NonNull ConstraintLayout topOffsetItemsContainer
    ) {
        this.rootView = rootView;
        this.activeTrackSheet = bottomActiveTrackSheetCollapsed;
        this.droppedPin = bottomDroppedPinHeader;
        this.mapControls = bottomTabletMapButtons;
        this.activeTrackBottomSheet = bottomsheetActiveTrackCollapsedContainer;
        this.bottomsheetAnchoredViewsContainer = bottomsheetAnchoredViewsContainer;
        this.droppedPinBottomSheet = bottomsheetDroppedPin;
        this.bottomsheetTabletButtonsContainer = bottomsheetTabletButtonsContainer;
        this.groupMapIcons = groupMapIcons;
        this.menuButton = mainMenuButton;
        this.rootLayout = mapCoordinator;
        this.startScreenButton = mapMapSettingsIcon;
        this.profileButton = mapProfileIcon;
        this.compassButton = mapRotationButton;
        this.compassNeedle = mapRotationButtonImage;
        this.compassCorner = mapRotationCornerImage;
        this.mapUpdateNotification = mapUpdateNotification;
        this.mapboxFragmentContainer = mapboxFragmentContainer;
        this.menuNotificationIcon = menuNotificationIcon;
        this.launcherContainer = navHostFragment;
        this.routeCompletedPopup = routeCompletedPopup;
        this.topBar = topOffsetItemsContainer;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no layout params generated from a
        // parent and is left unattached. The caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here. When attachToParent is true, addView attaches the root before bind
        // runs, so a missing-ID failure leaves the root already inside parent.
        View root = inflater.inflate(LayoutRes.activity_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            id = ResourceIds.bottom_active_track_sheet_collapsed;
            View viewBottomActiveTrackSheetCollapsed = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomActiveTrackSheetCollapsed == null) {
                break missingId;
            }
            // Unlike the plain views, the found view is handed to BottomSheetBinding.bind instead
            // of being cast, and the field stores the resulting nested binding rather than the
            // view.
            BottomSheetBinding bottomActiveTrackSheetCollapsed = BottomSheetBinding.bind(viewBottomActiveTrackSheetCollapsed);

            id = ResourceIds.bottom_dropped_pin_header;
            View viewBottomDroppedPinHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomDroppedPinHeader == null) {
                break missingId;
            }
            DroppedPinBinding2 bottomDroppedPinHeader = DroppedPinBinding2.bind(viewBottomDroppedPinHeader);

            // Optional view: only present in some layout variants
            id = ResourceIds.bottom_tablet_map_buttons;
            View viewBottomTabletMapButtons = ViewBindings.findChildViewById(rootView, id);
            // When the lookup returns null, the conditional skips MapControlsBinding2.bind, stores
            // null and carries on instead of breaking out. id is overwritten by the next lookup,
            // so an absent optional view is never reported.
            MapControlsBinding2 bottomTabletMapButtons = viewBottomTabletMapButtons != null ? MapControlsBinding2.bind(viewBottomTabletMapButtons) : null;

            id = ResourceIds.bottomsheet_active_track_collapsed_container;
            View viewBottomsheetActiveTrackCollapsedContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomsheetActiveTrackCollapsedContainer == null) {
                break missingId;
            }
            FrameLayout bottomsheetActiveTrackCollapsedContainer = (FrameLayout) viewBottomsheetActiveTrackCollapsedContainer;

            id = ResourceIds.bottomsheet_anchored_views_container;
            View viewBottomsheetAnchoredViewsContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomsheetAnchoredViewsContainer == null) {
                break missingId;
            }
            BottomNavigationBinding bottomsheetAnchoredViewsContainer = BottomNavigationBinding.bind(viewBottomsheetAnchoredViewsContainer);

            id = ResourceIds.bottomsheet_dropped_pin;
            View viewBottomsheetDroppedPin = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomsheetDroppedPin == null) {
                break missingId;
            }
            LinearLayout bottomsheetDroppedPin = (LinearLayout) viewBottomsheetDroppedPin;

            // Optional view: only present in some layout variants
            id = ResourceIds.bottomsheet_tablet_buttons_container;
            View viewBottomsheetTabletButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            // Casting null yields null, so no check is needed here. A view present under this ID
            // that is not a ConstraintLayout still throws ClassCastException.
            ConstraintLayout bottomsheetTabletButtonsContainer = (ConstraintLayout) viewBottomsheetTabletButtonsContainer;

            id = ResourceIds.group_map_icons;
            View viewGroupMapIcons = ViewBindings.findChildViewById(rootView, id);
            if (viewGroupMapIcons == null) {
                break missingId;
            }
            // Group is a ConstraintLayout helper that controls the visibility of the views it
            // references. It is still a View and is found by ID like the others.
            Group groupMapIcons = (Group) viewGroupMapIcons;

            id = ResourceIds.main_menu_button;
            View viewMainMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (viewMainMenuButton == null) {
                break missingId;
            }
            MapButtonLayout mainMenuButton = (MapButtonLayout) viewMainMenuButton;

            // The root is cast here, after the main_menu_button lookup, and this one reference
            // fills both rootView and rootLayout. A root that is not a CoordinatorLayout fails
            // here with ClassCastException before the later IDs are checked.
            CoordinatorLayout mapCoordinator = (CoordinatorLayout) rootView;

            id = ResourceIds.map_map_settings_icon;
            View viewMapMapSettingsIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewMapMapSettingsIcon == null) {
                break missingId;
            }
            MapButtonLayout mapMapSettingsIcon = (MapButtonLayout) viewMapMapSettingsIcon;

            id = ResourceIds.map_profile_icon;
            View viewMapProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewMapProfileIcon == null) {
                break missingId;
            }
            MapButtonLayout mapProfileIcon = (MapButtonLayout) viewMapProfileIcon;

            id = ResourceIds.map_rotation_button;
            View viewMapRotationButton = ViewBindings.findChildViewById(rootView, id);
            if (viewMapRotationButton == null) {
                break missingId;
            }
            FrameLayout mapRotationButton = (FrameLayout) viewMapRotationButton;

            id = ResourceIds.map_rotation_button_image;
            View viewMapRotationButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (viewMapRotationButtonImage == null) {
                break missingId;
            }
            ShapeableImageView mapRotationButtonImage = (ShapeableImageView) viewMapRotationButtonImage;

            id = ResourceIds.map_rotation_corner_image;
            View viewMapRotationCornerImage = ViewBindings.findChildViewById(rootView, id);
            if (viewMapRotationCornerImage == null) {
                break missingId;
            }
            ImageView mapRotationCornerImage = (ImageView) viewMapRotationCornerImage;

            id = ResourceIds.map_update_notification;
            View viewMapUpdateNotification = ViewBindings.findChildViewById(rootView, id);
            if (viewMapUpdateNotification == null) {
                break missingId;
            }
            NotificationActionBinding mapUpdateNotification = NotificationActionBinding.bind(viewMapUpdateNotification);

            id = ResourceIds.mapbox_fragment_container;
            View viewMapboxFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewMapboxFragmentContainer == null) {
                break missingId;
            }
            FragmentContainerView mapboxFragmentContainer = (FragmentContainerView) viewMapboxFragmentContainer;

            id = ResourceIds.menu_notification_icon;
            View viewMenuNotificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewMenuNotificationIcon == null) {
                break missingId;
            }
            ImageView menuNotificationIcon = (ImageView) viewMenuNotificationIcon;

            id = ResourceIds.nav_host_fragment;
            View viewNavHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (viewNavHostFragment == null) {
                break missingId;
            }
            FragmentContainerView navHostFragment = (FragmentContainerView) viewNavHostFragment;

            id = ResourceIds.route_completed_popup;
            View viewRouteCompletedPopup = ViewBindings.findChildViewById(rootView, id);
            if (viewRouteCompletedPopup == null) {
                break missingId;
            }
            BadgeBinding routeCompletedPopup = BadgeBinding.bind(viewRouteCompletedPopup);

            id = ResourceIds.top_offset_items_container;
            View viewTopOffsetItemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewTopOffsetItemsContainer == null) {
                break missingId;
            }
            ConstraintLayout topOffsetItemsContainer = (ConstraintLayout) viewTopOffsetItemsContainer;

            // mapCoordinator is passed twice: first for rootView and eleventh for rootLayout. The
            // two arguments that may be null are fourth and eighth.
            return new MapBinding(
                mapCoordinator,
                bottomActiveTrackSheetCollapsed,
                bottomDroppedPinHeader,
                bottomTabletMapButtons,
                bottomsheetActiveTrackCollapsedContainer,
                bottomsheetAnchoredViewsContainer,
                bottomsheetDroppedPin,
                bottomsheetTabletButtonsContainer,
                groupMapIcons,
                mainMenuButton,
                mapCoordinator,
                mapMapSettingsIcon,
                mapProfileIcon,
                mapRotationButton,
                mapRotationButtonImage,
                mapRotationCornerImage,
                mapUpdateNotification,
                mapboxFragmentContainer,
                menuNotificationIcon,
                navHostFragment,
                routeCompletedPopup,
                topOffsetItemsContainer
            );
        }
        // Reached only through break missingId, so id names the first required view missing in
        // lookup order. The two optional IDs never lead here, because neither lookup breaks out.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
