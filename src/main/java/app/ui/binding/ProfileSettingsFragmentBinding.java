/*
 * Gives typed access to the profile settings screen's containers, labels, toolbar, progress
 * overlay and divider lines. inflate builds profile_settings_fragment and passes its root to bind.
 * bind looks up each id in a fixed order and records the id before each lookup; on the first miss
 * it leaves its labelled block to throw a NullPointerException naming that id. Lookups typed as
 * View accept any view class, while typed ones fail with ClassCastException if the view under the
 * id has another class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.R;

/**
 * Binding for profile_settings_fragment. Every view is required, including the plain divider Views
 * and the progress overlay, so bind fails if any single id is absent. menuHeader is not a view but
 * a nested ButtonItemBinding built from the view with id profile_bar.
 */
public final class ProfileSettingsFragmentBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDeleteAccount;

    @NonNull
    public final ConstraintLayout clExportGPXContainer;

    @NonNull
    public final ConstraintLayout clHandleSubscriptionContainer;

    @NonNull
    public final ConstraintLayout clImportGPXContainer;

    @NonNull
    public final ConstraintLayout clLogInContainer;

    @NonNull
    public final ConstraintLayout clSignOutContainer;

    @NonNull
    public final TextView exportGpx;

    @NonNull
    public final TextView handleSubscriptions;

    @NonNull
    public final TextView importGpx;

    /**
     * Receives the ButtonItemBinding built in bind; the constructor stores its profileBar argument
     * here.
     */
    @NonNull
    public final ButtonItemBinding menuHeader;

    /**
     * Holds the MaterialToolbar found under id menu_header, passed in through the constructor
     * parameter named menuHeader.
     */
    @NonNull
    public final MaterialToolbar profileBar;

    @NonNull
    public final ConstraintLayout profileSettingsContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed only as View, so any view class under progress_bar_background satisfies the lookup.
     */
    @NonNull
    public final View progressBarBackground;

    @NonNull
    public final TextView signOut;

    @NonNull
    public final TextView tvDeleteAccount;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final View tvLoginBottomLine;

    @NonNull
    public final View vDeleteAccount;

    @NonNull
    public final View vExportGpxBottomLine;

    @NonNull
    public final View vHandleSubscriptionBottomLine;

    @NonNull
    public final View vImportGpxBottomLine;

    /**
     * For the toolbar and the nested binding, parameters pair with fields by type rather than by
     * name: the parameter named menuHeader is the MaterialToolbar, and the one named profileBar is
     * the ButtonItemBinding, as the assignments in the body show.
     */
    private ProfileSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDeleteAccount,
            @NonNull ConstraintLayout clExportGPXContainer,
            @NonNull ConstraintLayout clHandleSubscriptionContainer,
            @NonNull ConstraintLayout clImportGPXContainer,
            @NonNull ConstraintLayout clLogInContainer,
            @NonNull ConstraintLayout clSignOutContainer,
            @NonNull TextView exportGpx,
            @NonNull TextView handleSubscriptions,
            @NonNull TextView importGpx,
            @NonNull MaterialToolbar menuHeader,
            @NonNull ButtonItemBinding profileBar,
            @NonNull ConstraintLayout profileSettingsContainer,
            @NonNull ProgressBar progressBar,
            @NonNull View progressBarBackground,
            @NonNull TextView signOut,
            @NonNull TextView tvDeleteAccount,
            @NonNull TextView tvLogin,
            @NonNull View tvLoginBottomLine,
            @NonNull View vDeleteAccount,
            @NonNull View vExportGpxBottomLine,
            @NonNull View vHandleSubscriptionBottomLine,
            @NonNull View vImportGpxBottomLine) {
        this.rootView = rootView;
        this.clDeleteAccount = clDeleteAccount;
        this.clExportGPXContainer = clExportGPXContainer;
        this.clHandleSubscriptionContainer = clHandleSubscriptionContainer;
        this.clImportGPXContainer = clImportGPXContainer;
        this.clLogInContainer = clLogInContainer;
        this.clSignOutContainer = clSignOutContainer;
        this.exportGpx = exportGpx;
        this.handleSubscriptions = handleSubscriptions;
        this.importGpx = importGpx;
        // The ButtonItemBinding argument must go to menuHeader and the MaterialToolbar to
        // profileBar, since the field types allow no other pairing.
        this.menuHeader = profileBar;
        this.profileBar = menuHeader;
        this.profileSettingsContainer = profileSettingsContainer;
        this.progressBar = progressBar;
        this.progressBarBackground = progressBarBackground;
        this.signOut = signOut;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvLogin = tvLogin;
        this.tvLoginBottomLine = tvLoginBottomLine;
        this.vDeleteAccount = vDeleteAccount;
        this.vExportGpxBottomLine = vExportGpxBottomLine;
        this.vHandleSubscriptionBottomLine = vHandleSubscriptionBottomLine;
        this.vImportGpxBottomLine = vImportGpxBottomLine;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent, so the cast
        // in bind sees the ConstraintLayout; attaching, when asked for, is done afterwards and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.profile_settings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileSettingsFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup under way, so the code after the labelled block can
        // name the view that failed.
        int id;
        missingId: {
            id = R.id.clDeleteAccount;
            ConstraintLayout clDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (clDeleteAccount == null) {
                break missingId;
            }

            id = R.id.clExportGPXContainer;
            ConstraintLayout clExportGPXContainer = ViewBindings.findChildViewById(rootView, id);
            if (clExportGPXContainer == null) {
                break missingId;
            }

            id = R.id.clHandleSubscriptionContainer;
            ConstraintLayout clHandleSubscriptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (clHandleSubscriptionContainer == null) {
                break missingId;
            }

            id = R.id.clImportGPXContainer;
            ConstraintLayout clImportGPXContainer = ViewBindings.findChildViewById(rootView, id);
            if (clImportGPXContainer == null) {
                break missingId;
            }

            id = R.id.clLogInContainer;
            ConstraintLayout clLogInContainer = ViewBindings.findChildViewById(rootView, id);
            if (clLogInContainer == null) {
                break missingId;
            }

            id = R.id.clSignOutContainer;
            ConstraintLayout clSignOutContainer = ViewBindings.findChildViewById(rootView, id);
            if (clSignOutContainer == null) {
                break missingId;
            }

            id = R.id.export_gpx;
            TextView exportGpx = ViewBindings.findChildViewById(rootView, id);
            if (exportGpx == null) {
                break missingId;
            }

            id = R.id.handle_subscriptions;
            TextView handleSubscriptions = ViewBindings.findChildViewById(rootView, id);
            if (handleSubscriptions == null) {
                break missingId;
            }

            id = R.id.import_gpx;
            TextView importGpx = ViewBindings.findChildViewById(rootView, id);
            if (importGpx == null) {
                break missingId;
            }

            // The toolbar found here ends up in the profileBar field.
            id = R.id.menu_header;
            MaterialToolbar menuHeader = ViewBindings.findChildViewById(rootView, id);
            if (menuHeader == null) {
                break missingId;
            }

            id = R.id.profile_bar;
            // Fetched as a plain View because it is not stored directly; it is turned into a
            // nested binding below.
            View profileBarView = ViewBindings.findChildViewById(rootView, id);
            if (profileBarView == null) {
                break missingId;
            }
            // Runs only after the null check, so ButtonItemBinding.bind never receives null. It
            // also runs before the remaining lookups, so it has already been called even if a
            // later required view turns out to be missing.
            ButtonItemBinding profileBar = ButtonItemBinding.bind(profileBarView);

            id = R.id.profile_settings_container;
            ConstraintLayout profileSettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileSettingsContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_background;
            View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBackground == null) {
                break missingId;
            }

            id = R.id.sign_out;
            TextView signOut = ViewBindings.findChildViewById(rootView, id);
            if (signOut == null) {
                break missingId;
            }

            id = R.id.tvDeleteAccount;
            TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccount == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            // Divider views like this one are typed as View, so only their presence is checked,
            // not their class.
            id = R.id.tvLoginBottomLine;
            View tvLoginBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginBottomLine == null) {
                break missingId;
            }

            id = R.id.vDeleteAccount;
            View vDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (vDeleteAccount == null) {
                break missingId;
            }

            id = R.id.vExportGpxBottomLine;
            View vExportGpxBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vExportGpxBottomLine == null) {
                break missingId;
            }

            id = R.id.vHandleSubscriptionBottomLine;
            View vHandleSubscriptionBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vHandleSubscriptionBottomLine == null) {
                break missingId;
            }

            id = R.id.vImportGpxBottomLine;
            View vImportGpxBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vImportGpxBottomLine == null) {
                break missingId;
            }

            // The toolbar goes into the constructor's menuHeader slot and the nested binding into
            // its profileBar slot, matching the parameter types. The cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new ProfileSettingsFragmentBinding((ConstraintLayout) rootView, clDeleteAccount, clExportGPXContainer, clHandleSubscriptionContainer, clImportGPXContainer, clLogInContainer, clSignOutContainer, exportGpx, handleSubscriptions, importGpx, menuHeader, profileBar, profileSettingsContainer, progressBar, progressBarBackground, signOut, tvDeleteAccount, tvLogin, tvLoginBottomLine, vDeleteAccount, vExportGpxBottomLine, vHandleSubscriptionBottomLine, vImportGpxBottomLine);
        }
        // Example: if every lookup through tvDeleteAccount succeeds but tvLogin is absent, id is
        // left at R.id.tvLogin and the message names it; tvLoginBottomLine and the later ids are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
