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
import fl.b_2;
import fl.c_2;
import app.galtetro.domain.GalteTroInteractor;
import mapsettings.MapPreferences;
import om.a_2;
import app.route.core.RouteRepository;
import app.map.viewport.MapViewModelStateRepo;

/**
 * Supplies EditRouteViewModel, the widest binding among these factories with twelve inputs. The
 * constructor only stores the holders, so building the factory resolves none of them.
 */
public final class EditRouteFactory implements c_2 {
    private final NauticalModule module;

    private final a_2<RouteStateRepository> routeStateRepository;

    /**
     * Named navigator, but it holds the ActiveRouteRepository holder.
     */
    private final a_2<ActiveRouteRepository> navigator;

    private final a_2<NauticalLocationProvider> locationProvider;

    private final a_2<GalteTroInteractor> galteTroInteractor;

    private final a_2<MapViewModelStateRepo> mapViewModelStateRepo;

    private final a_2<KotlinNauticalPreferences> preferences;

    private final a_2<ActionListener> actionListener;

    /**
     * This is the app.route.core RouteRepository, the same type that DeleteRouteFactory and
     * ProvideRouteSyncFactory take.
     */
    private final a_2<RouteRepository> routeRepository;

    private final a_2<UpdateRouteCoordsUseCase> updateRouteCoordsUseCase;

    private final a_2<GetRouteDetailsUseCase> getRouteDetailsUseCase;

    /**
     * MapPreferences is a separate input from the KotlinNauticalPreferences held in preferences;
     * both are passed through.
     */
    private final a_2<MapPreferences> mapPreferences;

    /**
     * GetAutoRouteUseCase is last in every list. A new input has to be added at the same position
     * in the constructor, create, provideEditRoute and get().
     */
    private final a_2<GetAutoRouteUseCase> getAutoRouteUseCase;

    /**
     * This parameter order is the order used by create, provideEditRoute, the module call and
     * get(). A change in one place must be mirrored in all of them.
     */
    public EditRouteFactory(NauticalModule module,
                            a_2<RouteStateRepository> routeStateRepository,
                            a_2<ActiveRouteRepository> navigator,
                            a_2<NauticalLocationProvider> locationProvider,
                            a_2<GalteTroInteractor> galteTroInteractor,
                            a_2<MapViewModelStateRepo> mapViewModelStateRepo,
                            a_2<KotlinNauticalPreferences> preferences,
                            a_2<ActionListener> actionListener,
                            a_2<RouteRepository> routeRepository,
                            a_2<UpdateRouteCoordsUseCase> updateRouteCoordsUseCase,
                            a_2<GetRouteDetailsUseCase> getRouteDetailsUseCase,
                            a_2<MapPreferences> mapPreferences,
                            a_2<GetAutoRouteUseCase> getAutoRouteUseCase) {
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
                                          a_2<RouteStateRepository> routeStateRepository,
                                          a_2<ActiveRouteRepository> navigator,
                                          a_2<NauticalLocationProvider> locationProvider,
                                          a_2<GalteTroInteractor> galteTroInteractor,
                                          a_2<MapViewModelStateRepo> mapViewModelStateRepo,
                                          a_2<KotlinNauticalPreferences> preferences,
                                          a_2<ActionListener> actionListener,
                                          a_2<RouteRepository> routeRepository,
                                          a_2<UpdateRouteCoordsUseCase> updateRouteCoordsUseCase,
                                          a_2<GetRouteDetailsUseCase> getRouteDetailsUseCase,
                                          a_2<MapPreferences> mapPreferences,
                                          a_2<GetAutoRouteUseCase> getAutoRouteUseCase) {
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
     * order, to the module's provideEditRouteViewModel and passes the result through b_2.b.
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
        return b_2.b(instance.provideEditRouteViewModel(routeStateRepository,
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

    /**
     * Resolves every holder in declaration order on each call, then builds through the module.
     * Nothing is reused here, so two calls make two requests for a view model.
     */
    @Override
    public EditRouteViewModel get() {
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
