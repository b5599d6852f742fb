/*
 * Binds the login activity layout to typed fields. inflate builds the layout and passes its root
 * to bind, which looks up the fragment container and the in-progress overlay by ID and fails fast
 * if either is absent. The resulting object holds the ConstraintLayout root and both child views,
 * so callers reach them without further lookups.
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

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class ActivityLoginBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final FrameLayout inProgressContainer;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainer,
                                 @NonNull FrameLayout inProgressContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.inProgressContainer = inProgressContainer;
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the error below names the first child that was
        // not found.
        int i = ResourceIds.fragment_container;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
        if (fragmentContainerView != null) {
            i = ResourceIds.in_progress_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                return new ActivityLoginBinding((ConstraintLayout) view, fragmentContainerView, frameLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters; the root
        // is added by hand below, and a true flag with a null parent throws on addView.
        View root = inflater.inflate(LayoutRes.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
