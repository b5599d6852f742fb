/*
 * Holds direct references to the views of one AIS search list item, so callers read fields instead
 * of searching the view tree on each use. bind looks up each required child of a given root in a
 * fixed order. It then either returns a fully populated instance or throws, naming the first view
 * it could not find. inflate creates the item layout and passes its root to bind. Every public
 * field is final and set once by the private constructor, so an instance never holds a null view.
 * The root must be a ConstraintLayout, and that same object also serves as contentLayout.
 */
package app.ui.binding;

public final class AisSearchItemBinding {

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView boatFlag;

    @androidx.annotation.NonNull
    public final android.widget.ImageView boatIcon;

    @androidx.annotation.NonNull
    public final android.widget.TextView boatSubtitle;

    @androidx.annotation.NonNull
    public final android.widget.TextView boatTitle;

    @androidx.annotation.NonNull
    public final android.widget.TextView bottomLeftLabel;

    @androidx.annotation.NonNull
    public final android.widget.TextView bottomLeftText;

    @androidx.annotation.NonNull
    public final android.widget.TextView bottomRightText;

    @androidx.annotation.NonNull
    public final android.widget.TextView bottomRightLabel;

    /**
     * bind casts this view to the nautical ClickableImageView type. A layout that puts another
     * view class under ais_item_favorite_icon therefore fails with ClassCastException rather than
     * with the missing-view message.
     */
    @androidx.annotation.NonNull
    public final com.core.nautical.widget.ClickableImageView favoriteIcon;

    @androidx.annotation.NonNull
    public final android.widget.TextView topLeftLabel;

    @androidx.annotation.NonNull
    public final android.widget.TextView topLeftText;

    @androidx.annotation.NonNull
    public final android.widget.TextView topRightLabel;

    @androidx.annotation.NonNull
    public final android.widget.TextView topRightText;

