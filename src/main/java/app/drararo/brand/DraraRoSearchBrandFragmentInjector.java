package app.drararo.brand;

import com.core.nautical.drararo.search.brand.DraraRoSearchBrandFragment;
import com.core.nautical.drararo.search.brand.DraraRoSearchBrandViewModel;
import com.core.nautical.mvp.ViewModelFactory;

import el.b_2;

public final class DraraRoSearchBrandFragmentInjector implements b_2<DraraRoSearchBrandFragment> {

    /**
     * Assigns the fragment's field directly, with no null check. Despite the method's name, the
     * value is a view-model factory.
     */
    public static void injectPresenter(DraraRoSearchBrandFragment target,
            ViewModelFactory<DraraRoSearchBrandViewModel> presenter) {
        target.viewModelFactory = presenter;
    }

}
