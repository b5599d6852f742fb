/*
 * Binds a profile tab layout whose root is a NestedScrollView holding a RecyclerView list and a
 * title text view. inflate creates the layout and hands its root to bind. bind checks the two
 * children in order and throws with the resource name of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class ProfileTabRoutesBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Holds the same NestedScrollView as rootView, because bind passes the root for both.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView titleText;

    private ProfileTabRoutesBinding(
        @NonNull NestedScrollView rootView,
        @NonNull NestedScrollView scrollView,
        @NonNull RecyclerView itemsList,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.itemsList = itemsList;
        this.titleText = titleText;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileTabRoutesBinding bind(@NonNull View rootView) {
        int id;
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // even if both children exist, ahead of any missing-view error.
        NestedScrollView scrollView = (NestedScrollView) rootView;
        missing: {
            id = ResourceIds.profile_tab_items_list;
            RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missing;
            }
            id = ResourceIds.profile_tab_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missing;
            }
            return new ProfileTabRoutesBinding(scrollView, scrollView, itemsList, titleText);
        }

        // Reached only through a break, when id holds the ID of the first missing child. For
        // example, it is profile_tab_title when the list was found but the title was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileTabRoutesBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating without attaching returns the layout root itself, which bind casts. With
        // attachToParent true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(LayoutRes.fragment_profile_tab_routes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
