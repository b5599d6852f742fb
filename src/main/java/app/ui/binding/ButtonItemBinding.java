/*
 * Binds a row made of an icon, a title and a description under a ConstraintLayout root. bind finds
 * the three views in order and throws naming the first missing one. The extra getters return the
 * same views under other names.
 */
package app.ui.binding;

public final class ButtonItemBinding {

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView descText;

    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView icon;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    private ButtonItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView descText, @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView icon, @androidx.annotation.NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.descText = descText;
        this.icon = icon;
        this.titleText = titleText;
    }

    /**
     * These getters are aliases. getTvLogin returns titleText, getTvPremiumState returns descText,
     * and getButtonIcon returns icon. They hold no state of their own, so a change made through
     * either name affects the same view.
     */
    public android.widget.TextView getTvLogin() { return titleText; }
    public android.widget.TextView getTvPremiumState() { return descText; }
    public com.google.android.material.imageview.ShapeableImageView getButtonIcon() { return icon; }

    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ButtonItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The first view that is not found breaks out with its id left in id.
        int id;
        missingId: {
            id = app.res.ResourceIds.button_desc;
            android.widget.TextView descText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = app.res.ResourceIds.button_icon;
            com.google.android.material.imageview.ShapeableImageView icon = (com.google.android.material.imageview.ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = app.res.ResourceIds.button_title;
            android.widget.TextView titleText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast after the three lookups, so a root that is not a ConstraintLayout
            // fails only once every child has been found.
            return new ButtonItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, descText, icon, titleText);
        }
        // If the description is absent, the name reported ends in id/button_desc, because it is
        // checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
