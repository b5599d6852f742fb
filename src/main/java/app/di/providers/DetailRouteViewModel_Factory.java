/*
 * Supplies DetailRouteViewModel instances by passing twelve dependencies to
 * NauticalModule.provideDetailRouteViewModel. The constructor only stores the module and the
 * Provider sources. get() asks each source for one value and forwards them through the static
 * proxy, whose parameter order must line up with the module method's. The proxy checks that the
 * module did not return null, and the factory keeps no instance between calls.
 */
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
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DetailRouteViewModel from twelve dependencies, each pulled from its own Provider source.
 */
public final class DetailRouteViewModel_Factory implements Factory<DetailRouteViewModel> {
    private final NauticalModule nauticalModule;
    /**
     * Supplies the DetailRouteStateRepository, which becomes the module method's first argument.
     */
    private final Provider<DetailRouteStateRepository> detailRouteStateRepositoryProvider;
    private final Provider<GetRouteDetailsUseCase> getRouteDetailsUseCaseProvider;
    private final Provider<UpdateRouteCoordsUseCase> updateRouteCoordsUseCaseProvider;
    private final Provider<UpdateRouteNameUseCase> updateRouteNameUseCaseProvider;
    /**
     * Supplies the ActiveRouteRepository that reaches the module as routeNavigator.
     */
    private final Provider<ActiveRouteRepository> routeNavigatorProvider;
    private final Provider<DeleteRouteUseCase> deleteRouteUseCaseProvider;
    private final Provider<CreateRouteCopyUseCase> createRouteCopyUseCaseProvider;
    private final Provider<CountRoutesUseCase> countRoutesUseCaseProvider;
    /**
     * Supplies a BrazeAttributeTracker, passed on as userSession.
     */
    private final Provider<BrazeAttributeTracker> userSessionProvider;
    /**
     * Supplies the ActionListener passed on as settings.
     */
    private final Provider<ActionListener> settingsProvider;
    /**
     * Supplies the KotlinNauticalPreferences, the second-to-last argument to the module.
     */
    private final Provider<KotlinNauticalPreferences> preferencesProvider;
    /**
     * Supplies the NauticalLocationProvider, the last argument to the module method.
     */
    private final Provider<NauticalLocationProvider> locationSourceProvider;

    /**
     * Takes thirteen values: the module plus one Provider per dependency. Their order matches
     * create() and the field list, and none is checked for null here.
     */
    public DetailRouteViewModel_Factory(NauticalModule nauticalModule, Provider<DetailRouteStateRepository> detailRouteStateRepositoryProvider, Provider<GetRouteDetailsUseCase> getRouteDetailsUseCaseProvider, Provider<UpdateRouteCoordsUseCase> updateRouteCoordsUseCaseProvider, Provider<UpdateRouteNameUseCase> updateRouteNameUseCaseProvider, Provider<ActiveRouteRepository> routeNavigatorProvider, Provider<DeleteRouteUseCase> deleteRouteUseCaseProvider, Provider<CreateRouteCopyUseCase> createRouteCopyUseCaseProvider, Provider<CountRoutesUseCase> countRoutesUseCaseProvider, Provider<BrazeAttributeTracker> userSessionProvider, Provider<ActionListener> settingsProvider, Provider<KotlinNauticalPreferences> preferencesProvider, Provider<NauticalLocationProvider> locationSourceProvider) {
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

    @Override
    public DetailRouteViewModel get() {
        // Arguments are evaluated left to right, so the twelve providers are called in field
        // order, from the state repository to the location source. A failure in one leaves the
        // later providers and the module uncalled. Because nothing is cached, two get() calls make
        // two module calls.
        return proxyProvideDetailRouteViewModel(nauticalModule, detailRouteStateRepositoryProvider.get(), getRouteDetailsUseCaseProvider.get(), updateRouteCoordsUseCaseProvider.get(), updateRouteNameUseCaseProvider.get(), routeNavigatorProvider.get(), deleteRouteUseCaseProvider.get(), createRouteCopyUseCaseProvider.get(), countRoutesUseCaseProvider.get(), userSessionProvider.get(), settingsProvider.get(), preferencesProvider.get(), locationSourceProvider.get());
    }

    public static DetailRouteViewModel_Factory create(NauticalModule nauticalModule, Provider<DetailRouteStateRepository> detailRouteStateRepositoryProvider, Provider<GetRouteDetailsUseCase> getRouteDetailsUseCaseProvider, Provider<UpdateRouteCoordsUseCase> updateRouteCoordsUseCaseProvider, Provider<UpdateRouteNameUseCase> updateRouteNameUseCaseProvider, Provider<ActiveRouteRepository> routeNavigatorProvider, Provider<DeleteRouteUseCase> deleteRouteUseCaseProvider, Provider<CreateRouteCopyUseCase> createRouteCopyUseCaseProvider, Provider<CountRoutesUseCase> countRoutesUseCaseProvider, Provider<BrazeAttributeTracker> userSessionProvider, Provider<ActionListener> settingsProvider, Provider<KotlinNauticalPreferences> preferencesProvider, Provider<NauticalLocationProvider> locationSourceProvider) {
        // Static entry point that builds the factory from the same thirteen inputs, in constructor
        // order.
        return new DetailRouteViewModel_Factory(nauticalModule, detailRouteStateRepositoryProvider, getRouteDetailsUseCaseProvider, updateRouteCoordsUseCaseProvider, updateRouteNameUseCaseProvider, routeNavigatorProvider, deleteRouteUseCaseProvider, createRouteCopyUseCaseProvider, countRoutesUseCaseProvider, userSessionProvider, settingsProvider, preferencesProvider, locationSourceProvider);
    }

    /**
     * Static form for callers that already hold all twelve dependencies. The arguments go to
     * provideDetailRouteViewModel unchanged and in the same order, and checkNotNullFromProvides
     * throws if the module returns null.
     */
    public static DetailRouteViewModel proxyProvideDetailRouteViewModel(NauticalModule instance, DetailRouteStateRepository detailRouteStateRepository, GetRouteDetailsUseCase getRouteDetailsUseCase, UpdateRouteCoordsUseCase updateRouteCoordsUseCase, UpdateRouteNameUseCase updateRouteNameUseCase, ActiveRouteRepository routeNavigator, DeleteRouteUseCase deleteRouteUseCase, CreateRouteCopyUseCase createRouteCopyUseCase, CountRoutesUseCase countRoutesUseCase, BrazeAttributeTracker userSession, ActionListener settings, KotlinNauticalPreferences preferences, NauticalLocationProvider locationSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideDetailRouteViewModel(detailRouteStateRepository, getRouteDetailsUseCase, updateRouteCoordsUseCase, updateRouteNameUseCase, routeNavigator, deleteRouteUseCase, createRouteCopyUseCase, countRoutesUseCase, userSession, settings, preferences, locationSource));
    }
}
