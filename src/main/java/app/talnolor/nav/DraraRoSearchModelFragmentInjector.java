/*
 * Supplies the view-model factory to a search-model fragment. The static injectViewModel writes
 * the factory straight into the fragment's viewModelFactory field. injectMembers does not touch
 * the instance, so the field is set only through injectViewModel.
 */
package app.talnolor.nav;

import com.core.nautical.drararo.search.model.DraraRoSearchModelFragment;
import com.core.nautical.drararo.search.model.DraraRoSearchModelViewModel;
import com.core.nautical.mvp.ViewModelFactory;

public final class DraraRoSearchModelFragmentInjector implements dagger.MembersInjector<DraraRoSearchModelFragment> {
    public static void injectViewModel(DraraRoSearchModelFragment fragment, ViewModelFactory<DraraRoSearchModelViewModel> viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(DraraRoSearchModelFragment instance) {}
}
