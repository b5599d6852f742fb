/*
 * Holds typed references to a brand-search layout: a text field, a list container, a RecyclerView
 * of suggestions and a toolbar. inflate builds the layout detached, optionally adds it to the
 * parent, then passes it to bind. bind looks up the four children by ID in a fixed order and
 * builds the holder only when all are found; otherwise it throws, naming the first ID that was not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutRes;
import app.res.ResourceIds;

public final class DraraRoSearchBrandBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText brandSearchField;

  @NonNull
  public final RelativeLayout brandsListContainer;

  @NonNull
  public final RecyclerView brandsSuggestList;

  @NonNull
  public final MaterialToolbar menuHeader;

  private DraraRoSearchBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText brandSearchField, @NonNull RelativeLayout brandsListContainer,
      @NonNull RecyclerView brandsSuggestList, @NonNull MaterialToolbar menuHeader) {
    this.rootView = rootView;
    this.brandSearchField = brandSearchField;
    this.brandsListContainer = brandsListContainer;
    this.brandsSuggestList = brandsSuggestList;
    this.menuHeader = menuHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraraRoSearchBrandBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards returns the layout root itself rather than the
    // parent; parent must be non-null whenever attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(LayoutRes.boat_details_search_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraraRoSearchBrandBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // ID whose lookup returned null.
    int id;
    missingId: {
      id = ResourceIds.brand_search_field;
      EditText brandSearchField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (brandSearchField == null) {
        break missingId;
      }

      id = ResourceIds.brands_list_container;
      RelativeLayout brandsListContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (brandsListContainer == null) {
        break missingId;
      }

      id = ResourceIds.brands_suggest_list;
      RecyclerView brandsSuggestList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (brandsSuggestList == null) {
        break missingId;
      }

      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      return new DraraRoSearchBrandBinding((ConstraintLayout) rootView, brandSearchField,
          brandsListContainer, brandsSuggestList, menuHeader);
    }
    // Reached only through a break; the numeric ID is turned into its package:type/entry resource
    // name so the message shows, for example, brand_search_field rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
