/*
 * Wraps an already inflated layout and offers only bind, with no inflate method. bind checks five
 * children in a fixed order (image container, badge, pro-badge card, right arrow, member text) and
 * returns a binding only when every one of them is present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class BecomeProBinding {
    @NonNull
    public final ConstraintLayout clImageContainer;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final CardView getProBadge;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final TextView becomeProMember;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private BecomeProBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clImageContainer,
                             @NonNull ImageView badge, @NonNull CardView getProBadge,
                             @NonNull ImageView rightArrow, @NonNull TextView becomeProMember) {
        this.rootView = rootView;
        this.clImageContainer = clImageContainer;
        this.badge = badge;
        this.getProBadge = getProBadge;
        this.rightArrow = rightArrow;
        this.becomeProMember = becomeProMember;
    }

    @NonNull
    public static BecomeProBinding bind(@NonNull View view) {
        // Each lookup runs only if the previous one succeeded, and i is updated first, so on
        // failure i holds the ID of the earliest missing view; for example, with ivBadge absent
        // the message names that resource and the later three IDs are never searched.
        int i = ResourceIds.clImageContainer;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = ResourceIds.ivBadge;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ResourceIds.ivGetProBadge;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                if (cardView != null) {
                    i = ResourceIds.ivRightArrow;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = ResourceIds.tvBecomeProMember;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            return new BecomeProBinding((ConstraintLayout) view, constraintLayout, imageView, cardView, imageView2, textView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its full resource name for the message; a missing view
        // surfaces as a NullPointerException rather than as a null return.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
