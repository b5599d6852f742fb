/*
 * Holds typed references to the views of an AIS callout layout, resolved once under an already
 * inflated root so callers can reach each view without repeated id lookups. bind is the only way
 * to build an instance. It looks up every required child by id in a fixed order. On the first one
 * that is absent it throws, naming that id, instead of returning a partial binding. The root view
 * itself must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.core.nautical.ais.model.FlagView;
import com.core.nautical.ais.widget.BottomArrowToolTip;
import com.core.nautical.widget.boat.BoatVectorView;

public final class AisCalloutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomArrowToolTip callout;

  @NonNull
  public final View center;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FlagView flag;

  @NonNull
  public final TextView shipLength;

  @NonNull
  public final TextView shipName;

  @NonNull
  public final TextView shipSpeed;

  @NonNull
  public final TextView shipType;

  @NonNull
  public final LinearLayout typeDest;

  @NonNull
  public final BoatVectorView vector;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found. The constructor only stores the references and checks nothing itself.
   */
  private AisCalloutBinding(@NonNull ConstraintLayout rootView, @NonNull BottomArrowToolTip callout,
      @NonNull View center, @NonNull ImageView arrow, @NonNull FlagView flag,
      @NonNull TextView shipLength, @NonNull TextView shipName, @NonNull TextView shipSpeed,
      @NonNull TextView shipType, @NonNull LinearLayout typeDest,
      @NonNull BoatVectorView vector) {
    this.rootView = rootView;
    this.callout = callout;
    this.center = center;
    this.arrow = arrow;
    this.flag = flag;
    this.shipLength = shipLength;
    this.shipName = shipName;
    this.shipSpeed = shipSpeed;
    this.shipType = shipType;
    this.typeDest = typeDest;
    this.vector = vector;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AisCalloutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.ais_arrow_right;
      // findChildViewById is generic, so assigning its result to a typed local inserts a cast. A
      // view with this id but of another class fails with ClassCastException, not with the
      // missing-view message.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ais_flag_view;
      FlagView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.ais_ship_length;
      TextView shipLength = ViewBindings.findChildViewById(rootView, id);
      if (shipLength == null) {
        break missingId;
      }

      id = R.id.ais_ship_name;
      TextView shipName = ViewBindings.findChildViewById(rootView, id);
      if (shipName == null) {
        break missingId;
      }

      id = R.id.ais_ship_speed;
      TextView shipSpeed = ViewBindings.findChildViewById(rootView, id);
      if (shipSpeed == null) {
        break missingId;
      }

      id = R.id.ais_ship_type;
      TextView shipType = ViewBindings.findChildViewById(rootView, id);
      if (shipType == null) {
        break missingId;
      }

      id = R.id.ais_type_dest;
      LinearLayout typeDest = ViewBindings.findChildViewById(rootView, id);
      if (typeDest == null) {
        break missingId;
      }

      id = R.id.boat_callout;
      BottomArrowToolTip callout = ViewBindings.findChildViewById(rootView, id);
      if (callout == null) {
        break missingId;
      }

      id = R.id.boat_vector;
      BoatVectorView vector = ViewBindings.findChildViewById(rootView, id);
      if (vector == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, never with the missing-view
      // message. Arguments follow the constructor's parameter order, which differs from the lookup
      // order above.
      return new AisCalloutBinding((ConstraintLayout) rootView, callout, center, arrow, flag,
          shipLength, shipName, shipSpeed, shipType, typeDest, vector);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
