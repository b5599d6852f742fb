/*
 * Binds a subscription detail header layout with a LinearLayout root: three text fields for the
 * detail, a shaped detail image, an overlay image and two header texts. inflate creates the layout
 * detached, optionally adds it to the parent and passes it to bind. bind looks up the six children
 * by ID in order and either returns the holder or throws a NullPointerException that names the
 * first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutRes;
import app.res.ResourceIds;

public final class SubscriptionDetailHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailDescription;

  /**
   * Typed as ShapeableImageView, unlike headerOverlay, so a plain ImageView under detail_image
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView detailImage;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ImageView headerOverlay;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerTitleDescription;

  private SubscriptionDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailDescription, @NonNull ShapeableImageView detailImage,
      @NonNull TextView detailTitle, @NonNull ImageView headerOverlay,
      @NonNull TextView headerTitle, @NonNull TextView headerTitleDescription) {
    this.rootView = rootView;
    this.detailDescription = detailDescription;
    this.detailImage = detailImage;
    this.detailTitle = detailTitle;
    this.headerOverlay = headerOverlay;
    this.headerTitle = headerTitle;
    this.headerTitleDescription = headerTitleDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned binding wraps the layout root; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutRes.subscription_detail_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so it still holds the ID whose lookup returned null when the labeled
    // block is left through a break.
    int id;
    missingId: {
      id = ResourceIds.detail_description;
      TextView detailDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailDescription == null) {
        break missingId;
      }

      id = ResourceIds.detail_image;
      ShapeableImageView detailImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = ResourceIds.detail_title;
      TextView detailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = ResourceIds.header_overlay;
      // A plain ImageView cast, so any ImageView subclass with this ID is accepted.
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

      // Reached only when all six lookups succeeded; the root is cast to LinearLayout here, which
      // throws ClassCastException for a layout with another root type.
      return new SubscriptionDetailHeaderBinding((LinearLayout) rootView, detailDescription,
          detailImage, detailTitle, headerOverlay, headerTitle, headerTitleDescription);
    }
    // Only reached through a break; the numeric ID is converted to its resource name so the
    // exception names the view, for example header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
