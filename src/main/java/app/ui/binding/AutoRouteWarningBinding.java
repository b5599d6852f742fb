/*
 * Gives typed access to the three children of an auto-route warning layout whose root must be a
 * ConstraintLayout. The class has no inflate factory and no getRoot, so callers inflate the layout
 * elsewhere and pass its root view to bind. bind looks up the text, title and info image in that
 * order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class AutoRouteWarningBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView autoRouteWarningText;

    @NonNull
    public final TextView autoRouteWarningTitle;

    @NonNull
    public final ImageView infoImage;

    /**
     * Private, so bind is the only way to get an instance, and each field is set from a lookup
     * that passed its null check.
     */
    private AutoRouteWarningBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView autoRouteWarningText, @NonNull TextView autoRouteWarningTitle,
            @NonNull ImageView infoImage) {
        this.rootView = rootView;
        this.autoRouteWarningText = autoRouteWarningText;
        this.autoRouteWarningTitle = autoRouteWarningTitle;
        this.infoImage = infoImage;
    }

    @NonNull
    public static AutoRouteWarningBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the labelled block with id still set to the lookup that failed; the
        // block is left normally only through the return.
        missingId: {
            id = R.id.auto_route_warning_text;
            TextView autoRouteWarningText = ViewBindings.findChildViewById(rootView, id);
            if (autoRouteWarningText == null) {
                break missingId;
            }

            id = R.id.auto_route_warning_title;
            TextView autoRouteWarningTitle = ViewBindings.findChildViewById(rootView, id);
            if (autoRouteWarningTitle == null) {
                break missingId;
            }

            id = R.id.info_image;
            ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }

            // The cast runs after all lookups, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than the missing-view error.
            return new AutoRouteWarningBinding((ConstraintLayout) rootView, autoRouteWarningText, autoRouteWarningTitle, infoImage);
        }
        // Example: if info_image is absent, id equals R.id.info_image, and getResourceName gives a
        // name of the form package:id/info_image for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
