/*
 * Binds a boat type item whose ConstraintLayout root holds five required children: two images, two
 * text views and a material card. inflate creates the tree without attaching it, adds it to parent
 * only when asked, then calls bind. bind looks the children up one at a time and either builds the
 * binding or throws, naming the first id that could not be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class BoatTypeItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView boatTypeCard;

    @NonNull
    public final ImageView boatTypeImage;

    @NonNull
    public final TextView boatTypeNameBold;

    @NonNull
    public final TextView boatTypeNameNormal;

    @NonNull
    public final ImageView circleImage;

    /**
     * The parameter order differs from the field order, with the card last. The two ImageViews and
     * the two TextViews are adjacent same-typed pairs, so passing them in the wrong order still
     * compiles but binds the wrong views.
     */
    private BoatTypeItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView boatTypeImage,
            @NonNull TextView boatTypeNameBold,
            @NonNull TextView boatTypeNameNormal,
            @NonNull ImageView circleImage,
            @NonNull MaterialCardView boatTypeCard
    ) {
        this.rootView = rootView;
        this.boatTypeImage = boatTypeImage;
        this.boatTypeNameBold = boatTypeNameBold;
        this.boatTypeNameNormal = boatTypeNameNormal;
        this.circleImage = circleImage;
        this.boatTypeCard = boatTypeCard;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoatTypeItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with false and then calling addView gives the same result as attaching during
        // inflation. Parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutRes.boat_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoatTypeItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id before searching, so a break leaves id on the first child that
        // failed. For example, if boat_type_name_normal is missing, the image and bold-name
        // lookups pass and the exception names boat_type_name_normal.
        missingId:
        {
            id = ResourceIds.boat_type_image;
            ImageView boatTypeImage = ViewBindings.findChildViewById(rootView, id);
            if (boatTypeImage == null) {
                break missingId;
            }

            id = ResourceIds.boat_type_name_bold;
            TextView boatTypeNameBold = ViewBindings.findChildViewById(rootView, id);
            if (boatTypeNameBold == null) {
                break missingId;
            }

            id = ResourceIds.boat_type_name_normal;
            TextView boatTypeNameNormal = ViewBindings.findChildViewById(rootView, id);
            if (boatTypeNameNormal == null) {
                break missingId;
            }

            id = ResourceIds.circle_image;
            ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
            if (circleImage == null) {
                break missingId;
            }

            id = ResourceIds.mcv_boat_type;
            MaterialCardView boatTypeCard = ViewBindings.findChildViewById(rootView, id);
            if (boatTypeCard == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all five children were found.
            return new BoatTypeItemBinding((ConstraintLayout) rootView, boatTypeImage,
                    boatTypeNameBold, boatTypeNameNormal, circleImage, boatTypeCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
