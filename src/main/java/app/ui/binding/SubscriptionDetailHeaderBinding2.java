/*
 * Binds a subscription detail header item: an overlay image plus a title and a description text
 * under a ConstraintLayout root. inflate creates the item and passes its root to bind. bind looks
 * up the three children by id and either returns a binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionDetailHeaderBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerOverlay;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerTitleDescription;

  private SubscriptionDetailHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerOverlay, @NonNull TextView headerTitle,
      @NonNull TextView headerTitleDescription) {
    this.rootView = rootView;
    this.headerOverlay = headerOverlay;
    this.headerTitle = headerTitle;
    this.headerTitleDescription = headerTitleDescription;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached and added to parent by hand only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutRes.subscription_detail_header_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailHeaderBinding2 bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the absent view.
    // header_overlay is checked first and is the one reported when several are missing.
    missingId: {
      id = ResourceIds.header_overlay;
      ImageView headerOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerOverlay == null) {
        break missingId;
      }

      id = ResourceIds.header_title;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ResourceIds.header_title_description;
      TextView headerTitleDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitleDescription == null) {
        break missingId;
      }

      return new SubscriptionDetailHeaderBinding2((ConstraintLayout) rootView, headerOverlay,
          headerTitle, headerTitleDescription);
    }
    // getResourceName expands the numeric id into its full resource name so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
