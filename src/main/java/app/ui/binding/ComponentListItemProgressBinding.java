/*
 * Wraps the root of the component_list_item_progress layout as a ConstraintLayout and exposes
 * nothing else: inflate builds the view tree, optionally adds it to parent, and passes it to bind,
 * which rejects null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;

public final class ComponentListItemProgressBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ComponentListItemProgressBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutRes.component_list_item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListItemProgressBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds, so without this check a null
    // view would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentListItemProgressBinding((ConstraintLayout) rootView);
  }
}
