/*
 * Binds a subscription detail item made of a title, a description and an image inside a
 * ConstraintLayout root. inflate builds the item and hands its root to bind. bind finds the three
 * children by id and returns a binding, or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutRes;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailDescription;

  @NonNull
  public final ShapeableImageView detailImage;

  @NonNull
  public final TextView detailTitle;

  private SubscriptionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailDescription, @NonNull ShapeableImageView detailImage,
      @NonNull TextView detailTitle) {
    this.rootView = rootView;
    this.detailDescription = detailDescription;
    this.detailImage = detailImage;
    this.detailTitle = detailTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent provide layout parameters. The view
    // is added by hand only when asked, and a null parent then fails at addView.
    View root = inflater.inflate(LayoutRes.subscription_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order description, image, title, and the first null one leaves this block
    // with id set to it. So detail_title is reported only when the other two exist.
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

      // Only reached when all three were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SubscriptionDetailBinding((ConstraintLayout) rootView, detailDescription,
          detailImage, detailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
