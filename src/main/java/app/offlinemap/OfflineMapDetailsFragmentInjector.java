/*
 * Holds a static setter that stores a view-model factory in an OfflineMapDetailsFragment.
 * injectMembers assigns nothing, so the field is set only through injectViewModelProvider.
 */
package app.offlinemap;

import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.offlinemap.mapbox.OfflineMapDetailsFragment;
import com.core.nautical.offlinemap.mapbox.OfflineMapDetailsViewModel;

import dagger.MembersInjector;

public final class OfflineMapDetailsFragmentInjector implements MembersInjector<OfflineMapDetailsFragment> {

  public static void injectViewModelProvider(OfflineMapDetailsFragment instance,
      ViewModelFactory<OfflineMapDetailsViewModel> viewModelProvider) {
    instance.viewModelFactory = viewModelProvider;
  }

  @Override
  public void injectMembers(OfflineMapDetailsFragment instance) {}
}
