/*
 * Gives a DraraRoSearchBrandFragment its view model factory by assigning the supplied
 * ViewModelFactory directly to the fragment's viewModelFactory field, with no checks.
 */
package app.drararo.brand;

import com.core.nautical.drararo.search.brand.DraraRoSearchBrandFragment;
import com.core.nautical.drararo.search.brand.DraraRoSearchBrandViewModel;
import com.core.nautical.mvp.ViewModelFactory;

import dagger.MembersInjector;

public final class DraraRoSearchBrandFragmentInjector {

    public static void injectPresenter(DraraRoSearchBrandFragment target,
            ViewModelFactory<DraraRoSearchBrandViewModel> presenter) {
        target.viewModelFactory = presenter;
    }

}
