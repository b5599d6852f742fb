/*
 * Builds the app's object graph by hand out of javax.inject.Provider chains, then copies objects
 * from it into the fields of activities, fragments, services and helpers. builder() returns a
 * Builder, and its build() supplies a NauticalModule and constructs AppComponentImpl. That
 * constructor runs initialize, initialize2 and initialize3 in that order to assign the provider
 * fields, and many of those providers are wrapped in DoubleCheck.provider so they cache one
 * instance per component. Later steps read fields that earlier steps assigned, so the order of the
 * three methods, and of the assignments inside them, carries the wiring. LoginComponentBuilder
 * creates LoginComponentImpl from a Module plus a reference to the app component, and its login,
 * onboarding and splash providers read the app component's provider fields directly, so both
 * components share the same cached objects.
 */
package app.di.providers;

import app.auth.AuthSessionImpl;
import app.auth.AuthSession;
import app.ais2.AisInteractor;
import app.ais.AisServiceClient;
import anchorguard.WeatherProvider;
import app.network.boatbrand.BoatBrandServiceClient;
import boatsync.BoatSyncStore;
import boatdata.BoatDataSyncUseCase;
import app.drararo.BoatDataWriteUseCase;
import boatdata.BoatDataReadUseCase;
import app.cache.SingleValueCache;
import app.cache.LruStringCache;
import com.core.nautical.NauticalCoreApplication;
import com.core.nautical.activity.LoginActivity;
import com.core.nautical.activity.MapActivity;
import com.core.nautical.activity.MapActivityInjector;
import com.core.nautical.activity.OnboardingActivity;
import com.core.nautical.activity.SplashActivity;
import com.core.nautical.ais.favorites.repository.AISFavoritesRepository;
import com.core.nautical.ais.favorites.usecase.AISFavoriteItemUseCase;
import com.core.nautical.ais.fragment.AISDetailsFragment;
import com.core.nautical.ais.repository.AISRepository;
import com.core.nautical.ais.search.view.AISSearchFragment;
import com.core.nautical.ais.search.viewmodel.AISSearchViewModel;
import com.core.nautical.ais.service.AISPlusLocationSharingService;
import com.core.nautical.ais.viewmodel.AISDetailsViewModel;
import com.core.nautical.ais.viewmodel.BoatInfoPeriodicUpdater;
import com.core.nautical.analytics.AnalyticsUserPropertyChangedListener;
import com.core.nautical.anchorguard.AnchorGuardFragment;
import com.core.nautical.anchorguard.AnchorGuardService;
import com.core.nautical.anchorguard.AnchorGuardViewModel;
import com.core.nautical.autorouting.AutoRouteDraraRoFragment;
import com.core.nautical.autorouting.AutoRouteDraraRoFragment_MembersInjector;
import com.core.nautical.autorouting.repository.AutoRouteRepository;
import com.core.nautical.autorouting.rest.AutoRoutingService;
import com.core.nautical.autorouting.usecase.GetAutoRouteUseCase;
import com.core.nautical.drararo.fuel.DraraRoFuelFragment;
import com.core.nautical.drararo.measurement.DraraRoMeasurementFragment;
import com.core.nautical.drararo.ownersinfo.DraraRoOwnersInfoFragment;
import com.core.nautical.drararo.repository.BoatBrandRepository;
import com.core.nautical.drararo.search.brand.DraraRoSearchBrandFragment;
import com.core.nautical.drararo.search.brand.DraraRoSearchBrandViewModel;
import com.core.nautical.drararo.search.model.DraraRoSearchModelFragment;
import com.core.nautical.drararo.search.model.DraraRoSearchModelViewModel;
import com.core.nautical.boatdetails.type.DraraRoTypeFragment;
import com.core.nautical.boatdetails.type.DraraRoTypeViewModel;
import com.core.nautical.drararo.usecase.GetBrandModelsUseCase;
import com.core.nautical.deeplinking.usecase.CreateDeepLinkUseCase;
import com.core.nautical.deeplinking.usecase.StorePendingDeepLinkUseCase;
import com.core.nautical.email.GetEmailContentsUseCase;
import com.core.nautical.entitlement.view.EntitlementDetailFragment;
import com.core.nautical.entitlement.view.EntitlementListFragment;
import com.core.nautical.entitlement.viewmodel.EntitlementListViewModel;
import com.core.nautical.entitlement.viewmodel.HamnguidenViewModel;
import com.core.nautical.entitlement.viewmodel.HydrographicaEntitlementViewModel;
import com.core.nautical.entitlement.viewmodel.ProEntitlementViewModel;
import com.core.nautical.forcedupdate.ForcedUpdateRepository;
import com.core.nautical.forcedupdate.ForcedUpdateUseCase;
import com.core.nautical.fragment.FaqFragment;
import com.core.nautical.fragment.SymbolsFragment;
import com.core.nautical.fragment.TooltipsFragment;
import com.core.nautical.fragment.TooltipsViewModel;
import com.core.nautical.fragment.nav.MenuFragment;
import com.core.nautical.gasstation.GetGasStationsUseCase;
import com.core.nautical.gasstation.model.FuelStationEntity;
import com.core.nautical.gasstation.repo.GasStationRepository;
import com.core.nautical.gasstation.repo.GasStationService;
import com.core.nautical.gasstation.update.UpdateFuelPriceFragment;
import com.core.nautical.gasstation.update.UpdateFuelPriceFragment_MembersInjector;
import com.core.nautical.gasstation.update.UpdateGasStationPriceUseCase;
import com.core.nautical.gasstation.update.UpdatePriceViewModel;
import com.core.nautical.generic.RepositoryCache;
import com.core.nautical.gpx.export.controller.GpxPOIDataExportHelper;
import com.core.nautical.gpx.export.usecase.GetAllPOIsDataUseCase;
import com.core.nautical.harbours.HarbourBookingDialogFragment;
import com.core.nautical.harbours.HarbourDetailsFragment;
import com.core.nautical.harbours.HarbourDetailsViewModel;
import com.core.nautical.harbours.HarbourServicesFragment;
import com.core.nautical.harbours.repository.HarborModel;
import com.core.nautical.harbours.repository.HarborsRepository;
import com.core.nautical.harbours.rest.HarborsService;
import com.core.nautical.harbours.usecase.GetHarborDetailsUseCase;
import com.core.nautical.harbours.usecase.GetHarborsMapPointsUseCase;
import com.core.nautical.galtetro.GalteTroFragment;
import com.core.nautical.galtetro.GalteTroViewModel;
import com.core.nautical.galtetro.repository.GalteTro;
import com.core.nautical.galtetro.repository.datasource.GalteTroRepository;
import com.core.nautical.location.repository.ShareLocationRepository;
import com.core.nautical.login.screen.flow.consent.TermsOfUseFragment;
import com.core.nautical.login.screen.flow.login.LoginStartFragment;
import com.core.nautical.login.screen.flow.login.LoginWithEmailFragment;
import com.core.nautical.login.screen.flow.login.LoginWithEmailViewModel;
import com.core.nautical.login.screen.flow.login.ResetPasswordFragment;
import com.core.nautical.login.screen.flow.login.ResetPasswordViewModel;
import com.core.nautical.login.screen.flow.login.SignUpFragment;
import com.core.nautical.login.screen.flow.login.SignUpViewModel;
import com.core.nautical.login.screen.flow.login.VerifyEmailFragment;
import com.core.nautical.login.screen.flow.login.VerifyEmailViewModel;
import com.core.nautical.login.screen.flow.onboarding.OnboardingFragment;
import com.core.nautical.login.screen.flow.splash.SplashActivityViewModel;
import com.core.nautical.login.screen.menu.privacy.DetailedInfoFragment;
import com.core.nautical.login.screen.menu.privacy.LegalInfoFragment;
import com.core.nautical.login.usecase.LogoutClearDataUseCase;
import com.core.nautical.map.fragment.MapboxMapFragment;
import com.core.nautical.map.mapbox.location.NauticalLocationProvider;
import com.core.nautical.map.repository.AnchorGuardCircleRepository;
import com.core.nautical.map.repository.MapboxMapDistanceMeasureRepository;
import com.core.nautical.map.tileversion.model.TileVersionModel;
import com.core.nautical.map.tileversion.repository.TileVersionRepository;
import com.core.nautical.map.tileversion.service.TileVersionService;
import com.core.nautical.map.tileversion.usecase.GetTileVersionUseCase;
import com.core.nautical.map.viewmodel.MapboxMapViewModel;
import com.core.nautical.mapsettings.MapSettingsFragment;
import com.core.nautical.mapsettings.MapSettingsViewModel;
import com.core.nautical.measuredistance.MeasureDistanceFragment;
import com.core.nautical.measuredistance.MeasureDistanceViewModel;
import com.core.nautical.menu.MenuViewModel;
import com.core.nautical.mvp.ViewModelFactory;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.offlinemap.mapbox.CreateOfflineAreaFragment;
import com.core.nautical.offlinemap.mapbox.CreateOfflineAreaViewModel;
import com.core.nautical.offlinemap.mapbox.OfflineMapDetailsFragment;
import com.core.nautical.offlinemap.mapbox.OfflineMapDetailsViewModel;
import com.core.nautical.offlinemap.mapbox.OfflineMapListFragment;
import com.core.nautical.offlinemap.mapbox.OfflineMapListViewModel;
import com.core.nautical.offlinemap.mapbox.repo.OfflineMapDisplayImageRepository;
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository;
import com.core.nautical.offlinemap.mapbox.storage.OfflineMapLocalStorage;
import com.core.nautical.offlinemap.mapbox.usecase.OfflineMapDisplayImageUseCase;
import com.core.nautical.offlinemap.mapbox.usecase.OutdatedOfflineMapsUseCase;
import com.core.nautical.overlay.viewmodel.BoatIconViewModel;
import com.core.nautical.overlay.viewmodel.MapOverlayViewModel;
import com.core.nautical.plotter.active.ActivePlotterRepository;
import com.core.nautical.plotter.active.ActivePlotterUseCase;
import com.core.nautical.plotter.create.model.transformer.PlotterCoordTransformer;
import com.core.nautical.plotter.create.service.PlotterService;
import com.core.nautical.plotter.detail.PlotterDetailFragment;
import com.core.nautical.plotter.detail.PlotterDetailViewModel;
import com.core.nautical.plotter.detail.SavePlotterFragment;
import com.core.nautical.plotter.detail.SavePlotterViewModel;
import com.core.nautical.poi.EditSavedPlaceFragment;
import com.core.nautical.poi.EditSavedPlaceViewModel;
import com.core.nautical.poi.repository.UserPOIRepositoryFirebase;
import com.core.nautical.poi.repository.UserPOIRepositoryRealm;
import com.core.nautical.poi.usecase.CreateUserPOIUseCase;
import com.core.nautical.poi.usecase.DeleteUserPOIUseCase;
import com.core.nautical.poi.usecase.GetUserPOIUseCaseFlow;
import com.core.nautical.poi.usecase.UpdateUserPOIUseCase;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.profile.DeleteUserUseCase;
import com.core.nautical.profile.EditProfileFragment;
import com.core.nautical.profile.EditProfileViewModel;
import com.core.nautical.profile.ProfileFragment;
import com.core.nautical.profile.ProfileSettingsFragment;
import com.core.nautical.profile.ProfileSettingsViewModel;
import com.core.nautical.profile.ProfileViewModel;
import com.core.nautical.profile.statistics.GetStatisticsUseCase;
import com.core.nautical.profile.tab.boat.ProfileBoatTabFragment;
import com.core.nautical.profile.tab.boat.ProfileBoatTabViewModel;
import com.core.nautical.profile.tab.plotter.ProfilePlotterTabViewModel;
import com.core.nautical.profile.tab.plotter.ProfilePlottersTabFragment;
import com.core.nautical.profile.tab.poi.ProfileSavedPlacesTabFragment;
import com.core.nautical.profile.tab.poi.ProfileSavedPlacesTabViewModel;
import com.core.nautical.profile.tab.route.ProfileRoutesTabFragment;
import com.core.nautical.profile.tab.route.ProfileRoutesTabViewModel;
import com.core.nautical.revenuecat.RevCatRepository;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.revgeo.model.RevGeocodeResponse;
import com.core.nautical.review.ReviewViewModel;
import com.core.nautical.route.DetailRouteViewModel;
import com.core.nautical.route.EditRouteFragment;
import com.core.nautical.route.EditRouteViewModel;
import com.core.nautical.route.RouteDetailMapFragment;
import com.core.nautical.route.detail.usecase.GetRouteDetailsUseCase;
import com.core.nautical.route.detail.usecase.UpdateRouteNameUseCase;
import com.core.nautical.route.firebase.repository.RouteFirebaseRepo;
import com.core.nautical.route.map.usecase.CreateRouteCopyUseCase;
import com.core.nautical.route.map.usecase.UpdateRouteCoordsUseCase;
import com.core.nautical.route.navigate.ActiveRouteRepository;
import com.core.nautical.route.navigate.RouteStateHolder;
import com.core.nautical.route.repository.DetailRouteStateRepository;
import com.core.nautical.route.repository.RouteRepositoryRxAdapter;
import com.core.nautical.route.repository.RouteStateRepository;
import com.core.nautical.route.usecase.CountRoutesUseCase;
import com.core.nautical.route.usecase.DeleteRouteUseCase;
import com.core.nautical.route.usecase.GetRoutesUseCase;
import com.core.nautical.search.data.GeoSearchRepository;
import com.core.nautical.search.data.rest.GeoSearchService;
import com.core.nautical.search.usecase.CoordinatesSearchUseCase;
import com.core.nautical.search.usecase.GeoRecentItemsUseCase;
import com.core.nautical.search.usecase.GeoSearchLocationToGeoSearchResultMapper;
import com.core.nautical.search.usecase.GeoSearchUseCase;
import com.core.nautical.search.view.GeoSearchBarFragment;
import com.core.nautical.search.view.GeoSearchBarFragment_MembersInjector;
import com.core.nautical.search.view.GeoSearchBarViewModel;
import com.core.nautical.userdata.firebase.AnalyticsIDFirebaseRepo;
import com.core.nautical.userdata.firebase.DraraRoFirebaseRepo;
import com.core.nautical.userdata.firebase.ConsentDetailsFirebaseRepo;
import com.core.nautical.userdata.firebase.ProfileRepository;
import com.core.nautical.userdata.firebase.UpdateBoatImageUseCase;
import com.core.nautical.userdata.firebase.UpdateProfilePictureUseCase;
import com.core.nautical.userdata.firebase.model.ProfileDetails;
import com.core.nautical.userdata.usecase.SyncAnalyticsIDUseCase;
import com.core.nautical.userdata.usecase.SyncBoatDataUseCase;
import com.core.nautical.userdata.usecase.UpdateBoatDataUseCase;
import com.core.nautical.weather.model.rest.Weatherdata;
import com.core.nautical.weather.model.ui.WeatherLocation;
import com.core.nautical.weather.model.ui.transformer.WeatherDataParser;
import com.core.nautical.weather.model.ui.transformer.WeatherDataParser_Factory;
import com.core.nautical.weather.model.ui.transformer.WeatherDataTransformer;
import com.core.nautical.weather.model.ui.transformer.WeatherDataTransformer_Factory;
import com.core.nautical.weather.repository.HubWeatherRepository;
import com.core.nautical.weather.usecase.MapStateHolder;
import com.core.nautical.weather.usecase.WindForecastsUseCase;
import com.core.nautical.weather.view.WeatherFragment;
import com.core.nautical.weather.viewmodel.WeatherViewModel;
import com.core.nautical.weather.viewmodel.WindOverlayViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mapbox.maps.OfflineRegionManager;
import app.support.GeoPoint;
import app.support.EventBus;
import prefs.MapPreferences;
import consent.ConsentUseCase;
import consent.TermsOfUseViewModel;
import consent.SyncConsentDetailsUseCase;
import consent.UpdateConsentDetailsUseCase;
import db.RevGeocodeRepository;
import pendingdeeplink.NauticalService;
import repository.NauticalServiceRepository;
import scheduling.ConsentLocalStore;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;
import app.velberia.VelbeRiaPresenter;
import app.velberia.GpxPlotterDataExportHelper;
import app.velberia.GpxRouteDataExportHelper;
import app.gpx3.GpxExporter;
import app.gpx.export.SaveGpxUseCase;
import app.gpx.export.PlotterMap;
import app.galtetro.domain.GalteTroInteractor;
import sharelocation.ShareLocationStore;
import app.di.DaggerComponent;
import app.di.Module;
import app.login.flow.FirebaseLoginController;
import login.LoginStartViewModel;
import app.login.flow.LoginViewModel;
import prefs.PreferencesStore;
import app.map.viewport.BooleanStateRepo;
import app.map.viewport.BooleanStateUseCase;
import app.map.viewport.PointRepository;
import app.map.viewport.MapViewModelStateRepo;
import app.map.viewport.LocationPrefsWriter;
import app.map.viewport.ZoomLevelRepo;
import app.map.viewport.ViewportTransitionRepo;
import app.map.viewport.ViewportFollowUseCase;
import app.map.viewport.MapViewRef;
import app.map.viewport.ZoomRepository;
import app.map.viewport.MapProjectionHelper;
import app.map.viewport.SavedTrackRepo;
import app.injection.ConsentViewModel;
import app.injection.OnboardingFragment2;
import app.injection.OnboardingViewModel;
import prefs.BasePreferences;
import app.plotter.data.FirebasePlotterRepository;
import app.plotter.data.RouteSource;
import app.plotter.data.PlotterRepository;
import app.plotter.data.PlotterRealmStore;
import app.plotter.sync.PlotterTraceFetchUseCase;
import app.plotter.sync.PlotterTraceSyncUseCase;
import app.plotter.usecase.CreatePlotterRouteUseCase;
import app.plotter.usecase.CreateRouteAtTimeUseCase;
import app.plotter.usecase.CreatePlotterTraceRouteUseCase;
import poi.PoiRepository;
import app.poi.sync.PoiSyncUseCase;
import app.analytics.BrazeAttributeTracker;
import legalinfo.LegalInfoViewModel;
import app.legalinfo.LegalInfoPresenterFactory;
import app.profile.ProfileService;
import config.RemoteConfigSource;
import com.core.nautical.revgeo.rest.IRevGeoCode;
import network.ServiceGenerator;
import app.route.core.RouteRepository;
import app.route.RouteMap;
import app.route.RouteSummary;
import app.poi.EditSavedPlaceFragment_MembersInjector;
import app.util.ForegroundTracker;
import app.sync.SyncPresenter;
import app.sync.SyncPresenter_Factory;
import app.ui.action.AnalyticsTracker;
import app.firebase.AuthUserChecker;
import app.firebase.RouteSettings;
import app.identity.CustomerUserIdReporter;
import app.user.UserIdProvider;
import usecase.WeatherUseCase;
import usecase.AddressUseCase;

import app.weather.WeatherRepository;

