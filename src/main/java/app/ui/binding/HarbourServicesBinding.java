/*
 * Binds a screen layout made of a toolbar header and a RecyclerView. inflate inflates the layout
 * and passes the root to bind. bind requires both children, returns a binding holding them, and
 * otherwise throws, naming the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import app.res.ResourceIds;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBindings;

public final class HarbourServicesBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar header;

    @NonNull
    public final RecyclerView harbourServices;

    private HarbourServicesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialToolbar header,
            @NonNull RecyclerView harbourServices) {
        this.rootView = rootView;
        this.header = header;
        this.harbourServices = harbourServices;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HarbourServicesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the new root is returned rather than the parent. When
        // attachToParent is true the root is added by hand, and parent must then not be null.
        View root = inflater.inflate(LayoutRes.fragment_harbour_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HarbourServicesBinding bind(@NonNull View rootView) {
        // id is kept up to date before each lookup, so that a failure can report which view was
        // absent.
        int id;
        id = ResourceIds.mtHarbourServicesHeader;
        MaterialToolbar header = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = ResourceIds.rvHarbourServices;
            RecyclerView harbourServices = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (harbourServices != null) {
                return new HarbourServicesBinding(
                        (ConstraintLayout) rootView,
                        header,
                        harbourServices);
            }
        }
        // For example, if the list view is absent, id holds rvHarbourServices here, and its
        // resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
