/*
 * Binds the AIS search screen layout. inflate builds the layout and hands its root to bind, which
 * looks up nine children in a fixed order: the close button, favorites list, search bar, result
 * list, and five titles, texts or wrappers for the favorites and search headings. A binding is
 * built only when all nine are present; otherwise bind throws, naming the first missing one. Two
 * fields carry an ais prefix that their constructor parameters lack, so aisFavoritesList and
 * aisSearchResultList receive favoritesList and searchResultList.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.core.nautical.widget.ClickableImageView;
import com.core.nautical.widget.SearchBar;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class FragmentAisSearchBinding {
    /**
     * Found under ais_close_btn and cast to ClickableImageView.
     */
    @NonNull
    public final ClickableImageView closeButton;
    @NonNull
    public final RecyclerView aisFavoritesList;
    @NonNull
    public final SearchBar searchBar;
    @NonNull
    public final RecyclerView aisSearchResultList;
    @NonNull
    public final TextView myFavoritesTitle;
    @NonNull
    public final LinearLayout noFavoritesWrapper;
    @NonNull
    public final TextView noFavoritesYetText;
    @NonNull
    public final TextView noFavoritesYetTitle;
    @NonNull
    public final TextView searchBoatsTitle;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentAisSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ClickableImageView closeButton,
                                     @NonNull RecyclerView favoritesList, @NonNull SearchBar searchBar,
                                     @NonNull RecyclerView searchResultList, @NonNull TextView myFavoritesTitle,
                                     @NonNull LinearLayout noFavoritesWrapper, @NonNull TextView noFavoritesYetText,
                                     @NonNull TextView noFavoritesYetTitle, @NonNull TextView searchBoatsTitle) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.aisFavoritesList = favoritesList;
        this.searchBar = searchBar;
        this.aisSearchResultList = searchResultList;
        this.myFavoritesTitle = myFavoritesTitle;
        this.noFavoritesWrapper = noFavoritesWrapper;
        this.noFavoritesYetText = noFavoritesYetText;
        this.noFavoritesYetTitle = noFavoritesYetTitle;
        this.searchBoatsTitle = searchBoatsTitle;
    }

    @NonNull
    public static FragmentAisSearchBinding bind(@NonNull View view) {
        // Lookups run in the same order as the constructor's parameters, and i is set before each
        // one so that the error names an absent view; for instance, without ais_search_bar the
        // message names that ID and the result list and titles are never checked.
        int i = ResourceIds.ais_close_btn;
        ClickableImageView imageView = (ClickableImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ResourceIds.ais_favorites_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = ResourceIds.ais_search_bar;
                SearchBar searchBar = (SearchBar) ViewBindings.findChildViewById(view, i);
                if (searchBar != null) {
                    i = ResourceIds.ais_search_result_list;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView2 != null) {
                        i = ResourceIds.my_favorites_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = ResourceIds.no_favorites_wrapper;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                i = ResourceIds.no_favorites_yet_text;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = ResourceIds.no_favorites_yet_title;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = ResourceIds.search_boats_title;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView4 != null) {
                                            // Each cast assumes the layout's types: the root must
                                            // be a ConstraintLayout, and a view of another class
                                            // under one of these IDs throws ClassCastException
                                            // instead of the missing-view error.
                                            return new FragmentAisSearchBinding((ConstraintLayout) view, imageView, recyclerView, searchBar, recyclerView2, textView, linearLayout, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the ID's full name for the message; an ID with no resource name
        // would throw from this call instead.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentAisSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout parameters while the
        // root stays the returned view; the root is attached by hand only when asked, and a true
        // flag with a null parent fails on addView.
        View root = inflater.inflate(LayoutRes.fragment_ais_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
