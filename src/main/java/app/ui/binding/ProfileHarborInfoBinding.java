/*
 * Holds typed references to the views of the harbor info card shown in a profile tab. inflate
 * builds the layout from LayoutRes.component_profile_tab_harbor_info and hands its root to bind.
 * bind finds seven children by id and builds the instance, or throws naming the first id it cannot
 * find. The root is a MaterialCardView, which getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * Built only through bind or inflate, since the constructor is private; all references are final.
 */
public final class ProfileHarborInfoBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as TextView even though its id is btn_edit_harbor, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView editButton;

  /**
   * Found under divider_1 and kept as a plain View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView harborImage;

  /**
   * A separate TextView from harborImage, with its own id, harbor_image_missing; both must exist
   * for bind to succeed.
   */
  @NonNull
  public final TextView harborImageMissing;

  @NonNull
  public final TextView harborPosition;

  @NonNull
  public final TextView harborTitle;

  @NonNull
  public final TextView labelPosition;

  private ProfileHarborInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView editButton, @NonNull View divider, @NonNull ImageView harborImage,
      @NonNull TextView harborImageMissing, @NonNull TextView harborPosition,
      @NonNull TextView harborTitle, @NonNull TextView labelPosition) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.divider = divider;
    this.harborImage = harborImage;
    this.harborImageMissing = harborImageMissing;
    this.harborPosition = harborPosition;
    this.harborTitle = harborTitle;
    this.labelPosition = labelPosition;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHarborInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the card itself is returned rather than parent; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(LayoutRes.component_profile_tab_harbor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHarborInfoBinding bind(@NonNull View rootView) {
      // Id of the view being looked up, reported by name if it is missing.
      int id;
    // A break leaves id at the failing lookup; the lookups follow the order of the constructor's
    // parameters.
    missingId: {
      id = ResourceIds.btn_edit_harbor;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = ResourceIds.divider_1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.harbor_image;
      ImageView harborImage = ViewBindings.findChildViewById(rootView, id);
      if (harborImage == null) {
        break missingId;
      }

      id = ResourceIds.harbor_image_missing;
      TextView harborImageMissing = ViewBindings.findChildViewById(rootView, id);
      if (harborImageMissing == null) {
        break missingId;
      }

      id = ResourceIds.harbor_position;
      TextView harborPosition = ViewBindings.findChildViewById(rootView, id);
      if (harborPosition == null) {
        break missingId;
      }

      id = ResourceIds.harbor_title;
      TextView harborTitle = ViewBindings.findChildViewById(rootView, id);
      if (harborTitle == null) {
        break missingId;
      }

      id = ResourceIds.label_position;
      TextView labelPosition = ViewBindings.findChildViewById(rootView, id);
      if (labelPosition == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView. Otherwise this cast throws ClassCastException after
      // all seven lookups have passed.
      return new ProfileHarborInfoBinding((MaterialCardView) rootView, editButton, divider,
          harborImage, harborImageMissing, harborPosition, harborTitle, labelPosition);
    }
    // If harbor_position is absent, id still equals ResourceIds.harbor_position here, so the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
