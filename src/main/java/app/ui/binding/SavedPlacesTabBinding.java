/*
 * Binds the saved-places profile tab, whose root is a NestedScrollView holding a title, a
 * show-on-map text and a RecyclerView list. inflate builds the tab from its layout resource and
 * passes the root to bind. bind casts the root first, then resolves the three children by id,
 * throwing with the name of the first one missing.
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

import app.R;

public final class SavedPlacesTabBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView showOnMap;

  @NonNull
  public final TextView title;

  private SavedPlacesTabBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView itemsList, @NonNull NestedScrollView scrollView,
      @NonNull TextView showOnMap, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.scrollView = scrollView;
    this.showOnMap = showOnMap;
    this.title = title;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Returns the same TextView as the showOnMap field.
   */
  public TextView getTvShowOnMap() { return showOnMap; }

  @NonNull
  public static SavedPlacesTabBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_saved_places_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedPlacesTabBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a NestedScrollView fails with
      // ClassCastException before any id is checked, and the matching cast when constructing
      // cannot then fail.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.profile_tab_items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.profile_tab_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last. A missing tvShowOnMap is reported only when the list and title were both
      // found.
      id = R.id.tvShowOnMap;
      TextView showOnMap = ViewBindings.findChildViewById(rootView, id);
      if (showOnMap == null) {
        break missingId;
      }

      // The constructor takes title last although it is looked up second. Both are TextView, so
      // swapping them would compile but bind the wrong views.
      return new SavedPlacesTabBinding((NestedScrollView) rootView, itemsList, nestedScrollView,
          showOnMap, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
