/*
 * Static setters store the analytics tracker, the event bus and the view-model factory in a
 * ProfileSavedPlacesTabFragment, one field per call. injectMembers assigns nothing, so every field
 * must be set through its own method.
 */
package app.profile2;

import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.profile.tab.poi.ProfileSavedPlacesTabFragment;
import com.core.nautical.profile.tab.poi.ProfileSavedPlacesTabViewModel;

import dagger.MembersInjector;

import app.support.EventBus;

import app.ui.action.AnalyticsTracker;

public final class ProfileSavedPlacesTabFragmentInjector implements MembersInjector<ProfileSavedPlacesTabFragment> {

  public static void injectPrimaryDependency(ProfileSavedPlacesTabFragment instance, AnalyticsTracker primaryDependency) {
    instance.analytics = primaryDependency;
  }

  public static void injectSecondaryDependency(ProfileSavedPlacesTabFragment instance, EventBus secondaryDependency) {
    instance.bus = secondaryDependency;
  }

  public static void injectViewModelProvider(ProfileSavedPlacesTabFragment instance,
      ViewModelFactory<ProfileSavedPlacesTabViewModel> viewModelProvider) {
    instance.viewModelFactory = viewModelProvider;
  }

  /**
   * Does nothing; a fragment handed only to this method keeps all three fields unset.
   */
  @Override
  public void injectMembers(ProfileSavedPlacesTabFragment instance) {
  }
}
