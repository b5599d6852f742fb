/*
 * Gives typed access to the two text views of an add-brand row. inflate builds the row from its
 * layout and passes the root to bind. bind looks up each required child by id and either returns a
 * binding that holds them all or throws, naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class AddBrandItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addLabel;

    @NonNull
    public final TextView newBrandName;

    private AddBrandItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView addLabel,
            @NonNull TextView newBrandName) {
        this.rootView = rootView;
        this.addLabel = addLabel;
        this.newBrandName = newBrandName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddBrandItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the call returns the new row rather
        // than the parent, while a non-null parent still supplies layout parameters. The row is
        // added by hand only when asked, and then parent must not be null.
        View root = inflater.inflate(LayoutRes.component_add_brand_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddBrandItemBinding bind(@NonNull View rootView) {
        // id always holds the last id tried. After a failed lookup it therefore names the missing
        // view, which the error message below reports.
        int id;
        id = ResourceIds.add_label;
        TextView addLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (addLabel != null) {
            id = ResourceIds.new_brand_name;
            TextView newBrandName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (newBrandName != null) {
                // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
                return new AddBrandItemBinding(
                        (ConstraintLayout) rootView,
                        addLabel,
                        newBrandName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
