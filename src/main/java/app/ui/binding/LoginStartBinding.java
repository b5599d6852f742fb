/*
 * Binds the fragment_login_start layout and splits its views into required and optional ones. bind
 * walks the ids in field order. Each required view is null-checked and first records its id, so
 * the first missing one is named in a NullPointerException. clFacebookLoginButton, emailLogo,
 * googleLogo, tvContinueWith and tvSignUpWithEmailText are looked up without a check and may stay
 * null, matching their lack of @NonNull. Code that uses those five must test for null first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LoginStartBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDigitalLoggbookOptionContainer;

    /**
     * Optional: bind stores the raw lookup result, so this is null when the layout has no
     * clFacebookLoginButton, and callers must test it before use.
     */
    public final ConstraintLayout clFacebookLoginButton;

    @NonNull
    public final ConstraintLayout clGoogleLoginButton;

    @NonNull
    public final ConstraintLayout clHeaderContainer;

    @NonNull
    public final ConstraintLayout clOptionsContainer;

    @NonNull
    public final ConstraintLayout clSaveFavoritePlacesContainer;

    @NonNull
    public final ConstraintLayout clSeeOtherBoatsContainer;

    @NonNull
    public final ConstraintLayout clSignUpWithEmailContainer;

    @NonNull
    public final ConstraintLayout clSyncContainer;

    /**
     * Optional, like googleLogo below; both may be null after bind.
     */
    public final ImageView emailLogo;

    public final ImageView googleLogo;

    @NonNull
    public final ImageView ivCheckBadgeDigitalLoggbook;

    @NonNull
    public final ImageView ivCheckBadgeSavePlaces;

    @NonNull
    public final ImageView ivCheckBadgeSeeOtherBoats;

    @NonNull
    public final ImageView ivCheckBadgeSync;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvAlreadyHaveAccountText;

    @NonNull
    public final TextView tvContinueAsGuest;

    /**
     * Optional; null when the layout lacks tvContinueWith.
     */
    public final TextView tvContinueWith;

    @NonNull
    public final TextView tvCreateAccountTitle;

    @NonNull
    public final TextView tvLoginWithEmail;

    @NonNull
    public final TextView tvSignUpWithEmail;

    /**
     * Optional and separate from the required tvSignUpWithEmail above; only this one of the two
     * may be null.
     */
    public final TextView tvSignUpWithEmailText;

    private LoginStartBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDigitalLoggbookOptionContainer,
            ConstraintLayout clFacebookLoginButton,
            @NonNull ConstraintLayout clGoogleLoginButton,
            @NonNull ConstraintLayout clHeaderContainer,
            @NonNull ConstraintLayout clOptionsContainer,
            @NonNull ConstraintLayout clSaveFavoritePlacesContainer,
            @NonNull ConstraintLayout clSeeOtherBoatsContainer,
            @NonNull ConstraintLayout clSignUpWithEmailContainer,
            @NonNull ConstraintLayout clSyncContainer,
            ImageView emailLogo,
            ImageView googleLogo,
            @NonNull ImageView ivCheckBadgeDigitalLoggbook,
            @NonNull ImageView ivCheckBadgeSavePlaces,
            @NonNull ImageView ivCheckBadgeSeeOtherBoats,
            @NonNull ImageView ivCheckBadgeSync,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivLogo,
            @NonNull TextView tvAlreadyHaveAccountText,
            @NonNull TextView tvContinueAsGuest,
            TextView tvContinueWith,
            @NonNull TextView tvCreateAccountTitle,
            @NonNull TextView tvLoginWithEmail,
            @NonNull TextView tvSignUpWithEmail,
            TextView tvSignUpWithEmailText) {
        this.rootView = rootView;
        this.clDigitalLoggbookOptionContainer = clDigitalLoggbookOptionContainer;
        this.clFacebookLoginButton = clFacebookLoginButton;
        this.clGoogleLoginButton = clGoogleLoginButton;
        this.clHeaderContainer = clHeaderContainer;
        this.clOptionsContainer = clOptionsContainer;
        this.clSaveFavoritePlacesContainer = clSaveFavoritePlacesContainer;
        this.clSeeOtherBoatsContainer = clSeeOtherBoatsContainer;
        this.clSignUpWithEmailContainer = clSignUpWithEmailContainer;
        this.clSyncContainer = clSyncContainer;
        this.emailLogo = emailLogo;
        this.googleLogo = googleLogo;
        this.ivCheckBadgeDigitalLoggbook = ivCheckBadgeDigitalLoggbook;
        this.ivCheckBadgeSavePlaces = ivCheckBadgeSavePlaces;
        this.ivCheckBadgeSeeOtherBoats = ivCheckBadgeSeeOtherBoats;
        this.ivCheckBadgeSync = ivCheckBadgeSync;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.tvAlreadyHaveAccountText = tvAlreadyHaveAccountText;
        this.tvContinueAsGuest = tvContinueAsGuest;
        this.tvContinueWith = tvContinueWith;
        this.tvCreateAccountTitle = tvCreateAccountTitle;
        this.tvLoginWithEmail = tvLoginWithEmail;
        this.tvSignUpWithEmail = tvSignUpWithEmail;
        this.tvSignUpWithEmailText = tvSignUpWithEmailText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginStartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root, which
        // lets the ConstraintLayout cast in bind succeed; parent, if given, still supplies layout
        // params. When attachToParent is true the root is added to parent by hand, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_login_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginStartBinding bind(@NonNull View rootView) {
        // id is assigned only before required lookups, so after a break it holds the required id
        // that failed; optional lookups pass their id directly and leave id unchanged.
        int id;
        missingId: {
            id = R.id.clDigitalLoggbookOptionContainer;
            ConstraintLayout clDigitalLoggbookOptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (clDigitalLoggbookOptionContainer == null) {
                break missingId;
            }

            // Optional lookup without a check: a null result is kept and the walk continues to
            // clGoogleLoginButton.
            ConstraintLayout clFacebookLoginButton = ViewBindings.findChildViewById(rootView, R.id.clFacebookLoginButton);
            id = R.id.clGoogleLoginButton;
            ConstraintLayout clGoogleLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (clGoogleLoginButton == null) {
                break missingId;
            }

            id = R.id.clHeaderContainer;
            ConstraintLayout clHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderContainer == null) {
                break missingId;
            }

            id = R.id.clOptionsContainer;
            ConstraintLayout clOptionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (clOptionsContainer == null) {
                break missingId;
            }

            id = R.id.clSaveFavoritePlacesContainer;
            ConstraintLayout clSaveFavoritePlacesContainer = ViewBindings.findChildViewById(rootView, id);
            if (clSaveFavoritePlacesContainer == null) {
                break missingId;
            }

            id = R.id.clSeeOtherBoatsContainer;
            ConstraintLayout clSeeOtherBoatsContainer = ViewBindings.findChildViewById(rootView, id);
            if (clSeeOtherBoatsContainer == null) {
                break missingId;
            }

            id = R.id.clSignUpWithEmailContainer;
            ConstraintLayout clSignUpWithEmailContainer = ViewBindings.findChildViewById(rootView, id);
            if (clSignUpWithEmailContainer == null) {
                break missingId;
            }

            id = R.id.clSyncContainer;
            ConstraintLayout clSyncContainer = ViewBindings.findChildViewById(rootView, id);
            if (clSyncContainer == null) {
                break missingId;
            }

            // Both logos are read without assigning id, so if a later required view is missing,
            // the message still names that view and not a logo.
            ImageView emailLogo = ViewBindings.findChildViewById(rootView, R.id.emailLogo);
            ImageView googleLogo = ViewBindings.findChildViewById(rootView, R.id.googleLogo);
            // The four check badges are each required and checked one after another; the first
            // absent one stops the walk.
            id = R.id.ivCheckBadgeDigitalLoggbook;
            ImageView ivCheckBadgeDigitalLoggbook = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckBadgeDigitalLoggbook == null) {
                break missingId;
            }

            id = R.id.ivCheckBadgeSavePlaces;
            ImageView ivCheckBadgeSavePlaces = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckBadgeSavePlaces == null) {
                break missingId;
            }

            id = R.id.ivCheckBadgeSeeOtherBoats;
            ImageView ivCheckBadgeSeeOtherBoats = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckBadgeSeeOtherBoats == null) {
                break missingId;
            }

            id = R.id.ivCheckBadgeSync;
            ImageView ivCheckBadgeSync = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckBadgeSync == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvAlreadyHaveAccountText;
            TextView tvAlreadyHaveAccountText = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadyHaveAccountText == null) {
                break missingId;
            }

            id = R.id.tvContinueAsGuest;
            TextView tvContinueAsGuest = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueAsGuest == null) {
                break missingId;
            }

            // Optional; it sits between two required lookups without disturbing id, which still
            // holds R.id.tvContinueAsGuest until the next assignment.
            TextView tvContinueWith = ViewBindings.findChildViewById(rootView, R.id.tvContinueWith);
            id = R.id.tvCreateAccountTitle;
            TextView tvCreateAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateAccountTitle == null) {
                break missingId;
            }

            id = R.id.tvLoginWithEmail;
            TextView tvLoginWithEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginWithEmail == null) {
                break missingId;
            }

            id = R.id.tvSignUpWithEmail;
            TextView tvSignUpWithEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvSignUpWithEmail == null) {
                break missingId;
            }

            // The last lookup is optional, so once tvSignUpWithEmail is found, the bind can no
            // longer fail on a missing view.
            TextView tvSignUpWithEmailText = ViewBindings.findChildViewById(rootView, R.id.tvSignUpWithEmailText);
            // Arguments follow the constructor's order exactly; many neighbours share a type, so
            // swapping two would still compile but put the wrong view in a field. The cast fails
            // with ClassCastException if the root is not a ConstraintLayout.
            return new LoginStartBinding((ConstraintLayout) rootView, clDigitalLoggbookOptionContainer, clFacebookLoginButton, clGoogleLoginButton, clHeaderContainer, clOptionsContainer, clSaveFavoritePlacesContainer, clSeeOtherBoatsContainer, clSignUpWithEmailContainer, clSyncContainer, emailLogo, googleLogo, ivCheckBadgeDigitalLoggbook, ivCheckBadgeSavePlaces, ivCheckBadgeSeeOtherBoats, ivCheckBadgeSync, ivClose, ivLogo, tvAlreadyHaveAccountText, tvContinueAsGuest, tvContinueWith, tvCreateAccountTitle, tvLoginWithEmail, tvSignUpWithEmail, tvSignUpWithEmailText);
        }
        // Example: if clHeaderContainer is found but clOptionsContainer is not, the walk breaks
        // with id = R.id.clOptionsContainer and the message ends in a name of the form
        // package:id/clOptionsContainer. No later id is looked up, so only the first missing view
        // is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
