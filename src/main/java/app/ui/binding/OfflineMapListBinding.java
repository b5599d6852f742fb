/*
 * Binds the offline map list screen: a button for a new offline map, an app bar with its toolbar,
 * and the RecyclerView of offline regions. inflate creates the layout and passes its root to bind.
 * bind finds the four children by id and either returns a binding or throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.res.LayoutRes;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class OfflineMapListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button newOfflineMapButton;

  @NonNull
  public final AppBarLayout headerContainer;

  @NonNull
  public final RecyclerView offlineRegions;

  /**
   * Filled from the view with id header, not from an id named toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters come in lookup order, with toolbar before headerContainer, which differs from the
   * field declaration order. bind follows this parameter list, so any change must keep the two in
   * step.
   */
  private OfflineMapListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button newOfflineMapButton, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout headerContainer, @NonNull RecyclerView offlineRegions) {
    this.rootView = rootView;
    this.newOfflineMapButton = newOfflineMapButton;
    this.headerContainer = headerContainer;
    this.offlineRegions = offlineRegions;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached by hand, so bind always gets the inflated root.
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(LayoutRes.fragment_offline_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineMapListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A null lookup exits this block with id still naming the missing view. If both
    // offline_regions and button_new_offline_map are absent, the button is reported because it is
    // checked first.
    missingId: {
      id = ResourceIds.button_new_offline_map;
      Button newOfflineMapButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (newOfflineMapButton == null) {
        break missingId;
      }

      id = ResourceIds.header;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.header_container;
      AppBarLayout headerContainer = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ResourceIds.offline_regions;
      RecyclerView offlineRegions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (offlineRegions == null) {
        break missingId;
      }

      return new OfflineMapListBinding((ConstraintLayout) rootView, newOfflineMapButton, toolbar,
          headerContainer, offlineRegions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
