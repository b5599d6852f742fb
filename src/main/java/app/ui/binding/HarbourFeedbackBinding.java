/*
 * Binds the harbour_feedback layout, whose ConstraintLayout root holds a close ImageView, a Space
 * and a WebView. inflate builds the tree and hands its root to bind. bind resolves the three
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class HarbourFeedbackBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeHarbourFeedbackButton;

    /**
     * Even this Space, which draws nothing, is required; removing it from the layout makes bind
     * throw.
     */
    @NonNull
    public final Space harbourFeedbackTop;

    @NonNull
    public final WebView harbourFeedbackWebView;

    private HarbourFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeHarbourFeedbackButton, @NonNull Space harbourFeedbackTop,
            @NonNull WebView harbourFeedbackWebView) {
        this.rootView = rootView;
        this.closeHarbourFeedbackButton = closeHarbourFeedbackButton;
        this.harbourFeedbackTop = harbourFeedbackTop;
        this.harbourFeedbackWebView = harbourFeedbackWebView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HarbourFeedbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects;
        // parent only contributes layout params, and attaching happens afterwards when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.harbour_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HarbourFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so after any break it names the view that was missing.
        missingId: {
            id = R.id.close_harbour_feedback_button;
            ImageView closeHarbourFeedbackButton = ViewBindings.findChildViewById(rootView, id);
            if (closeHarbourFeedbackButton == null) {
                break missingId;
            }

            id = R.id.harbour_feedback_top;
            Space harbourFeedbackTop = ViewBindings.findChildViewById(rootView, id);
            if (harbourFeedbackTop == null) {
                break missingId;
            }

            id = R.id.harbour_feedback_web_view;
            // The generic lookup casts to WebView on assignment, so a view of another class under
            // this id raises ClassCastException rather than the missing-view error.
            WebView harbourFeedbackWebView = ViewBindings.findChildViewById(rootView, id);
            if (harbourFeedbackWebView == null) {
                break missingId;
            }

            return new HarbourFeedbackBinding((ConstraintLayout) rootView, closeHarbourFeedbackButton, harbourFeedbackTop, harbourFeedbackWebView);
        }
        // Example: with the close button and the Space present but harbour_feedback_web_view
        // absent, id is R.id.harbour_feedback_web_view when the block ends, and the message names
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
