/*
 * Binds a log-in prompt view tree whose ConstraintLayout root holds a log-in button and two text
 * views. Only bind is offered, with no inflate, so the caller must already hold the inflated root.
 * bind looks up the button first, then both texts, and throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class LogInPromptBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button logInButton;

    @NonNull
    public final TextView joinOtherBoatersText;

    @NonNull
    public final TextView logInMoreFeaturesText;

    private LogInPromptBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button logInButton,
            @NonNull TextView joinOtherBoatersText,
            @NonNull TextView logInMoreFeaturesText
    ) {
        this.rootView = rootView;
        this.logInButton = logInButton;
        this.joinOtherBoatersText = joinOtherBoatersText;
        this.logInMoreFeaturesText = logInMoreFeaturesText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the ConstraintLayout root itself, not an ancestor of it. It is cast
     * directly, and the three children are searched from it.
     */
    @NonNull
    public static LogInPromptBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ResourceIds.btnLogIn;
            Button logInButton = ViewBindings.findChildViewById(rootView, id);
            if (logInButton == null) {
                break missingId;
            }

            id = ResourceIds.tvJoinOtherBoaters;
            TextView joinOtherBoatersText = ViewBindings.findChildViewById(rootView, id);
            if (joinOtherBoatersText == null) {
                break missingId;
            }

            id = ResourceIds.tvLogInMoreFeatures;
            TextView logInMoreFeaturesText = ViewBindings.findChildViewById(rootView, id);
            if (logInMoreFeaturesText == null) {
                break missingId;
            }

            return new LogInPromptBinding((ConstraintLayout) rootView, logInButton,
                    joinOtherBoatersText, logInMoreFeaturesText);
        }
        // The message carries the full resource name of the failed id, for example the
        // tvJoinOtherBoaters entry if only the button was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
