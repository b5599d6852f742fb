/*
 * Binds a subscription card whose MaterialCardView root holds a title, a price, an image, a badge,
 * four description labels, a much-more label, a read-more text, a start-trial button, a barrier
 * and an optional guideline. inflate builds the tree, attaches it on request and calls bind. bind
 * requires twelve children in a fixed order and throws naming the first one missing, but accepts a
 * missing guideline. The guideline is the only field without @NonNull, so it is the only one that
 * may hold null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class SubscriptionItemBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView andMuchMoreLabel;

    @NonNull
    public final ImageView badgeImage;

    /**
     * A Barrier is a ConstraintLayout helper but still a View, so it is looked up and required
     * like the other children.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * This field may be null, so callers must check it before using it.
     */
    public final Guideline guideline;

    /**
     * Holds a TextView, bound from the button_read_more id, so it has no Button-specific behavior.
     */
    @NonNull
    public final TextView buttonReadMore;

    @NonNull
    public final Button startTrialButton;

    @NonNull
    public final TextView subscriptionDescriptionLabel;

    @NonNull
    public final TextView subscriptionDescriptionLabel1;

    @NonNull
    public final TextView subscriptionDescriptionLabel2;

    @NonNull
    public final TextView subscriptionDescriptionLabel3;

    @NonNull
    public final ImageView subscriptionImage;

    @NonNull
    public final TextView subscriptionPriceLabel;

    @NonNull
    public final TextView subscriptionTitleLabel;

    /**
     * The guideline comes after the start-trial button here, and the read-more text parameter is
     * stored in buttonReadMore. Many TextView parameters sit next to each other, so swapping any
     * two of them compiles but binds the wrong views.
     */
    private SubscriptionItemBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView andMuchMoreLabel,
            @NonNull ImageView badgeImage,
            @NonNull Barrier barrier,
            @NonNull TextView readMoreText,
            @NonNull Button startTrialButton,
            Guideline guideline,
            @NonNull TextView subscriptionDescriptionLabel,
            @NonNull TextView subscriptionDescriptionLabel1,
            @NonNull TextView subscriptionDescriptionLabel2,
            @NonNull TextView subscriptionDescriptionLabel3,
            @NonNull ImageView subscriptionImage,
            @NonNull TextView subscriptionPriceLabel,
            @NonNull TextView subscriptionTitleLabel
    ) {
        this.rootView = rootView;
        this.andMuchMoreLabel = andMuchMoreLabel;
        this.badgeImage = badgeImage;
        this.barrier = barrier;
        this.buttonReadMore = readMoreText;
        this.startTrialButton = startTrialButton;
        this.guideline = guideline;
        this.subscriptionDescriptionLabel = subscriptionDescriptionLabel;
        this.subscriptionDescriptionLabel1 = subscriptionDescriptionLabel1;
        this.subscriptionDescriptionLabel2 = subscriptionDescriptionLabel2;
        this.subscriptionDescriptionLabel3 = subscriptionDescriptionLabel3;
        this.subscriptionImage = subscriptionImage;
        this.subscriptionPriceLabel = subscriptionPriceLabel;
        this.subscriptionTitleLabel = subscriptionTitleLabel;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is told not to attach; addView below does it when asked, and then needs a
        // non-null parent.
        View root = inflater.inflate(LayoutRes.subscription_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionItemBinding bind(@NonNull View rootView) {
        int id;
        // For example, if subscription_description_label_2 is missing, the first six required
        // lookups pass, the guideline lookup is skipped over for errors, and the exception names
        // subscription_description_label_2.
        missingId:
        {
            id = ResourceIds.and_much_more_label;
            TextView andMuchMoreLabel = ViewBindings.findChildViewById(rootView, id);
            if (andMuchMoreLabel == null) {
                break missingId;
            }

            id = ResourceIds.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ResourceIds.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ResourceIds.button_read_more;
            TextView readMoreText = ViewBindings.findChildViewById(rootView, id);
            if (readMoreText == null) {
                break missingId;
            }

            id = ResourceIds.button_start_trial;
            Button startTrialButton = ViewBindings.findChildViewById(rootView, id);
            if (startTrialButton == null) {
                break missingId;
            }

            // The guideline is optional and may be null.
            Guideline guideline = ViewBindings.findChildViewById(rootView, ResourceIds.guideline);

            // id was not updated for the guideline, and it does not need to be, because it is
            // reassigned here before the next check; a missing guideline never reaches the
            // exception.
            id = ResourceIds.subscription_description_label;
            TextView subscriptionDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionDescriptionLabel == null) {
                break missingId;
            }

            id = ResourceIds.subscription_description_label_1;
            TextView subscriptionDescriptionLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionDescriptionLabel1 == null) {
                break missingId;
            }

            id = ResourceIds.subscription_description_label_2;
            TextView subscriptionDescriptionLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionDescriptionLabel2 == null) {
                break missingId;
            }

            id = ResourceIds.subscription_description_label_3;
            TextView subscriptionDescriptionLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionDescriptionLabel3 == null) {
                break missingId;
            }

            id = ResourceIds.subscription_image;
            ImageView subscriptionImage = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionImage == null) {
                break missingId;
            }

            id = ResourceIds.subscription_price_label;
            TextView subscriptionPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionPriceLabel == null) {
                break missingId;
            }

            id = ResourceIds.subscription_title_label;
            TextView subscriptionTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionTitleLabel == null) {
                break missingId;
            }

            // The root must be a MaterialCardView; any other type throws ClassCastException after
            // all required children were found.
            return new SubscriptionItemBinding((MaterialCardView) rootView, andMuchMoreLabel,
                    badgeImage, barrier, readMoreText, startTrialButton, guideline,
                    subscriptionDescriptionLabel, subscriptionDescriptionLabel1,
                    subscriptionDescriptionLabel2, subscriptionDescriptionLabel3, subscriptionImage,
                    subscriptionPriceLabel, subscriptionTitleLabel);
        }
        // id holds the last required lookup attempted, never the guideline id, since that lookup
        // never sets it or breaks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
