/*
 * Assembles a MenuViewModel from ten dependencies: the profile service, auth session, both
 * preference stores, routes, profile-picture updates, actions, RevCatUseCase, location, and
 * location-preference writes. Each is held as a provider and resolved only in get(), which passes
 * them in declaration order through the static provide method to
 * NauticalModule.provideMenuViewModel. A null result from the module throws and is never returned.
 * Several field names do not describe their types, so the argument order is the only reliable map
 * between fields and module parameters.
 */
package app.di.providers;

import app.auth.AuthSessionImpl;
import app.map.viewport.LocationPrefsWriter;
import app.profile.ProfileService;
import app.route.core.RouteRepository;
import app.ui.action.ActionListener;
import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.menu.MenuViewModel;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.userdata.firebase.UpdateProfilePictureUseCase;
import prefs.MapPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MenuViewModelFactory implements Factory {
    private final NauticalModule module;
    /**
     * These names do not follow the types: sessionSource holds a ProfileService, menuSource an
     * AuthSessionImpl, profileSource MapPreferences, userSource a RouteRepository, boatSource an
     * ActionListener and placesSource a LocationPrefsWriter.
     */
    private final Provider<ProfileService> sessionSource;
    private final Provider<AuthSessionImpl> menuSource;
    private final Provider<KotlinNauticalPreferences> preferences;
    private final Provider<MapPreferences> profileSource;
    private final Provider<RouteRepository> userSource;
    private final Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCase;
    private final Provider<ActionListener> boatSource;
    private final Provider<RevCatUseCase> revCatUseCase;
    private final Provider<NauticalLocationProvider> locationProvider;
    private final Provider<LocationPrefsWriter> placesSource;

    /**
     * The constructor stores the providers without resolving any of them, so building the factory
     * does not build the menu's dependencies.
     */
    public MenuViewModelFactory(NauticalModule module, Provider<ProfileService> sessionSource, Provider<AuthSessionImpl> menuSource, Provider<KotlinNauticalPreferences> preferences, Provider<MapPreferences> profileSource, Provider<RouteRepository> userSource, Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCase, Provider<ActionListener> boatSource, Provider<RevCatUseCase> revCatUseCase, Provider<NauticalLocationProvider> locationProvider, Provider<LocationPrefsWriter> placesSource) {
        this.module = module;
        this.sessionSource = sessionSource;
        this.menuSource = menuSource;
        this.preferences = preferences;
        this.profileSource = profileSource;
        this.userSource = userSource;
        this.updateProfilePictureUseCase = updateProfilePictureUseCase;
        this.boatSource = boatSource;
        this.revCatUseCase = revCatUseCase;
        this.locationProvider = locationProvider;
        this.placesSource = placesSource;
    }

    public static MenuViewModelFactory create(NauticalModule module, Provider<ProfileService> sessionSource, Provider<AuthSessionImpl> menuSource, Provider<KotlinNauticalPreferences> preferences, Provider<MapPreferences> profileSource, Provider<RouteRepository> userSource, Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCase, Provider<ActionListener> boatSource, Provider<RevCatUseCase> revCatUseCase, Provider<NauticalLocationProvider> locationProvider, Provider<LocationPrefsWriter> placesSource) {
        return new MenuViewModelFactory(module, sessionSource, menuSource, preferences, profileSource, userSource, updateProfilePictureUseCase, boatSource, revCatUseCase, locationProvider, placesSource);
    }

    public static MenuViewModel provideMenuViewModel(NauticalModule module, ProfileService sessionSource, AuthSessionImpl menuSource, KotlinNauticalPreferences preferences, MapPreferences profileSource, RouteRepository userSource, UpdateProfilePictureUseCase updateProfilePictureUseCase, ActionListener boatSource, RevCatUseCase revCatUseCase, NauticalLocationProvider locationProvider, LocationPrefsWriter placesSource) {
        // The position order must match the module: ProfileService, AuthSessionImpl,
        // KotlinNauticalPreferences, MapPreferences, RouteRepository, UpdateProfilePictureUseCase,
        // ActionListener, RevCatUseCase, NauticalLocationProvider, LocationPrefsWriter. When
        // adding a dependency, keep this signature, get() and the module method in step.
        return Preconditions.checkNotNullFromProvides(module.provideMenuViewModel(sessionSource, menuSource, preferences, profileSource, userSource, updateProfilePictureUseCase, boatSource, revCatUseCase, locationProvider, placesSource));
    }

    @Override
    public MenuViewModel get() {
        // Every get() resolves all ten providers from left to right before the module runs, so a
        // failure in any one dependency stops the view model from being built.
        return provideMenuViewModel(this.module, this.sessionSource.get(), this.menuSource.get(), this.preferences.get(), this.profileSource.get(), this.userSource.get(), this.updateProfilePictureUseCase.get(), this.boatSource.get(), this.revCatUseCase.get(), this.locationProvider.get(), this.placesSource.get());
    }
}
