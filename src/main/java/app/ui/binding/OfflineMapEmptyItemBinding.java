/*
 * Binds an empty-state item layout that exposes its title and description text views, either from
 * an existing view or by inflating the layout. bind looks up the description, then the title, and
 * if either is absent it throws with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class OfflineMapEmptyItemBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    private OfflineMapEmptyItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView descText,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.descText = descText;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineMapEmptyItemBinding bind(@NonNull View root) {
        // Tracks the current lookup ID so the code after the block can name the missing view.
        int id;
        String missingId;

        missing:
        {
            id = ResourceIds.desc;
            TextView descText = (TextView) ViewBindings.findChildViewById(root, id);
            if (descText == null) {
                break missing;
            }

            id = ResourceIds.title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missing;
            }

            // The cast runs after both lookups, so a root that is not a ConstraintLayout raises
            // ClassCastException only when both children exist.
            return new OfflineMapEmptyItemBinding((ConstraintLayout) root, descText, titleText);
        }

        missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OfflineMapEmptyItemBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false to inflate returns the layout's own root rather than the parent, which
        // bind needs. Attaching is then done by hand and requires parent to be non-null.
        View root = inflater.inflate(LayoutRes.offline_map_list_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
