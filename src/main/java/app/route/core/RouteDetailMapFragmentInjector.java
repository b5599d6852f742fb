/*
 * Static setters that write the preferences object and the view model factory into the route
 * detail map fragment. injectMembers leaves the instance unchanged, so only these calls set the
 * fields.
 */
package app.route.core;

import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.route.DetailRouteViewModel;
import com.core.nautical.route.RouteDetailMapFragment;

/**
 * Setters used to inject the dependencies of {@link RouteDetailMapFragment}.
 */
public final class RouteDetailMapFragmentInjector implements dagger.MembersInjector<RouteDetailMapFragment> {

    public static void injectPreferences(RouteDetailMapFragment target, KotlinNauticalPreferences object) {
        target.mNauticalPreferences = object;
    }

    public static void injectViewModelProvider(RouteDetailMapFragment target, ViewModelFactory<DetailRouteViewModel> viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(RouteDetailMapFragment instance) {}
}
