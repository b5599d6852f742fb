/*
 * Binds a dropped-pin card layout. bind finds nine children in a fixed order and only then builds
 * the binding; otherwise it throws, naming the first missing ID. Field names differ from the
 * resource names they are filled from, for example detailsButton comes from the bottom link and
 * servicesButton from the services list, and a set of getDroppedPin accessors return the stored
 * fields. There is no inflate method, so callers must inflate the layout themselves and pass its
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class DroppedPinBinding {
    /**
     * Holds the TextView found under dropped_pin_bottom_link, passed to the constructor as
     * bottomLink.
     */
    @NonNull
    public final TextView detailsButton;
    /**
     * Holds the Button found under dropped_pin_button_left.
     */
    @NonNull
    public final Button weatherButton;
    /**
     * Holds the Button found under dropped_pin_button_right.
     */
    @NonNull
    public final Button createRouteButton;
    @NonNull
    public final TextView harborServicesOverflow;
    /**
     * service1 to service4 hold the ImageViews found under dropped_pin_service_1 to
     * dropped_pin_service_4, in matching order.
     */
    @NonNull
    public final ImageView service1;
    @NonNull
    public final ImageView service2;
    @NonNull
    public final ImageView service3;
    @NonNull
    public final ImageView service4;
    /**
     * Holds the ConstraintLayout found under dropped_pin_services_list.
     */
    @NonNull
    public final ConstraintLayout servicesButton;
    @NonNull
    private final ConstraintLayout rootView;

    private DroppedPinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomLink, @NonNull Button buttonLeft,
                              @NonNull Button buttonRight, @NonNull TextView harborServicesOverflow, @NonNull ImageView service1,
                              @NonNull ImageView service2, @NonNull ImageView service3, @NonNull ImageView service4,
                              @NonNull ConstraintLayout servicesList) {
        this.rootView = rootView;
        this.detailsButton = bottomLink;
        this.weatherButton = buttonLeft;
        this.createRouteButton = buttonRight;
        this.harborServicesOverflow = harborServicesOverflow;
        this.service1 = service1;
        this.service2 = service2;
        this.service3 = service3;
        this.service4 = service4;
        this.servicesButton = servicesList;
    }

    @NonNull
    public static DroppedPinBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so if one fails the message below names that ID;
        // for example, if dropped_pin_service_3 is absent, service_4 and the services list are
        // never searched.
        int i = ResourceIds.dropped_pin_bottom_link;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ResourceIds.dropped_pin_button_left;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = ResourceIds.dropped_pin_button_right;
                Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                if (button2 != null) {
                    i = ResourceIds.dropped_pin_harbor_services_overflow;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = ResourceIds.dropped_pin_service_1;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = ResourceIds.dropped_pin_service_2;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView2 != null) {
                                i = ResourceIds.dropped_pin_service_3;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView3 != null) {
                                    i = ResourceIds.dropped_pin_service_4;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView4 != null) {
                                        i = ResourceIds.dropped_pin_services_list;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout != null) {
                                            // Argument order matters: the root comes first, then
                                            // the nine views in lookup order, matching the
                                            // constructor's parameters; the root must be a
                                            // ConstraintLayout or the cast throws.
                                            return new DroppedPinBinding((ConstraintLayout) view, textView, button, button2, textView2, imageView, imageView2, imageView3, imageView4, constraintLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public ImageView getDroppedPinService1() { return service1; }
    public ImageView getDroppedPinService2() { return service2; }
    public ImageView getDroppedPinService3() { return service3; }
    public ImageView getDroppedPinService4() { return service4; }
    public TextView getDroppedPinHarborServicesOverflow() { return harborServicesOverflow; }
    public ConstraintLayout getDroppedPinServicesList() { return servicesButton; }
    public Button getDroppedPinButtonLeft() { return createRouteButton; }
    public Button getDroppedPinButtonRight() { return weatherButton; }
    public TextView getDroppedPinBottomLink() { return detailsButton; }

    /**
     * Returns the view given to bind, which is the layout's root.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
