/*
 * Binds an onboarding screen whose ConstraintLayout root holds a next button, a skip text, a
 * ViewPager2, a container layout and five indicator images, all required. inflate creates the
 * tree, attaches it only on request and calls bind. bind checks the nine children in a fixed order
 * and either returns a binding holding every one of them or throws for the first gap. The five
 * indicators are kept as separate fields, not as a collection.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class OnBoardingBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button nextButton;

    /**
     * bind searches each indicator from rootView, not from this container, so their lookups do not
     * depend on which parent holds them.
     */
    @NonNull
    public final ConstraintLayout dotsIndicatorContainer;

    @NonNull
    public final ImageView vIndicator1;

    @NonNull
    public final ImageView vIndicator2;

    @NonNull
    public final ImageView vIndicator3;

    @NonNull
    public final ImageView vIndicator4;

    @NonNull
    public final ImageView vIndicator5;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView tvSkip;

    /**
     * The parameter order differs from the field order: the pager and skip text come before the
     * indicators. All five indicators are ImageViews, so swapping two arguments compiles but links
     * the wrong dot to the wrong field.
     */
    private OnBoardingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button nextButton,
            @NonNull ConstraintLayout dotsIndicatorContainer,
            @NonNull ViewPager2 viewPager,
            @NonNull TextView skipText,
            @NonNull ImageView indicator1,
            @NonNull ImageView indicator2,
            @NonNull ImageView indicator3,
            @NonNull ImageView indicator4,
            @NonNull ImageView indicator5
    ) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.dotsIndicatorContainer = dotsIndicatorContainer;
        this.viewPager = viewPager;
        // The skipText parameter is stored under the tvSkip field.
        this.tvSkip = skipText;
        this.vIndicator1 = indicator1;
        this.vIndicator2 = indicator2;
        this.vIndicator3 = indicator3;
        this.vIndicator4 = indicator4;
        this.vIndicator5 = indicator5;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnBoardingBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches here; the flag decides attachment below and then needs a
        // non-null parent.
        View root = inflater.inflate(LayoutRes.fragment_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnBoardingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: next button, container, pager, skip text, then indicators 1
        // to 5. If vIndicator4 is missing, the first seven lookups succeed and the exception names
        // vIndicator4.
        missingId:
        {
            id = ResourceIds.btnNext;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = ResourceIds.clDotsIndicatorContainer;
            ConstraintLayout dotsIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicatorContainer == null) {
                break missingId;
            }

            id = ResourceIds.onboarding_view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = ResourceIds.tvSkip;
            TextView skipText = ViewBindings.findChildViewById(rootView, id);
            if (skipText == null) {
                break missingId;
            }

            id = ResourceIds.vIndicator1;
            ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
            if (indicator1 == null) {
                break missingId;
            }

            id = ResourceIds.vIndicator2;
            ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
            if (indicator2 == null) {
                break missingId;
            }

            id = ResourceIds.vIndicator3;
            ImageView indicator3 = ViewBindings.findChildViewById(rootView, id);
            if (indicator3 == null) {
                break missingId;
            }

            id = ResourceIds.vIndicator4;
            ImageView indicator4 = ViewBindings.findChildViewById(rootView, id);
            if (indicator4 == null) {
                break missingId;
            }

            id = ResourceIds.vIndicator5;
            ImageView indicator5 = ViewBindings.findChildViewById(rootView, id);
            if (indicator5 == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, only after all
            // nine children were found.
            return new OnBoardingBinding((ConstraintLayout) rootView, nextButton,
                    dotsIndicatorContainer, viewPager, skipText, indicator1, indicator2, indicator3,
                    indicator4, indicator5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
