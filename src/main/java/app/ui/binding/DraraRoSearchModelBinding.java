/*
 * Collects the toolbar, search field, list container and suggestion RecyclerView of the
 * search-model layout into one object. inflate builds the layout and passes its root to bind. bind
 * looks up each child by id and returns a binding only when all four are found; otherwise it
 * throws before any binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.res.LayoutRes;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class DraraRoSearchModelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar menuHeader;

  @NonNull
  public final EditText modelSearchField;

  @NonNull
  public final RelativeLayout modelsListContainer;

  @NonNull
  public final RecyclerView modelsSuggestList;

  private DraraRoSearchModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar menuHeader, @NonNull EditText modelSearchField,
      @NonNull RelativeLayout modelsListContainer, @NonNull RecyclerView modelsSuggestList) {
    this.rootView = rootView;
    this.menuHeader = menuHeader;
    this.modelSearchField = modelSearchField;
    this.modelsListContainer = modelsListContainer;
    this.modelsSuggestList = modelsSuggestList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraraRoSearchModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from parent
    // without adding the view. Attaching is done by hand, so bind always gets the inflated root
    // itself. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(LayoutRes.boat_details_search_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraraRoSearchModelBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below. The lookups run
    // in field order, so when several views are absent the first one is named, for example
    // menu_header before model_search_field.
    missingId: {
      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = ResourceIds.model_search_field;
      EditText modelSearchField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (modelSearchField == null) {
        break missingId;
      }

      id = ResourceIds.models_list_container;
      RelativeLayout modelsListContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (modelsListContainer == null) {
        break missingId;
      }

      id = ResourceIds.models_suggest_list;
      RecyclerView modelsSuggestList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (modelsSuggestList == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DraraRoSearchModelBinding((ConstraintLayout) rootView, menuHeader,
          modelSearchField, modelsListContainer, modelsSuggestList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
