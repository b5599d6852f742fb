/*
 * Binds the four child views of a badge layout to typed fields. The caller supplies an
 * already-inflated root; no inflate method is offered. bind looks up each child by id in a fixed
 * order and returns a binding, or throws an exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ProBadgeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final CardView backgroundView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView text;

  /**
   * Parameter names differ from the fields: getProBadge is stored as backgroundView and
   * becomeProMember as text.
   */
  private ProBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeIcon,
      @NonNull CardView getProBadge, @NonNull ImageView rightArrow,
      @NonNull TextView becomeProMember) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.backgroundView = getProBadge;
    this.rightArrow = rightArrow;
    this.text = becomeProMember;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProBadgeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and goes to the throw, with id set to the failing
    // lookup's id.
    missingId: {
      id = ResourceIds.ivBadge;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ResourceIds.ivGetProBadge;
      CardView getProBadge = ViewBindings.findChildViewById(rootView, id);
      if (getProBadge == null) {
        break missingId;
      }

      id = ResourceIds.ivRightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = ResourceIds.tvBecomeProMember;
      TextView becomeProMember = ViewBindings.findChildViewById(rootView, id);
      if (becomeProMember == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ProBadgeBinding((ConstraintLayout) rootView, badgeIcon, getProBadge, rightArrow,
          becomeProMember);
    }
    // For example, if only ivRightArrow is absent, the two earlier lookups succeed and its name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
