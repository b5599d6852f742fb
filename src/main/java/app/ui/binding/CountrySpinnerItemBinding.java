/*
 * Wraps a country spinner item whose root is a LinearLayout, keeping its flag view and country
 * name text as final fields. inflate builds the layout and passes the root to bind. bind finds
 * both children by id and returns a binding, or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.core.nautical.ais.model.FlagView;

public final class CountrySpinnerItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlagView flagView;

  @NonNull
  public final TextView countryNameText;

  private CountrySpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull FlagView flagView,
      @NonNull TextView countryNameText) {
    this.rootView = rootView;
    this.flagView = flagView;
    this.countryNameText = countryNameText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout params without
    // attaching it. Attaching happens next only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(app.res.LayoutRes.country_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySpinnerItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A break leaves this block, skips the constructor and falls to the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      id = app.res.ResourceIds.country_flag;
      FlagView flagView = (FlagView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = app.res.ResourceIds.country_name;
      TextView countryNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      return new CountrySpinnerItemBinding((LinearLayout) rootView, flagView, countryNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
