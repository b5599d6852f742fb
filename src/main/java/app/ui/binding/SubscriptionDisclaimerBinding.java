/*
 * Binds a subscription disclaimer whose ConstraintLayout root holds a restore button and a
 * description label, both required. inflate builds the tree, attaches it only on request and calls
 * bind. bind finds the button first, then the label, and throws naming whichever is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class SubscriptionDisclaimerBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button restoreButton;

    @NonNull
    public final TextView subscriptionDescriptionLabel;

    private SubscriptionDisclaimerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button restoreButton,
            @NonNull TextView subscriptionDescriptionLabel
    ) {
        this.rootView = rootView;
        this.restoreButton = restoreButton;
        this.subscriptionDescriptionLabel = subscriptionDescriptionLabel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionDisclaimerBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches here; parent must be non-null when attachToParent is true
        // because addView is called on it.
        View root = inflater.inflate(LayoutRes.subscription_item_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionDisclaimerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The button is checked before the label, so if both are missing the message names
            // button_restore.
            id = ResourceIds.button_restore;
            Button restoreButton = ViewBindings.findChildViewById(rootView, id);
            if (restoreButton == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionDescriptionLabel;
            TextView subscriptionDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionDescriptionLabel == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and is reached only when both children
            // exist.
            return new SubscriptionDisclaimerBinding((ConstraintLayout) rootView, restoreButton,
                    subscriptionDescriptionLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the failed id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
