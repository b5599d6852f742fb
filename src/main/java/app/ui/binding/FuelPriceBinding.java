/*
 * Holds typed references to the views of a fuel price layout whose root is a ConstraintLayout, so
 * callers reach each price text, label, barrier and group without looking them up again. The
 * static bind method searches the root for fourteen child ids in a fixed order and, only if every
 * one is found, passes them to the private constructor. If any lookup fails, it throws and names
 * the first missing id. All fields are final and set once, so a binding always reflects the views
 * it was built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only be made through bind, because the constructor is private.
 */
public final class FuelPriceBinding {

    /**
     * Kept private and exposed through getRoot and getRootView, which return the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier takes its position from the views it references, so the diesel,
     * electricity and gasoline barriers each move with their own row's contents.
     */
    @NonNull
    public final Barrier dieselBarrier;

    @NonNull
    public final TextView dieselPrice;

    @NonNull
    public final TextView dieselPriceLabel;

    @NonNull
    public final Barrier electricityBarrier;

    @NonNull
    public final TextView electricityPrice;

    @NonNull
    public final TextView electricityPriceLabel;

    /**
     * A ConstraintLayout Group applies a visibility change to all of its referenced views at once,
     * so each fuel type's row can be shown or hidden through one of these fields.
     */
    @NonNull
    public final Group dieselGroup;

    @NonNull
    public final Group electricityGroup;

    @NonNull
    public final Group gasolineGroup;

    @NonNull
    public final Barrier gasolineBarrier;

    @NonNull
    public final TextView gasolinePrice;

    @NonNull
    public final TextView gasolinePriceLabel;

    /**
     * This field is filled from the view with id update_price_label, not from an id matching its
     * name, so search by that id when editing the layout.
     */
    @NonNull
    public final TextView updateFuelPriceButton;

    @NonNull
    public final TextView updatedByText;

    /**
     * Many parameters share the TextView type, so swapping two arguments here or in the call from
     * bind still compiles; the order must match the call in bind exactly.
     */
    private FuelPriceBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier dieselBarrier,
            @NonNull TextView dieselPrice, @NonNull TextView dieselPriceLabel,
            @NonNull Barrier electricityBarrier, @NonNull TextView electricityPrice,
            @NonNull TextView electricityPriceLabel, @NonNull Group dieselGroup,
            @NonNull Group electricityGroup, @NonNull Group gasolineGroup,
            @NonNull Barrier gasolineBarrier, @NonNull TextView gasolinePrice,
            @NonNull TextView gasolinePriceLabel, @NonNull TextView updatePriceLabel,
            @NonNull TextView updatedByText) {
        this.rootView = rootView;
        this.dieselBarrier = dieselBarrier;
        this.dieselPrice = dieselPrice;
        this.dieselPriceLabel = dieselPriceLabel;
        this.electricityBarrier = electricityBarrier;
        this.electricityPrice = electricityPrice;
        this.electricityPriceLabel = electricityPriceLabel;
        this.dieselGroup = dieselGroup;
        this.electricityGroup = electricityGroup;
        this.gasolineGroup = gasolineGroup;
        this.gasolineBarrier = gasolineBarrier;
        this.gasolinePrice = gasolinePrice;
        this.gasolinePriceLabel = gasolinePriceLabel;
        // The parameter named updatePriceLabel is stored under the field name
        // updateFuelPriceButton.
        this.updateFuelPriceButton = updatePriceLabel;
        this.updatedByText = updatedByText;
    }

    /**
     * Delegates to getRootView, so both getters return the same ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() { return getRootView(); }
    /**
     * These getters return the same objects as the public fields, under different names:
     * getFuelDieselGroup returns dieselGroup, and getDieselPriceText returns dieselPrice.
     */
    public Group getFuelDieselGroup() { return dieselGroup; }
    public Group getFuelGasolineGroup() { return gasolineGroup; }
    public Group getFuelElectricityGroup() { return electricityGroup; }
    public TextView getDieselPriceText() { return dieselPrice; }
    public TextView getGasolinePriceText() { return gasolinePrice; }
    public TextView getElectricityPriceText() { return electricityPrice; }

    public ConstraintLayout getRootView() {
        return rootView;
    }


    /**
     * Returns a binding only when all fourteen children are found. Otherwise it throws a
     * NullPointerException naming the missing id. A ClassCastException follows if a found view is
     * not the expected type or if the root is not a ConstraintLayout.
     */
    @NonNull
    public static FuelPriceBinding bind(@NonNull View rootView) {
        // Holds the id of the view looked up last, reported if it is missing
        int id;
        // Each lookup runs only if the one before it succeeded, so when several views are missing
        // only the first in this order is reported. For example, if both diesel_price and
        // gasoline_price are absent, the message names diesel_price.
        id = ResourceIds.diesel_barrier;
        Barrier dieselBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (dieselBarrier != null) {
            id = ResourceIds.diesel_price;
            TextView dieselPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dieselPrice != null) {
                id = ResourceIds.diesel_price_label;
                TextView dieselPriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (dieselPriceLabel != null) {
                    id = ResourceIds.electricity_barrier;
                    Barrier electricityBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                    if (electricityBarrier != null) {
                        id = ResourceIds.electricity_price;
                        TextView electricityPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (electricityPrice != null) {
                            id = ResourceIds.electricity_price_label;
                            TextView electricityPriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (electricityPriceLabel != null) {
                                id = ResourceIds.fuel_diesel_group;
                                Group dieselGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                if (dieselGroup != null) {
                                    id = ResourceIds.fuel_electricity_group;
                                    Group electricityGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                    if (electricityGroup != null) {
                                        id = ResourceIds.fuel_gasoline_group;
                                        Group gasolineGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                        if (gasolineGroup != null) {
                                            id = ResourceIds.gasoline_barrier;
                                            Barrier gasolineBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                            if (gasolineBarrier != null) {
                                                id = ResourceIds.gasoline_price;
                                                TextView gasolinePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (gasolinePrice != null) {
                                                    id = ResourceIds.gasoline_price_label;
                                                    TextView gasolinePriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (gasolinePriceLabel != null) {
                                                        id = ResourceIds.update_price_label;
                                                        TextView updatePriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (updatePriceLabel != null) {
                                                            id = ResourceIds.updated_by_text;
                                                            TextView updatedByText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (updatedByText != null) {
                                                                // The root is cast only here, after every child has
                                                                // been found, so a root of the wrong type surfaces
                                                                // only when the layout has all fourteen children.
                                                                return new FuelPriceBinding((ConstraintLayout) rootView,
                                                                        dieselBarrier, dieselPrice, dieselPriceLabel,
                                                                        electricityBarrier, electricityPrice,
                                                                        electricityPriceLabel, dieselGroup,
                                                                        electricityGroup, gasolineGroup,
                                                                        gasolineBarrier, gasolinePrice,
                                                                        gasolinePriceLabel, updatePriceLabel,
                                                                        updatedByText);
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
        // Reached only when some lookup returned null. Every lookup assigns id before searching,
        // so id then holds the id that failed. getResourceName turns it into its readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
