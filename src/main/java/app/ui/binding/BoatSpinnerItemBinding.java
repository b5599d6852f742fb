/*
 * Wraps a LinearLayout-rooted boat spinner item that has one required text view, so callers read
 * that view from a field instead of looking it up again. inflate builds the view tree and passes
 * its root to bind, which checks for the child and throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class BoatSpinnerItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView boatValue;

    private BoatSpinnerItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView boatValue
    ) {
        this.rootView = rootView;
        this.boatValue = boatValue;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoatSpinnerItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false stops the inflater from attaching the view, and the check below attaches
        // it only on request. So parent may be null when attachToParent is false, but must be
        // non-null when it is true.
        View root = inflater.inflate(LayoutRes.boat_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoatSpinnerItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path, with id still
        // set to the lookup that failed.
        missingId:
        {
            id = ResourceIds.boat_value;
            TextView boatValue = ViewBindings.findChildViewById(rootView, id);
            if (boatValue == null) {
                break missingId;
            }

            return new BoatSpinnerItemBinding((LinearLayout) rootView, boatValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Here id can only be boat_value, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
