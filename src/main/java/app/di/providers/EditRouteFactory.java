/*
 * Builds an EditRouteViewModel from twelve injected inputs: route state, the active route,
 * location, map view state, two kinds of preferences, an action listener, route storage and three
 * route use cases. Construction, through the constructor or create, only stores the module and one
 * Provider per input. Each get() resolves all twelve and passes them to the static
 * provideEditRoute, which forwards them to the module's provideEditRouteViewModel and rejects a
 * null result. The same order of inputs runs through the fields, the constructor, create,
 * provideEditRoute and get(), so an input added or removed must be changed in all five places.
 */
package app.di.providers;

import app.ui.action.ActionListener;
import com.core.nautical.autorouting.usecase.GetAutoRouteUseCase;
import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.route.EditRouteViewModel;
import com.core.nautical.route.detail.usecase.GetRouteDetailsUseCase;
import com.core.nautical.route.map.usecase.UpdateRouteCoordsUseCase;
import com.core.nautical.route.navigate.ActiveRouteRepository;
import com.core.nautical.route.repository.RouteStateRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.galtetro.domain.GalteTroInteractor;
import prefs.MapPreferences;
import javax.inject.Provider;
import app.route.core.RouteRepository;
import app.map.viewport.MapViewModelStateRepo;

public final class EditRouteFactory implements Factory {
    private final NauticalModule module;

    /**
     * RouteStateRepository is a separate type from the app.route.core RouteRepository held further
     * down, and both are passed to the module.
     */
    private final Provider<RouteStateRepository> routeStateRepository;

    /**
     * Holds an ActiveRouteRepository provider under the name navigator, which every signature uses
     * for it; it is the second argument to the module.
     */
    private final Provider<ActiveRouteRepository> navigator;

    /**
     * NauticalLocationProvider is also an input of ShareLocationFactory in this package; here it
     * is passed third.
     */
    private final Provider<NauticalLocationProvider> locationProvider;

    private final Provider<GalteTroInteractor> galteTroInteractor;

    /**
     * MapViewModelStateRepo is fifth in every argument list, directly after the
     * GalteTroInteractor.
     */
    private final Provider<MapViewModelStateRepo> mapViewModelStateRepo;

    /**
     * KotlinNauticalPreferences and MapPreferences are two distinct providers, passed sixth and
     * eleventh.
     */
    private final Provider<KotlinNauticalPreferences> preferences;

    /**
     * The ActionListener is resolved per get() like the rest and passed seventh.
     */
    private final Provider<ActionListener> actionListener;

    /**
     * The app.route.core RouteRepository, the same type DeleteRouteFactory takes; it is the eighth
     * argument.
     */
    private final Provider<RouteRepository> routeRepository;

    private final Provider<UpdateRouteCoordsUseCase> updateRouteCoordsUseCase;

    /**
     * UpdateRouteCoordsUseCase and GetRouteDetailsUseCase are passed ninth and tenth, before
     * MapPreferences.
     */
    private final Provider<GetRouteDetailsUseCase> getRouteDetailsUseCase;

    private final Provider<MapPreferences> mapPreferences;

    /**
     * Last input in every list; the module receives it as its twelfth argument.
     */
    private final Provider<GetAutoRouteUseCase> getAutoRouteUseCase;

    public EditRouteFactory(NauticalModule module,
                            Provider<RouteStateRepository> routeStateRepository,
                            Provider<ActiveRouteRepository> navigator,
                            Provider<NauticalLocationProvider> locationProvider,
                            Provider<GalteTroInteractor> galteTroInteractor,
                            Provider<MapViewModelStateRepo> mapViewModelStateRepo,
                            Provider<KotlinNauticalPreferences> preferences,
                            Provider<ActionListener> actionListener,
                            Provider<RouteRepository> routeRepository,
                            Provider<UpdateRouteCoordsUseCase> updateRouteCoordsUseCase,
                            Provider<GetRouteDetailsUseCase> getRouteDetailsUseCase,
                            Provider<MapPreferences> mapPreferences,
                            Provider<GetAutoRouteUseCase> getAutoRouteUseCase) {
        // Fields are assigned without null checks, so a null provider surfaces only as a
        // NullPointerException from get().
        this.module = module;
        this.routeStateRepository = routeStateRepository;

        this.navigator = navigator;

        this.locationProvider = locationProvider;

        this.galteTroInteractor = galteTroInteractor;

        this.mapViewModelStateRepo = mapViewModelStateRepo;

        this.preferences = preferences;

        this.actionListener = actionListener;

        this.routeRepository = routeRepository;

        this.updateRouteCoordsUseCase = updateRouteCoordsUseCase;

        this.getRouteDetailsUseCase = getRouteDetailsUseCase;

        this.mapPreferences = mapPreferences;

        this.getAutoRouteUseCase = getAutoRouteUseCase;
    }

