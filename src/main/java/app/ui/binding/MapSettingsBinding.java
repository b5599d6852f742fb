/*
 * Binds the map settings layout: labels, containers, a toolbar, a nested map-layer options binding
 * and eight toggle-item bindings. inflate produces the layout detached, optionally adds it to the
 * parent and hands it to bind. bind looks up each child in a fixed order; for included layouts it
 * finds the included root view and wraps it with that layout's own bind, so those fields hold
 * binding objects rather than views. The first ID not found stops the process and is reported by
 * name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutRes;
import app.res.ResourceIds;

public final class MapSettingsBinding {
  /**
   * Exposed through getRoot; it is the same object as contentLayout, since bind assigns the root
   * to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layersContainer;

  @NonNull
  public final TextView mapDetailsLabel;

  @NonNull
  public final TextView mapPreferencesLabel;

  /**
   * Filled from the root itself, with no child lookup, so it never triggers the missing-ID
   * exception.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView mapTypeLabel;

  @NonNull
  public final TextView mapTypeMoreCharts;

  /**
   * A nested binding rather than a view: it wraps the child found under map_types_list, and the
   * views inside that child are reached through its own fields.
   */
  @NonNull
  public final MapLayerOptionsBinding mapTypesList;

  @NonNull
  public final MaterialToolbar menuHeader;

  @NonNull
  public final ConstraintLayout preferencesContainer;

  /**
   * Each toggle is a separate ToggleItemBinding over a view with its own ID, so the eight toggles
   * share one binding type but refer to different views.
   */
  @NonNull
  public final ToggleItemBinding toggleGasStations;

  @NonNull
  public final ToggleItemBinding toggleHarbours;

  @NonNull
  public final ToggleItemBinding toggleKeepScreenAwake;

  @NonNull
  public final ToggleItemBinding toggleOtherBoats;

  @NonNull
  public final ToggleItemBinding toggleSavedPlaces;

  @NonNull
  public final ToggleItemBinding toggleShareLocationOnMap;

  @NonNull
  public final ToggleItemBinding toggleShowZoomButtons;

  @NonNull
  public final ToggleItemBinding toggleWind;

  private MapSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layersContainer, @NonNull TextView mapDetailsLabel,
      @NonNull TextView mapPreferencesLabel, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView mapTypeLabel, @NonNull TextView mapTypeMoreCharts,
      @NonNull MapLayerOptionsBinding mapTypesList, @NonNull MaterialToolbar menuHeader,
      @NonNull ConstraintLayout preferencesContainer, @NonNull ToggleItemBinding toggleGasStations,
      @NonNull ToggleItemBinding toggleHarbours,
      @NonNull ToggleItemBinding toggleKeepScreenAwake,
      @NonNull ToggleItemBinding toggleOtherBoats, @NonNull ToggleItemBinding toggleSavedPlaces,
      @NonNull ToggleItemBinding toggleShareLocationOnMap,
      @NonNull ToggleItemBinding toggleShowZoomButtons, @NonNull ToggleItemBinding toggleWind) {
    this.rootView = rootView;
    this.layersContainer = layersContainer;
    this.mapDetailsLabel = mapDetailsLabel;
    this.mapPreferencesLabel = mapPreferencesLabel;
    this.contentLayout = contentLayout;
    this.mapTypeLabel = mapTypeLabel;
    this.mapTypeMoreCharts = mapTypeMoreCharts;
    this.mapTypesList = mapTypesList;
    this.menuHeader = menuHeader;
    this.preferencesContainer = preferencesContainer;
    this.toggleGasStations = toggleGasStations;
    this.toggleHarbours = toggleHarbours;
    this.toggleKeepScreenAwake = toggleKeepScreenAwake;
    this.toggleOtherBoats = toggleOtherBoats;
    this.toggleSavedPlaces = toggleSavedPlaces;
    this.toggleShareLocationOnMap = toggleShareLocationOnMap;
    this.toggleShowZoomButtons = toggleShowZoomButtons;
    this.toggleWind = toggleWind;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the returned binding always wraps
    // the layout root; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutRes.map_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSettingsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds the ID that returned null and can
    // be named in the message.
    int id;
    missingId: {
      id = ResourceIds.layers_container;
      ConstraintLayout layersContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layersContainer == null) {
        break missingId;
      }

      id = ResourceIds.map_details_label;
      TextView mapDetailsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapDetailsLabel == null) {
        break missingId;
      }

      id = ResourceIds.map_preferences_label;
      TextView mapPreferencesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapPreferencesLabel == null) {
        break missingId;
      }

      // No lookup and no update of id; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.map_type_label;
      TextView mapTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapTypeLabel == null) {
        break missingId;
      }

      id = ResourceIds.map_type_more_charts;
      TextView mapTypeMoreCharts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapTypeMoreCharts == null) {
        break missingId;
      }

      id = ResourceIds.map_types_list;
      // Kept as a plain View: no cast is made here, and the nested binding's bind reads its
      // contents.
      View mapTypesList = ViewBindings.findChildViewById(rootView, id);
      if (mapTypesList == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view;
      // anything it throws propagates out of this method instead of reaching the missing-ID
      // message below.
      MapLayerOptionsBinding binding_mapTypesList = MapLayerOptionsBinding.bind(mapTypesList);

      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = ResourceIds.preferences_container;
      ConstraintLayout preferencesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (preferencesContainer == null) {
        break missingId;
      }

      // The toggles repeat the find, check, wrap sequence, and their order decides which ID is
      // reported when several are absent: if toggle_harbours and toggle_wind are both missing,
      // only toggle_harbours is named.
      id = ResourceIds.toggle_gas_stations;
      View toggleGasStations = ViewBindings.findChildViewById(rootView, id);
      if (toggleGasStations == null) {
        break missingId;
      }
      ToggleItemBinding binding_toggleGasStations = ToggleItemBinding.bind(toggleGasStations);

      id = ResourceIds.toggle_harbours;
      View toggleHarbours = ViewBindings.findChildViewById(rootView, id);
      if (toggleHarbours == null) {
        break missingId;
      }
      ToggleItemBinding binding_toggleHarbours = ToggleItemBinding.bind(toggleHarbours);

      id = ResourceIds.toggle_keep_screen_awake;
      View toggleKeepScreenAwake = ViewBindings.findChildViewById(rootView, id);
      if (toggleKeepScreenAwake == null) {
        break missingId;
      }
      ToggleItemBinding binding_toggleKeepScreenAwake = ToggleItemBinding.bind(toggleKeepScreenAwake);

      id = ResourceIds.toggle_other_boats;
      View toggleOtherBoats = ViewBindings.findChildViewById(rootView, id);
      if (toggleOtherBoats == null) {
        break missingId;
      }
      ToggleItemBinding binding_toggleOtherBoats = ToggleItemBinding.bind(toggleOtherBoats);

      id = ResourceIds.toggle_saved_places;
      View toggleSavedPlaces = ViewBindings.findChildViewById(rootView, id);
      if (toggleSavedPlaces == null) {
        break missingId;
      }
      ToggleItemBinding binding_toggleSavedPlaces = ToggleItemBinding.bind(toggleSavedPlaces);

      id = ResourceIds.toggle_share_location_on_map;
      View toggleShareLocationOnMap = ViewBindings.findChildViewById(rootView, id);
      if (toggleShareLocationOnMap == null) {
        break missingId;
      }
      ToggleItemBinding binding_toggleShareLocationOnMap = ToggleItemBinding.bind(toggleShareLocationOnMap);

      id = ResourceIds.toggle_show_zoom_buttons;
      View toggleShowZoomButtons = ViewBindings.findChildViewById(rootView, id);
      if (toggleShowZoomButtons == null) {
        break missingId;
      }
      ToggleItemBinding binding_toggleShowZoomButtons = ToggleItemBinding.bind(toggleShowZoomButtons);

      id = ResourceIds.toggle_wind;
      View toggleWind = ViewBindings.findChildViewById(rootView, id);
      if (toggleWind == null) {
        break missingId;
      }
      ToggleItemBinding binding_toggleWind = ToggleItemBinding.bind(toggleWind);

      // Reached only when every lookup succeeded; the constructor receives the wrapped bindings,
      // not the raw included views.
      return new MapSettingsBinding((ConstraintLayout) rootView, layersContainer, mapDetailsLabel,
          mapPreferencesLabel, contentLayout, mapTypeLabel, mapTypeMoreCharts, binding_mapTypesList,
          menuHeader, preferencesContainer, binding_toggleGasStations, binding_toggleHarbours,
          binding_toggleKeepScreenAwake, binding_toggleOtherBoats, binding_toggleSavedPlaces,
          binding_toggleShareLocationOnMap, binding_toggleShowZoomButtons, binding_toggleWind);
    }
    // Only reached through a break; the numeric ID is turned into its resource name so the
    // exception names the view, for example toggle_wind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