import app.di.CoreRepositoryFactory;
import app.di.SplashActivityViewModelFactory;
import app.di.UseCaseFactory;
import app.di.ProfileUseCaseFactory;
import app.di.SessionFactory;
import app.di.SyncUseCaseFactory;
import app.di.SignUpViewModelFactory;
import app.di.LoginNavigationFactory;
import app.di.LoginWithEmailViewModelFactory;
import app.di.ResetPasswordViewModelFactory;
import app.di.RevCatViewModelFactory;
import app.di.StartupViewModelFactory;
import app.legalinfo.LegalInfoFragmentInjector;
import app.login.flow.LoginStartFragmentInjector;
import app.login.flow.LoginWithEmailFragmentInjector;
import app.login.flow.ResetPasswordFragmentInjector;
import app.login.flow.SignUpFragmentInjector;
import app.login.flow.VerifyEmailFragmentInjector;
import app.injection.OnboardingFragmentInjector;
import app.res.NauticalApplicationInjector;
import app.ais.details.AISDetailsFragmentMembersInjector;
import app.drararo.DraraRoMeasurementFragmentInjector;
import app.entitlement.di.EntitlementDetailFragmentMembersInjector;
import app.entitlement.di.EntitlementListFragmentMembersInjector;
import app.galtetro.GalteTroFragmentInjector;
import app.harbour.HarbourDetailsFragmentInjector;
import app.offlinemap.CreateOfflineAreaFragmentInjector;
import app.offlinemap.OfflineMapDetailsFragmentInjector;
import app.offlinemap.OfflineMapListFragmentInjector;
import app.plotter.PlotterDetailFragmentInjector;
import app.plotter.SavePlotterFragmentInjector;
import app.profile2.ProfileSavedPlacesTabFragmentInjector;
import app.route.core.EditRouteFragmentInjector;
import app.route.core.RouteDetailMapFragmentInjector;
import profile2.ProfileBoatTabFragmentMembersInjector;
import java.util.List;

/**
 * Dependency graph of the app: builds every provider once and injects activities, fragments and services.
 */
public final class NauticalComponent {
    /**
     * Each call returns a new Builder whose module field is still null, so build() on it falls
     * back to a new NauticalModule.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Carries one input, the NauticalModule, and turns it into an AppComponentImpl; the module
     * field starts null and build() fills it when nothing has set it.
     */
    public static final class Builder {
        /**
         * Once build() has filled it, the field stays set, so later build() calls on the same
         * Builder reuse that NauticalModule instead of creating another.
         */
        private NauticalModule nauticalModule;

        /**
         * Every call constructs a new AppComponentImpl and with it a separate set of DoubleCheck
         * wrappers. For example, calling build() twice on one Builder gives two components that
         * hold the same NauticalModule, while each analyticsTrackerProvider caches its own result
         * independently.
         */
        public AppComponent build() {
            if (nauticalModule == null) {
                nauticalModule = new NauticalModule();
            }
            return new AppComponentImpl(nauticalModule);
        }

        /**
         * Outside NauticalComponent, builder() is the way to obtain one of these.
         */
        private Builder() {}
    }

    /**
     * Holds the provider graph as mutable fields that the constructor fills through three
     * initialize methods; the inject methods and the small private helper methods read them
     * afterwards. A provider wrapped in DoubleCheck.provider returns the object from its first
     * get() on every later get() for the life of this component; a provider stored straight from a
     * factory create call gets no caching from this class.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Memoized lambda provider set in initialize; it holds a PlotterTraceSyncUseCase and is
         * one of the twelve inputs to the SyncPresenter provider.
         */
        private javax.inject.Provider<PlotterTraceSyncUseCase> plotterUploadUseCaseProvider;
        private javax.inject.Provider<GasStationRepository> gasStationRepositoryProvider;
        private javax.inject.Provider<EditProfileViewModel> editProfileViewModelProvider;
        private javax.inject.Provider<CreateOfflineAreaViewModel> createOfflineAreaViewModelProvider;
        /**
         * Memoized ConsentLocalStore; the boat data, consent and coordinates search use cases
         * receive it as their second scheduling argument, after threadExecutorProvider.
         */
        private javax.inject.Provider<ConsentLocalStore> backgroundSchedulerProvider;
        private javax.inject.Provider<GetGasStationsUseCase> getGasStationsUseCaseProvider;
        /**
         * Memoized EventBus, built in initialize2; the fragment fields named bus, iBus,
         * imageLoader, appConfig and fragmentHelper all receive this one instance.
         */
        private javax.inject.Provider<EventBus> iBusProvider;
        private javax.inject.Provider<OfflineMapDetailsViewModel> offlineMapDetailsViewModelProvider;
        private javax.inject.Provider<DraraRoFirebaseRepo> draraRoFirebaseRepoProvider;
        private javax.inject.Provider<BooleanStateRepo> mapCameraStoreProvider;
        private javax.inject.Provider<UpdateBoatImageUseCase> updateBoatImageUseCaseProvider;
        private javax.inject.Provider<AISFavoritesRepository> aisFavoritesRepositoryProvider;
        private javax.inject.Provider<SyncBoatDataUseCase> syncBoatDataUseCaseProvider;
        private javax.inject.Provider<BooleanStateUseCase> mapCameraUseCaseProvider;
        private javax.inject.Provider<ProfileBoatTabViewModel> profileBoatTabViewModelProvider;
        private javax.inject.Provider<AISFavoriteItemUseCase> aisFavoriteItemUseCaseProvider;
        private javax.inject.Provider<ConsentDetailsFirebaseRepo> consentDetailsFirebaseRepoProvider;
        private javax.inject.Provider<ViewportTransitionRepo> mapSelectionStoreProvider;
        private javax.inject.Provider<MenuViewModel> menuViewModelProvider;
        private javax.inject.Provider<AISDetailsViewModel> aisDetailsViewModelProvider;
        private javax.inject.Provider<SyncConsentDetailsUseCase> syncConsentDetailsUseCaseProvider;
        private javax.inject.Provider<ViewportFollowUseCase> mapSelectionUseCaseProvider;
        private javax.inject.Provider<GetStatisticsUseCase> getStatisticsUseCaseProvider;
        private javax.inject.Provider<AISSearchViewModel> aisSearchViewModelProvider;
        /**
         * ProfileDetails cache provider with no DoubleCheck wrapper; both the profile repository
         * and the logout clearing use case take it, and each calls get() on it separately.
         */
        private javax.inject.Provider<SingleValueCache<ProfileDetails>> profileDetailsCacheProvider;
        /**
         * Memoized map interaction state; the overlay, map, anchor guard, home-harbor, plotter
         * detail, edit route, measure distance and offline area view models all take this
         * provider, so they share one MapViewModelStateRepo.
         */
        private javax.inject.Provider<MapViewModelStateRepo> mapInteractionStateProvider;
        private javax.inject.Provider<ProfileViewModel> profileViewModelProvider;
        private javax.inject.Provider<DetailRouteStateRepository> detailRouteStateRepositoryProvider;
        private javax.inject.Provider<ProfileRepository> profileRepositoryProvider;
        private javax.inject.Provider<MapOverlayViewModel> mapOverlayViewModelProvider;
        private javax.inject.Provider<DeleteRouteUseCase> deleteRouteUseCaseProvider;
        private javax.inject.Provider<UpdateRouteNameUseCase> updateRouteNameUseCaseProvider;
        private javax.inject.Provider<ProfileService> getProfileUseCaseProvider;
        private javax.inject.Provider<BoatIconViewModel> boatIconViewModelProvider;
        private javax.inject.Provider<ProfileRoutesTabViewModel> profileRoutesTabViewModelProvider;
        private javax.inject.Provider<CreateRouteCopyUseCase> createRouteCopyUseCaseProvider;
        private javax.inject.Provider<SingleValueCache<GalteTro>> galteTroCacheProvider;
        private javax.inject.Provider<GetUserPOIUseCaseFlow> getUserPOIUseCaseFlowProvider;
        private javax.inject.Provider<GalteTroViewModel> galteTroViewModelProvider;
        private javax.inject.Provider<GetRoutesUseCase> getRoutesUseCaseProvider;
        private javax.inject.Provider<GalteTroRepository> galteTroRepositoryProvider;
        private javax.inject.Provider<RouteStateRepository> routeStateRepositoryProvider;
        private javax.inject.Provider<BoatDataReadUseCase> draraRoOwnersInfoViewModelProvider;
        private javax.inject.Provider<CountRoutesUseCase> countRoutesUseCaseProvider;
        private javax.inject.Provider<GalteTroInteractor> getGalteTroUseCaseProvider;
        private javax.inject.Provider<PointRepository> mapClickRepositoryProvider;
        private javax.inject.Provider<GeoSearchService> geoSearchServiceProvider;
        private javax.inject.Provider<DetailRouteViewModel> detailRouteViewModelProvider;
        private javax.inject.Provider<SyncPresenter> syncUserDataUseCaseProvider;
        private javax.inject.Provider<MapboxMapDistanceMeasureRepository> distanceMeasureRepositoryProvider;
        private javax.inject.Provider<GeoSearchRepository> geoSearchRepositoryProvider;
        /**
         * Anonymous provider assigned at the end of initialize2; every get() returns a new
         * LoginComponentBuilder bound to this component.
         */
        private javax.inject.Provider<DaggerComponent.Builder> loginComponentBuilderProvider;
        private javax.inject.Provider<LogoutClearDataUseCase> logoutClearDataUseCaseProvider;
        private javax.inject.Provider<WeatherProvider> anchorGuardStateRepositoryProvider;
        private javax.inject.Provider<GeoSearchUseCase> geoSearchUseCaseProvider;
        /**
         * Memoized BrazeAttributeTracker built from revCatUseCaseProvider; the auth session,
         * DeleteUserUseCase, several view models and the fragment fields named personalization and
         * userSession receive it.
         */
        private javax.inject.Provider<BrazeAttributeTracker> premiumManagerProvider;
        private javax.inject.Provider<AnchorGuardCircleRepository> anchorGuardCircleRepositoryProvider;
        private javax.inject.Provider<GeoRecentItemsUseCase> geoRecentItemsUseCaseProvider;
        /**
         * Memoized AuthSessionImpl; userStateObserverProvider and through it the route, POI and
         * plotter repositories depend on it, and many view models and MenuFragment.loginState take
         * the same instance.
         */
        private javax.inject.Provider<AuthSessionImpl> authManagerProvider;
        private javax.inject.Provider<ZoomRepository> mapStyleStateUseCaseProvider;
        private javax.inject.Provider<GeoSearchLocationToGeoSearchResultMapper> geoSearchResultMapperProvider;
        private javax.inject.Provider<GpxExporter> velbeRiaRepositoryProvider;
        private javax.inject.Provider<AnalyticsUserPropertyChangedListener> analyticsUserPropertyChangedListenerProvider;
        /**
         * Memoized ServiceGenerator for hub weather; revGeoServiceProvider wraps its own factory
         * from the same factory class in a separate DoubleCheck, so each of the two caches its own
         * ServiceGenerator.
         */
        private javax.inject.Provider<ServiceGenerator> hubWeatherServiceProvider;
        private javax.inject.Provider<CoordinatesSearchUseCase> coordinatesSearchUseCaseProvider;
        private javax.inject.Provider<SaveGpxUseCase> exportGpxUseCaseProvider;
        private javax.inject.Provider<AutoRoutingService> autoRoutingServiceProvider;
        private javax.inject.Provider<LruStringCache> timedCacheProvider;
        private javax.inject.Provider<GeoSearchBarViewModel> geoSearchBarViewModelProvider;
        private javax.inject.Provider<ForegroundTracker> shareLocationServiceProvider;
        private javax.inject.Provider<HubWeatherRepository> hubWeatherRepositoryProvider;
        private javax.inject.Provider<PlotterDetailViewModel> plotterDetailViewModelProvider;
        private javax.inject.Provider<PlotterMap> getPlotterExportDataUseCaseProvider;
        /**
         * Memoized NauticalLocationProvider; MapActivity, MapboxMapFragment, GeoSearchBarFragment,
         * AnchorGuardService, PlotterService and many view models all receive this one instance.
         */
        private javax.inject.Provider<NauticalLocationProvider> locationProvider;
        private javax.inject.Provider<MapStateHolder> windDataMapperProvider;
        private javax.inject.Provider<ProfilePlotterTabViewModel> profilePlotterTabViewModelProvider;
        private javax.inject.Provider<UpdateConsentDetailsUseCase> updateConsentDetailsUseCaseProvider;
        private javax.inject.Provider<ShareLocationRepository> shareLocationRepositoryProvider;
        private javax.inject.Provider<WindForecastsUseCase> windForecastsUseCaseProvider;
        private javax.inject.Provider<DeleteUserPOIUseCase> deleteUserPOIUseCaseProvider;
        private javax.inject.Provider<CustomerUserIdReporter> checkUserUseCaseProvider;
        private javax.inject.Provider<RouteStateHolder> routeNavigationStateProvider;
        private javax.inject.Provider<SavedTrackRepo> mapViewportStateProvider;
        private javax.inject.Provider<ProfileSavedPlacesTabViewModel> profileSavedPlacesTabViewModelProvider;
        private javax.inject.Provider<ForcedUpdateRepository> forcedUpdateRepositoryProvider;
        /**
         * ActiveRouteRepository provider with no DoubleCheck wrapper, built over the memoized
         * routeNavigationStateProvider; the map, edit route, detail route and profile routes view
         * models take it.
         */
        private javax.inject.Provider<ActiveRouteRepository> routeNavigationRepositoryProvider;
        private javax.inject.Provider<ZoomLevelRepo> mapReadyStateProvider;
        /**
         * Assigned inline inside the harbour details view model line in initialize2, over the same
         * harborsRepositoryProvider that feeds the harbour map points use case.
         */
        private javax.inject.Provider<GetHarborDetailsUseCase> getHarborDetailsUseCaseProvider;
        private javax.inject.Provider<ForcedUpdateUseCase> forcedUpdateUseCaseProvider;
        private javax.inject.Provider<ActivePlotterRepository> activePlotterRepositoryProvider;
        private javax.inject.Provider<LocationPrefsWriter> mapPreferencesUseCaseProvider;
        private javax.inject.Provider<HarbourDetailsViewModel> harbourDetailsViewModelProvider;
        /**
         * Memoized NauticalService; storePendingDeepLinkUseCase and getPendingDeepLinkUseCase both
         * read it, so SplashActivity and MapActivity work on the same instance.
         */
        private javax.inject.Provider<NauticalService> pendingDeepLinkRepositoryProvider;
        private javax.inject.Provider<MapboxMapViewModel> mapboxMapViewModelProvider;
        private javax.inject.Provider<SavePlotterViewModel> savePlotterViewModelProvider;
        private javax.inject.Provider<OfflineMapLocalStorage> offlineMapLocalStorageProvider;
        private javax.inject.Provider<WindOverlayViewModel> windOverlayViewModelProvider;
        private javax.inject.Provider<CreateUserPOIUseCase> createUserPOIUseCaseProvider;
        private javax.inject.Provider<OfflineMapDisplayImageRepository> offlineMapDisplayImageRepositoryProvider;
        private javax.inject.Provider<ReviewViewModel> reviewViewModelProvider;
        private javax.inject.Provider<UpdateUserPOIUseCase> updateUserPOIUseCaseProvider;
        /**
         * Memoized MapViewRef; MapboxMapFragment.mapViewRepository, the offline image use case,
         * the map settings view model and the MapProjectionHelper provider all read this instance.
         */
        private javax.inject.Provider<MapViewRef> mapStyleSettingsProvider;
        private javax.inject.Provider<PlotterRealmStore> plotterTrackingStoreProvider;
        private javax.inject.Provider<EditSavedPlaceViewModel> editSavedPlaceViewModelProvider;
        /**
         * Memoized RemoteConfigSource and the first field initialize assigns; the route, plotter
         * and POI data sources and the route, POI and plotter repositories take it.
         */
        private javax.inject.Provider<RemoteConfigSource> realmManagerProvider;
        private javax.inject.Provider<OfflineMapDisplayImageUseCase> offlineMapDisplayImageUseCaseProvider;
        private javax.inject.Provider<CreatePlotterRouteUseCase> plotterPointsUseCaseProvider;
        private javax.inject.Provider<EntitlementListViewModel> entitlementListViewModelProvider;
        private javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
        private javax.inject.Provider<OfflineRegionManager> offlineRegionManagerProvider;
        private javax.inject.Provider<CreateRouteAtTimeUseCase> plotterStateUseCaseProvider;
        private javax.inject.Provider<UpdateGasStationPriceUseCase> updateGasStationPriceUseCaseProvider;
        /**
         * Memoized AnalyticsTracker; almost every injector copies analyticsTrackerProvider.get()
         * into a fragment or activity field, and several view model factories receive the provider
         * through a raw cast.
         */
        private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
        private javax.inject.Provider<OfflineRegionRepository> offlineRegionRepositoryProvider;
        private javax.inject.Provider<PlotterRepository> plotterRepositoryProvider;
        private javax.inject.Provider<UpdatePriceViewModel> updatePriceViewModelProvider;
        private javax.inject.Provider<AuthUserChecker> authClientProvider;
        private javax.inject.Provider<TileVersionService> tileVersionServiceProvider;
        private javax.inject.Provider<CreatePlotterTraceRouteUseCase> savePlotterTrackUseCaseProvider;
        /**
         * Memoized KotlinNauticalPreferences, assigned in the middle of the chained line in
         * initialize; nearly every use case and view model later in the wiring takes it, so it has
         * to exist before them.
         */
        private javax.inject.Provider<KotlinNauticalPreferences> nauticalPreferencesProvider;
        private javax.inject.Provider<SingleValueCache<TileVersionModel>> tileVersionCacheProvider;
        private javax.inject.Provider<AnchorGuardViewModel> anchorGuardViewModelProvider;
        /**
         * Memoized UserIdProvider built from the preferences; the analytics ID repo, RevCat
         * repository, logout clearing, checkUserUseCaseProvider, getEmailContentsUseCase and
         * MapActivity read it.
         */
        private javax.inject.Provider<UserIdProvider> currentUserProvider;
        private javax.inject.Provider<AisServiceClient> aisServiceProvider;
        private javax.inject.Provider<UpdateBoatDataUseCase> updateBoatDataUseCaseProvider;
        private javax.inject.Provider<RepositoryCache<WeatherLocation, Weatherdata>> weatherCacheProvider;
        private javax.inject.Provider<AnalyticsIDFirebaseRepo> analyticsIDFirebaseRepoProvider;
        private javax.inject.Provider<AISRepository> aisRepositoryProvider;
        private javax.inject.Provider<BoatDataWriteUseCase> draraRoMeasurementViewModelProvider;
        private javax.inject.Provider<WeatherRepository> weatherDataRepositoryProvider;
        private javax.inject.Provider<SyncAnalyticsIDUseCase> syncAnalyticsIDUseCaseProvider;
        private javax.inject.Provider<AisInteractor> getAISDataUseCaseProvider;
        private javax.inject.Provider<BoatDataSyncUseCase> draraRoFuelViewModelProvider;
        private javax.inject.Provider<WeatherUseCase> getWeatherUseCaseProvider;
        /**
         * Memoized ThreadExecutor; most use-case factories take it paired with
         * postExecutionThreadProvider in that order.
         */
        private javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
        private javax.inject.Provider<ShareLocationStore> shareLocationUseCaseProvider;
        private javax.inject.Provider<BoatBrandServiceClient> boatBrandServiceProvider;
        /**
         * Separate memoized ServiceGenerator, used only as the input of
         * revGeoRemoteDataSourceProvider.
         */
        private javax.inject.Provider<ServiceGenerator> revGeoServiceProvider;
        private javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;
        private javax.inject.Provider<BoatInfoPeriodicUpdater> boatInfoPeriodicUpdaterProvider;
        private javax.inject.Provider<BoatBrandRepository> boatBrandRepositoryProvider;
        private javax.inject.Provider<IRevGeoCode> revGeoRemoteDataSourceProvider;
        private javax.inject.Provider<RouteFirebaseRepo> routeFirebaseRepoProvider;
        private javax.inject.Provider<AuthSession> userStateObserverProvider;
        private javax.inject.Provider<GetBrandModelsUseCase> getBrandModelsUseCaseProvider;
        private javax.inject.Provider<RepositoryCache<GeoPoint, RevGeocodeResponse>> revGeoCacheProvider;
        private javax.inject.Provider<RouteRepositoryRxAdapter> routeRepositoryRxAdapterProvider;
        private javax.inject.Provider<ActivePlotterUseCase> activePlotterUseCaseProvider;
        private javax.inject.Provider<BoatSyncStore> getBoatBrandsUseCaseProvider;
        private javax.inject.Provider<RevGeocodeRepository> revGeoRepositoryProvider;
        private javax.inject.Provider<RouteMap> routeSyncUseCaseProvider;
        /**
         * Memoized RouteSettings built from userStateObserverProvider; the route, POI and plotter
         * repositories take it, which ties all three to the auth session.
         */
        private javax.inject.Provider<RouteSettings> userSessionProvider;
        private javax.inject.Provider<DraraRoTypeViewModel> draraRoTypeViewModelProvider;
        private javax.inject.Provider<AddressUseCase> reverseGeocodeUseCaseProvider;
        private javax.inject.Provider<RouteSummary> routeUploadUseCaseProvider;
        private javax.inject.Provider<RouteRepository> routeRepositoryProvider;
        private javax.inject.Provider<DraraRoSearchBrandViewModel> draraRoSearchBrandViewModelProvider;
        private javax.inject.Provider<WeatherDataTransformer> weatherDataTransformerProvider;
        private javax.inject.Provider<BasePreferences> paywallLauncherProvider;
        private javax.inject.Provider<PoiRepository> userPOIRepositoryProvider;
        private javax.inject.Provider<DraraRoSearchModelViewModel> draraRoSearchModelViewModelProvider;
        private javax.inject.Provider<WeatherViewModel> weatherViewModelProvider;
        private javax.inject.Provider<RevCatRepository> revCatRepositoryProvider;
        private javax.inject.Provider<SingleValueCache<List<HarborModel>>> harborsCacheProvider;
        private javax.inject.Provider<TooltipsViewModel> tooltipsViewModelProvider;
        private javax.inject.Provider<UpdateRouteCoordsUseCase> updateRouteCoordsUseCaseProvider;
        /**
         * RevCatUseCase provider with no DoubleCheck wrapper over the memoized RevCat repository;
         * revCatUseCase() builds its own instance over the same repository instead of calling this
         * provider.
         */
        private javax.inject.Provider<RevCatUseCase> revCatUseCaseProvider;
        private javax.inject.Provider<HarborsService> harborsServiceProvider;
        private javax.inject.Provider<HydrographicaEntitlementViewModel> hydrographicaEntitlementViewModelProvider;
        private javax.inject.Provider<GetRouteDetailsUseCase> getRouteDetailsUseCaseProvider;
        private javax.inject.Provider<FirebasePlotterRepository> plotterFirebaseDataSourceProvider;
        private javax.inject.Provider<HarborsRepository> harborsRepositoryProvider;
        private javax.inject.Provider<HamnguidenViewModel> hamnguidenViewModelProvider;
        private javax.inject.Provider<AutoRouteRepository> autoRouteRepositoryProvider;
        private javax.inject.Provider<RouteSource> plotterRealmDataSourceProvider;
        private javax.inject.Provider<GetHarborsMapPointsUseCase> getHarborsMapPointsUseCaseProvider;
        private javax.inject.Provider<ProEntitlementViewModel> proEntitlementViewModelProvider;
        private javax.inject.Provider<GetAutoRouteUseCase> getAutoRouteUseCaseProvider;
        private javax.inject.Provider<PlotterTraceFetchUseCase> plotterSyncUseCaseProvider;
        private javax.inject.Provider<MapPreferences> featureFlagsProvider;
        private javax.inject.Provider<UpdateProfilePictureUseCase> updateProfilePictureUseCaseProvider;
        private javax.inject.Provider<EditRouteViewModel> editRouteViewModelProvider;
        private javax.inject.Provider<UserPOIRepositoryFirebase> userPOIRepositoryFirebaseProvider;
        private javax.inject.Provider<MapProjectionHelper> mapStyleUseCaseProvider;
        private javax.inject.Provider<DeleteUserUseCase> deleteUserUseCaseProvider;
        private javax.inject.Provider<MeasureDistanceViewModel> measureDistanceViewModelProvider;
        private javax.inject.Provider<UserPOIRepositoryRealm> userPOIRepositoryRealmProvider;
        private javax.inject.Provider<CreateDeepLinkUseCase> createDeepLinkUseCaseProvider;
        private javax.inject.Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider;
        private javax.inject.Provider<TileVersionRepository> tileVersionRepositoryProvider;
        private javax.inject.Provider<app.poi.sync.PoiRepository> poiSyncUseCaseProvider;
        private javax.inject.Provider<SingleValueCache<List<FuelStationEntity>>> fuelStationsCacheProvider;
        private javax.inject.Provider<PreferencesStore> mapDisplaySettingsProvider;
        private javax.inject.Provider<GetTileVersionUseCase> getTileVersionUseCaseProvider;
        private javax.inject.Provider<PoiSyncUseCase> poiUploadUseCaseProvider;
        private javax.inject.Provider<GasStationService> gasStationServiceProvider;
        private javax.inject.Provider<MapSettingsViewModel> mapSettingsViewModelProvider;
        private javax.inject.Provider<OfflineMapListViewModel> offlineMapListViewModelProvider;
        /**
         * Points back at this instance; loginComponentBuilder() hands it to LoginComponentBuilder,
         * and the anonymous builder provider reads it through AppComponentImpl.this.
         */
        private final AppComponentImpl appComponentImpl = this;
        /**
         * Set in the constructor before initialize runs; the helper methods that build an object
         * on each call pass this field to static provide methods, while the initialize methods use
         * their module parameter, which holds the same object.
         */
        private final NauticalModule nauticalModule;

