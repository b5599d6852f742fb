/*
 * Binds a small dialog with a title, a subtitle, an exit button and two image buttons for booking
 * choices. bind resolves the five views under a ConstraintLayout root in a fixed order and throws
 * with the first missing id. inflate creates the dialog layout and binds it.
 */
package app.ui.binding;

public final class HarborBookingDialogBinding {

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * bind casts all three buttons to AppCompatImageButton, so a view of another class under any
     * of their ids throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton dockSpotButton;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton mooringButton;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageButton dialogExitButton;

    @androidx.annotation.NonNull
    public final android.widget.TextView dialogSubtitle;

    @androidx.annotation.NonNull
    public final android.widget.TextView dialogTitle;

    /**
     * Three parameters are AppCompatImageButtons and two are TextViews, so only the call order in
     * bind keeps each view in its matching field.
     */
    private HarborBookingDialogBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageButton dockSpotButton, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageButton mooringButton, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageButton dialogExitButton, @androidx.annotation.NonNull android.widget.TextView dialogSubtitle, @androidx.annotation.NonNull android.widget.TextView dialogTitle) {
        this.rootView = rootView;
        this.dockSpotButton = dockSpotButton;
        this.mooringButton = mooringButton;
        this.dialogExitButton = dialogExitButton;
        this.dialogSubtitle = dialogSubtitle;
        this.dialogTitle = dialogTitle;
    }

    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HarborBookingDialogBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The first view that is not found breaks out with its id left in id.
        int id;
        missingId: {
            id = app.res.ResourceIds.harbor_booking_dockspot;
            androidx.appcompat.widget.AppCompatImageButton dockSpotButton = (androidx.appcompat.widget.AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dockSpotButton == null) {
                break missingId;
            }

            // The second button is found under harbor_booking_mooringo. The exit button, subtitle
            // and title use the harbor_mooring_dialog ids, so layout renames must be mirrored
            // here.
            id = app.res.ResourceIds.harbor_booking_mooringo;
            androidx.appcompat.widget.AppCompatImageButton mooringButton = (androidx.appcompat.widget.AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mooringButton == null) {
                break missingId;
            }

            id = app.res.ResourceIds.harbor_mooring_dialog_exit;
            androidx.appcompat.widget.AppCompatImageButton dialogExitButton = (androidx.appcompat.widget.AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dialogExitButton == null) {
                break missingId;
            }

            id = app.res.ResourceIds.harbor_mooring_dialog_subtitle;
            android.widget.TextView dialogSubtitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dialogSubtitle == null) {
                break missingId;
            }

            id = app.res.ResourceIds.harbor_mooring_dialog_title;
            android.widget.TextView dialogTitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // The root is cast after all five lookups, so a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new HarborBookingDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dockSpotButton, mooringButton, dialogExitButton, dialogSubtitle, dialogTitle);
        }
        // The id is converted to its package:id/entry name for the message. An id the root's
        // Resources do not know throws Resources.NotFoundException here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static HarborBookingDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(app.res.LayoutRes.harbor_booking_dialog, parent, false);
        // Requires a non-null parent when true. The view is attached before bind, so a bind
        // failure still leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
