/*
 * Binds a bottom-sheet menu whose LinearLayout root holds a close menu item, a divider and a
 * RecyclerView, all required. inflate builds the tree, attaches it to parent only on request and
 * passes the root to bind. bind resolves the three children in that order and fails on the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.core.nautical.widget.bottomsheetmenu.BottomSheetMenuItem;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class BottomSheetMenuBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomSheetMenuItem closeMenuItem;

    /**
     * Typed as plain View, so any widget class carrying the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    private BottomSheetMenuBinding(
            @NonNull LinearLayout rootView,
            @NonNull BottomSheetMenuItem closeMenuItem,
            @NonNull View divider,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.closeMenuItem = closeMenuItem;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMenuBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is never attached by the inflater itself; attachment is decided by the flag
        // below, which needs a non-null parent when true.
        View root = inflater.inflate(LayoutRes.menu_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ResourceIds.close;
            // findChildViewById is generic, so if the close id belongs to a view that is not a
            // BottomSheetMenuItem, this assignment throws ClassCastException instead of reaching
            // the missing-view error.
            BottomSheetMenuItem closeMenuItem = ViewBindings.findChildViewById(rootView, id);
            if (closeMenuItem == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new BottomSheetMenuBinding((LinearLayout) rootView, closeMenuItem, divider,
                    recyclerView);
        }
        // id holds whichever of close, divider or recycler_view was looked up last, which is the
        // one that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