        /**
         * Builds a new GetTileVersionUseCase on each call over a new TileVersionRepository from
         * tileVersionRepository(), not through getTileVersionUseCaseProvider; the service and
         * cache inside it come from memoized providers, so every such repository shares them.
         */
        private GetTileVersionUseCase getTileVersionUseCase() {
            return GetTileVersionUseCaseFactory.provideGetTileVersionUseCase(nauticalModule, tileVersionRepository());
        }

        /**
         * Copies the shared tracker and a new ViewModelFactory into public fields; no
         * ProfilePlotterTabViewModel is created here, only when the factory's Lazy is first read.
         */
        private ProfilePlottersTabFragment injectProfilePlottersTabFragment(ProfilePlottersTabFragment fragment) {
            fragment.analytics = analyticsTrackerProvider.get();
            fragment.viewModelFactory = profilePlotterTabViewModelFactory();
            return fragment;
        }

        /**
         * DoubleCheck.lazy calls profileSettingsViewModelProvider.get() at most once, on first
         * access, and keeps the result. That provider has no DoubleCheck.provider wrapper, so two
         * factories from two calls each go to it separately.
         */
        private ViewModelFactory<ProfileSettingsViewModel> profileSettingsViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(profileSettingsViewModelProvider));
        }

        /**
         * Same shape as the plotters tab: tracker plus a new factory over
         * profileRoutesTabViewModelProvider, which takes the memoized route repository and the
         * DeleteRouteUseCase factory.
         */
        private ProfileRoutesTabFragment injectProfileRoutesTabFragment(ProfileRoutesTabFragment fragment) {
            fragment.analytics = analyticsTrackerProvider.get();
            fragment.viewModelFactory = profileRoutesTabViewModelFactory();
            return fragment;
        }

        /**
         * New factory per call; its Lazy resolves profileViewModelProvider once, and that view
         * model was wired with the plotter-based statistics use case and the shared route
         * repository.
         */
        private ViewModelFactory<ProfileViewModel> profileViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(profileViewModelProvider));
        }

        /**
         * Sets the view model factory first, then the shared EventBus, then the tracker through
         * the injector's primary dependency method; the three are independent, so the order only
         * matters if the injector methods read one another's fields.
         */
        private ProfileSavedPlacesTabFragment injectProfileSavedPlacesTabFragment(ProfileSavedPlacesTabFragment fragment) {
            ProfileSavedPlacesTabFragmentInjector.injectViewModelProvider(fragment, profileSavedPlacesTabViewModelFactory());
            fragment.bus = iBusProvider.get();
            ProfileSavedPlacesTabFragmentInjector.injectPrimaryDependency(fragment, analyticsTrackerProvider.get());
            return fragment;
        }

        /**
         * Review view model depends only on the preferences; MapActivity is the one consumer
         * shown.
         */
        private ViewModelFactory<ReviewViewModel> reviewViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(reviewViewModelProvider));
        }

        /**
         * First stage of wiring: core singletons (remote config, analytics, preferences,
         * executors), the route, plotter, POI, boat and consent sync providers, the auth session,
         * location, offline map, AIS, harbour, gas station and map-state providers. A factory
         * create call receives the current field value, so any field it reads must already be
         * assigned above; the lambdas are the exception, because they read fields only when get()
         * runs.
         */
        private void initialize(NauticalModule module) {
            // Assigned first because the route, plotter and POI data sources below read it as they
            // are created.
            realmManagerProvider = dagger.internal.DoubleCheck.provider(RemoteConfigFactory.create(module));
            // Assigns firebaseAnalyticsProvider inline and passes it into the tracker factory;
            // both are memoized, so the tracker and the raw FirebaseAnalytics each stay single
            // within this component.
            analyticsTrackerProvider = dagger.internal.DoubleCheck.provider(FirebaseAnalyticsTrackerFactory.create(module, firebaseAnalyticsProvider = dagger.internal.DoubleCheck.provider(AnalyticsProviderFactory.create(module))));
            // Memoized AuthUserChecker; SessionManagerFactory takes it further down as the first
            // input of the auth session.
            authClientProvider = dagger.internal.DoubleCheck.provider(ProfileServiceFactory.create(module));
            // Assignments chain from the inside out: nauticalPreferencesProvider first, then
            // currentUserProvider from it, then analyticsIDFirebaseRepoProvider from that, then
            // syncAnalyticsIDUseCaseProvider. The repo and the sync use case have no DoubleCheck
            // wrapper; the splash view model and SyncPresenter both take the sync use case
            // provider.
            syncAnalyticsIDUseCaseProvider = SyncAnalyticsIDUseCaseFactory.create(module, analyticsIDFirebaseRepoProvider = AnalyticsIDFirebaseRepoFactory.create(module, currentUserProvider = dagger.internal.DoubleCheck.provider(PreferencesActionFactory.create(module, nauticalPreferencesProvider = dagger.internal.DoubleCheck.provider(NauticalPreferencesFactory.create(module))))));
            // Built from the module alone; it must precede every use case below that takes
            // threadExecutorProvider.
            threadExecutorProvider = dagger.internal.DoubleCheck.provider(SourceServiceFactory.create(module));
            postExecutionThreadProvider = dagger.internal.DoubleCheck.provider(ProvideRouteTypeFactory.create(module));
            // Memoized route Firebase repo over the remote config source; both route sync and
            // route upload use it, so they share one repo instance.
            routeFirebaseRepoProvider = dagger.internal.DoubleCheck.provider(RouteFirebaseRepoFactory.create(module, realmManagerProvider));
            // routeRxAdapter is a raw-typed alias of the memoized provider also stored in
            // routeRepositoryRxAdapterProvider; the route sync call passes the alias and the route
            // upload call passes the field, so both receive the same adapter.
            javax.inject.Provider routeRxAdapter = routeRepositoryRxAdapterProvider = dagger.internal.DoubleCheck.provider(RouteRepositoryFactory2.create(module, realmManagerProvider));
            // Route sync takes executor, post-execution thread, Firebase repo and Rx adapter in
            // that order; route upload on the next line takes the same four.
            routeSyncUseCaseProvider = dagger.internal.DoubleCheck.provider(ProvideRouteMapFactory.create(module, threadExecutorProvider, postExecutionThreadProvider, routeFirebaseRepoProvider, routeRxAdapter));
            routeUploadUseCaseProvider = dagger.internal.DoubleCheck.provider(RouteSummaryViewModelFactory.create(module, threadExecutorProvider, postExecutionThreadProvider, routeFirebaseRepoProvider, routeRepositoryRxAdapterProvider));
            // Memoized BasePreferences from RevCatPreferencesFactory; the RevCat repository takes
            // it here, and AnchorGuardFragment.basePreferences reads the same instance.
            javax.inject.Provider paywallLauncher = paywallLauncherProvider = dagger.internal.DoubleCheck.provider(RevCatPreferencesFactory.create(module));
            // The RevCat repository is memoized and built from the current user and the
            // BasePreferences above; revCatUseCaseProvider over it is not, yet every RevCatUseCase
            // built from it wraps that one repository.
            revCatUseCaseProvider = RevCatUseCase_Factory.create(module, revCatRepositoryProvider = dagger.internal.DoubleCheck.provider(RevCatRepositoryFactory.create(module, currentUserProvider, paywallLauncher)));
            // Plotter Firebase and Realm data sources both come from the remote config source; the
            // plotter sync and upload lambdas and, in initialize2, plotterRepositoryProvider read
            // them.
            plotterFirebaseDataSourceProvider = dagger.internal.DoubleCheck.provider(RouteLocalRepositoryFactory.create(module, realmManagerProvider));
            javax.inject.Provider plotterRealmDataSource = plotterRealmDataSourceProvider = dagger.internal.DoubleCheck.provider(ProvideRouteSourceFactory.create(module, realmManagerProvider));
            // The lambda calls module.providePlotterSyncUseCase with values read from the four
            // fields at get() time, and DoubleCheck caches the first result, so the use case is
            // built at most once and only when first requested.
            plotterSyncUseCaseProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<PlotterTraceFetchUseCase>) () -> module.providePlotterSyncUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), plotterFirebaseDataSourceProvider.get(), plotterRealmDataSourceProvider.get()));
            // POI Firebase and Realm repositories, memoized over the remote config source; the two
            // POI lambdas below read both.
            userPOIRepositoryFirebaseProvider = dagger.internal.DoubleCheck.provider(UserPoiFirebaseFactory.create(module, realmManagerProvider));
            javax.inject.Provider poiRealmRepository = userPOIRepositoryRealmProvider = dagger.internal.DoubleCheck.provider(UserPoiRealmFactory.create(module, realmManagerProvider));
            // POI sync and POI upload call different module methods with the same four inputs;
            // because both repository providers are memoized, the two use cases receive the same
            // Firebase and Realm repository instances.
            poiSyncUseCaseProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.poi.sync.PoiRepository>) () -> module.providePOISyncUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userPOIRepositoryFirebaseProvider.get(), userPOIRepositoryRealmProvider.get()));
            poiUploadUseCaseProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<PoiSyncUseCase>) () -> module.providePOIUploadUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userPOIRepositoryFirebaseProvider.get(), userPOIRepositoryRealmProvider.get()));
            // Mirrors the plotter sync lambda with module.providePlotterUploadUseCase and the same
            // two plotter data sources.
            plotterUploadUseCaseProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<PlotterTraceSyncUseCase>) () -> module.providePlotterUploadUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), plotterFirebaseDataSourceProvider.get(), plotterRealmDataSourceProvider.get()));
            // Built from the module alone and memoized; it must precede the boat data and consent
            // use cases that follow.
            backgroundSchedulerProvider = dagger.internal.DoubleCheck.provider(ProvideBackgroundThreadExecutorFactory.create(module));
            javax.inject.Provider draraRoRepo = draraRoFirebaseRepoProvider = dagger.internal.DoubleCheck.provider(DraraRoFirebaseRepoFactory.create(module));
            // The sync use case shares draraRoFirebaseRepoProvider with
            // updateBoatDataUseCaseProvider in initialize2. Both use case providers also read and
            // write through nauticalPreferencesProvider.
            syncBoatDataUseCaseProvider = dagger.internal.DoubleCheck.provider(SyncBoatDataUseCase_Factory.create(module, threadExecutorProvider, backgroundSchedulerProvider, draraRoRepo, nauticalPreferencesProvider));
            // Memoized consent repo; syncConsentDetailsUseCaseProvider here and
            // updateConsentDetailsUseCaseProvider at the end of initialize2 both take it, so sync
            // and update write through one repository.
            javax.inject.Provider consentDetailsRepo = consentDetailsFirebaseRepoProvider = dagger.internal.DoubleCheck.provider(ConsentDetailsFirebaseRepoFactory.create(module));
            syncConsentDetailsUseCaseProvider = dagger.internal.DoubleCheck.provider(ConsentDetailsUseCase_Factory.create(module, threadExecutorProvider, backgroundSchedulerProvider, consentDetailsRepo, nauticalPreferencesProvider));
            // Three nested assignments: profileDetailsCacheProvider over the preferences, then the
            // memoized profile repository, then getProfileUseCaseProvider with no wrapper.
            // getProfileUseCase() builds a ProfileService over the same memoized repository.
            getProfileUseCaseProvider = ProfileDataFactory.create(module, profileRepositoryProvider = dagger.internal.DoubleCheck.provider(ProfileRepositoryFactory.create(module, profileDetailsCacheProvider = ProfileDetailsProviderFactory.create(module, nauticalPreferencesProvider))));
            // The home-harbor repository and its cache provider are assigned inline. The provider
            // is also kept as its concrete factory type so it can be cast for the last argument of
            // SyncPresenter_Factory.create.
            GalteTroActionFactory galteTroUseCaseFactory = (GalteTroActionFactory) (getGalteTroUseCaseProvider = GalteTroActionFactory.create(module, galteTroRepositoryProvider = dagger.internal.DoubleCheck.provider(GalteTroRepositoryFactory.create(module, galteTroCacheProvider = GalteTroProviderFactory.create(module, nauticalPreferencesProvider)))));
            // Combines twelve sync and upload providers, all assigned above, in the positional
            // order SyncPresenter_Factory.create expects. AuthSessionImpl takes this provider,
            // so this line must stay ahead of it.
            syncUserDataUseCaseProvider = SyncPresenter_Factory.create(syncAnalyticsIDUseCaseProvider, routeSyncUseCaseProvider, routeUploadUseCaseProvider, revCatUseCaseProvider, plotterSyncUseCaseProvider, poiSyncUseCaseProvider, poiUploadUseCaseProvider, plotterUploadUseCaseProvider, syncBoatDataUseCaseProvider, syncConsentDetailsUseCaseProvider, getProfileUseCaseProvider, (javax.inject.Provider<GalteTroInteractor>) (javax.inject.Provider) galteTroUseCaseFactory);
            // Takes the current user and the ProfileDetails cache provider; SessionManagerFactory
            // takes this provider, so it stays ahead of the auth session assignment.
            logoutClearDataUseCaseProvider = LogoutClearDataUseCaseFactory.create(module, currentUserProvider, profileDetailsCacheProvider);
            // Depends only on revCatUseCaseProvider. AuthSessionImpl, DeleteUserUseCase and several
            // view models take it.
            javax.inject.Provider premiumManager = premiumManagerProvider = dagger.internal.DoubleCheck.provider(PurchaseManagerFactory.create(module, revCatUseCaseProvider));
            // AuthSessionImpl is built from the auth client, user-data sync, logout clearing and the
            // premium manager. userStateObserverProvider depends on it, and through RouteSettings so
            // do the route, POI and plotter repositories. Those therefore all come after this
            // line.
            javax.inject.Provider authManager = authManagerProvider = dagger.internal.DoubleCheck.provider(SessionManagerFactory.create(module, authClientProvider, syncUserDataUseCaseProvider, logoutClearDataUseCaseProvider, premiumManager));
            // Memoized listener built from the tracker (raw cast), auth session, preferences,
            // current user and RevCat use case; MapActivity receives its single instance. It reads
            // authManager, so it must follow the auth session line.
            analyticsUserPropertyChangedListenerProvider = dagger.internal.DoubleCheck.provider(AnalyticsUserPropertyChangedListener_Factory.create(module, (javax.inject.Provider) analyticsTrackerProvider, authManager, nauticalPreferencesProvider, currentUserProvider, revCatUseCaseProvider));
            // Memoized; the share location repository here and AutoRouteRepository in initialize2
            // both take it.
            autoRoutingServiceProvider = dagger.internal.DoubleCheck.provider(AutoRoutingServiceFactory.create(module));
            shareLocationServiceProvider = dagger.internal.DoubleCheck.provider(ForegroundTrackerFactory.create(module));
            // Assigned here so the share location repository on the next line, the boat info
            // updater and most map view models can take it.
            javax.inject.Provider nauticalLocation = locationProvider = dagger.internal.DoubleCheck.provider(NauticalLocationProvider_Factory.create(module));
            // Memoized ShareLocationRepository built from the auto-routing service, the foreground
            // tracker and the location provider; MapActivity gets it, and the ShareLocationStore
            // provider wraps it.
            shareLocationRepositoryProvider = dagger.internal.DoubleCheck.provider(ShareLocationFactory.create(module, autoRoutingServiceProvider, shareLocationServiceProvider, nauticalLocation));
            // Nested assignments run inside out: the memoized RouteStateHolder, then the unwrapped
            // ActiveRouteRepository over it, then the memoized active plotter repository. The
            // holder stays single per component even though the repository provider adds no
            // caching.
            activePlotterRepositoryProvider = dagger.internal.DoubleCheck.provider(ActivePlotterRepositoryFactory.create(module, routeNavigationRepositoryProvider = RouteNavigatorWrapper_Factory.create(module, routeNavigationStateProvider = dagger.internal.DoubleCheck.provider(RouteNavigator_Factory.create(module)))));
            // Memoized so the pending deep link stored by SplashActivity and the one read by
            // MapActivity go through one NauticalService.
            pendingDeepLinkRepositoryProvider = dagger.internal.DoubleCheck.provider(NauticalServiceFactory.create(module));
            // Neither the local storage nor the display image repository is memoized here;
            // offlineMapDisplayImageRepository() builds its own pair through static provide
            // methods without these providers.
            offlineMapDisplayImageRepositoryProvider = OfflineMapDisplayImageRepositoryFactory.create(module, offlineMapLocalStorageProvider = OfflineMapLocalStorageFactory.create(module));
            // Memoized MapViewRef from PoiSearchSource_Factory; the offline image use case on the
            // next line and the MapProjectionHelper provider take it.
            javax.inject.Provider mapStyleSettings = mapStyleSettingsProvider = dagger.internal.DoubleCheck.provider(PoiSearchSource_Factory.create(module));
            // No DoubleCheck wrapper; the offline region repository, the offline area view model
            // and the offline details view model each take this provider.
            offlineMapDisplayImageUseCaseProvider = OfflineMapDisplayImageUseCaseFactory.create(module, offlineMapDisplayImageRepositoryProvider, mapStyleSettings);
            // Memoized OfflineRegionManager; the region repository on the next line is also
            // memoized, so the list and details view models share one repository.
            javax.inject.Provider offlineRegionManager = offlineRegionManagerProvider = dagger.internal.DoubleCheck.provider(OfflineRegionManagerFactory.create(module));
            offlineRegionRepositoryProvider = dagger.internal.DoubleCheck.provider(OfflineRegionRepositoryFactory.create(module, offlineMapDisplayImageUseCaseProvider, offlineRegionManager));
            // Memoized tile version service and cache; getTileVersionUseCaseProvider in
            // initialize2 and the tileVersionRepository() helper both draw on these same two
            // instances.
            tileVersionServiceProvider = dagger.internal.DoubleCheck.provider(TileVersionServiceFactory.create(module));
            tileVersionCacheProvider = dagger.internal.DoubleCheck.provider(TileVersionProviderFactory.create(module, nauticalPreferencesProvider));
            // Memoized AIS service client; the AIS repository and the AIS data use case over it
            // are not wrapped.
            javax.inject.Provider aisService = aisServiceProvider = dagger.internal.DoubleCheck.provider(AnalyticsServiceFactory.create(module));
            // getAISDataUseCaseProvider feeds the boat info updater, the map, map settings,
            // profile boat tab and both AIS view models.
            getAISDataUseCaseProvider = AISDataSourceFactory.create(module, aisRepositoryProvider = AisRepositoryFactory.create(module, nauticalPreferencesProvider, aisService));
            // Assigns the field and keeps the concrete factory type; the cast to
            // ProvideShareLocationStoreFactory throws ClassCastException during construction if
            // create returns another Provider type.
            ProvideShareLocationStoreFactory shareLocationUseCaseFactory = (ProvideShareLocationStoreFactory) (shareLocationUseCaseProvider = ProvideShareLocationStoreFactory.create(module, shareLocationRepositoryProvider));
            // Memoized, so MapActivity and AISPlusLocationSharingService receive the same
            // BoatInfoPeriodicUpdater; the double cast only changes the compile-time type of the
            // share location provider.
            boatInfoPeriodicUpdaterProvider = dagger.internal.DoubleCheck.provider(BoatInfoPeriodicUpdaterFactory.create(module, nauticalPreferencesProvider, getAISDataUseCaseProvider, (javax.inject.Provider<ShareLocationStore>) (javax.inject.Provider) shareLocationUseCaseFactory, locationProvider));
            // Reads authManagerProvider and so must come after the auth session assignment;
            // userSessionProvider below is built from it.
            userStateObserverProvider = dagger.internal.DoubleCheck.provider(BoatFeatureFactory.create(module, authManagerProvider));
            // Unwrapped provider over the memoized active plotter repository;
            // activePlotterUseCase() builds a separate instance over the same repository for
            // MapActivity and PlotterService.
            activePlotterUseCaseProvider = ActivePlotterUseCaseFactory.create(module, activePlotterRepositoryProvider);
            // userSessionProvider is assigned inline and memoized; the route repository is
            // memoized too, so routeRepository(), many view models and the route use cases all
            // reach one RouteRepository.
            routeRepositoryProvider = dagger.internal.DoubleCheck.provider(RouteSyncFactory.create(module, userSessionProvider = dagger.internal.DoubleCheck.provider(DataServiceFactory.create(module, userStateObserverProvider)), routeRepositoryRxAdapterProvider, realmManagerProvider));
            // Memoized PoiRepository over the remote config source and user session;
            // GpxImportPresenter, getAllPOIsDataUseCase and the POI use cases read it.
            userPOIRepositoryProvider = dagger.internal.DoubleCheck.provider(OceanActionFactory.create(module, realmManagerProvider, userSessionProvider));
            // Memoized harbour list cache; the harbours repository over it is not memoized, yet
            // every repository built from it shares this cache.
            harborsCacheProvider = dagger.internal.DoubleCheck.provider(HarborListFactory.create(module));
            javax.inject.Provider harborsService = harborsServiceProvider = dagger.internal.DoubleCheck.provider(HarborsServiceFactory.create(module));
            // The harbours repository is assigned inline here; getHarborDetailsUseCaseProvider in
            // initialize2 takes the same provider, so map points and harbour details read through
            // one cache.
            getHarborsMapPointsUseCaseProvider = GetHarborsMapPointsUseCaseFactory.create(module, harborsRepositoryProvider = HarborsRepositoryFactory.create(module, harborsCacheProvider, harborsService));
            // Memoized MapPreferences; many map, route and settings view models take it.
            featureFlagsProvider = dagger.internal.DoubleCheck.provider(MapPreferencesFactory.create(module));
            // MapProjectionHelper provider with no wrapper, over the memoized MapViewRef.
            mapStyleUseCaseProvider = PoiRepository_Factory.create(module, mapStyleSettingsProvider);
            // Takes only the module; the map overlay view model is its one consumer shown.
            createDeepLinkUseCaseProvider = CreateDeepLinkUseCaseFactory.create(module);
            // Memoized fuel station cache and, on the next line, memoized gas station service.
            fuelStationsCacheProvider = dagger.internal.DoubleCheck.provider(FuelStationListFactory.create(module));
            javax.inject.Provider gasStationService = gasStationServiceProvider = dagger.internal.DoubleCheck.provider(GasStationServiceFactory.create(module));
            // Unwrapped gas station repository over the shared cache and service; the price update
            // use case in initialize2 takes the same provider, so price updates and station lists
            // share the cache.
            getGasStationsUseCaseProvider = GetGasStationsUseCaseFactory.create(module, gasStationRepositoryProvider = GasStationRepository_Factory.create(module, fuelStationsCacheProvider, gasStationService));
            // The camera store is memoized and the use case over it is not; the overlay and map
            // view models take the use case provider.
            mapCameraUseCaseProvider = SettingsHelperFactory.create(module, mapCameraStoreProvider = dagger.internal.DoubleCheck.provider(SettingsProviderFactory.create(module)));
            // The selection store is memoized; mapSelectionUseCase() builds a new
            // ViewportFollowUseCase over this same store for MapboxMapFragment.
            mapSelectionUseCaseProvider = BoatRepositoryFactory.create(module, mapSelectionStoreProvider = dagger.internal.DoubleCheck.provider(PlotterRouteFactory.create(module)));
            javax.inject.Provider mapInteractionState;
            // mapInteractionState is a raw-typed alias of the memoized provider stored in the
            // field; the overlay view model line below passes the alias.
            mapInteractionStateProvider = mapInteractionState = dagger.internal.DoubleCheck.provider(PlotterSettingsFactory.create(module));
            // Eighteen providers after the module, each already assigned above, matched to the
            // factory's parameters by position; no DoubleCheck wrapper, so a new ViewModelFactory
            // over this provider is the place where the view model gets cached.
            mapOverlayViewModelProvider = MapOverlayViewModelFactory.create(module, activePlotterUseCaseProvider, routeRepositoryProvider, userPOIRepositoryProvider, (javax.inject.Provider) analyticsTrackerProvider, locationProvider, getHarborsMapPointsUseCaseProvider, routeNavigationStateProvider, authManagerProvider, nauticalPreferencesProvider, getGalteTroUseCaseProvider, featureFlagsProvider, mapStyleUseCaseProvider, createDeepLinkUseCaseProvider, getGasStationsUseCaseProvider, mapCameraUseCaseProvider, mapSelectionUseCaseProvider, mapInteractionState, revCatUseCaseProvider);
            // Boat icon view model from preferences, feature flags and RevCat; the map view model
            // provider in initialize2 receives this provider as one of its inputs.
            boatIconViewModelProvider = BoatIconViewModelFactory.create(module, nauticalPreferencesProvider, featureFlagsProvider, revCatUseCaseProvider);
            getUserPOIUseCaseFlowProvider = UserPoiUseCaseFlowFactory.create(module, userPOIRepositoryProvider);
            // Memoized; MapboxMapFragment.routeStateRepository and the map, home-harbor and edit
            // route view models share it.
            routeStateRepositoryProvider = dagger.internal.DoubleCheck.provider(RouteStateRepository_Factory.create(module));
            // mapClickRepositoryProvider is assigned inline and memoized; the distance measure
            // repository, the anchor guard circle repository and the geo search bar view model all
            // take it.
            distanceMeasureRepositoryProvider = dagger.internal.DoubleCheck.provider(MapboxDistanceMeasureRepositoryFactory.create(module, mapClickRepositoryProvider = dagger.internal.DoubleCheck.provider(MapRepositoryFactory.create(module))));
            // Memoized WeatherProvider; the circle repository here, AnchorGuardViewModel and
            // AnchorGuardService.stateRepo all receive this one instance.
            javax.inject.Provider anchorGuardState = anchorGuardStateRepositoryProvider = dagger.internal.DoubleCheck.provider(WeatherProviderFactory.create(module));
            anchorGuardCircleRepositoryProvider = dagger.internal.DoubleCheck.provider(AnchorGuardCircleRepositoryFactory.create(module, mapClickRepositoryProvider, anchorGuardState));
            // Memoized ZoomRepository over the unwrapped MapProjectionHelper provider, so the
            // DoubleCheck caches the first ZoomRepository and the helper it was built with.
            mapStyleStateUseCaseProvider = dagger.internal.DoubleCheck.provider(LocationHelperFactory.create(module, mapStyleUseCaseProvider));
            hubWeatherServiceProvider = dagger.internal.DoubleCheck.provider(WeatherSourceFactory.create(module));
            // Memoized LruStringCache; the hub weather repository takes it next to the hub weather
            // service.
            javax.inject.Provider timedCache = timedCacheProvider = dagger.internal.DoubleCheck.provider(ConfigurationFactory.create(module));
            hubWeatherRepositoryProvider = HubWeatherRepositoryFactory.create(module, hubWeatherServiceProvider, timedCache);
            // Memoized MapStateHolder; the wind forecasts use case takes it together with the hub
            // weather repository.
            javax.inject.Provider windDataMapper = windDataMapperProvider = dagger.internal.DoubleCheck.provider(WeatherUseCaseFactory.create(module));
            windForecastsUseCaseProvider = WindForecastsUseCaseFactory.create(module, hubWeatherRepositoryProvider, windDataMapper);
            // Viewport, ready state and preferences writer, each memoized;
            // MapboxMapFragment.tiltRepository reads mapReadyStateProvider, and the map and menu
            // view models take the preferences writer.
            mapViewportStateProvider = dagger.internal.DoubleCheck.provider(PlotterDisplayFactory.create(module));
            mapReadyStateProvider = dagger.internal.DoubleCheck.provider(NavigationStateFactory.create(module));
            mapPreferencesUseCaseProvider = dagger.internal.DoubleCheck.provider(PreferencesServiceFactory.create(module, nauticalPreferencesProvider));
        }

        /**
         * Profile settings fragment gets the tracker and a factory over the view model wired with
         * the DeleteUserUseCase factory.
         */
        private ProfileSettingsFragment injectProfileSettingsFragment(ProfileSettingsFragment fragment) {
            fragment.analytics = analyticsTrackerProvider.get();
            fragment.viewModelFactory = profileSettingsViewModelFactory();
            return fragment;
        }

        /**
         * New factory per call over savePlotterViewModelProvider, which has no DoubleCheck
         * wrapper.
         */
        private ViewModelFactory<SavePlotterViewModel> savePlotterViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(savePlotterViewModelProvider));
        }

        /**
         * Second stage: the view models and the use cases behind them. It reads many fields from
         * initialize, such as the preferences, executors, auth session, route repository and
         * location provider, so it must run after it; a field still null at one of these create
         * calls would be stored as null inside that factory.
         */
        private void initialize2(NauticalModule module) {
            // Twenty-six providers after the module, matched by position; every one is assigned in
            // initialize, and this line must follow the boat icon view model provider it passes
            // in.
            mapboxMapViewModelProvider = MapboxMapViewModelFactory.create(module, nauticalPreferencesProvider, featureFlagsProvider, locationProvider, boatIconViewModelProvider, mapCameraUseCaseProvider, mapSelectionUseCaseProvider, mapInteractionStateProvider, getGalteTroUseCaseProvider, getHarborsMapPointsUseCaseProvider, getUserPOIUseCaseFlowProvider, activePlotterUseCaseProvider, routeStateRepositoryProvider, getGasStationsUseCaseProvider, mapClickRepositoryProvider, distanceMeasureRepositoryProvider, anchorGuardCircleRepositoryProvider, mapStyleStateUseCaseProvider, windForecastsUseCaseProvider, routeNavigationRepositoryProvider, getAISDataUseCaseProvider, mapStyleUseCaseProvider, mapViewportStateProvider,
                    premiumManagerProvider, revCatUseCaseProvider, mapReadyStateProvider, mapPreferencesUseCaseProvider);
            // Wind overlay view model over the wind forecasts use case from initialize;
            // MapActivity gets its factory.
            windOverlayViewModelProvider = WindOverlayViewModelFactory.create(module, windForecastsUseCaseProvider, (javax.inject.Provider) analyticsTrackerProvider, nauticalPreferencesProvider, featureFlagsProvider, revCatUseCaseProvider);
            reviewViewModelProvider = ReviewViewModelFactory.create(module, nauticalPreferencesProvider);
            // Memoized PlotterRealmStore; the points, state and save-trace use cases below all
            // take it, so PlotterService writes through one store.
            javax.inject.Provider plotterTrackingStore = plotterTrackingStoreProvider = dagger.internal.DoubleCheck.provider(PlotterRealmStoreFactory.create(module));
            // The points and state use cases take executor, post-execution thread and the store;
            // the first line passes the local alias and the second the field, both the same
            // provider.
            plotterPointsUseCaseProvider = dagger.internal.DoubleCheck.provider(RouteSourceFactory.create(module, threadExecutorProvider, postExecutionThreadProvider, plotterTrackingStore));
            plotterStateUseCaseProvider = dagger.internal.DoubleCheck.provider(CreateRouteAtTimeUseCaseFactory.create(module, threadExecutorProvider, postExecutionThreadProvider, plotterTrackingStoreProvider));
            // Memoized plotter repository over the Realm data source from initialize, the remote
            // config and the user session; statistics, plotter view models, GPX export and
            // plotterRepository() read it.
            javax.inject.Provider plotterRepository = plotterRepositoryProvider = dagger.internal.DoubleCheck.provider(ProvideRouteDataFactory.create(module, plotterRealmDataSourceProvider, realmManagerProvider, userSessionProvider));
            // Save-trace use case takes the tracking store and the plotter repository, linking
            // recorded points to saved plotters.
            savePlotterTrackUseCaseProvider = dagger.internal.DoubleCheck.provider(CreatePlotterTraceRouteUseCaseFactory.create(module, threadExecutorProvider, postExecutionThreadProvider, plotterTrackingStoreProvider, plotterRepository));
            // Anchor guard view model takes the shared circle repository and WeatherProvider, the
            // same instances AnchorGuardService receives.
            anchorGuardViewModelProvider = AnchorGuardViewModelFactory.create(module, (javax.inject.Provider) analyticsTrackerProvider, nauticalPreferencesProvider, mapInteractionStateProvider, anchorGuardCircleRepositoryProvider, anchorGuardStateRepositoryProvider, locationProvider);
            // Memoized update use case over the boat repo shared with the sync use case; the
            // measurement, fuel and owners-info providers below and the type view model all wrap
            // it.
            javax.inject.Provider updateBoatData = updateBoatDataUseCaseProvider = dagger.internal.DoubleCheck.provider(UpdateBoatDataUseCaseFactory.create(module, threadExecutorProvider, backgroundSchedulerProvider, draraRoFirebaseRepoProvider, nauticalPreferencesProvider));
            // BoatDataWriteUseCase over the preferences and the update use case;
            // DraraRoMeasurementFragment receives a factory for it.
            draraRoMeasurementViewModelProvider = BoatDataWriteUseCaseFactory.create(module, nauticalPreferencesProvider, updateBoatData);
            // BoatDataSyncUseCase over the same two inputs; DraraRoFuelFragment receives a factory
            // for it.
            draraRoFuelViewModelProvider = BoatDataSyncUseCaseFactory.create(module, nauticalPreferencesProvider, updateBoatDataUseCaseProvider);
            // Three unwrapped providers nested: brand service client, brand repository, brand
            // models use case; no layer is cached here.
            getBrandModelsUseCaseProvider = GetBrandModelsUseCaseFactory.create(module, boatBrandRepositoryProvider = BoatBrandRepositoryFactory.create(module, boatBrandServiceProvider = BoatBrandServiceClientFactory.create(module)));
            // Keeps the concrete BoatBrandServiceFactory for the double cast in the next line; the
            // checked cast throws during construction if create returns another type.
            BoatBrandServiceFactory boatBrandsFactory = (BoatBrandServiceFactory) (getBoatBrandsUseCaseProvider = BoatBrandServiceFactory.create(module, boatBrandRepositoryProvider));
            // The type view model takes update and sync boat use cases, the brand models use case,
            // the brand store and the preferences.
            draraRoTypeViewModelProvider = DraraRoTypeFactory.create(module, updateBoatDataUseCaseProvider, getBrandModelsUseCaseProvider, syncBoatDataUseCaseProvider, (javax.inject.Provider<BoatSyncStore>) (javax.inject.Provider) boatBrandsFactory, nauticalPreferencesProvider);
            // Brand search and model search view models both take only the brand models use case.
            draraRoSearchBrandViewModelProvider = DraraRoSearchBrandFactory.create(module, getBrandModelsUseCaseProvider);
            draraRoSearchModelViewModelProvider = DraraRoSearchModelFactory.create(module, getBrandModelsUseCaseProvider);
            // TooltipsViewModel from FragmentDependencyFactory over the preferences;
            // TooltipsFragment gets a factory for it.
            tooltipsViewModelProvider = FragmentDependencyFactory.create(module, nauticalPreferencesProvider);
            // The three entitlement view models each take only revCatUseCaseProvider;
            // EntitlementDetailFragment receives a factory for each.
            hydrographicaEntitlementViewModelProvider = HydrographicaEntitlementViewModelFactory.create(module, revCatUseCaseProvider);
            hamnguidenViewModelProvider = HamnguidenViewModelFactory.create(module, revCatUseCaseProvider);
            proEntitlementViewModelProvider = ProEntitlementViewModel_Factory.create(module, revCatUseCaseProvider);
            updateProfilePictureUseCaseProvider = UpdateProfilePictureUseCaseFactory.create(module, nauticalPreferencesProvider);
            // The DeleteUserUseCase provider takes the premium manager; the concrete type is kept
            // for the double cast in the profile settings line.
            DeleteUserUseCaseFactory deleteUserFactory = (DeleteUserUseCaseFactory) (deleteUserUseCaseProvider = DeleteUserUseCaseFactory.create(module, premiumManagerProvider));
            // Seven providers after the module: auth session, preferences, profile service,
            // picture update, tracker, delete user and RevCat.
            profileSettingsViewModelProvider = ProfileSettingsViewModelFactory.create(module, authManagerProvider, nauticalPreferencesProvider, getProfileUseCaseProvider, updateProfilePictureUseCaseProvider, (javax.inject.Provider) analyticsTrackerProvider, (javax.inject.Provider<DeleteUserUseCase>) (javax.inject.Provider) deleteUserFactory, revCatUseCaseProvider);
            // Unwrapped PreferencesStore provider; mapDisplaySettings() builds a separate
            // PreferencesStore for MapboxMapFragment without it.
            PreferencesStoreFactory mapDisplaySettingsFactory = (PreferencesStoreFactory) (mapDisplaySettingsProvider = PreferencesStoreFactory.create(module, nauticalPreferencesProvider));
            // Map settings view model takes AIS data, the PreferencesStore provider and the
            // MapViewRef next to the usual preferences, flags, auth and RevCat.
            mapSettingsViewModelProvider = MapSettingsViewModelFactory.create(module, nauticalPreferencesProvider, featureFlagsProvider, authManagerProvider, getAISDataUseCaseProvider, (javax.inject.Provider<PreferencesStore>) (javax.inject.Provider) mapDisplaySettingsFactory, mapStyleSettingsProvider, (javax.inject.Provider) analyticsTrackerProvider, revCatUseCaseProvider);
            editProfileViewModelProvider = EditProfileViewModelFactory.create(module, getProfileUseCaseProvider, updateProfilePictureUseCaseProvider, premiumManagerProvider);
            // Memoized, so the fragments given this EventBus post and listen on one instance.
            iBusProvider = dagger.internal.DoubleCheck.provider(SharedService_Factory.create(module));
            // Memoized boat image use case; the profile boat tab view model takes it.
            javax.inject.Provider updateBoatImage = updateBoatImageUseCaseProvider = dagger.internal.DoubleCheck.provider(UpdateBoatImageUseCaseFactory.create(module, nauticalPreferencesProvider));
            profileBoatTabViewModelProvider = ProfileBoatTabViewModelFactory.create(module, nauticalPreferencesProvider, updateBoatImage, getGalteTroUseCaseProvider, getAISDataUseCaseProvider, authManagerProvider, (javax.inject.Provider) analyticsTrackerProvider);
            // Menu view model takes ten providers, including the route repository, the location
            // provider and the map preferences writer.
            menuViewModelProvider = MenuViewModelFactory.create(module, getProfileUseCaseProvider, authManagerProvider, nauticalPreferencesProvider, featureFlagsProvider, routeRepositoryProvider, updateProfilePictureUseCaseProvider, (javax.inject.Provider) analyticsTrackerProvider, revCatUseCaseProvider, locationProvider, mapPreferencesUseCaseProvider);
            // Statistics are built over the plotter repository, so this line must follow
            // plotterRepositoryProvider above.
            GetStatisticsUseCaseFactory statisticsFactory = (GetStatisticsUseCaseFactory) (getStatisticsUseCaseProvider = GetStatisticsUseCaseFactory.create(module, plotterRepositoryProvider));
            profileViewModelProvider = ProfileViewModelFactory.create(module, getProfileUseCaseProvider, (javax.inject.Provider<GetStatisticsUseCase>) (javax.inject.Provider) statisticsFactory, updateProfilePictureUseCaseProvider, nauticalPreferencesProvider, authManagerProvider, routeRepositoryProvider, (javax.inject.Provider) analyticsTrackerProvider, revCatUseCaseProvider);
            // DeleteRouteUseCase over the memoized route repository; the profile routes and detail
            // route view models take it.
            DeleteRouteFactory deleteRouteFactory = (DeleteRouteFactory) (deleteRouteUseCaseProvider = DeleteRouteFactory.create(module, routeRepositoryProvider));
            profileRoutesTabViewModelProvider = ProfileRoutesTabViewModelFactory.create(module, authManagerProvider, routeRepositoryProvider, nauticalPreferencesProvider, (javax.inject.Provider<DeleteRouteUseCase>) (javax.inject.Provider) deleteRouteFactory, routeNavigationRepositoryProvider, revCatUseCaseProvider);
            // Home-harbor view model over the GalteTro interactor, premium manager, map
            // interaction state, projection helper and route state.
            galteTroViewModelProvider = GalteTroViewModelFactory.create(module, getGalteTroUseCaseProvider, premiumManagerProvider, mapInteractionStateProvider, mapStyleUseCaseProvider, routeStateRepositoryProvider);
            // BoatDataReadUseCase over preferences and the update use case;
            // DraraRoOwnersInfoFragment gets a factory for it.
            draraRoOwnersInfoViewModelProvider = BoatDataReadUseCaseFactory.create(module, nauticalPreferencesProvider, updateBoatDataUseCaseProvider);
            // Nested: memoized search service, unwrapped repository, unwrapped search use case;
            // the recent items and coordinates use cases take the same repository provider.
            geoSearchUseCaseProvider = GeoSearchUseCaseFactory.create(module, geoSearchRepositoryProvider = GeoSearchRepositoryFactory.create(module, geoSearchServiceProvider = dagger.internal.DoubleCheck.provider(GeoSearchServiceFactory.create(module))));
            geoRecentItemsUseCaseProvider = GeoRecentItemsUseCase_Factory.create(module, geoSearchRepositoryProvider);
            // Mapper provider with only the module; the concrete type feeds the double cast in the
            // next line.
            GeoSearchLocationMapperFactory resultMapperFactory = (GeoSearchLocationMapperFactory) (geoSearchResultMapperProvider = GeoSearchLocationMapperFactory.create(module));
            // Coordinates search takes the repository, the mapper, the thread executor and the
            // background scheduler in that order.
            CoordinatesSearchUseCaseFactory coordinatesSearchFactory = (CoordinatesSearchUseCaseFactory) (coordinatesSearchUseCaseProvider = CoordinatesSearchUseCaseFactory.create(module, geoSearchRepositoryProvider, (javax.inject.Provider<GeoSearchLocationToGeoSearchResultMapper>) (javax.inject.Provider) resultMapperFactory,
                    threadExecutorProvider, backgroundSchedulerProvider));
            // Geo search bar view model reads the map click repository and location provider,
            // which GeoSearchBarFragment also receives directly.
            geoSearchBarViewModelProvider = GeoSearchBarViewModelFactory.create(module, geoSearchUseCaseProvider, geoRecentItemsUseCaseProvider, (javax.inject.Provider<CoordinatesSearchUseCase>) (javax.inject.Provider) coordinatesSearchFactory, mapClickRepositoryProvider, locationProvider);
            // Plotter detail view model over the plotter repository, interaction state and
            // viewport state.
            plotterDetailViewModelProvider = PlotterDetailViewModelFactory.create(module, plotterRepositoryProvider, mapInteractionStateProvider, mapViewportStateProvider);
            profilePlotterTabViewModelProvider = ProfilePlotterTabViewModelFactory.create(module, nauticalPreferencesProvider, plotterRepositoryProvider, revCatUseCaseProvider);
            // Delete-POI use case over the memoized POI repository; both the saved places tab and
            // the edit saved place view models take it.
            DeleteUserPoiUseCaseFactory deletePOIFactory = (DeleteUserPoiUseCaseFactory) (deleteUserPOIUseCaseProvider = DeleteUserPoiUseCaseFactory.create(module, userPOIRepositoryProvider));
            profileSavedPlacesTabViewModelProvider = ProfileSavedPlacesTabViewModelFactory.create(module, userPOIRepositoryProvider, nauticalPreferencesProvider, (javax.inject.Provider<DeleteUserPOIUseCase>) (javax.inject.Provider) deletePOIFactory, premiumManagerProvider);
            // Assigns getHarborDetailsUseCaseProvider inline over the harbours repository provider
            // from initialize.
            harbourDetailsViewModelProvider = HarbourDetailsViewModelFactory.create(module, getHarborDetailsUseCaseProvider = GetHarborDetailsUseCaseFactory.create(module, harborsRepositoryProvider), nauticalPreferencesProvider, (javax.inject.Provider) analyticsTrackerProvider, revCatUseCaseProvider);
            // Save plotter view model over plotter repository, auth session, preferences, tracker
            // and RevCat.
            savePlotterViewModelProvider = SavePlotterViewModelFactory.create(module, plotterRepositoryProvider, authManagerProvider, nauticalPreferencesProvider, (javax.inject.Provider) analyticsTrackerProvider, revCatUseCaseProvider);
            // Create, delete and update POI use cases all sit over one memoized POI repository;
            // the edit saved place view model takes all three plus the POI flow.
            createUserPOIUseCaseProvider = CreateUserPoiUseCaseFactory.create(module, userPOIRepositoryProvider);
            UpdateUserPOIUseCaseFactory updatePOIFactory = (UpdateUserPOIUseCaseFactory) (updateUserPOIUseCaseProvider = UpdateUserPOIUseCaseFactory.create(module, userPOIRepositoryProvider));
            editSavedPlaceViewModelProvider = EditSavedPlaceViewModel_Factory.create(module, getUserPOIUseCaseFlowProvider, createUserPOIUseCaseProvider, deleteUserPOIUseCaseProvider, (javax.inject.Provider<UpdateUserPOIUseCase>) (javax.inject.Provider) updatePOIFactory, premiumManagerProvider, (javax.inject.Provider) analyticsTrackerProvider);
            // Entitlement list view model takes only RevCat.
            entitlementListViewModelProvider = EntitlementListViewModel_Factory.create(module, revCatUseCaseProvider);
            // Price update use case over the gas station repository from initialize, which shares
            // the memoized fuel station cache.
            UpdateGasStationPriceUseCaseFactory updatePriceFactory = (UpdateGasStationPriceUseCaseFactory) (updateGasStationPriceUseCaseProvider = UpdateGasStationPriceUseCaseFactory.create(module, gasStationRepositoryProvider));
            // Update price view model takes the station list, the price update and the profile
            // service.
            updatePriceViewModelProvider = UpdatePriceViewModelFactory.create(module, getGasStationsUseCaseProvider, (javax.inject.Provider<UpdateGasStationPriceUseCase>) (javax.inject.Provider) updatePriceFactory, getProfileUseCaseProvider);
            // The weather service is assigned inline. The remote source and the weather cache
            // together form the weather data repository.
            javax.inject.Provider weatherCache = weatherCacheProvider = dagger.internal.DoubleCheck.provider(WeatherRepositoryCacheFactory.create(module));
            // ProviderFactory.create(module) is built inline and kept in no field, so the weather
            // data repository is its only holder.
            weatherDataRepositoryProvider = WeatherDataRepositoryFactory.create(module, ProviderFactory.create(module), weatherCache);
            // Weather use case over executor, post-execution thread and the weather data
            // repository.
            getWeatherUseCaseProvider = CompositeServiceFactory.create(module, threadExecutorProvider, postExecutionThreadProvider, weatherDataRepositoryProvider);
            // Assigns revGeoServiceProvider inline with its own DoubleCheck, then the
            // reverse-geocode remote source over it.
            revGeoRemoteDataSourceProvider = WeatherForecastFactory.create(module, revGeoServiceProvider = dagger.internal.DoubleCheck.provider(WeatherSourceFactory.create(module)));
            // Memoized reverse-geocode cache; the repository on the next line combines it with the
            // remote source.
            javax.inject.Provider revGeoCache = revGeoCacheProvider = dagger.internal.DoubleCheck.provider(RevGeocodeCacheFactory.create(module));
            ProvideReverseGeocodeFactory revGeoRepositoryFactory = (ProvideReverseGeocodeFactory) (revGeoRepositoryProvider = ProvideReverseGeocodeFactory.create(module, revGeoRemoteDataSourceProvider, revGeoCache));
            // Address use case over executor, post-execution thread and the reverse-geocode
            // repository; the weather view model takes it.
            reverseGeocodeUseCaseProvider = DataSync_Factory.create(module, threadExecutorProvider, postExecutionThreadProvider, (javax.inject.Provider<RevGeocodeRepository>) (javax.inject.Provider) revGeoRepositoryFactory);
            // WeatherDataParser_Factory.create() takes no module, so the parser and transformer
            // come from their own factories rather than NauticalModule.
            WeatherDataTransformer_Factory transformerFactory = (WeatherDataTransformer_Factory) (weatherDataTransformerProvider = WeatherDataTransformer_Factory.create((javax.inject.Provider<WeatherDataParser>) (javax.inject.Provider) WeatherDataParser_Factory.create()));
            // Weather view model combines weather, address, transformer and location providers;
            // WeatherFragment gets a factory for it.
            weatherViewModelProvider = WeatherViewModelFactory.create(module, getWeatherUseCaseProvider, reverseGeocodeUseCaseProvider, (javax.inject.Provider<WeatherDataTransformer>) (javax.inject.Provider) transformerFactory, locationProvider);
            // Both route use cases sit over the memoized route repository; the edit route and
            // detail route view models take them.
            updateRouteCoordsUseCaseProvider = UpdateRouteCoordsUseCaseFactory.create(module, routeRepositoryProvider);
            getRouteDetailsUseCaseProvider = GetRouteDetailsUseCaseFactory.create(module, routeRepositoryProvider);
            // Nested: auto-route repository over preferences, flags and the auto-routing service,
            // then the use case; the concrete type feeds the edit route double cast.
            GetAutoRouteUseCaseFactory autoRouteFactory = (GetAutoRouteUseCaseFactory) (getAutoRouteUseCaseProvider = GetAutoRouteUseCaseFactory.create(module, autoRouteRepositoryProvider = AutoRouteRepositoryFactory.create(module, nauticalPreferencesProvider, featureFlagsProvider, autoRoutingServiceProvider)));
            // Edit route view model takes thirteen providers after the module, matched by
            // position.
            editRouteViewModelProvider = EditRouteFactory.create(module, routeStateRepositoryProvider, routeNavigationRepositoryProvider, locationProvider, getGalteTroUseCaseProvider, mapInteractionStateProvider, nauticalPreferencesProvider, (javax.inject.Provider) analyticsTrackerProvider, routeRepositoryProvider, updateRouteCoordsUseCaseProvider, getRouteDetailsUseCaseProvider, featureFlagsProvider, (javax.inject.Provider<GetAutoRouteUseCase>) (javax.inject.Provider) autoRouteFactory);
            // Measure distance view model over the distance measure repository from initialize.
            measureDistanceViewModelProvider = MeasureDistanceViewModelFactory.create(module, nauticalPreferencesProvider, mapInteractionStateProvider, distanceMeasureRepositoryProvider);
            // Assigns tileVersionRepositoryProvider inline over the memoized service and cache,
            // then the use case provider.
            GetTileVersionUseCaseFactory tileVersionFactory = (GetTileVersionUseCaseFactory) (getTileVersionUseCaseProvider = GetTileVersionUseCaseFactory.create(module, tileVersionRepositoryProvider = TileVersionRepositoryFactory.create(module, tileVersionServiceProvider, tileVersionCacheProvider)));
            // Offline map list view model over the region repository and the tile version use
            // case.
            offlineMapListViewModelProvider = OfflineMapListViewModelFactory.create(module, offlineRegionRepositoryProvider, (javax.inject.Provider<GetTileVersionUseCase>) (javax.inject.Provider) tileVersionFactory);
            // Offline area view model takes the display image use case, projection helper,
            // interaction state, zoom repository, flags, RevCat and preferences.
            createOfflineAreaViewModelProvider = CreateOfflineAreaViewModelFactory.create(module, offlineMapDisplayImageUseCaseProvider, mapStyleUseCaseProvider, mapInteractionStateProvider, mapStyleStateUseCaseProvider, featureFlagsProvider, revCatUseCaseProvider, nauticalPreferencesProvider);
            // Offline details view model takes the region repository, image use case, tile version
            // use case, RevCat and preferences.
            offlineMapDetailsViewModelProvider = OfflineMapDetailsViewModelFactory.create(module, offlineRegionRepositoryProvider, offlineMapDisplayImageUseCaseProvider, getTileVersionUseCaseProvider, revCatUseCaseProvider, nauticalPreferencesProvider);
            // Favorites repository and favorite item use case are nested and unwrapped; the
            // details view model gets the cast factory, the search view model the field, and both
            // name the same provider.
            AISFavoriteItemUseCaseFactory favoriteItemFactory = (AISFavoriteItemUseCaseFactory) (aisFavoriteItemUseCaseProvider = AISFavoriteItemUseCaseFactory.create(module, aisFavoritesRepositoryProvider = AisFavoritesRepositoryFactory.create(module)));
            aisDetailsViewModelProvider = AISDetailsViewModelFactory.create(module, nauticalPreferencesProvider, getAISDataUseCaseProvider, (javax.inject.Provider<AISFavoriteItemUseCase>) (javax.inject.Provider) favoriteItemFactory);
            aisSearchViewModelProvider = AISSearchViewModelFactory.create(module, nauticalPreferencesProvider, getAISDataUseCaseProvider, aisFavoriteItemUseCaseProvider);
            // Memoized detail route state; the detail route view model is its one consumer shown.
            detailRouteStateRepositoryProvider = dagger.internal.DoubleCheck.provider(DetailRouteStateFactory.create(module));
            updateRouteNameUseCaseProvider = UpdateRouteNameUseCaseFactory.create(module, routeRepositoryProvider);
            createRouteCopyUseCaseProvider = CreateRouteCopyUseCaseFactory.create(module, routeRepositoryProvider);
            // Nested: GetRoutesUseCase over the route repository, then CountRoutesUseCase over it;
            // countRoutesUseCase() builds a separate pair for EditRouteFragment.
            CountRoutesFactory countRoutesFactory = (CountRoutesFactory) (countRoutesUseCaseProvider = CountRoutesFactory.create(module, getRoutesUseCaseProvider = GetRoutesUseCase_Factory.create(module, routeRepositoryProvider)));
            // Detail route view model takes thirteen providers after the module, including delete,
            // copy, rename and count.
            detailRouteViewModelProvider = DetailRouteViewModel_Factory.create(module, detailRouteStateRepositoryProvider, getRouteDetailsUseCaseProvider, updateRouteCoordsUseCaseProvider, updateRouteNameUseCaseProvider, routeNavigationRepositoryProvider, deleteRouteUseCaseProvider, createRouteCopyUseCaseProvider, (javax.inject.Provider<CountRoutesUseCase>) (javax.inject.Provider) countRoutesFactory, premiumManagerProvider, (javax.inject.Provider) analyticsTrackerProvider, nauticalPreferencesProvider, locationProvider);
            // Assigned late in initialize2, but nothing calls get() until after construction;
            // NauticalCoreApplication, LoginActivity and OnboardingActivity receive this provider
            // object itself.
            loginComponentBuilderProvider = new javax.inject.Provider<DaggerComponent.Builder>() {
                @Override
                public DaggerComponent.Builder get() {
                    // AppComponentImpl.this.appComponentImpl is this component, so every login
                    // builder shares its providers.
                    return new LoginComponentBuilder(AppComponentImpl.this.appComponentImpl);
                }
            };
            // Memoized GpxExporter; the save-GPX use case over it is memoized too and goes to
            // VelbeRiaPresenter.
            javax.inject.Provider velbeRiaRepository = velbeRiaRepositoryProvider = dagger.internal.DoubleCheck.provider(ConfigRepository_Factory.create(module));
            exportGpxUseCaseProvider = dagger.internal.DoubleCheck.provider(RouteActionFactory.create(module, threadExecutorProvider, postExecutionThreadProvider, velbeRiaRepository));
            // Memoized plotter export use case over the plotter repository;
            // GpxPlotterDataExportHelper receives it.
            getPlotterExportDataUseCaseProvider = dagger.internal.DoubleCheck.provider(NauticalModule_ProvideGetPlotterExportDataUseCaseFactory.create(module, threadExecutorProvider, postExecutionThreadProvider, plotterRepositoryProvider));
            // Reads consentDetailsFirebaseRepoProvider from initialize; LoginComponentImpl feeds
            // this provider and the consent sync provider into its ConsentUseCase.
            updateConsentDetailsUseCaseProvider = dagger.internal.DoubleCheck.provider(ConsentViewModelFactory.create(module, threadExecutorProvider, backgroundSchedulerProvider, consentDetailsFirebaseRepoProvider, nauticalPreferencesProvider));
        }

        /**
         * Gives the route detail map a factory over the detail route view model plus the shared
         * preferences.
         */
        private RouteDetailMapFragment injectRouteDetailMapFragment(RouteDetailMapFragment fragment) {
            RouteDetailMapFragmentInjector.injectViewModelProvider(fragment, detailRouteViewModelFactory());
            RouteDetailMapFragmentInjector.injectPreferences(fragment, nauticalPreferencesProvider.get());
            return fragment;
        }

        private ViewModelFactory<TooltipsViewModel> tooltipsViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(tooltipsViewModelProvider));
        }

        /**
         * Third stage; it reads currentUserProvider from initialize, and LoginComponentImpl's
         * splash view model takes both providers it assigns.
         */
        private void initialize3(NauticalModule module) {
            // Unwrapped CustomerUserIdReporter over the current user.
            checkUserUseCaseProvider = ProvideBoatDataFactory.create(module, currentUserProvider);
            // Memoized forced-update repository with an unwrapped use case over it.
            forcedUpdateUseCaseProvider = ForcedUpdateUseCaseFactory.create(module, forcedUpdateRepositoryProvider = dagger.internal.DoubleCheck.provider(ForcedUpdateRepositoryFactory.create(module)));
        }

        /**
         * Sets the tracker through the dispatcher method, then the view model factory.
         */
        private SavePlotterFragment injectSavePlotterFragment(SavePlotterFragment fragment) {
            SavePlotterFragmentInjector.injectDispatcher(fragment, analyticsTrackerProvider.get());
            SavePlotterFragmentInjector.injectViewModel(fragment, savePlotterViewModelFactory());
            return fragment;
        }

        /**
         * New factory per call over the unwrapped update price provider.
         */
        private ViewModelFactory<UpdatePriceViewModel> updatePriceViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(updatePriceViewModelProvider));
        }

        /**
         * AIS details fragment receives only the factory, through the presenter injector method.
         */
        private AISDetailsFragment injectAISDetailsFragment(AISDetailsFragment fragment) {
            AISDetailsFragmentMembersInjector.injectPresenter(fragment, aisDetailsViewModelFactory());
            return fragment;
        }

        private SymbolsFragment injectSymbolsFragment(SymbolsFragment fragment) {
            fragment.analytics = analyticsTrackerProvider.get();
            return fragment;
        }

        /**
         * New factory per call over weatherViewModelProvider.
         */
        private ViewModelFactory<WeatherViewModel> weatherViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(weatherViewModelProvider));
        }

        /**
         * Receives the memoized updater, the same instance MapActivity gets.
         */
        private AISPlusLocationSharingService injectAISPlusLocationSharingService(AISPlusLocationSharingService service) {
            service.boatInfoPeriodicUpdater = boatInfoPeriodicUpdaterProvider.get();
            return service;
        }

        /**
         * Tooltips fragment gets the shared preferences and a factory over
         * tooltipsViewModelProvider.
         */
        private TooltipsFragment injectTooltipsFragment(TooltipsFragment fragment) {
            fragment.preferences = nauticalPreferencesProvider.get();
            fragment.viewModelFactory = tooltipsViewModelFactory();
            return fragment;
        }

        private ViewModelFactory<WindOverlayViewModel> windOverlayViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(windOverlayViewModelProvider));
        }

        /**
         * AIS search fragment gets only its view model factory.
         */
        private AISSearchFragment injectAISSearchFragment(AISSearchFragment fragment) {
            fragment.viewModelFactory = aisSearchViewModelFactory();
            return fragment;
        }

        /**
         * Tracker and price view model factory go in through
         * UpdateFuelPriceFragment_MembersInjector.
         */
        private UpdateFuelPriceFragment injectUpdateFuelPriceFragment(UpdateFuelPriceFragment fragment) {
            UpdateFuelPriceFragment_MembersInjector.injectAnalytics(fragment, analyticsTrackerProvider.get());
            UpdateFuelPriceFragment_MembersInjector.injectViewModelFactory(fragment, updatePriceViewModelFactory());
            return fragment;
        }

        /**
         * basePreferences receives the memoized BasePreferences that the RevCat repository was
         * built with.
         */
        private AnchorGuardFragment injectAnchorGuardFragment(AnchorGuardFragment fragment) {
            fragment.analytics = analyticsTrackerProvider.get();
            fragment.viewModelFactory = anchorGuardViewModelFactory();
            fragment.basePreferences = paywallLauncherProvider.get();
            return fragment;
        }

        /**
         * Weather fragment gets the tracker and a weather view model factory.
         */
        private WeatherFragment injectWeatherFragment(WeatherFragment fragment) {
            fragment.analytics = analyticsTrackerProvider.get();
            fragment.viewModelFactory = weatherViewModelFactory();
            return fragment;
        }

        /**
         * stateRepo is the same WeatherProvider AnchorGuardViewModel and the circle repository
         * hold, so service and screen see one anchor guard state.
         */
        private AnchorGuardService injectAnchorGuardService(AnchorGuardService service) {
            service.stateRepo = anchorGuardStateRepositoryProvider.get();
            service.locationProvider = locationProvider.get();
            return service;
        }

        /**
         * Builds a new ViewportFollowUseCase on each call over the memoized selection store,
         * bypassing mapSelectionUseCaseProvider.
         */
        private ViewportFollowUseCase mapSelectionUseCase() {
            return BoatRepositoryFactory.provideViewportFollowUseCase(nauticalModule, mapSelectionStoreProvider.get());
        }

        /**
         * Builds a new local storage and a new display image repository on each call through
         * static provide methods; neither provider field is used.
         */
        private OfflineMapDisplayImageRepository offlineMapDisplayImageRepository() {
            NauticalModule module = nauticalModule;
            return OfflineMapDisplayImageRepositoryFactory.provideOfflineMapDisplayImageRepository(module, OfflineMapLocalStorageFactory.provideOfflineMapLocalStorage(module));
        }

        /**
         * Only the shared preferences are injected.
         */
        private AutoRouteDraraRoFragment injectAutoRouteDraraRoFragment(AutoRouteDraraRoFragment fragment) {
            AutoRouteDraraRoFragment_MembersInjector.injectNauticalPreferences(fragment, nauticalPreferencesProvider.get());
            return fragment;
        }

        /**
         * New use case per call over a new repository from offlineMapDisplayImageRepository() and
         * the memoized MapViewRef.
         */
        private OfflineMapDisplayImageUseCase offlineMapDisplayImageUseCase() {
            return OfflineMapDisplayImageUseCaseFactory.provideOfflineMapDisplayImageUseCase(nauticalModule, offlineMapDisplayImageRepository(), mapStyleSettingsProvider.get());
        }

        /**
         * Fuel fragment gets preferences, tracker and a factory over the BoatDataSyncUseCase
         * provider.
         */
        private DraraRoFuelFragment injectDraraRoFuelFragment(DraraRoFuelFragment fragment) {
            fragment.prefs = nauticalPreferencesProvider.get();
            fragment.analytics = analyticsTrackerProvider.get();
            fragment.viewModelFactory = draraRoFuelViewModelFactory();
            return fragment;
        }

        /**
         * New use case per call over the memoized region repository and a new
         * GetTileVersionUseCase from getTileVersionUseCase().
         */
        private OutdatedOfflineMapsUseCase outdatedOfflineMapsUseCase() {
            return OutdatedOfflineMapsUseCaseFactory.provideOutdatedOfflineMapsUseCase(nauticalModule, offlineRegionRepositoryProvider.get(), getTileVersionUseCase());
        }

        /**
         * prefs is set directly; tracker and factory go through the injector methods named router
         * and presenter factory.
         */
        private DraraRoMeasurementFragment injectDraraRoMeasurementFragment(DraraRoMeasurementFragment fragment) {
            fragment.prefs = nauticalPreferencesProvider.get();
            DraraRoMeasurementFragmentInjector.injectRouter(fragment, analyticsTrackerProvider.get());
            DraraRoMeasurementFragmentInjector.injectPresenterFactory(fragment, draraRoMeasurementViewModelFactory());
            return fragment;
        }

        /**
         * New ProfileService on each call over the memoized profile repository; loginHelper()
         * calls it once per login helper it builds.
         */
        private ProfileService getProfileUseCase() {
            return ProfileDataFactory.provideProfileData(nauticalModule, profileRepositoryProvider.get());
        }

        /**
         * Owners-info fragment gets preferences, tracker and a factory over the
         * BoatDataReadUseCase provider.
         */
        private DraraRoOwnersInfoFragment injectDraraRoOwnersInfoFragment(DraraRoOwnersInfoFragment fragment) {
            fragment.prefs = nauticalPreferencesProvider.get();
            fragment.analytics = analyticsTrackerProvider.get();
            fragment.viewModelFactory = draraRoOwnersInfoViewModelFactory();
            return fragment;
        }

        /**
         * New PreferencesStore per call over the shared preferences;
         * MapboxMapFragment.rememberCameraUseCase receives it.
         */
        private PreferencesStore mapDisplaySettings() {
            return PreferencesStoreFactory.providePreferencesStore(nauticalModule, nauticalPreferencesProvider.get());
        }

        private DraraRoSearchBrandFragment injectDraraRoSearchBrandFragment(DraraRoSearchBrandFragment fragment) {
            fragment.viewModelFactory = draraRoSearchBrandViewModelFactory();
            return fragment;
        }

        /**
         * New RevCatUseCase per call over the memoized RevCat repository, bypassing
         * revCatUseCaseProvider; MapActivity, MenuFragment, both entitlement fragments and
         * getEmailContentsUseCase call it.
         */
        private RevCatUseCase revCatUseCase() {
            return RevCatUseCase_Factory.proxyProvideRevCatUseCase(nauticalModule, revCatRepositoryProvider.get());
        }

        private DraraRoSearchModelFragment injectDraraRoSearchModelFragment(DraraRoSearchModelFragment fragment) {
            fragment.viewModelFactory = draraRoSearchModelViewModelFactory();
            return fragment;
        }

        /**
         * New use case per call over the memoized NauticalService; SplashActivity receives it
         * through LoginComponentImpl.
         */
        private StorePendingDeepLinkUseCase storePendingDeepLinkUseCase() {
            return StorePendingDeepLinkUseCaseFactory.provideStorePendingDeepLinkUseCase(nauticalModule, pendingDeepLinkRepositoryProvider.get());
        }

        /**
         * The type fragment gets preferences, factory, tracker and the premium manager in that
         * order.
         */
        private DraraRoTypeFragment injectDraraRoTypeFragment(DraraRoTypeFragment fragment) {
            fragment.prefs = nauticalPreferencesProvider.get();
            fragment.viewModelFactory = draraRoTypeViewModelFactory();
            fragment.analytics = analyticsTrackerProvider.get();
            fragment.personalization = premiumManagerProvider.get();
            return fragment;
        }

        /**
         * New TileVersionRepository per call over the memoized service and cache, independent of
         * tileVersionRepositoryProvider.
         */
        private TileVersionRepository tileVersionRepository() {
            return TileVersionRepositoryFactory.provideTileVersionRepository(nauticalModule, tileVersionServiceProvider.get(), tileVersionCacheProvider.get());
        }

        /**
         * Offline area fragment gets only its view model factory.
         */
        private CreateOfflineAreaFragment injectCreateOfflineAreaFragment(CreateOfflineAreaFragment fragment) {
            CreateOfflineAreaFragmentInjector.injectViewModelProvider(fragment, createOfflineAreaViewModelFactory());
            return fragment;
        }

        private ViewModelFactory<AISDetailsViewModel> aisDetailsViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(aisDetailsViewModelProvider));
        }

        /**
         * useCase receives a new GetEmailContentsUseCase.
         */
        private DetailedInfoFragment injectDetailedInfoFragment(DetailedInfoFragment fragment) {
            fragment.useCase = getEmailContentsUseCase();
            return fragment;
        }

        private ViewModelFactory<AISSearchViewModel> aisSearchViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(aisSearchViewModelProvider));
        }

        /**
         * iBus receives the memoized EventBus next to the tracker and factory.
         */
        private EditProfileFragment injectEditProfileFragment(EditProfileFragment fragment) {
            fragment.analytics = analyticsTrackerProvider.get();
            fragment.viewModelFactory = editProfileViewModelFactory();
            fragment.iBus = iBusProvider.get();
            return fragment;
        }

        private ViewModelFactory<AnchorGuardViewModel> anchorGuardViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(anchorGuardViewModelProvider));
        }

        /**
         * countRoutesUseCase() builds a new CountRoutesUseCase here, separate from the one inside
         * the detail route view model.
         */
        private EditRouteFragment injectEditRouteFragment(EditRouteFragment fragment) {
            EditRouteFragmentInjector.injectViewModelProvider(fragment, editRouteViewModelFactory());
            fragment.analyticsLogger = analyticsTrackerProvider.get();
            EditRouteFragmentInjector.injectCountRoutesUseCase(fragment, countRoutesUseCase());
            fragment.personalization = premiumManagerProvider.get();
            return fragment;
        }

        private ViewModelFactory<BoatDataSyncUseCase> draraRoFuelViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(draraRoFuelViewModelProvider));
        }

        /**
         * The tracker goes in through the navigator injector method, then the view model factory
         * and the preferences.
         */
        private EditSavedPlaceFragment injectEditSavedPlaceFragment(EditSavedPlaceFragment fragment) {
            EditSavedPlaceFragment_MembersInjector.injectNavigator(fragment, analyticsTrackerProvider.get());
            EditSavedPlaceFragment_MembersInjector.injectViewModelProvider(fragment, editSavedPlaceViewModelFactory());
            EditSavedPlaceFragment_MembersInjector.injectPreferences(fragment, nauticalPreferencesProvider.get());
            return fragment;
        }

        private ViewModelFactory<BoatDataWriteUseCase> draraRoMeasurementViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(draraRoMeasurementViewModelProvider));
        }

        /**
         * One fragment receives three view model factories, one per entitlement, plus the premium
         * manager and a new RevCatUseCase.
         */
        private EntitlementDetailFragment injectEntitlementDetailFragment(EntitlementDetailFragment fragment) {
            EntitlementDetailFragmentMembersInjector.injectFactory(fragment, analyticsTrackerProvider.get());
            fragment.preferences = nauticalPreferencesProvider.get();
            fragment.hydroFactory = hydrographicaEntitlementViewModelFactory();
            fragment.hamguidenFactory = hamnguidenViewModelFactory();
            fragment.proFactory = proEntitlementViewModelFactory();
            fragment.personalizationLogger = premiumManagerProvider.get();
            EntitlementDetailFragmentMembersInjector.injectRevCatUseCase(fragment, revCatUseCase());
            return fragment;
        }

        private ViewModelFactory<BoatDataReadUseCase> draraRoOwnersInfoViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(draraRoOwnersInfoViewModelProvider));
        }

        /**
         * List fragment gets the tracker, a new RevCatUseCase, the premium manager as user session
         * and its view model factory.
         */
        private EntitlementListFragment injectEntitlementListFragment(EntitlementListFragment fragment) {
            EntitlementListFragmentMembersInjector.injectFactory(fragment, analyticsTrackerProvider.get());
            EntitlementListFragmentMembersInjector.injectRevCatUseCase(fragment, revCatUseCase());
            EntitlementListFragmentMembersInjector.injectUserSession(fragment, premiumManagerProvider.get());
            EntitlementListFragmentMembersInjector.injectViewModel(fragment, entitlementListViewModelFactory());
            return fragment;
        }

        private ViewModelFactory<DraraRoSearchBrandViewModel> draraRoSearchBrandViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(draraRoSearchBrandViewModelProvider));
        }

        /**
         * Same email contents use case type as DetailedInfoFragment, built anew for this fragment.
         */
        private FaqFragment injectFaqFragment(FaqFragment fragment) {
            fragment.emailContentsUseCase = getEmailContentsUseCase();
            fragment.analytics = analyticsTrackerProvider.get();
            return fragment;
        }

        private ViewModelFactory<DraraRoSearchModelViewModel> draraRoSearchModelViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(draraRoSearchModelViewModelProvider));
        }

        /**
         * The point mapper is built by a static provide method on each injection; the EventBus,
         * tracker and location provider are shared instances.
         */
        private GeoSearchBarFragment injectGeoSearchBarFragment(GeoSearchBarFragment fragment) {
            GeoSearchBarFragment_MembersInjector.injectViewModelFactory(fragment, geoSearchBarViewModelFactory());
            GeoSearchBarFragment_MembersInjector.injectGeoSearchResultModelToMapPointMapper(fragment, GeoSearchResultMapPointMapperFactory.provideGeoSearchResultMapPointMapper(nauticalModule));
            GeoSearchBarFragment_MembersInjector.injectIBus(fragment, iBusProvider.get());
            GeoSearchBarFragment_MembersInjector.injectAnalytics(fragment, analyticsTrackerProvider.get());
            GeoSearchBarFragment_MembersInjector.injectLocationProvider(fragment, locationProvider.get());
            return fragment;
        }

        private ViewModelFactory<DraraRoTypeViewModel> draraRoTypeViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(draraRoTypeViewModelProvider));
        }

        /**
         * VelbeRiaPresenter gets the memoized save-GPX use case through its injector.
         */
        private VelbeRiaPresenter injectVelbeRiaHelper(VelbeRiaPresenter helper) {
            app.velberia.VelbeRiaPresenterInjector.injectExportUseCase(helper, exportGpxUseCaseProvider.get());
            return helper;
        }

        private ViewModelFactory<CreateOfflineAreaViewModel> createOfflineAreaViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(createOfflineAreaViewModelProvider));
        }


        private ViewModelFactory<DetailRouteViewModel> detailRouteViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(detailRouteViewModelProvider));
        }

        /**
         * getAllPOIsDataUseCase() builds a new use case for each helper injected.
         */
        private GpxPOIDataExportHelper injectGpxPOIDataHelper(GpxPOIDataExportHelper helper) {
            helper.getAllPOIsDataUseCase = getAllPOIsDataUseCase();
            return helper;
        }

        private ViewModelFactory<EditProfileViewModel> editProfileViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(editProfileViewModelProvider));
        }


        private ViewModelFactory<EditRouteViewModel> editRouteViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(editRouteViewModelProvider));
        }

        /**
         * Receives the memoized plotter export use case.
         */
        private GpxPlotterDataExportHelper injectGpxPlotterExportHelper(GpxPlotterDataExportHelper helper) {
            app.velberia.GpxPlotterDataExportHelperInjector.injectPlotterDataUseCase(helper, getPlotterExportDataUseCaseProvider.get());
            return helper;
        }

        private ViewModelFactory<EditSavedPlaceViewModel> editSavedPlaceViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(editSavedPlaceViewModelProvider));
        }


        private ViewModelFactory<EntitlementListViewModel> entitlementListViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(entitlementListViewModelProvider));
        }

        /**
         * getRouteExportDataUseCase() builds a new use case for each helper injected.
         */
        private GpxRouteDataExportHelper injectGpxRouteExportHelper(GpxRouteDataExportHelper helper) {
            app.velberia.GpxRouteDataExportHelperInjector.injectRouteDataUseCase(helper, getRouteExportDataUseCase());
            return helper;
        }

        private ViewModelFactory<GeoSearchBarViewModel> geoSearchBarViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(geoSearchBarViewModelProvider));
        }


        private ViewModelFactory<HamnguidenViewModel> hamnguidenViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(hamnguidenViewModelProvider));
        }

        /**
         * Only the tracker is injected.
         */
        private HarbourBookingDialogFragment injectHarbourBookingDialogFragment(HarbourBookingDialogFragment fragment) {
            fragment.analyticsLogger = analyticsTrackerProvider.get();
            return fragment;
        }

        private ViewModelFactory<HarbourDetailsViewModel> harbourDetailsViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(harbourDetailsViewModelProvider));
        }

        /**
         * imageLoader receives the memoized EventBus.
         */
        private HarbourDetailsFragment injectHarbourDetailsFragment(HarbourDetailsFragment fragment) {
            HarbourDetailsFragmentInjector.injectViewModelProvider(fragment, harbourDetailsViewModelFactory());
            fragment.preferences = nauticalPreferencesProvider.get();
            HarbourDetailsFragmentInjector.injectNavigator(fragment, analyticsTrackerProvider.get());
            fragment.imageLoader = iBusProvider.get();
            return fragment;
        }

        private ViewModelFactory<GalteTroViewModel> galteTroViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(galteTroViewModelProvider));
        }

        /**
         * appConfig receives the memoized EventBus; the tracker goes in through the primary
         * dependency method.
         */
        private GalteTroFragment injectGalteTroFragment(GalteTroFragment fragment) {
            GalteTroFragmentInjector.injectViewModelProvider(fragment, galteTroViewModelFactory());
            fragment.appConfig = iBusProvider.get();
            GalteTroFragmentInjector.injectPrimaryDependency(fragment, analyticsTrackerProvider.get());
            GalteTroFragmentInjector.injectPreferences(fragment, nauticalPreferencesProvider.get());
            return fragment;
        }

        private ViewModelFactory<HydrographicaEntitlementViewModel> hydrographicaEntitlementViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(hydrographicaEntitlementViewModelProvider));
        }

        /**
         * Fifteen injections into MapActivity. The active plotter, pending deep link, outdated
         * maps and RevCat use cases are built anew, the four view model factories are new, and the
         * rest are memoized shared instances.
         */
        private MapActivity injectMapActivity(MapActivity activity) {
            MapActivityInjector.injectAppState(activity, analyticsTrackerProvider.get());
            MapActivityInjector.injectAnalyticsListener(activity, analyticsUserPropertyChangedListenerProvider.get());
            MapActivityInjector.injectTrackingHelper(activity, currentUserProvider.get());
            MapActivityInjector.injectShareLocationRepository(activity, shareLocationRepositoryProvider.get());
            MapActivityInjector.injectActivePlotter(activity, activePlotterUseCase());
            MapActivityInjector.injectSessionHelper(activity, getPendingDeepLinkUseCase());
            MapActivityInjector.injectLocationProvider(activity, locationProvider.get());
            MapActivityInjector.injectOutdatedOfflineMapsUseCase(activity, outdatedOfflineMapsUseCase());
            MapActivityInjector.injectBoatInfoUpdater(activity, boatInfoPeriodicUpdaterProvider.get());
            MapActivityInjector.injectDialogHelper(activity, authManagerProvider.get());
            MapActivityInjector.injectRevCatUseCase(activity, revCatUseCase());
            MapActivityInjector.injectMapOverlayViewModelProvider(activity, mapOverlayViewModelFactory());
            MapActivityInjector.injectMapViewModelProvider(activity, mapboxMapViewModelFactory());
            MapActivityInjector.injectWindOverlayViewModelProvider(activity, windOverlayViewModelFactory());
            MapActivityInjector.injectReviewViewModelProvider(activity, reviewViewModelFactory());
            return activity;
        }

        private ViewModelFactory<MapOverlayViewModel> mapOverlayViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(mapOverlayViewModelProvider));
        }

        private MapSettingsFragment injectMapSettingsFragment(MapSettingsFragment fragment) {
            fragment.analytics = analyticsTrackerProvider.get();
            fragment.viewModelFactory = mapSettingsViewModelFactory();
            return fragment;
        }

        private ViewModelFactory<MapSettingsViewModel> mapSettingsViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(mapSettingsViewModelProvider));
        }

        /**
         * Eight fields: rememberCameraUseCase and mapboxMapViewportUseCase are built anew through
         * the helpers, while the location provider, route state, MapViewRef and ready state are
         * shared.
         */
        private MapboxMapFragment injectMapboxMapFragment(MapboxMapFragment fragment) {
            fragment.analytics = analyticsTrackerProvider.get();
            fragment.viewModelFactory = mapboxMapViewModelFactory();
            fragment.locationEngine = locationProvider.get();
            fragment.rememberCameraUseCase = mapDisplaySettings();
            fragment.routeStateRepository = routeStateRepositoryProvider.get();
            fragment.mapViewRepository = mapStyleSettingsProvider.get();
            fragment.mapboxMapViewportUseCase = mapSelectionUseCase();
            fragment.tiltRepository = mapReadyStateProvider.get();
            return fragment;
        }

        private ViewModelFactory<MapboxMapViewModel> mapboxMapViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(mapboxMapViewModelProvider));
        }

        private MeasureDistanceFragment injectMeasureDistanceFragment(MeasureDistanceFragment fragment) {
            fragment.viewModelFactory = measureDistanceViewModelFactory();
            return fragment;
        }

        private ViewModelFactory<MeasureDistanceViewModel> measureDistanceViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(measureDistanceViewModelProvider));
        }

        /**
         * loginState receives the memoized auth session; revCatUseCase is a new instance over the
         * shared repository.
         */
        private MenuFragment injectMenuFragment(MenuFragment fragment) {
            fragment.preferences = nauticalPreferencesProvider.get();
            fragment.loginState = authManagerProvider.get();
            fragment.analytics = analyticsTrackerProvider.get();
            fragment.revCatUseCase = revCatUseCase();
            fragment.viewModelFactory = menuViewModelFactory();
            return fragment;
        }

        private ViewModelFactory<MenuViewModel> menuViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(menuViewModelProvider));
        }

        /**
         * New use case per call over the memoized active plotter repository.
         */
        private ActivePlotterUseCase activePlotterUseCase() {
            return ActivePlotterUseCaseFactory.provideActivePlotterUseCase(nauticalModule, activePlotterRepositoryProvider.get());
        }

        /**
         * Passes the builder provider itself, so the application can build a login component
         * whenever it calls get().
         */
        private NauticalCoreApplication injectNauticalCoreApplication(NauticalCoreApplication application) {
            NauticalApplicationInjector.setApplicationListener(application, loginComponentBuilderProvider);
            return application;
        }

        private ViewModelFactory<OfflineMapDetailsViewModel> offlineMapDetailsViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(offlineMapDetailsViewModelProvider));
        }

        private OfflineMapDetailsFragment injectOfflineMapDetailsFragment(OfflineMapDetailsFragment fragment) {
            OfflineMapDetailsFragmentInjector.injectViewModelProvider(fragment, offlineMapDetailsViewModelFactory());
            return fragment;
        }

        private ViewModelFactory<OfflineMapListViewModel> offlineMapListViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(offlineMapListViewModelProvider));
        }

        /**
         * New CountRoutesUseCase per call over a new GetRoutesUseCase from getRoutesUseCase().
         */
        private CountRoutesUseCase countRoutesUseCase() {
            return CountRoutesFactory.provideCountRoutes(nauticalModule, getRoutesUseCase());
        }

        /**
         * imageUseCase is a new display image use case over a new repository, separate from the
         * one inside the list view model.
         */
        private OfflineMapListFragment injectOfflineMapListFragment(OfflineMapListFragment fragment) {
            OfflineMapListFragmentInjector.injectViewModelProvider(fragment, offlineMapListViewModelFactory());
            fragment.imageUseCase = offlineMapDisplayImageUseCase();
            return fragment;
        }

        private ViewModelFactory<PlotterDetailViewModel> plotterDetailViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(plotterDetailViewModelProvider));
        }

        /**
         * New use case per call over the executors and the memoized POI repository.
         */
        private GetAllPOIsDataUseCase getAllPOIsDataUseCase() {
            return GetAllPOIsDataUseCaseFactory.provideGetAllPOIsDataUseCase(nauticalModule, threadExecutorProvider.get(), postExecutionThreadProvider.get(), userPOIRepositoryProvider.get());
        }

        /**
         * Onboarding page fragment gets only the tracker.
         */
        private OnboardingFragment2 injectOnboardingPageFragment(OnboardingFragment2 fragment) {
            fragment.analytics = analyticsTrackerProvider.get();
            return fragment;
        }

        private ViewModelFactory<ProEntitlementViewModel> proEntitlementViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(proEntitlementViewModelProvider));
        }

        /**
         * Returns app.gpx.export.RouteMap, a different type from the app.route.RouteMap held by
         * routeSyncUseCaseProvider; it is built anew per call over the memoized route repository.
         */
        private app.gpx.export.RouteMap getRouteExportDataUseCase() {
            return NauticalModule_ProvideGetRouteExportDataUseCaseFactory.provideGetRouteExportDataUseCase(nauticalModule, threadExecutorProvider.get(), postExecutionThreadProvider.get(), routeRepositoryProvider.get());
        }

        /**
         * Tracker through the dispatcher method, then the plotter detail factory.
         */
        private PlotterDetailFragment injectPlotterDetailFragment(PlotterDetailFragment fragment) {
            PlotterDetailFragmentInjector.injectDispatcher(fragment, analyticsTrackerProvider.get());
            PlotterDetailFragmentInjector.injectViewModel(fragment, plotterDetailViewModelFactory());
            return fragment;
        }

        private ViewModelFactory<ProfileBoatTabViewModel> profileBoatTabViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(profileBoatTabViewModelProvider));
        }

        /**
         * Built anew per call from a new RevCatUseCase and the memoized current user.
         */
        private GetEmailContentsUseCase getEmailContentsUseCase() {
            return GetEmailContentsUseCaseFactory.provideGetEmailContentsUseCase(nauticalModule, revCatUseCase(), currentUserProvider.get());
        }

        /**
         * The three plotter cache use cases are memoized and share one PlotterRealmStore; the
         * coordinate transformer is constructed directly, and the active plotter use case is new
         * for each service injected.
         */
        private PlotterService injectPlotterService(PlotterService service) {
            service.mAddCoordToPlotterCacheUseCase = plotterPointsUseCaseProvider.get();
            service.mCreatePlotterCacheUseCase = plotterStateUseCaseProvider.get();
            service.mPlotterCoordTransformer = new PlotterCoordTransformer();
            service.mCreatePlotterTraceUseCase = savePlotterTrackUseCaseProvider.get();
            service.activePlotterUseCase = activePlotterUseCase();
            service.locationProvider = locationProvider.get();
            return service;
        }

        private ViewModelFactory<ProfilePlotterTabViewModel> profilePlotterTabViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(profilePlotterTabViewModelProvider));
        }

        /**
         * New NauticalServiceRepository per call over the memoized NauticalService that
         * SplashActivity's store use case also writes to.
         */
        private NauticalServiceRepository getPendingDeepLinkUseCase() {
            return NauticalServiceRepositoryFactory.provideNauticalServiceRepository(nauticalModule, pendingDeepLinkRepositoryProvider.get());
        }

        /**
         * fragmentHelper receives the memoized EventBus; the tracker goes in through the presenter
         * injector method.
         */
        private ProfileBoatTabFragment injectProfileBoatTabFragment(ProfileBoatTabFragment fragment) {
            ProfileBoatTabFragmentMembersInjector.injectPresenter(fragment, analyticsTrackerProvider.get());
            fragment.fragmentHelper = iBusProvider.get();
            ProfileBoatTabFragmentMembersInjector.injectViewModelProvider(fragment, profileBoatTabViewModelFactory());
            return fragment;
        }

        private ViewModelFactory<ProfileRoutesTabViewModel> profileRoutesTabViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(profileRoutesTabViewModelProvider));
        }

        /**
         * New GetRoutesUseCase per call over the memoized route repository.
         */
        private GetRoutesUseCase getRoutesUseCase() {
            return GetRoutesUseCase_Factory.proxyProvideGetRoutesUseCase(nauticalModule, routeRepositoryProvider.get());
        }

        /**
         * Profile fragment gets a factory over profileViewModelProvider and the tracker.
         */
        private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
            fragment.viewModelFactory = profileViewModelFactory();
            fragment.analytics = analyticsTrackerProvider.get();
            return fragment;
        }

        private ViewModelFactory<ProfileSavedPlacesTabViewModel> profileSavedPlacesTabViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(profileSavedPlacesTabViewModelProvider));
        }

        /**
         * The application receives only the login builder provider.
         */
        @Override
        public void inject(NauticalCoreApplication application) {
            injectNauticalCoreApplication(application);
        }

        @Override
        public void inject(HarbourServicesFragment fragment) {}

        @Override
        public void inject(EntitlementDetailFragment fragment) {
            injectEntitlementDetailFragment(fragment);
        }

        @Override
        public void inject(AISDetailsFragment fragment) {
            injectAISDetailsFragment(fragment);
        }

        @Override
        public void inject(AutoRouteDraraRoFragment fragment) {
            injectAutoRouteDraraRoFragment(fragment);
        }

        @Override
        public void inject(ProfileRoutesTabFragment fragment) {
            injectProfileRoutesTabFragment(fragment);
        }

        @Override
        public void inject(GpxPlotterDataExportHelper helper) {
            injectGpxPlotterExportHelper(helper);
        }

        @Override
        public void inject(UpdateFuelPriceFragment fragment) {
            injectUpdateFuelPriceFragment(fragment);
        }

        @Override
        public void inject(DetailedInfoFragment fragment) {
            injectDetailedInfoFragment(fragment);
        }

        @Override
        public void inject(SymbolsFragment fragment) {
            injectSymbolsFragment(fragment);
        }

        @Override
        public void inject(VelbeRiaPresenter helper) {
            injectVelbeRiaHelper(helper);
        }

        /**
         * Builds a new PoiLoadUseCase for each presenter, over the executors and the memoized POI
         * repository, with no provider field involved.
         */
        @Override
        public void inject(app.gpx.GpxImportPresenter p) {
            p.importPoisFromGpx = new app.poi3.PoiLoadUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userPOIRepositoryProvider.get());
        }

        /**
         * Returns the memoized RouteRepository, the same instance the route view models and use
         * cases use.
         */
        @Override
        public RouteRepository routeRepository() {
            return routeRepositoryProvider.get();
        }

        /**
         * Returns the memoized PlotterRepository shared with statistics and the plotter view
         * models.
         */
        @Override
        public PlotterRepository plotterRepository() {
            return plotterRepositoryProvider.get();
        }

        /**
         * Delegates to the helper that sets the shared boat info updater.
         */
        @Override
        public void inject(AISPlusLocationSharingService service) {
            injectAISPlusLocationSharingService(service);
        }

        @Override
        public void inject(EditProfileFragment fragment) {
            injectEditProfileFragment(fragment);
        }

        @Override
        public void inject(HarbourBookingDialogFragment fragment) {
            injectHarbourBookingDialogFragment(fragment);
        }

        @Override
        public void inject(GpxPOIDataExportHelper helper) {
            injectGpxPOIDataHelper(helper);
        }

        @Override
        public void inject(AISSearchFragment fragment) {
            injectAISSearchFragment(fragment);
        }

        @Override
        public void inject(DraraRoMeasurementFragment fragment) {
            injectDraraRoMeasurementFragment(fragment);
        }

        @Override
        public void inject(MapSettingsFragment fragment) {
            injectMapSettingsFragment(fragment);
        }

        @Override
        public void inject(DraraRoSearchBrandFragment fragment) {
            injectDraraRoSearchBrandFragment(fragment);
        }

        @Override
        public void inject(MeasureDistanceFragment fragment) {
            injectMeasureDistanceFragment(fragment);
        }

        /**
         * Delegates to the helper that sets the shared anchor guard state and location provider.
         */
        @Override
        public void inject(AnchorGuardService service) {
            injectAnchorGuardService(service);
        }

        @Override
        public void inject(SavePlotterFragment fragment) {
            injectSavePlotterFragment(fragment);
        }

        @Override
        public void inject(ProfileFragment fragment) {
            injectProfileFragment(fragment);
        }

        @Override
        public void inject(EditRouteFragment fragment) {
            injectEditRouteFragment(fragment);
        }

        @Override
        public void inject(EntitlementListFragment fragment) {
            injectEntitlementListFragment(fragment);
        }

        @Override
        public void inject(AnchorGuardFragment fragment) {
            injectAnchorGuardFragment(fragment);
        }

        @Override
        public void inject(ProfilePlottersTabFragment fragment) {
            injectProfilePlottersTabFragment(fragment);
        }

        @Override
        public void inject(RouteDetailMapFragment fragment) {
            injectRouteDetailMapFragment(fragment);
        }

        @Override
        public void inject(DraraRoSearchModelFragment fragment) {
            injectDraraRoSearchModelFragment(fragment);
        }

        @Override
        public void inject(GalteTroFragment fragment) {
            injectGalteTroFragment(fragment);
        }

        @Override
        public void inject(CreateOfflineAreaFragment fragment) {
            injectCreateOfflineAreaFragment(fragment);
        }

        @Override
        public void inject(FaqFragment fragment) {
            injectFaqFragment(fragment);
        }

        @Override
        public void inject(HarbourDetailsFragment fragment) {
            injectHarbourDetailsFragment(fragment);
        }


        @Override
        public void inject(ProfileBoatTabFragment fragment) {
            injectProfileBoatTabFragment(fragment);
        }

        /**
         * Delegates to injectMapActivity, which fills fifteen members.
         */
        @Override
        public void inject(MapActivity activity) {
            injectMapActivity(activity);
        }

        @Override
        public void inject(ProfileSettingsFragment fragment) {
            injectProfileSettingsFragment(fragment);
        }

        @Override
        public void inject(WeatherFragment fragment) {
            injectWeatherFragment(fragment);
        }



        @Override
        public void inject(OnboardingFragment2 fragment) {
            injectOnboardingPageFragment(fragment);
        }

        @Override
        public void inject(GeoSearchBarFragment fragment) {
            injectGeoSearchBarFragment(fragment);
        }


        @Override
        public void inject(DraraRoOwnersInfoFragment fragment) {
            injectDraraRoOwnersInfoFragment(fragment);
        }

        /**
         * Delegates to injectPlotterService, which sets six fields.
         */
        @Override
        public void inject(PlotterService service) {
            injectPlotterService(service);
        }

        @Override
        public void inject(GpxRouteDataExportHelper helper) {
            injectGpxRouteExportHelper(helper);
        }

        /**
         * Returns a new builder per call bound to this component, like the builder provider
         * assigned in initialize2.
         */
        @Override
        public DaggerComponent.Builder loginComponentBuilder() {
            return new LoginComponentBuilder(appComponentImpl);
        }

        @Override
        public void inject(OfflineMapDetailsFragment fragment) {
            injectOfflineMapDetailsFragment(fragment);
        }

        @Override
        public void inject(TooltipsFragment fragment) {
            injectTooltipsFragment(fragment);
        }

        @Override
        public void inject(MenuFragment fragment) {
            injectMenuFragment(fragment);
        }

        @Override
        public void inject(DraraRoFuelFragment fragment) {
            injectDraraRoFuelFragment(fragment);
        }

        @Override
        public void inject(EditSavedPlaceFragment fragment) {
            injectEditSavedPlaceFragment(fragment);
        }

        @Override
        public void inject(PlotterDetailFragment fragment) {
            injectPlotterDetailFragment(fragment);
        }

        @Override
        public void inject(DraraRoTypeFragment fragment) {
            injectDraraRoTypeFragment(fragment);
        }

        @Override
        public void inject(OfflineMapListFragment fragment) {
            injectOfflineMapListFragment(fragment);
        }

        /**
         * Delegates to injectMapboxMapFragment, which fills eight fields.
         */
        @Override
        public void inject(MapboxMapFragment fragment) {
            injectMapboxMapFragment(fragment);
        }

        @Override
        public void inject(ProfileSavedPlacesTabFragment fragment) {
            injectProfileSavedPlacesTabFragment(fragment);
        }

        /**
         * nauticalModule is stored first so the helper methods can use it; the three initialize
         * stages then run in fixed order, and the constructor returns only after all provider
         * fields are assigned.
         */
        private AppComponentImpl(NauticalModule module) {
            nauticalModule = module;
            initialize(module);
            initialize2(module);
            initialize3(module);
        }
    }

    /**
     * Subcomponent for the login, onboarding and splash screens; shares the providers of the app component.
     */
    private static final class LoginComponentImpl implements DaggerComponent {
        /**
         * ConsentUseCase provider with no DoubleCheck wrapper; the splash, login, onboarding
         * activity and terms-of-use view models take it, while consentUseCase() builds a separate
         * instance for LoginStartFragment.
         */
        private javax.inject.Provider<ConsentUseCase> consentUseCaseProvider;
        private javax.inject.Provider<SplashActivityViewModel> splashActivityViewModelProvider;
        private javax.inject.Provider<LoginViewModel> loginViewModelProvider;
        private javax.inject.Provider<ConsentViewModel> onboardingActivityViewModelProvider;
        private javax.inject.Provider<TermsOfUseViewModel> termsOfUseViewModelProvider;
        private javax.inject.Provider<LoginStartViewModel> loginStartViewModelProvider;
        private javax.inject.Provider<SignUpViewModel> signUpViewModelProvider;
        private javax.inject.Provider<VerifyEmailViewModel> verifyEmailViewModelProvider;
        private javax.inject.Provider<LegalInfoViewModel> legalInfoViewModelProvider;
        private javax.inject.Provider<LoginWithEmailViewModel> loginWithEmailViewModelProvider;
        private javax.inject.Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;
        private javax.inject.Provider<OnboardingViewModel> onboardingViewModelProvider;
        private final LoginComponentImpl loginComponentImpl = this;
        /**
         * The app component whose provider fields every provider here reads directly.
         */
        private final AppComponentImpl appComponentImpl;
        /**
         * The Module passed by the builder; consentUseCase() and loginHelper() pass it to static
         * provide methods.
         */
        private final Module loginModule;

        /**
         * Each factory method here wraps its view model provider in a new Lazy, so one factory
         * resolves the view model at most once.
         */
        private ViewModelFactory<LoginStartViewModel> loginStartViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(loginStartViewModelProvider));
        }

        private ViewModelFactory<LoginWithEmailViewModel> loginWithEmailViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(loginWithEmailViewModelProvider));
        }

        private ViewModelFactory<ConsentViewModel> onboardingActivityViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(onboardingActivityViewModelProvider));
        }

        private ViewModelFactory<OnboardingViewModel> onboardingViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(onboardingViewModelProvider));
        }

        private ViewModelFactory<LegalInfoViewModel> legalInfoViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(legalInfoViewModelProvider));
        }

        private ViewModelFactory<ResetPasswordViewModel> resetPasswordViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(resetPasswordViewModelProvider));
        }

        private ViewModelFactory<SignUpViewModel> signUpViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(signUpViewModelProvider));
        }

        private ViewModelFactory<SplashActivityViewModel> splashActivityViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(splashActivityViewModelProvider));
        }

        private ViewModelFactory<TermsOfUseViewModel> termsOfUseViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(termsOfUseViewModelProvider));
        }

        private ViewModelFactory<VerifyEmailViewModel> verifyEmailViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(verifyEmailViewModelProvider));
        }

        /**
         * New ConsentUseCase per call from the shared preferences and the two memoized consent use
         * cases.
         */
        private ConsentUseCase consentUseCase() {
            return CoreRepositoryFactory.provideCoreRepository(loginModule, appComponentImpl.nauticalPreferencesProvider.get(), appComponentImpl.syncConsentDetailsUseCaseProvider.get(), appComponentImpl.updateConsentDetailsUseCaseProvider.get());
        }

        /**
         * Reads fields from all three app component stages, including checkUserUseCaseProvider and
         * forcedUpdateUseCaseProvider from initialize3; a login component exists only after the
         * app constructor has finished, so they are set.
         */
        private void initialize(Module module) {
            // Built first because four view model providers below take consentUseCaseProvider.
            consentUseCaseProvider = CoreRepositoryFactory.create(module, appComponentImpl.nauticalPreferencesProvider, appComponentImpl.syncConsentDetailsUseCaseProvider, appComponentImpl.updateConsentDetailsUseCaseProvider);
            // The splash view model takes six providers: auth session, consent, analytics ID sync,
            // user ID reporter, forced update and RevCat.
            splashActivityViewModelProvider = SplashActivityViewModelFactory.create(module, appComponentImpl.authManagerProvider, consentUseCaseProvider, appComponentImpl.syncAnalyticsIDUseCaseProvider, appComponentImpl.checkUserUseCaseProvider, appComponentImpl.forcedUpdateUseCaseProvider, appComponentImpl.revCatUseCaseProvider);
            // Login view model over the auth session and consent.
            loginViewModelProvider = UseCaseFactory.create(module, appComponentImpl.authManagerProvider, consentUseCaseProvider);
            // ConsentViewModel for OnboardingActivity, over consent and the auth session.
            onboardingActivityViewModelProvider = ProfileUseCaseFactory.create(module, consentUseCaseProvider, appComponentImpl.authManagerProvider);
            termsOfUseViewModelProvider = SessionFactory.create(module, consentUseCaseProvider);
            // Login start, sign up, login-with-email and reset password view models each take only
            // the tracker.
            loginStartViewModelProvider = SyncUseCaseFactory.create(module, appComponentImpl.analyticsTrackerProvider);
            signUpViewModelProvider = SignUpViewModelFactory.create(module, appComponentImpl.analyticsTrackerProvider);
            // Verify email view model takes only the module.
            verifyEmailViewModelProvider = LoginNavigationFactory.create(module);
            // Built through LegalInfoViewModel_Factory, not Module, so the module passed in
            // has no part in it.
            legalInfoViewModelProvider = LegalInfoPresenterFactory.create(appComponentImpl.authManagerProvider, app.email.EmailProvider::new);
            loginWithEmailViewModelProvider = LoginWithEmailViewModelFactory.create(module, appComponentImpl.analyticsTrackerProvider);
            resetPasswordViewModelProvider = ResetPasswordViewModelFactory.create(module, appComponentImpl.analyticsTrackerProvider);
            // Onboarding view model over tracker, RevCat and preferences.
            onboardingViewModelProvider = RevCatViewModelFactory.create(module, appComponentImpl.analyticsTrackerProvider, appComponentImpl.revCatUseCaseProvider, appComponentImpl.nauticalPreferencesProvider);
        }

        /**
         * Presenter factory over the legal info view model plus the shared tracker through the
         * settings method.
         */
        private LegalInfoFragment injectLegalInfoFragment(LegalInfoFragment fragment) {
            LegalInfoFragmentInjector.injectPresenter(fragment, legalInfoViewModelFactory());
            LegalInfoFragmentInjector.injectSettings(fragment, appComponentImpl.analyticsTrackerProvider.get());
            return fragment;
        }

        /**
         * loginProvider receives the app's builder provider, so the activity can build further
         * login components; loginStartController gets a new helper.
         */
        private LoginActivity injectLoginActivity(LoginActivity activity) {
            activity.loginProvider = appComponentImpl.loginComponentBuilderProvider;
            activity.viewModelFactory = loginViewModelFactory();
            activity.loginStartController = loginHelper();
            return activity;
        }

        /**
         * injectAnalytics receives the ConsentUseCase from consentUseCase(), not the tracker; the
         * tracker goes in through injectTracker.
         */
        private LoginStartFragment injectLoginStartFragment(LoginStartFragment fragment) {
            LoginStartFragmentInjector.injectViewModelProvider(fragment, loginStartViewModelFactory());
            LoginStartFragmentInjector.injectAnalytics(fragment, consentUseCase());
            LoginStartFragmentInjector.injectTracker(fragment, appComponentImpl.analyticsTrackerProvider.get());
            return fragment;
        }

        /**
         * Navigator is a new FirebaseLoginController from loginHelper(), separate from the
         * activity's.
         */
        private LoginWithEmailFragment injectLoginWithEmailFragment(LoginWithEmailFragment fragment) {
            LoginWithEmailFragmentInjector.injectNavigator(fragment, loginHelper());
            LoginWithEmailFragmentInjector.injectTracker(fragment, appComponentImpl.analyticsTrackerProvider.get());
            LoginWithEmailFragmentInjector.injectViewModelProvider(fragment, loginWithEmailViewModelFactory());
            return fragment;
        }

        /**
         * startupProvider receives the same app-wide builder provider LoginActivity gets.
         */
        private OnboardingActivity injectOnboardingActivity(OnboardingActivity activity) {
            activity.startupProvider = appComponentImpl.loginComponentBuilderProvider;
            activity.activityViewModelFactory = onboardingActivityViewModelFactory();
            return activity;
        }

        /**
         * Onboarding fragment gets only its view model factory, through the presenter method.
         */
        private OnboardingFragment injectOnboardingFragment(OnboardingFragment fragment) {
            OnboardingFragmentInjector.injectPresenter(fragment, onboardingViewModelFactory());
            return fragment;
        }

        /**
         * Reset password gets its own helper from loginHelper(), the shared tracker and a factory.
         */
        private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment fragment) {
            ResetPasswordFragmentInjector.injectNavigator(fragment, loginHelper());
            ResetPasswordFragmentInjector.injectTracker(fragment, appComponentImpl.analyticsTrackerProvider.get());
            ResetPasswordFragmentInjector.injectViewModelProvider(fragment, resetPasswordViewModelFactory());
            return fragment;
        }

        /**
         * Sign up follows the same order: helper, tracker, factory.
         */
        private SignUpFragment injectSignUpFragment(SignUpFragment fragment) {
            SignUpFragmentInjector.injectNavigator(fragment, loginHelper());
            SignUpFragmentInjector.injectTracker(fragment, appComponentImpl.analyticsTrackerProvider.get());
            SignUpFragmentInjector.injectViewModelProvider(fragment, signUpViewModelFactory());
            return fragment;
        }

        /**
         * storeDeepLinkUseCase writes to the memoized NauticalService that MapActivity later reads
         * through getPendingDeepLinkUseCase().
         */
        private SplashActivity injectSplashActivity(SplashActivity activity) {
            activity.viewModelFactory = splashActivityViewModelFactory();
            activity.actionListener = appComponentImpl.analyticsTrackerProvider.get();
            activity.storeDeepLinkUseCase = appComponentImpl.storePendingDeepLinkUseCase();
            return activity;
        }

        /**
         * Terms-of-use fragment gets a factory over the consent-based view model and the tracker.
         */
        private TermsOfUseFragment injectTermsOfUseFragment(TermsOfUseFragment fragment) {
            fragment.viewModelFactory = termsOfUseViewModelFactory();
            fragment.analytics = appComponentImpl.analyticsTrackerProvider.get();
            return fragment;
        }

        /**
         * Verify email fragment gets its factory and the tracker through injector methods.
         */
        private VerifyEmailFragment injectVerifyEmailFragment(VerifyEmailFragment fragment) {
            VerifyEmailFragmentInjector.injectViewModelProvider(fragment, verifyEmailViewModelFactory());
            VerifyEmailFragmentInjector.injectTracker(fragment, appComponentImpl.analyticsTrackerProvider.get());
            return fragment;
        }

        /**
         * Each call builds a helper from the auth manager, the analytics tracker and a newly built
         * ProfileService. LoginActivity, LoginWithEmailFragment, ResetPasswordFragment and
         * SignUpFragment each call it separately.
         */
        private FirebaseLoginController loginHelper() {
            // appComponentImpl.getProfileUseCase() builds a new ProfileService over the shared
            // profile repository for each helper.
            return StartupViewModelFactory.provideStartup(loginModule, appComponentImpl.authManagerProvider.get(), appComponentImpl.analyticsTrackerProvider.get(), appComponentImpl.getProfileUseCase());
        }

        /**
         * New factory per call over loginViewModelProvider.
         */
        private ViewModelFactory<LoginViewModel> loginViewModelFactory() {
            return new ViewModelFactory<>(dagger.internal.DoubleCheck.lazy(loginViewModelProvider));
        }

        /**
         * Delegates to injectLoginActivity, which sets three fields.
         */
        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        @Override
        public void inject(OnboardingActivity activity) {
            injectOnboardingActivity(activity);
        }

        @Override
        public void inject(LoginWithEmailFragment fragment) {
            injectLoginWithEmailFragment(fragment);
        }

        @Override
        public void inject(OnboardingFragment fragment) {
            injectOnboardingFragment(fragment);
        }

        @Override
        public void inject(LoginStartFragment fragment) {
            injectLoginStartFragment(fragment);
        }

        @Override
        public void inject(SignUpFragment fragment) {
            injectSignUpFragment(fragment);
        }

        @Override
        public void inject(LegalInfoFragment fragment) {
            injectLegalInfoFragment(fragment);
        }

        @Override
        public void inject(ResetPasswordFragment fragment) {
            injectResetPasswordFragment(fragment);
        }

        @Override
        public void inject(TermsOfUseFragment fragment) {
            injectTermsOfUseFragment(fragment);
        }

        @Override
        public void inject(VerifyEmailFragment fragment) {
            injectVerifyEmailFragment(fragment);
        }

        /**
         * Delegates to injectSplashActivity, which sets the factory, tracker and deep link store
         * use case.
         */
        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        /**
         * Both fields are assigned before initialize runs, because the providers it builds read
         * appComponentImpl.
         */
        private LoginComponentImpl(AppComponentImpl appComponent, Module module) {
            appComponentImpl = appComponent;
            loginModule = module;
            initialize(module);
        }
    }

    /**
     * Collects an optional Module and builds a LoginComponentImpl over the app component it was
     * created with.
     */
    private static final class LoginComponentBuilder implements DaggerComponent.Builder {
        /**
         * Null until module() or build() sets it; once build() has filled it, later build() calls
         * on the same builder reuse that Module.
         */
        private Module loginModule;
        private final AppComponentImpl appComponentImpl;

        /**
         * Returns this builder so calls can be chained before build().
         */
        @Override
        public LoginComponentBuilder module(Module module) {
            // Preconditions.checkNotNull throws NullPointerException for a null module, so the
            // field is either unset or non-null.
            loginModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Each call returns a new LoginComponentImpl with its own view model providers, all
         * reading the same app component fields.
         */
        @Override
        public DaggerComponent build() {
            // Without a prior loginModule call, each build uses a new Module.
            if (loginModule == null) {
                loginModule = new Module();
            }
            return new LoginComponentImpl(appComponentImpl, loginModule);
        }

        /**
         * Private, so within this file the builder is created only by the app component's builder
         * provider and loginComponentBuilder().
         */
        private LoginComponentBuilder(AppComponentImpl appComponent) {
            appComponentImpl = appComponent;
        }
    }
}
