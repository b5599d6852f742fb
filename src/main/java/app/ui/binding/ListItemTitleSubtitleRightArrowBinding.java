/*
 * Binds a list-item layout with a title, a subtitle, a color indicator image and a right arrow
 * image to typed fields. inflate builds the layout detached, optionally attaches it, then calls
 * bind. bind resolves each child by ID in order and either returns a filled holder or throws,
 * naming the first ID that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutRes;
import app.res.ResourceIds;

public final class ListItemTitleSubtitleRightArrowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ShapeableImageView ivColorIndicator;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ListItemTitleSubtitleRightArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ShapeableImageView ivColorIndicator,
      @NonNull ConstraintLayout container, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivColorIndicator = ivColorIndicator;
    this.container = container;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ListItemTitleSubtitleRightArrowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters during inflation; the real
    // attach is the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.component_list_item_title_subtitle_right_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTitleSubtitleRightArrowBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that after any break it names the view that was not found.
    int id;
    missingId: {
      id = ResourceIds.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ResourceIds.ivColorIndicator;
      // The cast is checked at run time: a view with this ID that is not a ShapeableImageView
      // causes ClassCastException, not the missing-ID exception.
      ShapeableImageView ivColorIndicator = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivColorIndicator == null) {
        break missingId;
      }

      // No lookup or null check here, and id keeps the previous value; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemTitleSubtitleRightArrowBinding((ConstraintLayout) rootView, ivArrowRight,
          ivColorIndicator, container, tvSubtitle, tvTitle);
    }
    // Only reached through a break; the ID becomes its resource name so the message identifies the
    // view, e.g. tv_subtitle, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
