/*
 * Wraps the subscription link layout, whose single required child is a ClickableTextView, reached
 * through playStoreLink. inflate builds the layout from LayoutRes.subscription_item_link and hands
 * its root to bind. bind finds that child by id and throws with its name if it is absent. The root
 * must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.core.nautical.widget.ClickableTextView;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class SubscriptionLinkBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickableTextView playStoreLink;

  private SubscriptionLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickableTextView playStoreLink) {
    this.rootView = rootView;
    this.playStoreLink = playStoreLink;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionLinkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.subscription_item_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionLinkBinding bind(@NonNull View rootView) {
    // Id of the view being looked up, reported by name if it is missing.
    int id;
    // With a single lookup, a break here always reports play_store_link.
    missingId: {
      id = ResourceIds.play_store_link;
      ClickableTextView playStoreLink = ViewBindings.findChildViewById(rootView, id);
      if (playStoreLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SubscriptionLinkBinding((ConstraintLayout) rootView, playStoreLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
