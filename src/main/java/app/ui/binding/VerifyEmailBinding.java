/*
 * Binds the email verification screen inflated from fragment_login_verify_email: a header
 * container with a logo, a check-your-email title, a congratulations text, two message texts and a
 * done button. inflate builds the view tree and hands its root to bind, which looks up all seven
 * children by ID in a fixed order and returns them as final fields. A missing child stops binding
 * with a NullPointerException carrying that child's resource name. The layout and this class must
 * therefore keep matching IDs.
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

public final class VerifyEmailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ConstraintLayout clHeaderContainer;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Holds the text with ID login_verify_email_message1; loginVerifyEmailMessage2 below holds
   * login_verify_email_message2.
   */
  @NonNull
  public final TextView loginVerifyEmailMessage1;

  @NonNull
  public final TextView loginVerifyEmailMessage2;

  @NonNull
  public final TextView tvCheckYourEmail;

  @NonNull
  public final TextView tvCongratulations;

  private VerifyEmailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull ConstraintLayout clHeaderContainer, @NonNull ImageView ivLogo,
      @NonNull TextView loginVerifyEmailMessage1, @NonNull TextView loginVerifyEmailMessage2,
      @NonNull TextView tvCheckYourEmail, @NonNull TextView tvCongratulations) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clHeaderContainer = clHeaderContainer;
    this.ivLogo = ivLogo;
    this.loginVerifyEmailMessage1 = loginVerifyEmailMessage1;
    this.loginVerifyEmailMessage2 = loginVerifyEmailMessage2;
    this.tvCheckYourEmail = tvCheckYourEmail;
    this.tvCongratulations = tvCongratulations;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it. Example: inflate(inflater, container, true) appends the new root as the last child of
   * container and returns a binding for that root, not for container.
   */
  @NonNull
  public static VerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_login_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyEmailBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it identifies exactly the missing
    // view. Views found before it are discarded along with the failed attempt.
    missingId: {
      id = ResourceIds.btnDone;
      Button btnDone = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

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

      // The IDs here mix snake_case and camelCase, but each field is matched to its exact
      // constant, so renaming an ID in the layout means changing it here too.
      id = ResourceIds.login_verify_email_message1;
      TextView loginVerifyEmailMessage1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyEmailMessage1 == null) {
        break missingId;
      }

      id = ResourceIds.login_verify_email_message2;
      TextView loginVerifyEmailMessage2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyEmailMessage2 == null) {
        break missingId;
      }

      id = ResourceIds.tvCheckYourEmail;
      TextView tvCheckYourEmail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCheckYourEmail == null) {
        break missingId;
      }

      id = ResourceIds.tvCongratulations;
      TextView tvCongratulations = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      return new VerifyEmailBinding((ConstraintLayout) rootView, btnDone, clHeaderContainer, ivLogo,
          loginVerifyEmailMessage1, loginVerifyEmailMessage2, tvCheckYourEmail, tvCongratulations);
    }
    // The message is built from the full resource name of id, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
