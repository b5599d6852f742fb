/*
 * Binds the component_brand_item layout, a ConstraintLayout root with one required TextView;
 * inflate builds the view tree and passes its root to bind, which fails if brand_name is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ComponentBrandItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView brandName;

    private ComponentBrandItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView brandName) {
        this.rootView = rootView;
        this.brandName = brandName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentBrandItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params but still returns the
        // item root, which bind needs; with attachToRoot true, inflate would return parent
        // instead. Attaching is then done by hand, and a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.component_brand_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentBrandItemBinding bind(@NonNull View rootView) {
        int id = R.id.brand_name;
        TextView brandName = ViewBindings.findChildViewById(rootView, id);
        // With only one required child there is no labelled block; the miss is reported at once by
        // resource name.
        if (brandName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ComponentBrandItemBinding((ConstraintLayout) rootView, brandName);
    }
}
