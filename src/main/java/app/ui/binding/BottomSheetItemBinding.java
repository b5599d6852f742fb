/*
 * Binds a bottom-sheet menu item made of an icon and a text view under a ConstraintLayout root.
 * inflate builds the item from its layout resource, optionally attaches it, then calls bind. bind
 * throws with the resource name of the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class BottomSheetItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView textView;

  /**
   * The icon argument arrives as itemIcon and is stored in the field icon.
   */
  private BottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemIcon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.icon = itemIcon;
    this.textView = textView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach. The addView
    // below attaches instead and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.menu_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon;
      // Checked as AppCompatImageView on assignment, so a plain ImageView with this id throws
      // ClassCastException.
      AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Cast after both lookups. A root of another class fails with ClassCastException only once
      // both children were found.
      return new BottomSheetItemBinding((ConstraintLayout) rootView, itemIcon, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
