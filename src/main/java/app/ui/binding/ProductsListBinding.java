/*
 * Binds the products_list layout: a ConstraintLayout root holding two RecyclerViews, a
 * MaterialToolbar, a ProgressBar, a SwipeRefreshLayout and a MaterialCardView, each found by ID.
 * inflate builds the tree and passes it to bind. bind resolves the six IDs in order and casts
 * each, then either returns a fully populated binding or throws a NullPointerException naming the
 * first missing ID. No field is ever null, and none changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.LayoutRes;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the {@code products_list} layout resource.
 *
 * <p>
 * This class holds direct references to the root view and the views that carry an explicit ID.
 */
public final class ProductsListBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView mapProductsList;

    @NonNull
    public final RecyclerView mapPurchasedProductsList;

    @NonNull
    public final MaterialToolbar menuHeader;

    @NonNull
    public final ProgressBar productsListProgress;

    @NonNull
    public final SwipeRefreshLayout pullToReload;

    @NonNull
    public final MaterialCardView purchasedProducts;

    /**
     * mapProductsList and mapPurchasedProductsList are both RecyclerViews, so swapping them here
     * or in bind compiles but exposes each list under the other's name. Keep this order matched to
     * bind's argument list.
     */
    private ProductsListBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RecyclerView mapProductsList,
        @NonNull RecyclerView mapPurchasedProductsList,
        @NonNull MaterialToolbar menuHeader,
        @NonNull ProgressBar productsListProgress,
        @NonNull SwipeRefreshLayout pullToReload,
        @NonNull MaterialCardView purchasedProducts
    ) {
        this.rootView = rootView;
        this.mapProductsList = mapProductsList;
        this.mapPurchasedProductsList = mapPurchasedProductsList;
        this.menuHeader = menuHeader;
        this.productsListProgress = productsListProgress;
        this.pullToReload = pullToReload;
        this.purchasedProducts = purchasedProducts;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches separately, so when attachToParent is true a bind failure
        // below happens after the root was already added to parent.
        View root = inflater.inflate(LayoutRes.products_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductsListBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            id = ResourceIds.map_products_list;
            View viewMapProductsList = ViewBindings.findChildViewById(rootView, id);
            if (viewMapProductsList == null) {
                break missingId;
            }
            RecyclerView mapProductsList = (RecyclerView) viewMapProductsList;

            id = ResourceIds.map_purchased_products_list;
            View viewMapPurchasedProductsList = ViewBindings.findChildViewById(rootView, id);
            if (viewMapPurchasedProductsList == null) {
                break missingId;
            }
            RecyclerView mapPurchasedProductsList = (RecyclerView) viewMapPurchasedProductsList;

            // The same ID name is bound by the detailed-info layout too. findChildViewById
            // searches only under this rootView, so this lookup cannot pick up the other layout's
            // toolbar.
            id = ResourceIds.menu_header;
            View viewMenuHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewMenuHeader == null) {
                break missingId;
            }
            MaterialToolbar menuHeader = (MaterialToolbar) viewMenuHeader;

            id = ResourceIds.products_list_progress;
            View viewProductsListProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProductsListProgress == null) {
                break missingId;
            }
            ProgressBar productsListProgress = (ProgressBar) viewProductsListProgress;

            // The cast requires a SwipeRefreshLayout or a subclass of it. Any other view under
            // pullToReload throws ClassCastException, not the missing-view exception.
            id = ResourceIds.pullToReload;
            View viewPullToReload = ViewBindings.findChildViewById(rootView, id);
            if (viewPullToReload == null) {
                break missingId;
            }
            SwipeRefreshLayout pullToReload = (SwipeRefreshLayout) viewPullToReload;

            id = ResourceIds.purchased_products;
            View viewPurchasedProducts = ViewBindings.findChildViewById(rootView, id);
            if (viewPurchasedProducts == null) {
                break missingId;
            }
            MaterialCardView purchasedProducts = (MaterialCardView) viewPurchasedProducts;

            // Reached only when all six views exist. The root cast to ConstraintLayout is checked
            // last.
            return new ProductsListBinding(
                (ConstraintLayout) rootView,
                mapProductsList,
                mapPurchasedProductsList,
                menuHeader,
                productsListProgress,
                pullToReload,
                purchasedProducts
            );
        }
        // Turns the failed ID into its full resource name for the message. For example, with
        // products_list_progress absent, the lookups for map_products_list,
        // map_purchased_products_list and menu_header succeed first, and the error names
        // products_list_progress.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
