/*
 * Binds the geo_search_bar layout: a ConstraintLayout root holding an EditText, a back image, a
 * cancel control in its own container, a ProgressBar, and two RecyclerViews, each inside a
 * RelativeLayout container, plus a title TextView. Callers either inflate the layout through
 * inflate, which hands the new tree to bind, or call bind on a tree they already hold. bind
 * resolves eleven IDs in a fixed order and casts each to its widget type. The first ID absent
 * aborts the whole bind with a NullPointerException naming that ID, so a partly filled binding is
 * never returned. All fields are final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.LayoutRes;
import com.core.nautical.widget.ClickableTextView;

/**
 * View binding for the {@code geo_search_bar} layout resource.
 *
 * <p>
 * This class holds direct references to the root view and the views that carry an explicit ID.
 */
public final class GeoSearchBarBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView geoSearchBackBtn;

    @NonNull
    public final ClickableTextView geoSearchCancelBtn;

    @NonNull
    public final ConstraintLayout geoSearchCancelBtnContainer;

    @NonNull
    public final EditText geoSearchField;

    @NonNull
    public final ProgressBar geoSearchProgressBar;

    @NonNull
    public final ConstraintLayout geoSearchTopBar;

    @NonNull
    public final RelativeLayout placesListContainer;

    @NonNull
    public final RecyclerView placesSuggestList;

    @NonNull
    public final RelativeLayout recentListContainer;

    @NonNull
    public final RecyclerView recentSuggestList;

    @NonNull
    public final TextView recentTitle;

    /**
     * Wiring is positional. Besides the root, two ConstraintLayouts, two RelativeLayouts and two
     * RecyclerViews share types, so an argument swapped here or in bind compiles but exposes the
     * wrong view under a field name. Keep this parameter order identical to the argument list
     * built at the end of bind.
     */
    private GeoSearchBarBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView geoSearchBackBtn,
        @NonNull ClickableTextView geoSearchCancelBtn,
        @NonNull ConstraintLayout geoSearchCancelBtnContainer,
        @NonNull EditText geoSearchField,
        @NonNull ProgressBar geoSearchProgressBar,
        @NonNull ConstraintLayout geoSearchTopBar,
        @NonNull RelativeLayout placesListContainer,
        @NonNull RecyclerView placesSuggestList,
        @NonNull RelativeLayout recentListContainer,
        @NonNull RecyclerView recentSuggestList,
        @NonNull TextView recentTitle
    ) {
        this.rootView = rootView;
        this.geoSearchBackBtn = geoSearchBackBtn;
        this.geoSearchCancelBtn = geoSearchCancelBtn;
        this.geoSearchCancelBtnContainer = geoSearchCancelBtnContainer;
        this.geoSearchField = geoSearchField;
        this.geoSearchProgressBar = geoSearchProgressBar;
        this.geoSearchTopBar = geoSearchTopBar;
        this.placesListContainer = placesListContainer;
        this.placesSuggestList = placesSuggestList;
        this.recentListContainer = recentListContainer;
        this.recentSuggestList = recentSuggestList;
        this.recentTitle = recentTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeoSearchBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params generated from it. Attach is
        // false here so that attaching happens once, through addView below. A null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(LayoutRes.geo_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when an ID is missing the exception is thrown after the
        // root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static GeoSearchBarBinding bind(@NonNull View rootView) {
        // Shared by every lookup. After an early exit it identifies the missing view, and the code
        // after the block turns it into a resource name.
        int id;

        missingId: {
            id = ResourceIds.geo_search_back_btn;
            View viewGeoSearchBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewGeoSearchBackBtn == null) {
                break missingId;
            }
            AppCompatImageView geoSearchBackBtn = (AppCompatImageView) viewGeoSearchBackBtn;

            id = ResourceIds.geo_search_cancel_btn;
            View viewGeoSearchCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewGeoSearchCancelBtn == null) {
                break missingId;
            }
            // The view under this ID must be a ClickableTextView. Any other type, even a plain
            // TextView, fails here with ClassCastException instead of the missing-view error.
            ClickableTextView geoSearchCancelBtn = (ClickableTextView) viewGeoSearchCancelBtn;

            id = ResourceIds.geo_search_cancel_btn_container;
            View viewGeoSearchCancelBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewGeoSearchCancelBtnContainer == null) {
                break missingId;
            }
            ConstraintLayout geoSearchCancelBtnContainer = (ConstraintLayout) viewGeoSearchCancelBtnContainer;

            id = ResourceIds.geo_search_field;
            View viewGeoSearchField = ViewBindings.findChildViewById(rootView, id);
            if (viewGeoSearchField == null) {
                break missingId;
            }
            EditText geoSearchField = (EditText) viewGeoSearchField;

            id = ResourceIds.geo_search_progress_bar;
            View viewGeoSearchProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (viewGeoSearchProgressBar == null) {
                break missingId;
            }
            ProgressBar geoSearchProgressBar = (ProgressBar) viewGeoSearchProgressBar;

            id = ResourceIds.geo_search_top_bar;
            View viewGeoSearchTopBar = ViewBindings.findChildViewById(rootView, id);
            if (viewGeoSearchTopBar == null) {
                break missingId;
            }
            ConstraintLayout geoSearchTopBar = (ConstraintLayout) viewGeoSearchTopBar;

            id = ResourceIds.places_list_container;
            View viewPlacesListContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewPlacesListContainer == null) {
                break missingId;
            }
            RelativeLayout placesListContainer = (RelativeLayout) viewPlacesListContainer;

            id = ResourceIds.places_suggest_list;
            View viewPlacesSuggestList = ViewBindings.findChildViewById(rootView, id);
            if (viewPlacesSuggestList == null) {
                break missingId;
            }
            // findChildViewById searches the descendants of rootView, so the list is found whether
            // or not it sits inside places_list_container. Container and list are looked up
            // independently, each under its own ID.
            RecyclerView placesSuggestList = (RecyclerView) viewPlacesSuggestList;

            id = ResourceIds.recent_list_container;
            View viewRecentListContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewRecentListContainer == null) {
                break missingId;
            }
            RelativeLayout recentListContainer = (RelativeLayout) viewRecentListContainer;

            id = ResourceIds.recent_suggest_list;
            View viewRecentSuggestList = ViewBindings.findChildViewById(rootView, id);
            if (viewRecentSuggestList == null) {
                break missingId;
            }
            RecyclerView recentSuggestList = (RecyclerView) viewRecentSuggestList;

            id = ResourceIds.recent_title;
            View viewRecentTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewRecentTitle == null) {
                break missingId;
            }
            TextView recentTitle = (TextView) viewRecentTitle;

            // Reached only when all eleven IDs were found. The root cast to ConstraintLayout comes
            // last and throws ClassCastException for a root of another type.
            return new GeoSearchBarBinding(
                (ConstraintLayout) rootView,
                geoSearchBackBtn,
                geoSearchCancelBtn,
                geoSearchCancelBtnContainer,
                geoSearchField,
                geoSearchProgressBar,
                geoSearchTopBar,
                placesListContainer,
                placesSuggestList,
                recentListContainer,
                recentSuggestList,
                recentTitle
            );
        }
        // Reached only through break missingId. The lookup order decides what is reported. For
        // example, with both geo_search_field and recent_title missing, bind stops at
        // geo_search_field and the message names only that ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