    /**
     * Not looked up by id: bind assigns the root itself here, so contentLayout and getRoot()
     * return the same object.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * The barrier and the vertical guideline only position other views, but bind still requires
     * both and fails if either is absent.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline verticalGuideline;

    /**
     * Private, so instances come only from bind, which calls it only after every lookup has
     * returned a non-null view. Many parameters share the TextView type, so two swapped arguments
     * would still compile and bind the wrong views. The call at the end of bind must keep exactly
     * this order.
     */
    private AisSearchItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.ImageView boatFlag, @androidx.annotation.NonNull android.widget.ImageView boatIcon, @androidx.annotation.NonNull android.widget.TextView boatSubtitle, @androidx.annotation.NonNull android.widget.TextView boatTitle, @androidx.annotation.NonNull android.widget.TextView bottomLeftLabel, @androidx.annotation.NonNull android.widget.TextView bottomLeftText, @androidx.annotation.NonNull android.widget.TextView bottomRightText, @androidx.annotation.NonNull android.widget.TextView bottomRightLabel, @androidx.annotation.NonNull com.core.nautical.widget.ClickableImageView favoriteIcon, @androidx.annotation.NonNull android.widget.TextView topLeftLabel, @androidx.annotation.NonNull android.widget.TextView topLeftText, @androidx.annotation.NonNull android.widget.TextView topRightLabel, @androidx.annotation.NonNull android.widget.TextView topRightText, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @androidx.annotation.NonNull androidx.constraintlayout.widget.Barrier barrier, @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline verticalGuideline) {
        this.rootView = rootView;
        this.boatFlag = boatFlag;
        this.boatIcon = boatIcon;
        this.boatSubtitle = boatSubtitle;
        this.boatTitle = boatTitle;
        this.bottomLeftLabel = bottomLeftLabel;
        this.bottomLeftText = bottomLeftText;
        this.bottomRightText = bottomRightText;
        this.bottomRightLabel = bottomRightLabel;
        this.favoriteIcon = favoriteIcon;
        this.topLeftLabel = topLeftLabel;
        this.topLeftText = topLeftText;
        this.topRightLabel = topRightLabel;
        this.topRightText = topRightText;
        this.contentLayout = contentLayout;
        this.barrier = barrier;
        this.verticalGuideline = verticalGuideline;
    }

    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AisSearchItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The first view that is not found breaks out with its id left in id.
        int id;
        missingId: {
            // Fifteen ids are checked in this order, and checking stops at the first null. If both
            // ais_item_top_left_label and barrier are absent, only ais_item_top_left_label is
            // reported.
            id = app.res.ResourceIds.ais_boat_flag;
            android.widget.ImageView boatFlag = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (boatFlag == null) {
                break missingId;
            }

            id = app.res.ResourceIds.ais_item_boat_icon;
            android.widget.ImageView boatIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (boatIcon == null) {
                break missingId;
            }

            id = app.res.ResourceIds.ais_item_boat_subtitle;
            android.widget.TextView boatSubtitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (boatSubtitle == null) {
                break missingId;
            }

            id = app.res.ResourceIds.ais_item_boat_title;
            android.widget.TextView boatTitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (boatTitle == null) {
                break missingId;
            }

            id = app.res.ResourceIds.ais_item_bottom_left_label;
            android.widget.TextView bottomLeftLabel = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomLeftLabel == null) {
                break missingId;
            }

            id = app.res.ResourceIds.ais_item_bottom_left_text;
            android.widget.TextView bottomLeftText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomLeftText == null) {
                break missingId;
            }

            id = app.res.ResourceIds.ais_item_bottom_right_text;
            android.widget.TextView bottomRightText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomRightText == null) {
                break missingId;
            }

            id = app.res.ResourceIds.ais_item_bottom_rigth_label;
            android.widget.TextView bottomRightLabel = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomRightLabel == null) {
                break missingId;
            }

            // Each cast in this block throws ClassCastException when a view exists under the id
            // but has another class. That failure bypasses the missing-view message built after
            // the block.
            id = app.res.ResourceIds.ais_item_favorite_icon;
            com.core.nautical.widget.ClickableImageView favoriteIcon = (com.core.nautical.widget.ClickableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = app.res.ResourceIds.ais_item_top_left_label;
            android.widget.TextView topLeftLabel = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topLeftLabel == null) {
                break missingId;
            }

            id = app.res.ResourceIds.ais_item_top_left_text;
            android.widget.TextView topLeftText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topLeftText == null) {
                break missingId;
            }

            id = app.res.ResourceIds.ais_item_top_right_label;
            android.widget.TextView topRightLabel = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topRightLabel == null) {
                break missingId;
            }

            id = app.res.ResourceIds.ais_item_top_right_text;
            android.widget.TextView topRightText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topRightText == null) {
                break missingId;
            }

            // The root is cast here, before the barrier and guideline lookups. A root that is a
            // ViewGroup but not a ConstraintLayout throws ClassCastException at this line, even if
            // both of those views exist.
            androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = app.res.ResourceIds.barrier;
            androidx.constraintlayout.widget.Barrier barrier = (androidx.constraintlayout.widget.Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = app.res.ResourceIds.vertical_guideline;
            androidx.constraintlayout.widget.Guideline verticalGuideline = (androidx.constraintlayout.widget.Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The root is cast again for the
            // rootView parameter, which makes rootView and contentLayout one object.
            return new AisSearchItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, boatFlag, boatIcon, boatSubtitle, boatTitle, bottomLeftLabel, bottomLeftText, bottomRightText, bottomRightLabel, favoriteIcon, topLeftLabel, topLeftText, topRightLabel, topRightText, contentLayout, barrier, verticalGuideline);
        }
        // getResourceName gives the id in package:type/entry form, ending in id/ais_boat_flag when
        // the flag is absent. An id that the root's Resources do not know throws
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout mismatch surfaces as NullPointerException. Its message carries the resource
        // name, not the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static AisSearchItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(app.res.LayoutRes.ais_search_item, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws for a missing child, the
            // view is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

}
