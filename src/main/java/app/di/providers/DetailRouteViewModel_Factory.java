package app.di.providers;

import app.analytics.BrazeAttributeTracker;
import app.ui.action.ActionListener;
import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.route.DetailRouteViewModel;
import com.core.nautical.route.detail.usecase.GetRouteDetailsUseCase;
import com.core.nautical.route.detail.usecase.UpdateRouteNameUseCase;
import com.core.nautical.route.map.usecase.CreateRouteCopyUseCase;
import com.core.nautical.route.map.usecase.UpdateRouteCoordsUseCase;
import com.core.nautical.route.navigate.ActiveRouteRepository;
import com.core.nautical.route.repository.DetailRouteStateRepository;
import com.core.nautical.route.usecase.CountRoutesUseCase;
import com.core.nautical.route.usecase.DeleteRouteUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Builds a DetailRouteViewModel from twelve dependencies, each pulled from its own a_2 source.
 */
public final class DetailRouteViewModel_Factory implements c_2<DetailRouteViewModel> {
    private final NauticalModule nauticalModule;
    private final a_2<DetailRouteStateRepository> detailRouteStateRepositoryProvider;
    private final a_2<GetRouteDetailsUseCase> getRouteDetailsUseCaseProvider;
    private final a_2<UpdateRouteCoordsUseCase> updateRouteCoordsUseCaseProvider;
    private final a_2<UpdateRouteNameUseCase> updateRouteNameUseCaseProvider;
    /**
     * Source of the ActiveRouteRepository, the fifth module argument.
     */
    private final a_2<ActiveRouteRepository> routeNavigatorProvider;
    private final a_2<DeleteRouteUseCase> deleteRouteUseCaseProvider;
    private final a_2<CreateRouteCopyUseCase> createRouteCopyUseCaseProvider;
    private final a_2<CountRoutesUseCase> countRoutesUseCaseProvider;
    /**
     * Source of the BrazeAttributeTracker, the ninth module argument.
     */
    private final a_2<BrazeAttributeTracker> userSessionProvider;
    /**
     * Source of the ActionListener, the tenth module argument.
     */
    private final a_2<ActionListener> settingsProvider;
    private final a_2<KotlinNauticalPreferences> preferencesProvider;
    /**
     * Source of the NauticalLocationProvider, passed last.
     */
    private final a_2<NauticalLocationProvider> locationSourceProvider;

    /**
     * The constructor only stores the sources. No dependency is resolved until get().
     */
    public DetailRouteViewModel_Factory(NauticalModule nauticalModule, a_2<DetailRouteStateRepository> detailRouteStateRepositoryProvider, a_2<GetRouteDetailsUseCase> getRouteDetailsUseCaseProvider, a_2<UpdateRouteCoordsUseCase> updateRouteCoordsUseCaseProvider, a_2<UpdateRouteNameUseCase> updateRouteNameUseCaseProvider, a_2<ActiveRouteRepository> routeNavigatorProvider, a_2<DeleteRouteUseCase> deleteRouteUseCaseProvider, a_2<CreateRouteCopyUseCase> createRouteCopyUseCaseProvider, a_2<CountRoutesUseCase> countRoutesUseCaseProvider, a_2<BrazeAttributeTracker> userSessionProvider, a_2<ActionListener> settingsProvider, a_2<KotlinNauticalPreferences> preferencesProvider, a_2<NauticalLocationProvider> locationSourceProvider) {
        this.nauticalModule = nauticalModule;
        this.detailRouteStateRepositoryProvider = detailRouteStateRepositoryProvider;
        this.getRouteDetailsUseCaseProvider = getRouteDetailsUseCaseProvider;
        this.updateRouteCoordsUseCaseProvider = updateRouteCoordsUseCaseProvider;
        this.updateRouteNameUseCaseProvider = updateRouteNameUseCaseProvider;
        this.routeNavigatorProvider = routeNavigatorProvider;
        this.deleteRouteUseCaseProvider = deleteRouteUseCaseProvider;
        this.createRouteCopyUseCaseProvider = createRouteCopyUseCaseProvider;
        this.countRoutesUseCaseProvider = countRoutesUseCaseProvider;
        this.userSessionProvider = userSessionProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.locationSourceProvider = locationSourceProvider;
    }

    /**
     * All twelve sources are asked on every call and nothing is cached here, so each call requests
     * a view model from the module again.
     */
    @Override
    public DetailRouteViewModel get() {
        return proxyProvideDetailRouteViewModel(nauticalModule, detailRouteStateRepositoryProvider.get(), getRouteDetailsUseCaseProvider.get(), updateRouteCoordsUseCaseProvider.get(), updateRouteNameUseCaseProvider.get(), routeNavigatorProvider.get(), deleteRouteUseCaseProvider.get(), createRouteCopyUseCaseProvider.get(), countRoutesUseCaseProvider.get(), userSessionProvider.get(), settingsProvider.get(), preferencesProvider.get(), locationSourceProvider.get());
    }

    public static DetailRouteViewModel_Factory create(NauticalModule nauticalModule, a_2<DetailRouteStateRepository> detailRouteStateRepositoryProvider, a_2<GetRouteDetailsUseCase> getRouteDetailsUseCaseProvider, a_2<UpdateRouteCoordsUseCase> updateRouteCoordsUseCaseProvider, a_2<UpdateRouteNameUseCase> updateRouteNameUseCaseProvider, a_2<ActiveRouteRepository> routeNavigatorProvider, a_2<DeleteRouteUseCase> deleteRouteUseCaseProvider, a_2<CreateRouteCopyUseCase> createRouteCopyUseCaseProvider, a_2<CountRoutesUseCase> countRoutesUseCaseProvider, a_2<BrazeAttributeTracker> userSessionProvider, a_2<ActionListener> settingsProvider, a_2<KotlinNauticalPreferences> preferencesProvider, a_2<NauticalLocationProvider> locationSourceProvider) {
        return new DetailRouteViewModel_Factory(nauticalModule, detailRouteStateRepositoryProvider, getRouteDetailsUseCaseProvider, updateRouteCoordsUseCaseProvider, updateRouteNameUseCaseProvider, routeNavigatorProvider, deleteRouteUseCaseProvider, createRouteCopyUseCaseProvider, countRoutesUseCaseProvider, userSessionProvider, settingsProvider, preferencesProvider, locationSourceProvider);
    }

    /**
     * Argument order must match provideDetailRouteViewModel: state repository, route details,
     * coords update, name update, active route repository, delete, copy, count, tracker, listener,
     * preferences, location provider. Any reordering of the module signature has to be mirrored
     * here and in get().
     */
    public static DetailRouteViewModel proxyProvideDetailRouteViewModel(NauticalModule instance, DetailRouteStateRepository detailRouteStateRepository, GetRouteDetailsUseCase getRouteDetailsUseCase, UpdateRouteCoordsUseCase updateRouteCoordsUseCase, UpdateRouteNameUseCase updateRouteNameUseCase, ActiveRouteRepository routeNavigator, DeleteRouteUseCase deleteRouteUseCase, CreateRouteCopyUseCase createRouteCopyUseCase, CountRoutesUseCase countRoutesUseCase, BrazeAttributeTracker userSession, ActionListener settings, KotlinNauticalPreferences preferences, NauticalLocationProvider locationSource) {
        return b_2.b(instance.provideDetailRouteViewModel(detailRouteStateRepository, getRouteDetailsUseCase, updateRouteCoordsUseCase, updateRouteNameUseCase, routeNavigator, deleteRouteUseCase, createRouteCopyUseCase, countRoutesUseCase, userSession, settings, preferences, locationSource));
    }
}
