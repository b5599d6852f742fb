/*
 * Binds the three text views of the empty profile tab layout to typed fields. inflate builds the
 * layout from LayoutRes.component_profile_tab_empty and passes its root to bind. bind finds each
 * text view by id and either returns a complete instance or throws naming the first missing id.
 * The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class ProfileEmptyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addLink;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ProfileEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addLink,
                              @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.addLink = addLink;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEmptyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root. A non-null parent still
    // supplies layout parameters, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.component_profile_tab_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEmptyBinding bind(@NonNull View rootView) {
      // Id of the view being looked up, reported by name if it is missing.
      int id;
    // Lookups run in field order. If only the description is absent, the break leaves id equal to
    // profile_empty_desc, and that name appears in the message.
    missingId: {
      id = ResourceIds.profile_empty_add_link;
      TextView addLink = ViewBindings.findChildViewById(rootView, id);
      if (addLink == null) {
        break missingId;
      }

      id = ResourceIds.profile_empty_desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ResourceIds.profile_empty_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even though
      // all three lookups passed.
      return new ProfileEmptyBinding((ConstraintLayout) rootView, addLink, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
