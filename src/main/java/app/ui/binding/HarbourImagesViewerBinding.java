/*
 * Binds the harbour image-viewer layout. bind looks up four required child views and stores them
 * with the root, and inflate builds the layout from LayoutRes.fragment_harbour_images_viewer
 * before calling bind. A missing view stops binding with a NullPointerException that names its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutRes;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class HarbourImagesViewerBinding {
    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final TextView imagesCounter;

    /**
     * Holds the view passed to bind, cast to ConstraintLayout. A root of another class makes bind
     * throw a ClassCastException, but only after all four children have been found.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ViewPager2 viewPager;

    private HarbourImagesViewerBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout header,
            @NonNull ImageView backArrow, @NonNull TextView imagesCounter, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.header = header;
        this.backArrow = backArrow;
        this.imagesCounter = imagesCounter;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HarbourImagesViewerBinding bind(@NonNull View rootView) {
        // Each lookup assigns its ID to id inside the call, so when a check fails id still holds
        // the ID that was not found. For example, a missing ivBackArrow leaves id at
        // ResourceIds.ivBackArrow.
        int id;
        ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id = ResourceIds.clHarbourImageViewerHeader);
        // The nested ifs stop at the first null and fall through to the error path; only the
        // innermost branch returns.
        if (header != null) {
            ImageView backArrow = (ImageView) ViewBindings.findChildViewById(rootView, id = ResourceIds.ivBackArrow);
            if (backArrow != null) {
                TextView imagesCounter = (TextView) ViewBindings.findChildViewById(rootView, id = ResourceIds.tvImagesCounter);
                if (imagesCounter != null) {
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id = ResourceIds.viewPager);
                    if (viewPager != null) {
                        return new HarbourImagesViewerBinding((ConstraintLayout) rootView, header, backArrow, imagesCounter, viewPager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HarbourImagesViewerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent must be non-null when attachToParent is true. Inflating with attach set to false
        // lets parent supply the layout parameters, while addView does the attaching.
        View root = inflater.inflate(LayoutRes.fragment_harbour_images_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
