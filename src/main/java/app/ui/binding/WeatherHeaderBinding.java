/*
 * Binds a weather header layout whose ConstraintLayout root holds a single text view, found by
 * bind either directly or after inflate creates the layout. If the text view is absent, bind
 * throws a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class WeatherHeaderBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView headerText;

    private WeatherHeaderBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull android.widget.TextView headerText
    ) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherHeaderBinding bind(@NonNull View root) {
        // Holds the ID for the error message. With a single lookup, it can only be
        // weather_header_text when the throw is reached.
        int id;
        String missingId;

        missing:
        {
            id = ResourceIds.weather_header_text;
            android.widget.TextView headerText = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
            if (headerText == null) {
                break missing;
            }

            // The cast follows the lookup, so a root of another type fails with ClassCastException
            // only when the header text exists.
            return new WeatherHeaderBinding((ConstraintLayout) root, headerText);
        }

        missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WeatherHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Not attaching during inflate returns the header root for bind. If attachToParent is
        // true, the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(LayoutRes.weather_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
