/*
 * Binds the fragment_detailed_info layout, whose root is a ScrollView, and exposes the
 * detailed_info TextView and the menu_header MaterialToolbar. inflate builds the tree and passes
 * it to bind. bind resolves both IDs in order and throws, naming the first one absent, so every
 * binding it returns has both fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.LayoutRes;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for the {@code fragment_detailed_info} layout resource.
 *
 * <p>
 * This class holds direct references to the root view and the views that carry an explicit ID.
 */
public final class DetailedInfoBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView detailedInfo;

    @NonNull
    public final MaterialToolbar menuHeader;

    private DetailedInfoBinding(
        @NonNull ScrollView rootView,
        @NonNull TextView detailedInfo,
        @NonNull MaterialToolbar menuHeader
    ) {
        this.rootView = rootView;
        this.detailedInfo = detailedInfo;
        this.menuHeader = menuHeader;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailedInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the parent only supplies layout params for
        // the root; attaching is done separately below. If attachToParent is true, parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(LayoutRes.fragment_detailed_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailedInfoBinding bind(@NonNull View rootView) {
        int id;

        // Leaving this block early skips construction, and id then still holds the ID that was not
        // found.
        missingId: {
            id = ResourceIds.detailed_info;
            View viewDetailedInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewDetailedInfo == null) {
                break missingId;
            }
            TextView detailedInfo = (TextView) viewDetailedInfo;

            id = ResourceIds.menu_header;
            View viewMenuHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewMenuHeader == null) {
                break missingId;
            }
            MaterialToolbar menuHeader = (MaterialToolbar) viewMenuHeader;

            // The root is cast here, so a layout whose root is not a ScrollView fails with
            // ClassCastException even when both children exist.
            return new DetailedInfoBinding(
                (ScrollView) rootView,
                detailedInfo,
                menuHeader
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
