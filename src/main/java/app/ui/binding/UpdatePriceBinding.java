/*
 * Gives typed access to the views of a fuel price update screen. Each of diesel, electricity and
 * gasoline has an edit field, a group, a units label and a type label. These sit beside the
 * station icon and name, a submit button, a disclaimer and a toolbar. inflate builds the tree from
 * LayoutRes.fragment_update_price and hands it to bind. bind checks seventeen ids in a fixed order
 * and returns a filled binding or throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class UpdatePriceBinding {
  /**
   * Exposed only through getRoot; bind's cast requires a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText fuelDieselEdit;

  /**
   * A ConstraintLayout Group is a helper that refers to other views in the same layout. Here it is
   * looked up and required like any other child.
   */
  @NonNull
  public final Group fuelDieselGroup;

  @NonNull
  public final TextView fuelDieselUnits;

  @NonNull
  public final EditText fuelElectricityEdit;

  @NonNull
  public final Group fuelElectricityGroup;

  @NonNull
  public final TextView fuelElectricityUnits;

  @NonNull
  public final EditText fuelGasolineEdit;

  @NonNull
  public final Group fuelGasolineGroup;

  @NonNull
  public final TextView fuelGasolineUnits;

  /**
   * Fields from here on are not tied to one fuel type.
   */
  @NonNull
  public final ImageView fuelStationIcon;

  @NonNull
  public final TextView fuelStationName;

  @NonNull
  public final Button fuelSubmitButton;

  @NonNull
  public final TextView fuelUpdatePriceDisclaimer;

  /**
   * The three type labels are looked up after the station, button and disclaimer views, not next
   * to their fuel's edit, group and units.
   */
  @NonNull
  public final TextView labelFuelTypeDiesel;

  @NonNull
  public final TextView labelFuelTypeElectricity;

  @NonNull
  public final TextView labelFuelTypeGasoline;

  @NonNull
  public final MaterialToolbar menuHeader;

  /**
   * Takes the root plus seventeen views, in the same order bind finds them.
   */
  private UpdatePriceBinding(@NonNull ConstraintLayout rootView, @NonNull EditText fuelDieselEdit,
      @NonNull Group fuelDieselGroup, @NonNull TextView fuelDieselUnits,
      @NonNull EditText fuelElectricityEdit, @NonNull Group fuelElectricityGroup,
      @NonNull TextView fuelElectricityUnits, @NonNull EditText fuelGasolineEdit,
      @NonNull Group fuelGasolineGroup, @NonNull TextView fuelGasolineUnits,
      @NonNull ImageView fuelStationIcon, @NonNull TextView fuelStationName,
      @NonNull Button fuelSubmitButton, @NonNull TextView fuelUpdatePriceDisclaimer,
      @NonNull TextView labelFuelTypeDiesel, @NonNull TextView labelFuelTypeElectricity,
      @NonNull TextView labelFuelTypeGasoline, @NonNull MaterialToolbar menuHeader) {
    this.rootView = rootView;
    this.fuelDieselEdit = fuelDieselEdit;
    this.fuelDieselGroup = fuelDieselGroup;
    this.fuelDieselUnits = fuelDieselUnits;
    this.fuelElectricityEdit = fuelElectricityEdit;
    this.fuelElectricityGroup = fuelElectricityGroup;
    this.fuelElectricityUnits = fuelElectricityUnits;
    this.fuelGasolineEdit = fuelGasolineEdit;
    this.fuelGasolineGroup = fuelGasolineGroup;
    this.fuelGasolineUnits = fuelGasolineUnits;
    this.fuelStationIcon = fuelStationIcon;
    this.fuelStationName = fuelStationName;
    this.fuelSubmitButton = fuelSubmitButton;
    this.fuelUpdatePriceDisclaimer = fuelUpdatePriceDisclaimer;
    this.labelFuelTypeDiesel = labelFuelTypeDiesel;
    this.labelFuelTypeElectricity = labelFuelTypeElectricity;
    this.labelFuelTypeGasoline = labelFuelTypeGasoline;
    this.menuHeader = menuHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePriceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root, not parent. A non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(LayoutRes.fragment_update_price, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws while the tree is already inside parent.
    return bind(root);
  }

  @NonNull
  public static UpdatePriceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each break skips the return and goes to the throw, with id left at the failing lookup's id.
    missingId: {
      // The order of these lookups decides which missing id is named. For example, if both
      // fuel_diesel_edit and menu_header are absent, only fuel_diesel_edit is reported.
      id = ResourceIds.fuel_diesel_edit;
      EditText fuelDieselEdit = ViewBindings.findChildViewById(rootView, id);
      if (fuelDieselEdit == null) {
        break missingId;
      }

      id = ResourceIds.fuel_diesel_group;
      Group fuelDieselGroup = ViewBindings.findChildViewById(rootView, id);
      if (fuelDieselGroup == null) {
        break missingId;
      }

      id = ResourceIds.fuel_diesel_units;
      TextView fuelDieselUnits = ViewBindings.findChildViewById(rootView, id);
      if (fuelDieselUnits == null) {
        break missingId;
      }

      id = ResourceIds.fuel_electricity_edit;
      EditText fuelElectricityEdit = ViewBindings.findChildViewById(rootView, id);
      if (fuelElectricityEdit == null) {
        break missingId;
      }

      id = ResourceIds.fuel_electricity_group;
      Group fuelElectricityGroup = ViewBindings.findChildViewById(rootView, id);
      if (fuelElectricityGroup == null) {
        break missingId;
      }

      id = ResourceIds.fuel_electricity_units;
      TextView fuelElectricityUnits = ViewBindings.findChildViewById(rootView, id);
      if (fuelElectricityUnits == null) {
        break missingId;
      }

      id = ResourceIds.fuel_gasoline_edit;
      EditText fuelGasolineEdit = ViewBindings.findChildViewById(rootView, id);
      if (fuelGasolineEdit == null) {
        break missingId;
      }

      id = ResourceIds.fuel_gasoline_group;
      Group fuelGasolineGroup = ViewBindings.findChildViewById(rootView, id);
      if (fuelGasolineGroup == null) {
        break missingId;
      }

      id = ResourceIds.fuel_gasoline_units;
      TextView fuelGasolineUnits = ViewBindings.findChildViewById(rootView, id);
      if (fuelGasolineUnits == null) {
        break missingId;
      }

      id = ResourceIds.fuel_station_icon;
      ImageView fuelStationIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelStationIcon == null) {
        break missingId;
      }

      id = ResourceIds.fuel_station_name;
      TextView fuelStationName = ViewBindings.findChildViewById(rootView, id);
      if (fuelStationName == null) {
        break missingId;
      }

      id = ResourceIds.fuel_submit_button;
      Button fuelSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (fuelSubmitButton == null) {
        break missingId;
      }

      id = ResourceIds.fuel_update_price_disclaimer;
      TextView fuelUpdatePriceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (fuelUpdatePriceDisclaimer == null) {
        break missingId;
      }

      id = ResourceIds.label_fuel_type_diesel;
      TextView labelFuelTypeDiesel = ViewBindings.findChildViewById(rootView, id);
      if (labelFuelTypeDiesel == null) {
        break missingId;
      }

      id = ResourceIds.label_fuel_type_electricity;
      TextView labelFuelTypeElectricity = ViewBindings.findChildViewById(rootView, id);
      if (labelFuelTypeElectricity == null) {
        break missingId;
      }

      id = ResourceIds.label_fuel_type_gasoline;
      TextView labelFuelTypeGasoline = ViewBindings.findChildViewById(rootView, id);
      if (labelFuelTypeGasoline == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, all seventeen views have been found.
      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Several neighbours share a type (for example,
      // the TextView units and labels), so a swap would still compile and bind views to the wrong
      // fields. The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new UpdatePriceBinding((ConstraintLayout) rootView, fuelDieselEdit, fuelDieselGroup,
          fuelDieselUnits, fuelElectricityEdit, fuelElectricityGroup, fuelElectricityUnits,
          fuelGasolineEdit, fuelGasolineGroup, fuelGasolineUnits, fuelStationIcon, fuelStationName,
          fuelSubmitButton, fuelUpdatePriceDisclaimer, labelFuelTypeDiesel, labelFuelTypeElectricity,
          labelFuelTypeGasoline, menuHeader);
    }
    // getResourceName maps the numeric id back to its resource name so the exception message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
