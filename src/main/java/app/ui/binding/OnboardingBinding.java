/*
 * Binds the activity_onboarding layout: a ConstraintLayout root with a FragmentContainerView and a
 * FrameLayout, both required. inflate builds the tree and passes it to bind. bind looks up
 * fragment_container and then in_progress_container, and throws naming the first one missing.
 * Otherwise the private constructor stores both views together with the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.LayoutRes;

/**
 * View binding for the {@code activity_onboarding} layout resource.
 *
 * <p>
 * This class holds direct references to the root view and the views that carry an explicit ID.
 */
public final class OnboardingBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final FrameLayout inProgressContainer;

    private OnboardingBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull FrameLayout inProgressContainer
    ) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.inProgressContainer = inProgressContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the caller must place getRoot() in a window or
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. When it is true, the root is added by
        // addView below, which throws NullPointerException if parent is null.
        View root = inflater.inflate(LayoutRes.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            id = ResourceIds.fragment_container;
            View viewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewFragmentContainer == null) {
                break missingId;
            }
            FragmentContainerView fragmentContainer = (FragmentContainerView) viewFragmentContainer;

            id = ResourceIds.in_progress_container;
            View viewInProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewInProgressContainer == null) {
                break missingId;
            }
            FrameLayout inProgressContainer = (FrameLayout) viewInProgressContainer;

            // Reached only after both lookups succeed. The root cast throws ClassCastException for
            // a root of another type.
            return new OnboardingBinding(
                (ConstraintLayout) rootView,
                fragmentContainer,
                inProgressContainer
            );
        }
        // id holds the value left by the failed lookup; for example, it is in_progress_container
        // when only that view is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
