/*
 * Binds the subscription_detail_disclaimer_item layout, exposing its root ConstraintLayout and one
 * required TextView found by ID; inflate builds the tree and passes it to bind, which throws if
 * that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class SubscriptionDetailDisclaimerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disclaimerContent;

  private SubscriptionDetailDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disclaimerContent) {
    this.rootView = rootView;
    this.disclaimerContent = disclaimerContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutRes.subscription_detail_disclaimer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the break can only fire here, so disclaimer_content is the only ID
      // the error can name.
      id = ResourceIds.disclaimer_content;
      TextView disclaimerContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (disclaimerContent == null) {
        break missingId;
      }

      return new SubscriptionDetailDisclaimerBinding((ConstraintLayout) rootView, disclaimerContent);
    }
    // getResourceName gives the ID's package:type/entry name for the message, or throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
