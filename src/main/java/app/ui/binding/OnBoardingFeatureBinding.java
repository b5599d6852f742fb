/*
 * Binds an onboarding feature page with a feature image, title and description, plus a badge built
 * from an icon, a text and a ConstraintLayout. inflate builds the tree, attaches it only on
 * request and passes it to bind. bind checks the six children in order and throws naming the first
 * one missing.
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

import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class OnBoardingFeatureBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView badgeIcon;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ImageView featureImage;

    @NonNull
    public final TextView featureDescription;

    @NonNull
    public final TextView featureTitle;

    /**
     * Holds a ConstraintLayout, not an image view, found under the ivProBadge id; code needing the
     * badge's inner views reaches them through badgeIcon and badgeText.
     */
    @NonNull
    public final ConstraintLayout ivProBadge;

    /**
     * The pro badge layout comes before the description and title here, unlike the field order.
     * Description and title are both TextViews, so swapping them compiles silently.
     */
    private OnBoardingFeatureBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView badgeIcon,
            @NonNull TextView badgeText,
            @NonNull ImageView featureImage,
            @NonNull ConstraintLayout proBadgeLayout,
            @NonNull TextView featureDescription,
            @NonNull TextView featureTitle
    ) {
        this.rootView = rootView;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.featureImage = featureImage;
        this.ivProBadge = proBadgeLayout;
        this.featureDescription = featureDescription;
        this.featureTitle = featureTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnBoardingFeatureBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Attachment is left to the flag below, which requires a non-null parent when true.
        View root = inflater.inflate(LayoutRes.fragment_on_boarding_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnBoardingFeatureBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ResourceIds.badge_icon;
            // The view under badge_icon must be a ShapeableImageView; a plain ImageView with that
            // id makes this assignment throw ClassCastException.
            ShapeableImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = ResourceIds.badge_text;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = ResourceIds.ivFeatureImage;
            ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
            if (featureImage == null) {
                break missingId;
            }

            // A failure on this lookup leaves id set to ivProBadge, after the badge icon, badge
            // text and feature image were all found.
            id = ResourceIds.ivProBadge;
            ConstraintLayout proBadgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (proBadgeLayout == null) {
                break missingId;
            }

            id = ResourceIds.tvFeatureDescription;
            TextView featureDescription = ViewBindings.findChildViewById(rootView, id);
            if (featureDescription == null) {
                break missingId;
            }

            id = ResourceIds.tvFeatureTitle;
            TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
            if (featureTitle == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root and is reached only after all six lookups
            // succeed.
            return new OnBoardingFeatureBinding((ConstraintLayout) rootView, badgeIcon, badgeText,
                    featureImage, proBadgeLayout, featureDescription, featureTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
