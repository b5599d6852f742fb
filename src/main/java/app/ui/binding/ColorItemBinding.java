/*
 * Holds typed references to the three views of a color list item, a dot image, a radio button and
 * a name label, under a ConstraintLayout root. Only the static bind method creates instances: it
 * looks up each id in order and either returns a binding with all three views or throws naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ColorItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorDot;

  @NonNull
  public final RadioButton colorSelect;

  @NonNull
  public final TextView colorName;

  private ColorItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView colorDot, @NonNull final RadioButton colorSelect,
      @NonNull final TextView colorName) {
    this.rootView = rootView;
    this.colorDot = colorDot;
    this.colorSelect = colorSelect;
    this.colorName = colorName;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Returns the same root as getRootView.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull final View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block past the return, so id still names that lookup;
    // e.g. if the dot and radio button are found but the name label is not, id is tv_color_name.
    missingId: {
      id = ResourceIds.iv_color_dot;
      final ImageView colorDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (colorDot == null) {
        break missingId;
      }

      id = ResourceIds.rb_color_select;
      final RadioButton colorSelect = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (colorSelect == null) {
        break missingId;
      }

      id = ResourceIds.tv_color_name;
      final TextView colorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (colorName == null) {
        break missingId;
      }

      return new ColorItemBinding((ConstraintLayout) rootView, colorDot, colorSelect, colorName);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a raw number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
