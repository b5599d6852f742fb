/*
 * Binds the plotter profile tab layout: a NestedScrollView root that holds a title and a
 * RecyclerView list. inflate builds it from LayoutRes.fragment_profile_tab_plotter. bind finds
 * both children by id, throwing with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class ProfileTabPlotterBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the root view itself, so it matches what getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView title;

  private ProfileTabPlotterBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView itemsList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.itemsList = itemsList;
    this.title = title;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTabPlotterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and not parent; addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.fragment_profile_tab_plotter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTabPlotterBinding bind(@NonNull View rootView) {
      // Id of the view being looked up, reported by name if it is missing.
      int id;
    missingId: {
      // Cast up front, so a root that is not a NestedScrollView throws ClassCastException before
      // any id is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // These ids are shared with the boat tab binding, so each layout must supply a RecyclerView
      // and a TextView under these ids.
      id = ResourceIds.profile_tab_items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = ResourceIds.profile_tab_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProfileTabPlotterBinding((NestedScrollView) rootView, scrollView, itemsList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
