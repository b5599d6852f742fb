/*
 * Binds the children of an inflated ConstraintLayout into typed fields: a background image, a
 * nested CogSpeedBinding for the mini component, and the mini container. All three lookups are
 * required and run in order, and the first absent one ends bind with an exception naming its ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import com.google.android.material.imageview.ShapeableImageView;

public final class BottomSheetBinding2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView startButtonBackground;

    @NonNull
    public final CogSpeedBinding stats;

    @NonNull
    public final ConstraintLayout miniContainer;

    private BottomSheetBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull ShapeableImageView backgroundImage,
        @NonNull CogSpeedBinding miniComponent,
        @NonNull ConstraintLayout miniContainer
    ) {
        this.rootView = rootView;
        this.startButtonBackground = backgroundImage;
        this.stats = miniComponent;
        this.miniContainer = miniContainer;
    }

    @NonNull
    public static BottomSheetBinding2 bind(@NonNull View root) {
        // Records the ID being looked up, so the failure path after the block knows which view was
        // absent.
        int id;
        String missingId;

        missing:
        {
            id = ResourceIds.bottom_sheet_background;
            ShapeableImageView backgroundImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
            if (backgroundImage == null) {
                break missing;
            }

            // The mini component is an included layout, so its root view is found here and then
            // passed to CogSpeedBinding.bind to resolve its own children.
            id = ResourceIds.bottom_start_component_mini;
            View miniView = ViewBindings.findChildViewById(root, id);
            if (miniView == null) {
                break missing;
            }
            CogSpeedBinding miniComponent = CogSpeedBinding.bind(miniView);

            id = ResourceIds.bottomsheet_mini_container;
            ConstraintLayout miniContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (miniContainer == null) {
                break missing;
            }

            // The cast to ConstraintLayout happens last, so a root of another type raises
            // ClassCastException only after every child was found.
            return new BottomSheetBinding2((ConstraintLayout) root, backgroundImage, miniComponent, miniContainer);
        }

        missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
