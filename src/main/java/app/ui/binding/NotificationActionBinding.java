/*
 * Resolves the four children of a notification action layout into final fields in one bind call:
 * an action text button, a close image, a header and a message. Lookups run in order, with id
 * tracking the current one. The first null ends the labelled block, and the code after it throws
 * with that view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import com.core.nautical.widget.ClickableTextView;

public final class NotificationActionBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ClickableTextView actionButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView messageText;

    private NotificationActionBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ClickableTextView actionButton,
        @NonNull ImageView closeButton,
        @NonNull TextView headerText,
        @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.headerText = headerText;
        this.messageText = messageText;
    }

    @NonNull
    public static NotificationActionBinding bind(@NonNull View root) {
        // Set before each lookup, so after falling out of the block it names the failing view.
        int id;
        missing:
        {
            id = ResourceIds.notification_action_btn;
            ClickableTextView actionButton = (ClickableTextView) ViewBindings.findChildViewById(root, id);
            if (actionButton == null) {
                break missing;
            }
            id = ResourceIds.notification_close_btn;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(root, id);
            if (closeButton == null) {
                break missing;
            }
            id = ResourceIds.notification_header;
            TextView headerText = (TextView) ViewBindings.findChildViewById(root, id);
            if (headerText == null) {
                break missing;
            }
            // Unlike the earlier checks, this last lookup returns from inside the block when the
            // view is found. A null falls through the block's end to the same throw, with id left
            // at the message text's ID.
            id = ResourceIds.notification_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
            if (messageText != null) {
                // Casting root to ConstraintLayout happens only after all four children are found,
                // and a root of another type throws ClassCastException here.
                return new NotificationActionBinding(
                    (ConstraintLayout) root,
                    actionButton,
                    closeButton,
                    headerText,
                    messageText
                );
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
