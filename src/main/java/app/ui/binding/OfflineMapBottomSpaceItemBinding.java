/*
 * Wraps a layout whose ConstraintLayout root has no looked-up children, either by binding an
 * existing view or by inflating the layout first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;

public final class OfflineMapBottomSpaceItemBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private OfflineMapBottomSpaceItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineMapBottomSpaceItemBinding bind(@NonNull View root) {
        // Casting null succeeds, so without this check a null root would be stored silently.
        // Instead, bind fails at once with the message rootView.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new OfflineMapBottomSpaceItemBinding((ConstraintLayout) root);
    }

    @NonNull
    public static OfflineMapBottomSpaceItemBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attachToParent false so that bind runs on the new root itself. When asked,
        // the view is added to parent afterwards, which needs a non-null parent.
        View root = inflater.inflate(LayoutRes.offline_map_list_bottom_space_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