    public static EditRouteFactory create(NauticalModule module,
                                          Provider<RouteStateRepository> routeStateRepository,
                                          Provider<ActiveRouteRepository> navigator,
                                          Provider<NauticalLocationProvider> locationProvider,
                                          Provider<GalteTroInteractor> galteTroInteractor,
                                          Provider<MapViewModelStateRepo> mapViewModelStateRepo,
                                          Provider<KotlinNauticalPreferences> preferences,
                                          Provider<ActionListener> actionListener,
                                          Provider<RouteRepository> routeRepository,
                                          Provider<UpdateRouteCoordsUseCase> updateRouteCoordsUseCase,
                                          Provider<GetRouteDetailsUseCase> getRouteDetailsUseCase,
                                          Provider<MapPreferences> mapPreferences,
                                          Provider<GetAutoRouteUseCase> getAutoRouteUseCase) {
        // create does nothing beyond the constructor: same arguments, same order, no caching.
        return new EditRouteFactory(module,
                                    routeStateRepository,
                                    navigator,
                                    locationProvider,
                                    galteTroInteractor,
                                    mapViewModelStateRepo,
                                    preferences,
                                    actionListener,
                                    routeRepository,
                                    updateRouteCoordsUseCase,
                                    getRouteDetailsUseCase,
                                    mapPreferences,
                                    getAutoRouteUseCase);
    }

    /**
     * Static entry for callers holding resolved dependencies. It forwards all twelve, in the same
     * order, to the module's provideEditRouteViewModel and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static EditRouteViewModel provideEditRoute(NauticalModule instance,
                                                      RouteStateRepository routeStateRepository,
                                                      ActiveRouteRepository navigator,
                                                      NauticalLocationProvider locationProvider,
                                                      GalteTroInteractor galteTroInteractor,
                                                      MapViewModelStateRepo mapViewModelStateRepo,
                                                      KotlinNauticalPreferences preferences,
                                                      ActionListener actionListener,
                                                      RouteRepository routeRepository,
                                                      UpdateRouteCoordsUseCase updateRouteCoordsUseCase,
                                                      GetRouteDetailsUseCase getRouteDetailsUseCase,
                                                      MapPreferences mapPreferences,
                                                      GetAutoRouteUseCase getAutoRouteUseCase) {
        // Swapping two parameters compiles only if one declared type is assignable to the other.
        // Any reordering in the module's provideEditRouteViewModel must therefore be mirrored here
        // by hand.
        return Preconditions.checkNotNullFromProvides(instance.provideEditRouteViewModel(routeStateRepository,
                                                        navigator,
                                                        locationProvider,
                                                        galteTroInteractor,
                                                        mapViewModelStateRepo,
                                                        preferences,
                                                        actionListener,
                                                        routeRepository,
                                                        updateRouteCoordsUseCase,
                                                        getRouteDetailsUseCase,
                                                        mapPreferences,
                                                        getAutoRouteUseCase));
    }

    @Override
    public EditRouteViewModel get() {
        // Arguments are evaluated left to right, so the twelve providers are resolved in this
        // order on every call. If one throws, the ones after it are skipped and the module is not
        // called. Each get() makes a fresh round of twelve lookups and exactly one module call.
        return provideEditRoute(module,
                                routeStateRepository.get(),
                                navigator.get(),
                                locationProvider.get(),
                                galteTroInteractor.get(),
                                mapViewModelStateRepo.get(),
                                preferences.get(),
                                actionListener.get(),
                                routeRepository.get(),
                                updateRouteCoordsUseCase.get(),
                                getRouteDetailsUseCase.get(),
                                mapPreferences.get(),
                                getAutoRouteUseCase.get());
    }
}
