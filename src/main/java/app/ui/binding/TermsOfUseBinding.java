/*
 * Binds the terms of use screen inflated from fragment_login_terms_of_use: a header container with
 * a logo, a welcome title, a terms text and a continue button. inflate creates the tree and calls
 * bind. bind resolves all five children by ID and returns them in final fields, or throws naming
 * the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class TermsOfUseBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clHeaderContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvWelcomeScreenTitle;

  private TermsOfUseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull ConstraintLayout clHeaderContainer, @NonNull ImageView ivLogo,
      @NonNull TextView tvTerms, @NonNull TextView tvWelcomeScreenTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clHeaderContainer = clHeaderContainer;
    this.ivLogo = ivLogo;
    this.tvTerms = tvTerms;
    this.tvWelcomeScreenTitle = tvWelcomeScreenTitle;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Returns the same root as getRootView.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that bind receives the layout root and not the parent. parent is
   * joined only when attachToParent is true, and in that case it must not be null.
   */
  @NonNull
  public static TermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_login_terms_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsOfUseBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    // Lookups follow the field order, and each sets id first so that a break leaves the missing
    // child's ID for the message built after the block.
    missingId: {
      id = ResourceIds.btnContinue;
      Button btnContinue = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants but not the root itself, so this
      // container is found even when nested.
      id = ResourceIds.clHeaderContainer;
      ConstraintLayout clHeaderContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clHeaderContainer == null) {
        break missingId;
      }

      id = ResourceIds.ivLogo;
      ImageView ivLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ResourceIds.tvTerms;
      TextView tvTerms = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = ResourceIds.tvWelcomeScreenTitle;
      TextView tvWelcomeScreenTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeScreenTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new TermsOfUseBinding((ConstraintLayout) rootView, btnContinue, clHeaderContainer,
          ivLogo, tvTerms, tvWelcomeScreenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
