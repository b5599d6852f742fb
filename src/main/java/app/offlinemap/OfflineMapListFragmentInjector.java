/*
 * Static setters each store one dependency, an image use case or a view-model factory, in an
 * OfflineMapListFragment. Each field needs its own call.
 */
package app.offlinemap;

import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.offlinemap.mapbox.OfflineMapListFragment;
import com.core.nautical.offlinemap.mapbox.OfflineMapListViewModel;
import com.core.nautical.offlinemap.mapbox.usecase.OfflineMapDisplayImageUseCase;

import dagger.MembersInjector;

public final class OfflineMapListFragmentInjector implements MembersInjector<OfflineMapListFragment> {

  public static void injectImageUseCase(OfflineMapListFragment instance,
      OfflineMapDisplayImageUseCase imageUseCase) {
    instance.imageUseCase = imageUseCase;
  }

  public static void injectViewModelProvider(OfflineMapListFragment instance,
      ViewModelFactory<OfflineMapListViewModel> viewModelProvider) {
    instance.viewModelFactory = viewModelProvider;
  }

  /**
   * Empty body: passing a fragment only here leaves both fields unassigned.
   */
  @Override
  public void injectMembers(OfflineMapListFragment instance) {}
}
