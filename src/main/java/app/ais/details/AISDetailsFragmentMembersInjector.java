/*
 * Writes the given ViewModelFactory straight into an AISDetailsFragment's viewModelFactory field
 * and touches nothing else on the fragment.
 */
package app.ais.details;

import com.core.nautical.ais.fragment.AISDetailsFragment;
import com.core.nautical.ais.viewmodel.AISDetailsViewModel;
import com.core.nautical.mvp.ViewModelFactory;

import dagger.MembersInjector;

public final class AISDetailsFragmentMembersInjector {
    public static void injectPresenter(AISDetailsFragment aISDetailsFragment, ViewModelFactory<AISDetailsViewModel> viewModelFactory) {
        aISDetailsFragment.viewModelFactory = viewModelFactory;
    }
}
