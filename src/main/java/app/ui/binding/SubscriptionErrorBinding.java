/*
 * Binds the subscription error item, a ConstraintLayout holding a header text and an information
 * text. inflate builds the item from its layout resource, optionally attaches it, and passes the
 * root to bind. bind looks up the header then the information view, throwing with the first
 * missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SubscriptionErrorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTextHeader;

  @NonNull
  public final TextView errorTextInformation;

  private SubscriptionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTextHeader, @NonNull TextView errorTextInformation) {
    this.rootView = rootView;
    this.errorTextHeader = errorTextHeader;
    this.errorTextInformation = errorTextInformation;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionErrorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens only through addView below. That path
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.subscription_item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionErrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error_text_header;
      // Checked first, so if both texts are missing the message names error_text_header.
      TextView errorTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorTextHeader == null) {
        break missingId;
      }

      id = R.id.error_text_information;
      TextView errorTextInformation = ViewBindings.findChildViewById(rootView, id);
      if (errorTextInformation == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after both texts were found.
      return new SubscriptionErrorBinding((ConstraintLayout) rootView, errorTextHeader, errorTextInformation);
    }
    // Reached only by a break from a failed lookup, with id holding the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
