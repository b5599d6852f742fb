/*
 * Binds the sign-up screen: name, email and password fields with their labels, a password
 * TextInputLayout, a title, logo and close icons, a header container, a sign-up button and an
 * optional password validation text, all under a ConstraintLayout root. inflate builds the layout
 * and hands it to bind, which looks up fourteen required ids in order and throws naming the first
 * one missing. The validation text is looked up last and may be absent; its field is then null and
 * no error is raised.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class SignUpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button signUpButton;

  /**
   * A container inside the layout, distinct from the root ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final EditText emailAddressField;

  @NonNull
  public final EditText firstNameField;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText lastNameField;

  /**
   * passwordField and passwordLayout come from separate ids, password_field and
   * password_field_outer, so each can be reached directly.
   */
  @NonNull
  public final EditText passwordField;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView createAccountTitle;

  @NonNull
  public final TextView emailAddressLabel;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final TextView passwordLabel;

  /**
   * Unlike the other fields this one is not marked non-null, since bind stores whatever the lookup
   * returns, including null when the layout lacks the view; callers must check it before use.
   */
  public final TextView passwordValidationText;

  /**
   * closeIcon is stored as ivClose; the other parameters keep their field names.
   */
  private SignUpBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button signUpButton, @NonNull final ConstraintLayout headerContainer,
      @NonNull final EditText emailAddressField, @NonNull final EditText firstNameField,
      @NonNull final ImageView closeIcon, @NonNull final ImageView logoImage,
      @NonNull final EditText lastNameField, @NonNull final EditText passwordField,
      @NonNull final TextInputLayout passwordLayout,
      @NonNull final TextView createAccountTitle, @NonNull final TextView emailAddressLabel,
      @NonNull final TextView firstNameLabel, @NonNull final TextView lastNameLabel,
      @NonNull final TextView passwordLabel, final TextView passwordValidationText) {
    this.rootView = rootView;
    this.signUpButton = signUpButton;
    this.headerContainer = headerContainer;
    this.emailAddressField = emailAddressField;
    this.firstNameField = firstNameField;
    this.ivClose = closeIcon;
    this.logoImage = logoImage;
    this.lastNameField = lastNameField;
    this.passwordField = passwordField;
    this.passwordLayout = passwordLayout;
    this.createAccountTitle = createAccountTitle;
    this.emailAddressLabel = emailAddressLabel;
    this.firstNameLabel = firstNameLabel;
    this.lastNameLabel = lastNameLabel;
    this.passwordLabel = passwordLabel;
    this.passwordValidationText = passwordValidationText;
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
   * Returns the same view as the logoImage field.
   */
  public ImageView getIvLogo() { return logoImage; }

  @NonNull
  public static SignUpBinding bind(@NonNull final View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // A missing required view breaks out of this block past the return, leaving id at the failed
    // lookup; e.g. if only tvPassword is absent, id is tvPassword when the error is built.
    missingId: {
      id = ResourceIds.button_sign_up;
      final Button signUpButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = ResourceIds.clHeaderContainer;
      final ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ResourceIds.email_address_field;
      final EditText emailAddressField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailAddressField == null) {
        break missingId;
      }

      id = ResourceIds.first_name_field;
      final EditText firstNameField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      final ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ResourceIds.ivLogo;
      final ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.last_name_field;
      final EditText lastNameField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = ResourceIds.password_field;
      final EditText passwordField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = ResourceIds.password_field_outer;
      final TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ResourceIds.tvCreateAccountTitle;
      final TextView createAccountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createAccountTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvEmailAddress;
      final TextView emailAddressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailAddressLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvFirstName;
      final TextView firstNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvLastName;
      final TextView lastNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvPassword;
      final TextView passwordLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      // This lookup neither updates id nor breaks out, so a missing validation text is passed on
      // as null and never reaches the error path.
      final TextView passwordValidationText = (TextView) ViewBindings.findChildViewById(rootView, ResourceIds.tvPasswordValidation);

      return new SignUpBinding((ConstraintLayout) rootView, signUpButton, headerContainer, emailAddressField, firstNameField, closeIcon, logoImage, lastNameField, passwordField, passwordLayout, createAccountTitle, emailAddressLabel, firstNameLabel, lastNameLabel, passwordLabel, passwordValidationText);
    }
    // getResourceName gives the full resource name of the failed id, so the message names the view
    // rather than a raw number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; it is added to parent only when attachToParent is true, which requires a
    // non-null parent.
    final View root = inflater.inflate(LayoutRes.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
