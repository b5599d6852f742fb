/*
 * Sets the analytics, fragmentHelper and viewModelFactory fields of a ProfileBoatTabFragment
 * through one static method per field.
 */
package profile2;

import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.profile.tab.boat.ProfileBoatTabFragment;
import com.core.nautical.profile.tab.boat.ProfileBoatTabViewModel;

import dagger.MembersInjector;

import app.support.EventBus;

import app.ui.action.ActionListener;

public final class ProfileBoatTabFragmentMembersInjector implements MembersInjector<ProfileBoatTabFragment> {
  /**
   * Writes the field directly, so it must be visible from this package; since the fragment is
   * declared in another package, the field has to be public.
   */
  public static void injectPresenter(ProfileBoatTabFragment instance, app.ui.action.AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFormatter(ProfileBoatTabFragment instance, EventBus fragmentHelper) {
    instance.fragmentHelper = fragmentHelper;
  }

  /**
   * Same direct write, here of the factory typed for ProfileBoatTabViewModel.
   */
  public static void injectViewModelProvider(ProfileBoatTabFragment instance,
      ViewModelFactory<ProfileBoatTabViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(ProfileBoatTabFragment instance) {
  }
}
