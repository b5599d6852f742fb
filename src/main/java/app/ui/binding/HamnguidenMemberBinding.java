/*
 * Binds an already inflated row to five required children: an inner container, two images, a card
 * and a text. There is no inflate method, so callers supply the root view to bind. bind checks
 * each child in order and throws, naming the first one that is missing. Every field of a returned
 * binding is therefore non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class HamnguidenMemberBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final ImageView badgeImage;

    /**
     * This field is typed as a CardView, so the view under its id in the layout must be a CardView
     * or a subclass.
     */
    @NonNull
    public final CardView logoCard;

    @NonNull
    public final ImageView rightArrowImage;

    @NonNull
    public final TextView memberText;

    private HamnguidenMemberBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout imageContainer,
            @NonNull ImageView badgeImage,
            @NonNull CardView logoCard,
            @NonNull ImageView rightArrowImage,
            @NonNull TextView memberText) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.badgeImage = badgeImage;
        this.logoCard = logoCard;
        this.rightArrowImage = rightArrowImage;
        this.memberText = memberText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HamnguidenMemberBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order container, badge, card, arrow, text. A miss ends the chain, so
        // only the first absent view is ever reported.
        id = ResourceIds.clImageContainer;
        ConstraintLayout imageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (imageContainer != null) {
            id = ResourceIds.ivBadge;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage != null) {
                id = ResourceIds.ivHamnguidenLogo;
                // If the view under this id is not a CardView, this line throws ClassCastException
                // rather than the missing-view error.
                CardView logoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (logoCard != null) {
                    id = ResourceIds.ivRightArrow;
                    ImageView rightArrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (rightArrowImage != null) {
                        id = ResourceIds.tvBecomeHamnguidenMember;
                        TextView memberText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (memberText != null) {
                            // Reached only when all five lookups succeed. The root must be a
                            // ConstraintLayout for the cast to pass.
                            return new HamnguidenMemberBinding(
                                    (ConstraintLayout) rootView,
                                    imageContainer,
                                    badgeImage,
                                    logoCard,
                                    rightArrowImage,
                                    memberText);
                        }
                    }
                }
            }
        }

        // id still holds the id whose lookup returned null. getResourceName turns it into a
        // readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
