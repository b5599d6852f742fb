/*
 * Binds the reset-password layout's children into fields: a reset button, a header container, an
 * email field and its label, close and logo images, and three optional text views. bind looks up
 * the required views in order and throws with the first missing one's resource name. The optional
 * ones are fetched without a check and may stay null, so the layout can omit them. inflate creates
 * the layout without attaching, optionally adds it to the parent, then calls bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class ResetPasswordBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText emailAddressField;

    @NonNull
    public final TextView emailAddressText;

    /**
     * Nullable: set only when the layout has the subtitle view, so callers must check before use.
     */
    public final TextView resetSubtitle;

    /**
     * Nullable like resetSubtitle, and null when the layout lacks the title view.
     */
    public final TextView resetTitle;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Nullable, and null when the layout has no create-account title view.
     */
    public final TextView createAccountTitle;

    /**
     * The parameter order differs from the field declaration order. bind passes arguments in this
     * constructor's order, so a change to either must keep the two in line.
     */
    private ResetPasswordBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button resetButton,
        @NonNull ConstraintLayout headerContainer,
        @NonNull EditText emailField,
        @NonNull ImageView closeButton,
        @NonNull ImageView logoImage,
        TextView createAccountTitle,
        @NonNull TextView emailAddressText,
        TextView resetSubtitle,
        TextView resetTitle
    ) {
        this.rootView = rootView;
        this.resetButton = resetButton;
        this.headerContainer = headerContainer;
        this.emailAddressField = emailField;
        this.ivClose = closeButton;
        this.ivLogo = logoImage;
        this.createAccountTitle = createAccountTitle;
        this.emailAddressText = emailAddressText;
        this.resetSubtitle = resetSubtitle;
        this.resetTitle = resetTitle;
    }

    @NonNull
    public static ResetPasswordBinding bind(@NonNull View rootView) {
        // Updated only before each required lookup, since the optional lookups leave it unchanged.
        // An error therefore always names a required view.
        int id;
        missing: {
            id = ResourceIds.button_reset_password;
            Button resetButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missing;
            }
            id = ResourceIds.clHeaderContainer;
            ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missing;
            }
            id = ResourceIds.email_address_field;
            EditText emailField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missing;
            }
            id = ResourceIds.ivClose;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missing;
            }
            id = ResourceIds.ivLogo;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missing;
            }
            // Optional view; may be null.
            TextView createAccountTitle = (TextView) ViewBindings.findChildViewById(rootView, ResourceIds.tvCreateAccountTitle);
            // Required lookups resume here after the optional one. A null here breaks with id set
            // to tvEmailAddress, not to the optional view's ID.
            id = ResourceIds.tvEmailAddress;
            TextView emailAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emailAddressText == null) {
                break missing;
            }
            // Optional views; may be null.
            TextView resetSubtitle = (TextView) ViewBindings.findChildViewById(rootView, ResourceIds.tvResetPasswordSubitle);
            TextView resetTitle = (TextView) ViewBindings.findChildViewById(rootView, ResourceIds.tvResetPasswordTitle);
            // Casting the root happens only after every required view is found, and a root that is
            // not a ConstraintLayout throws ClassCastException here.
            return new ResetPasswordBinding((ConstraintLayout) rootView, resetButton, headerContainer, emailField, closeButton, logoImage, createAccountTitle, emailAddressText, resetSubtitle, resetTitle);
        }

        // Example: if the layout has no logo, the checks stop at ivLogo and id holds that ID. The
        // message then reads "Missing required view with ID: " followed by its package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ResetPasswordBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false keeps inflate from attaching, so it returns the layout root for bind.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutRes.fragment_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
