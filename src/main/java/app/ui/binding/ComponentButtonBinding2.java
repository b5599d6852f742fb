/*
 * Gives typed access to the children of an already inflated button row: its label, extra text,
 * icon, right arrow and bottom line. Callers pass a root view to bind, which resolves each child
 * by id and returns either a fully populated binding or an exception. The constructor is private
 * and there is no inflate method, so the caller must inflate the root first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ComponentButtonBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView componentButtonText;

  @NonNull
  public final TextView componentExtraText;

  @NonNull
  public final ImageView componentIcon;

  @NonNull
  public final ImageView componentRightArrow;

  @NonNull
  public final View vComponentBottomLine;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private ComponentButtonBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView componentButtonText, @NonNull TextView componentExtraText,
      @NonNull ImageView componentIcon, @NonNull ImageView componentRightArrow,
      @NonNull View vComponentBottomLine) {
    this.rootView = rootView;
    this.componentButtonText = componentButtonText;
    this.componentExtraText = componentExtraText;
    this.componentIcon = componentIcon;
    this.componentRightArrow = componentRightArrow;
    this.vComponentBottomLine = vComponentBottomLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentButtonBinding2 bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its id.
    int id;
    // A failed lookup breaks out of this block while id still holds the failing id. For example,
    // if the icon is absent, both text lookups pass, id equals component_icon, and the message
    // names that entry.
    missingId: {
      id = ResourceIds.component_button_text;
      TextView componentButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (componentButtonText == null) {
        break missingId;
      }

      id = ResourceIds.component_extra_text;
      TextView componentExtraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (componentExtraText == null) {
        break missingId;
      }

      id = ResourceIds.component_icon;
      ImageView componentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (componentIcon == null) {
        break missingId;
      }

      id = ResourceIds.component_right_arrow;
      ImageView componentRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (componentRightArrow == null) {
        break missingId;
      }

      id = ResourceIds.v_component_bottom_line;
      View vComponentBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vComponentBottomLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // here even when every child was found.
      return new ComponentButtonBinding2((ConstraintLayout) rootView, componentButtonText,
          componentExtraText, componentIcon, componentRightArrow, vComponentBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
