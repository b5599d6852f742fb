/*
 * Binds the six badge pills of a horizontally scrolling bar and exposes them as final fields. Only
 * bind creates instances: it finds all six below the given root in order, or throws naming the
 * first missing one. The caller must therefore inflate or locate the bar's view first, and its
 * root must be a HorizontalScrollView.
 */
package app.ui.binding;

public final class BadgeIconBarBinding {

    @androidx.annotation.NonNull
    private final android.widget.HorizontalScrollView rootView;

    @androidx.annotation.NonNull
    public final com.core.nautical.widget.BadgeIconLayout btnDkPill;

    @androidx.annotation.NonNull
    public final com.core.nautical.widget.BadgeIconLayout btnHamnPill;

    @androidx.annotation.NonNull
    public final com.core.nautical.widget.BadgeIconLayout btnHydroPill;

    @androidx.annotation.NonNull
    public final com.core.nautical.widget.BadgeIconLayout btnProPill;

    @androidx.annotation.NonNull
    public final com.core.nautical.widget.BadgeIconLayout btnSeFiPill;

    @androidx.annotation.NonNull
    public final com.core.nautical.widget.BadgeIconLayout btnSeNoPill;

    /**
     * Parameter names drop the btn prefix: dkPill is stored in btnDkPill, and so on. All six share
     * one type, so the argument order in bind alone decides which field holds which pill.
     */
    private BadgeIconBarBinding(@androidx.annotation.NonNull android.widget.HorizontalScrollView rootView, @androidx.annotation.NonNull com.core.nautical.widget.BadgeIconLayout dkPill, @androidx.annotation.NonNull com.core.nautical.widget.BadgeIconLayout hamnPill, @androidx.annotation.NonNull com.core.nautical.widget.BadgeIconLayout hydroPill, @androidx.annotation.NonNull com.core.nautical.widget.BadgeIconLayout proPill, @androidx.annotation.NonNull com.core.nautical.widget.BadgeIconLayout seFiPill, @androidx.annotation.NonNull com.core.nautical.widget.BadgeIconLayout seNoPill) {
        this.rootView = rootView;
        this.btnDkPill = dkPill;
        this.btnHamnPill = hamnPill;
        this.btnHydroPill = hydroPill;
        this.btnProPill = proPill;
        this.btnSeFiPill = seFiPill;
        this.btnSeNoPill = seNoPill;
    }

    @androidx.annotation.NonNull
    public static BadgeIconBarBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The first view that is not found breaks out with its id left in id.
        int id;
        missingId: {
            // The order of these lookups decides what is reported. If btnDkPill and btnSeNoPill
            // are both absent, the message names btnDkPill.
            id = app.res.ResourceIds.btnDkPill;
            com.core.nautical.widget.BadgeIconLayout dkPill = (com.core.nautical.widget.BadgeIconLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dkPill == null) {
                break missingId;
            }

            id = app.res.ResourceIds.btnHamnPill;
            com.core.nautical.widget.BadgeIconLayout hamnPill = (com.core.nautical.widget.BadgeIconLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (hamnPill == null) {
                break missingId;
            }

            id = app.res.ResourceIds.btnHydroPill;
            com.core.nautical.widget.BadgeIconLayout hydroPill = (com.core.nautical.widget.BadgeIconLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (hydroPill == null) {
                break missingId;
            }

            id = app.res.ResourceIds.btnProPill;
            com.core.nautical.widget.BadgeIconLayout proPill = (com.core.nautical.widget.BadgeIconLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (proPill == null) {
                break missingId;
            }

            id = app.res.ResourceIds.btnSeFiPill;
            com.core.nautical.widget.BadgeIconLayout seFiPill = (com.core.nautical.widget.BadgeIconLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seFiPill == null) {
                break missingId;
            }

            id = app.res.ResourceIds.btnSeNoPill;
            com.core.nautical.widget.BadgeIconLayout seNoPill = (com.core.nautical.widget.BadgeIconLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seNoPill == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed. A root of the wrong type
            // therefore surfaces here as ClassCastException, not as a missing-view error.
            return new BadgeIconBarBinding((android.widget.HorizontalScrollView) rootView, dkPill,
                    hamnPill, hydroPill, proPill, seFiPill, seNoPill);
        }
        // The message uses the resource name of the id that failed. An id unknown to the root's
        // Resources throws Resources.NotFoundException at this call instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
