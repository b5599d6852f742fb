/*
 * Holds a static setter that stores a view-model factory in a CreateOfflineAreaFragment.
 * injectMembers assigns nothing, so the field is set only through injectViewModelProvider.
 */
package app.offlinemap;

import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.offlinemap.mapbox.CreateOfflineAreaFragment;
import com.core.nautical.offlinemap.mapbox.CreateOfflineAreaViewModel;

import dagger.MembersInjector;

public final class CreateOfflineAreaFragmentInjector implements MembersInjector<CreateOfflineAreaFragment> {

  public static void injectViewModelProvider(CreateOfflineAreaFragment instance,
      ViewModelFactory<CreateOfflineAreaViewModel> viewModelProvider) {
    instance.viewModelFactory = viewModelProvider;
  }

  @Override
  public void injectMembers(CreateOfflineAreaFragment instance) {}
}
